/*
 * Drives the settings screen: it titles the bar, and it listens for a "finishSetting" broadcast
 * from the moment it is created until it is destroyed. Handlers that take a View open the about,
 * password-change and fcView screens, or show toasts. The logout handler asks for confirmation,
 * then broadcasts "finish", clears the "ID" preferences, starts login and closes itself.
 */
package com.example.administrator.hefenqiad.activity.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.activity.about.GuanYuActivity;
import com.example.administrator.hefenqiad.activity.login.LoginActivity;
import com.example.administrator.hefenqiad.activity.modify.ModifyActivity;
import com.example.administrator.hefenqiad.base.BaseActivity;
import com.example.administrator.hefenqiad.widget.DialogUtils;
import com.example.administrator.hefenqiad.widget.TitleBar;
import com.example.administrator.hefenqiad.widget.fcView;

/**
 * 设置主页面
 */

public class SettingActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; reading any of these fields before that gives null.
     */
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_hc)
    TextView mTvHc;
    @Bind(R.id.tv_hc_long)
    TextView mTvHcLong;
    @Bind(R.id.tv_hc_image)
    ImageView mTvHcImage;
    @Bind(R.id.iv_dingdan)
    ImageView mIvDingdan;
    @Bind(R.id.tv_bb)
    TextView mTvBb;
    @Bind(R.id.version)
    TextView mVersion;
    @Bind(R.id.ll_me_order)
    RelativeLayout mLlMeOrder;
    @Bind(R.id.ll_me_pw)
    RelativeLayout mLlMePw;


    /**
     * Supplies the layout whose ids the bound fields and the generated binder refer to.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initTitleBar, which dereferences mTitleBar.
        ButterKnife.bind(this);
        initTitleBar();
        // Registers once per creation, matching the single unregister in onDestroy.
        registerFinishReceiver();
    }


    @Override protected void onDestroy() {
        // Pairs with registerFinishReceiver; unregistering a receiver that was never registered
        // throws IllegalArgumentException.
        super.onDestroy();
        //注销finish广播
        unregisterReceiver(mFinishReceiver);
    }

    //初始化标题栏
    private void initTitleBar() {
        mTitleBar.setTitle("更多设置");
        mTitleBar.setTitleColor(Color.WHITE);
    }

    //注册finish广播
    private void registerFinishReceiver() {
        // Matches only the "finishSetting" action, so other screens can close this one by
        // broadcasting it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finishSetting");
        registerReceiver(mFinishReceiver, intentFilter);
    }

    //广播接收者
    private BroadcastReceiver mFinishReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            // Repeats the filter's action check; finish closes only this activity.
            if ("finishSetting".equals(intent.getAction())) {
                finish();
            }
        }
    };


    /**
     * 打开关于页面
     */
    public void OpinionFeedBack(View view) {
        startActivity(new Intent(this, GuanYuActivity.class));
    }

    /**
     * 退出按钮
     */
    public void ButExit(View view) {
        // onResult receives the user's choice, and every step below runs only when confirm is
        // true.
        new DialogUtils.ConfirmDialog(this, "确定要退出此账号？") {

            @Override
            public void onResult(boolean confirm) {
                if (confirm) {
                    Intent intent = new Intent();
                    // "finish" differs from "finishSetting", so this activity's own receiver
                    // ignores it; an ordered broadcast reaches receivers one at a time by
                    // priority.
                    intent.setAction("finish");
                    SettingActivity.this.sendOrderedBroadcast(intent, null);
                    Intent intent_login = new Intent(SettingActivity.this, LoginActivity.class);
                    /*清除保存的信息，退出登录*/
                    SharedPreferences sp = SettingActivity.this.getSharedPreferences("ID", Context.MODE_PRIVATE);
                    // commit writes synchronously, so the "ID" preferences are already empty when
                    // login starts.
                    sp.edit().clear().commit();

                    SettingActivity.this.startActivity(intent_login);
                    // Closing here keeps Back on the login screen from returning to settings.
                    SettingActivity.this.finish();
                }
            }
        };

    }

    /**
     * 提示清除成功
     */
    public void UpdataPassword(View view) {
        // Only shows the toast; nothing is cleared here.
        ToastUtils.showLongToast(this, "清除成功");
    }

    /**
     * 提示待更新并打开fcView
     */
    public void AppVersion(View view) {
        ToastUtils.showLongToast(this, "待更新");
        // The toast and the fcView screen appear together; no version check is made.
        startActivity(new Intent(this, fcView.class));
    }

    /**
     * 修改密码页面
     */
    public void ModifyPw(View view) {
        startActivity(new Intent(this, ModifyActivity.class));
    }
}
