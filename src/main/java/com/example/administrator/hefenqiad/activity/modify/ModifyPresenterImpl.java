/*
 * Joins the view and model for the password change. The constructor stores the view and creates
 * its own ModifyModelImpl, and modifyPassword shows loading before it starts the request. On
 * success the view gets the raw server text and then status 1. Error and cancel both give status 0
 * with no text, and onFinished does nothing, so dismissing the dialog relies on those three paths.
 */
package com.example.administrator.hefenqiad.activity.modify;

import org.xutils.common.Callback;

/**
 * 修改密码功能 PresenterImpl
 * PresenterImpl为代理对象,负责Model数据和View的交互
 */
public class ModifyPresenterImpl implements ModifyContract.ModifyPresenter {
    private ModifyContract.ModifyView view;
    private ModifyContract.ModifyModel model;

    public ModifyPresenterImpl(ModifyContract.ModifyView view) {
        this.view = view;
        model = new ModifyModelImpl();
    }

    @Override
    public void modifyPassword(int employeeId, String oldPassword, String newPassword) {
        view.showLoading();
        model.requestModifyPassword(employeeId, oldPassword, newPassword, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.onPasswordModified(result);
                view.onModifyFinished(1);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                view.onModifyFinished(0);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                view.onModifyFinished(0);
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
