/*
 * Screen where an employee changes their password, acting as the view half of an MVP trio with
 * ModifyPresenterImpl. onCreate binds the views and builds the presenter. A tap on the submit
 * button runs validateInput and, if it passes, hands the stored employee id and both passwords to
 * the presenter. The presenter calls back showLoading, then onPasswordModified with the raw server
 * text on success, then onModifyFinished with 1 or 0. On an accepted result the screen sends two
 * ordered broadcasts, clears the ID preferences and moves to LoginActivity.
 */
package com.example.administrator.hefenqiad.activity.modify;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.util.DialogUtil;
import com.example.administrator.hefenqiad.util.ResultChecker;
import com.example.administrator.hefenqiad.util.SpUtil;
import com.example.administrator.hefenqiad.activity.login.LoginActivity;
import com.example.administrator.hefenqiad.base.BaseActivity;
import com.example.administrator.hefenqiad.widget.TitleBar;

/**
 * 修改密码功能
 * PresenterImpl为代理对象,负责Model数据和View的交互
 */
public class ModifyActivity extends BaseActivity implements View.OnClickListener, ModifyContract.ModifyView {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.iv_wogh)
    ImageView mIvWogh;
    @Bind(R.id.iv_wogh_01)
    ImageView mIvWogh01;
    @Bind(R.id.iv_wogh_02)
    ImageView mIvWogh02;
    @Bind(R.id.modify_oldPw)
    EditText mModifyOldPw;
    @Bind(R.id.modify_PwOne)
    EditText mModifyPwOne;
    @Bind(R.id.modify_PwTwo)
    EditText mModifyPwTwo;
    @Bind(R.id.loginbut)
    Button mLoginbut;
    private ModifyPresenterImpl presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate and before initViews, because initViews reads
        // mTitleBar and mLoginbut, which are null until bound.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mTitleBar.setTitle("修改密码");
        mTitleBar.setTitleSize(16);
        mTitleBar.setTitleColor(Color.WHITE);
        // The presenter keeps this activity as its view for every callback, so it is created once
        // here and reused for each submit.
        presenter = new ModifyPresenterImpl(this);
        mLoginbut.setOnClickListener(this);
    }

    @Override
    public void onPasswordModified(String result) {
        // ResultChecker decides from the JSON text whether the change was accepted; when it is
        // not, none of the steps below run and the screen stays open.
        if (ResultChecker.checkJsonResult(result, ModifyActivity.this)) {
            ToastUtils.showLongToast(ModifyActivity.this, "修改成功，请重新登录");
            //发送	有序广播
            Intent intent1 = new Intent();
            intent1.setAction("finish");
            // A null receiver permission lets any receiver registered for the action get the
            // broadcast, not just holders of some permission.
            sendOrderedBroadcast(intent1, null);

            Intent intent2 = new Intent();
            intent2.setAction("finishSetting");
            sendOrderedBroadcast(intent2, null);
            Intent intent = new Intent(ModifyActivity.this, LoginActivity.class);
            // 清空本地保存的 ID 数据
            SharedPreferences sp = getSharedPreferences("ID", MODE_PRIVATE);
            // commit writes synchronously, so the cleared ID data is stored before LoginActivity
            // starts.
            sp.edit().clear().commit();
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showLoading() {
        DialogUtil.showProgressDialog(ModifyActivity.this, "修改中,请稍后...");
    }

    @Override
    public void onModifyFinished(int status) {
        // Both branches dismiss the dialog, and only a status other than 1, which the presenter
        // sends on error or cancel, also shows the connection toast.
        if (status == 1) {
            DialogUtil.dismissProgressDialog();
        } else {
            Toast.makeText(ModifyActivity.this, "连接服务器异常", Toast.LENGTH_SHORT).show();
            DialogUtil.dismissProgressDialog();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 提交修改密码
            case R.id.loginbut:
                if (validateInput()) {
                    // Falls back to 0 when no id is stored, and that 0 is then sent to the server
                    // as is.
                    int employeeId = SpUtil.getIdInt(ModifyActivity.this, "id", 0);
                    // Both passwords are sent trimmed, as validateInput checked them.
                    String oldPassword = mModifyOldPw.getText().toString().trim();
                    String newPassword = mModifyPwOne.getText().toString().trim();
                    presenter.modifyPassword(employeeId, oldPassword, newPassword);
                }
                break;
        }
    }

    /**
     * 验证输入数据是否正确
     */
    public boolean validateInput() {
        // 输入旧密码不可为空
        if (mModifyOldPw.getText().toString().trim().equals("")) {
            // Checks run in order and stop at the first failure, so with both the old and new
            // fields blank only the old-password error appears; trim makes an all-space entry
            // count as blank.
            mModifyOldPw.setError("请输入旧密码");
            Toast.makeText(ModifyActivity.this, "请输入旧密码", Toast.LENGTH_LONG).show();
            return false;

            // 输入新密码不可为空
        } else if (mModifyPwOne.getText().toString().trim().equals("")) {
            mModifyPwOne.setError("请输入新密码");
            Toast.makeText(ModifyActivity.this, "请输入新密码", Toast.LENGTH_LONG).show();
            return false;

            // 确认新密码不可为空
        } else if (mModifyPwTwo.getText().toString().trim().equals("")) {
            mModifyPwTwo.setError("请输入确认密码");
            Toast.makeText(ModifyActivity.this, "请输入确认密码", Toast.LENGTH_LONG).show();
            return false;

            // 两次输入新密码是否一致
        } else if (!mModifyPwOne.getText().toString().equals(mModifyPwTwo.getText().toString())) {
            // This comparison uses the untrimmed texts, so "abc " and "abc" count as different
            // even though both pass the blank checks above.
            Toast.makeText(ModifyActivity.this, "两次输入密码不一致", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
