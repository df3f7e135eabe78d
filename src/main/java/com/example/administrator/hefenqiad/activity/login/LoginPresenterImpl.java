/*
 * Connects the login view to the network model. login shows the loading dialog, hands the
 * credentials to a LoginModelImpl and turns each callback into a view call. A success logs the
 * response and passes it to onLoginSuccess, then calls onLoginFailed(1), which the activity uses
 * only to close the dialog. Errors and cancellations call onLoginFailed(0).
 */
package com.example.administrator.hefenqiad.activity.login;

import com.example.administrator.hefenqiad.util.Logger;

import org.xutils.common.Callback;

/**
 * P层
 */
public class LoginPresenterImpl implements LoginContract.LoginPresenter{

    private LoginContract.LoginView view;
    private LoginContract.LoginModel model;

    public LoginPresenterImpl(LoginContract.LoginView view){
        this.view = view;
        model = new LoginModelImpl();
    }

    @Override
    public void login(String name, String password) {
        view.showLoading();  // 显示加载视图
        model.login(name, password, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.logInfo("TAG" + "  LoginPresenter" , result );
                view.onLoginSuccess(result);
                view.onLoginFailed(1);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Logger.logInfo("TAG  onError " , ex + "");
                view.onLoginFailed(0);
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Logger.logInfo("TAG" + "   onCancelled " , cex + "");
                view.onLoginFailed(0);
            }
            // Nothing is done here, because the success, error and cancel paths already close the
            // dialog.
            @Override
            public void onFinished() {
            }
        });
    }
}
