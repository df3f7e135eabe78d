/*
 * Runs the login screen and its automatic re-login. onCreate binds the views, builds a
 * LoginPresenterImpl around this activity and may log in straight away with credentials stored by
 * an earlier session. A button press validates the form, starts the login and stores what was
 * typed. The presenter answers through showLoading, onLoginSuccess and onLoginFailed. An accepted
 * response is saved together with its user id, the typed account is registered as a JPush alias
 * through the handler, and MainActivity replaces this screen. The back key has to be pressed twice
 * within two seconds to leave.
 */
package com.example.administrator.hefenqiad.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.administrator.hefenqiad.MainActivity;
import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.base.BaseActivity;
import com.example.administrator.hefenqiad.entity.LoginEntity;
import com.example.administrator.hefenqiad.util.DialogUtil;
import com.example.administrator.hefenqiad.util.Logger;
import com.example.administrator.hefenqiad.util.ResultChecker;
import com.example.administrator.hefenqiad.util.SpUtil;
import com.example.administrator.hefenqiad.widget.TitleBar;
import com.google.gson.Gson;

import java.util.Set;

public class LoginActivity extends BaseActivity implements View.OnClickListener,LoginContract.LoginView{
    /**
     * Created in onCreate with this activity as its view, so its results come back through the
     * LoginView methods below.
     */
    private LoginContract.LoginPresenter presenter;
    @Bind(R.id.iv_wogh)
    ImageView mIvWogh;
    @Bind(R.id.ed_userGH)
    EditText mEdUserGH;
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_password)
    ImageView mIvPassword;
    @Bind(R.id.ed_password)
    EditText mEdPassword;
    @Bind(R.id.loginbut)
    Button mLoginbut;
    @Bind(R.id.login_ReboundScrollView)
    LinearLayout mLoginReboundScrollView;
    private String tag = "TAG" + " LoginActivity";
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it stays zero until
     * the first press, so the first press always shows the hint.
     */
    private long lastBackPressTime = 0;//第一次按下的时间

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView, which uses mTitleBar and mLoginbut and would find them null
        // otherwise.
        ButterKnife.bind(this);
        presenter = new LoginPresenterImpl(this);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mTitleBar.setTitle("登录");
        mTitleBar.setTitleColor(Color.WHITE);
        mLoginbut.setOnClickListener(this);
        Logger.logInfo(tag,"userID  :" + SpUtil.getIdInt(this,"id",0));
        Logger.logInfo(tag,"userName  :" + SpUtil.getUserString(this,"userName",""));
        Logger.logInfo(tag,"userPassWord  :" + (SpUtil.getUserInfo(this,"userPassWord","").equals("") ? "" : "******"));
        // Auto-login runs only when an earlier accepted login saved a user id and both stored
        // credentials are non-empty; the stored values are trimmed again before sending.
        if (SpUtil.getIdInt(this,"id",0) != 0 && !SpUtil.getUserString(this,"userName","").equals("") && !SpUtil.getUserInfo(this,"userPassWord","").equals("")){
            presenter.login(SpUtil.getUserString(this,"userName","").trim(),SpUtil.getUserInfo(this,"userPassWord","").trim());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.loginbut:
                if (validateInput() == true) {
                    presenter.login(mEdUserGH.getText().toString().trim(),mEdPassword.getText().toString().trim());
                    // Credentials are stored as soon as the request starts, before its result is
                    // known, so whatever was typed here is what the next launch's auto-login
                    // sends.
                    SpUtil.putUserString(this,"userName",mEdUserGH.getText().toString().trim());
                    SpUtil.putUserInfo(this,"userPassWord",mEdPassword.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
    @Override
    public void onLoginSuccess(String info) {
        if (ResultChecker.checkJsonResult(info,this))
        {
            // Saving comes first so the user id is stored before MainActivity starts; finish then
            // removes the login screen from the back stack.
            saveLoginInfo(info);
            setTagAlias();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * 保存登录后返回来的信息
     * @param info 返回的结果
     */
    private void saveLoginInfo(String info) {
        SpUtil.putString(this,"per", info);
        // The raw response stays under "per" and its data id goes under "id", the key initView
        // checks before logging in automatically.
        LoginEntity loginEntity = new Gson().fromJson(info,LoginEntity.class);
        SpUtil.putIdInt(this,"id", loginEntity.getData().getId());
    }

    /**
     * 网络请求显示加载页面
     */
    @Override
    public void showLoading() {
        DialogUtil.showProgressDialog(LoginActivity.this ,"正在登陆请稍后...");
    }

    @Override
    public void onLoginFailed(int state) {
        // The presenter passes 1 right after a successful response only to close the progress
        // dialog; any other value comes from an error or a cancellation and also shows the
        // connection toast.
        if (state == 1){
            DialogUtil.dismissProgressDialog();
        }else {
            Toast.makeText(this,"连接服务器异常",Toast.LENGTH_LONG).show();
            DialogUtil.dismissProgressDialog();
        }
    }


    private static final int MSG_SET_ALIAS = 1001;
    private void setTagAlias() {
        // 检查 alias 是否为空
        if (TextUtils.isEmpty(mEdUserGH.getText().toString())) {
            Toast.makeText(this,"Set tag and alias success",Toast.LENGTH_SHORT).show();
            return;
        }
            // Registration goes through the handler so the retry in tagAliasCallback can post the
            // same message again later.
            handler.sendMessage(handler.obtainMessage(MSG_SET_ALIAS,mEdUserGH.getText().toString()));
    }

    private final TagAliasCallback tagAliasCallback = new TagAliasCallback() {
        @Override
        public  void gotResult(int code, String alias, Set<String> Tags) {
            String logs ;
            // Code 0 ends the exchange and 6002 schedules the same alias again; other codes are
            // not retried.
            switch (code) {
                case 0:
                    break;
                case 6002:
                    // 超时后 60 秒再重试
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
            }
        }
    };
    /**
     * Built with the no-argument constructor, so its messages run on the looper of the thread that
     * constructs the activity, the main thread.
     */
    private  Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    // No tag set is supplied, only the alias; the outcome is reported to
                    // tagAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, tagAliasCallback);
                    break;

                default:
            }
        }
    };
    /**
     * 检查输入内容
     * @return 账号和密码都不为空时返回 true
     */
    public boolean validateInput(){
        boolean res = false;
        // Only one error is shown per call, the account first. Text made only of spaces passes
        // this check and is then sent empty after the trim in onClick.
        if (mEdUserGH.getText().toString().equals("")) {
            mEdUserGH.setError("请输入账号");
        }else if(mEdPassword.getText().toString().equals("")){
            mEdPassword.setError("请输入密码");
        }else{
            res = true;
        }
        return res;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
            long secondPressedTime = System.currentTimeMillis();
            // Example: a press 10000 ms after the epoch with lastBackPressTime 0 gives 10000 >
            // 2000, so the hint shows and 10000 is kept; a press at 11500 then gives 1500 and the
            // activity finishes.
            if (secondPressedTime - lastBackPressTime > 2000) {
                //如果两次按下的时间差>2000毫秒，判为无效点击退出
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = secondPressedTime;
            } else {//两次按下的时间间隔<2000毫秒，判为正常退出
               finish();
            }
            // Returning true consumes the back key, so the default back handling never closes the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
