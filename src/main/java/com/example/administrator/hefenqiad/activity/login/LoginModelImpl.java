/*
 * Sends the login form to the server and forwards the outcome to the caller. The request carries
 * the user name, the password, the current time in milliseconds as text, and a secret key built
 * from the name and that same time. Each xUtils callback method is relayed unchanged to the
 * callback passed in.
 */
package com.example.administrator.hefenqiad.activity.login;

import com.example.administrator.hefenqiad.base.ServerConfig;
import com.example.administrator.hefenqiad.util.SecretUtil;

import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginModelImpl implements LoginContract.LoginModel {

    @Override
    public void login(final String name, String password,final Callback.CommonCallback<String> callback) {
        long time = new Date().getTime();
        String timeStr = time + "";
        // Example: the name "abc" and the time 12345 give the key "abcA12345S", which
        // SecretUtil.encrypt turns into the secretkey parameter sent beside the same time string.
        String key = name + "A" + timeStr + "S";
        RequestParams params = new RequestParams(ServerConfig.BASE_URL + "salesmanApp/login.do");
        params.addParameter("userName",name);
        params.addParameter("passWord",password);
        params.addParameter("time",timeStr);
        params.addParameter("secretkey",SecretUtil.encrypt(key));
             x.http().post(params, new Callback.CommonCallback<String>() {
                 @Override
                 public void onSuccess(String result) {
                     callback.onSuccess(result);
                 }
                 @Override
                 public void onError(Throwable ex, boolean isOnCallback) {
                     callback.onError(ex,isOnCallback);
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
