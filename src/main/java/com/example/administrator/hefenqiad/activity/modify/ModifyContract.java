package com.example.administrator.hefenqiad.activity.modify;

import org.xutils.common.Callback;

/**
 * 修改密码功能 Contract
 * MVP：
 * 1.Model层请求接口以及响应接口
 * 2.Presenter需要实现的功能列表
 * 3.View层需要实现的功能列表
 */
public class ModifyContract {
    /**
     * Sends the request. The response text and failures reach the presenter only through the
     * callback.
     */
    interface ModifyModel {
        /**
         * 网络请求数据
         *
         * @param employeeId  员工id
         * @param oldPassword 原密码
         * @param newPassword 新密码
         * @param callback    回调函数
         */
        void requestModifyPassword(int employeeId, String oldPassword, String newPassword, Callback.CommonCallback<String> callback);
    }

    /**
     * onPasswordModified is called before onModifyFinished(1), so the view handles the result
     * while the loading dialog is still shown.
     */
    interface ModifyView {
        /**
         * 收到服务器返回结果
         *
         * @param result 服务器返回的信息
         */
        void onPasswordModified(String result);

        /**
         * 修改过程中
         */
        void showLoading();

        /**
         * 修改结束
         *
         * @param status 操作状态（1：succeed  0：failed）
         */
        void onModifyFinished(int status);
    }

    /**
     * The view calls this only after its own input checks pass.
     */
    interface ModifyPresenter {
        /**
         * 视图交互
         *
         * @param employeeId  员工id
         * @param oldPassword 原密码
         * @param newPassword 新密码
         */
        void modifyPassword(int employeeId, String oldPassword, String newPassword);
    }
}
