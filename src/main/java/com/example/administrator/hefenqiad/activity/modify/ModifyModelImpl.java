/*
 * Sends the password change to the server and relays the outcome. requestModifyPassword uses the
 * xUtils http client to post employeeId, originalPassword and newPassword to the ModifyPassword.do
 * path under ServerConfig.BASE_URL. Its anonymous callback forwards each of the four events to the
 * caller's callback unchanged.
 */
package com.example.administrator.hefenqiad.activity.modify;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import com.example.administrator.hefenqiad.base.ServerConfig;

/**
 * 修改密码功能 ModelImpl
 * 数据获取方式以及响应回调实现
 */
public class ModifyModelImpl implements ModifyContract.ModifyModel {
    @Override
    public void requestModifyPassword(int employeeId, String oldPassword, String newPassword, final Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams(ServerConfig.BASE_URL + "salesmanApp/ModifyPassword.do");
        params.addParameter("employeeId", employeeId);
        params.addParameter("originalPassword", oldPassword);
        params.addParameter("newPassword", newPassword);
        // callback is final so the anonymous class can reach it, and onFinished is forwarded as
        // well, even though the presenter leaves it empty.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onError(ex, isOnCallback);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                callback.onCancelled(cex);
            }

            @Override
            public void onFinished() {
                callback.onFinished();
            }
        });
    }
}
