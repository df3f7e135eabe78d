/*
 * Shows personal details stored as JSON under "per" in preferences. onCreate binds the views and
 * then showLoading sets the title and fills five text fields from the parsed PersonalCenterEntity.
 * No request is made here, so the screen shows whatever was last saved under that key.
 */
package com.example.administrator.hefenqiad.activity.personalcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.base.BaseActivity;
import com.example.administrator.hefenqiad.entity.PersonalCenterEntity;
import com.example.administrator.hefenqiad.util.SpUtil;
import com.example.administrator.hefenqiad.widget.TitleBar;
import com.google.gson.Gson;

public class PersonalCenterActivity extends BaseActivity {
    private final String tag = "TAG PersonalCenterActivity";
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.UserName)
    TextView mUserName;
    @Bind(R.id.name01)
    TextView mName01;
    @Bind(R.id.RealName)
    TextView mRealName;
    @Bind(R.id.name02)
    TextView mName02;
    @Bind(R.id.Sex)
    TextView mSex;
    @Bind(R.id.name03)
    TextView mName03;
    @Bind(R.id.Mobile)
    TextView mMobile;
    @Bind(R.id.name04)
    TextView mName04;
    @Bind(R.id.Email)
    TextView mEmail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personalcenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showLoading writes to the bound views at once, so binding has to happen first.
        ButterKnife.bind(this);
        showLoading();
    }

    private void showLoading() {
        mTitleBar.setTitle("个人中心");
        mTitleBar.setTitleColor(Color.WHITE);
        String per = SpUtil.getString2(this, "per");
        // Gson turns the saved string into the entity, and every value shown below is read from
        // its data object.
        PersonalCenterEntity personalCenterEntity = new Gson().fromJson(per, PersonalCenterEntity.class);
        mUserName.setText(personalCenterEntity.getData().getUserName());
        mRealName.setText(personalCenterEntity.getData().getRealName());
        // If getSex returns an int, setText(int) would treat it as a string resource id. Adding ""
        // turns any value into plain text instead.
        mSex.setText(personalCenterEntity.getData().getSex() + "");
        mMobile.setText(personalCenterEntity.getData().getMobile());
        mEmail.setText(personalCenterEntity.getData().getEmail());

    }
}
