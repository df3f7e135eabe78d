/*
 * Declares the three roles of the login screen: a view that shows progress and results, a
 * presenter that starts a login, and a model that sends the request and reports back through an
 * xUtils callback.
 */
package com.example.administrator.hefenqiad.activity.login;

import org.xutils.common.Callback;

/**
 * 登录页面视图view  逻辑处理presenter   网络请求层model
 */
public class  LoginContract {
   interface LoginView {
       // 网络请求显示加载页面
       void showLoading();

      void onLoginSuccess(String info);

       void onLoginFailed(int state);

   }

    // 用户处理逻辑层
   interface LoginPresenter {
         void login(String name,String password);
    }

    // 登陆网络请求层
    interface LoginModel {
         // 登陆请求
         void login(String name, String password, Callback.CommonCallback<String> callback);
    }
}
