/*
 * Shows the message screen. Its layout comes from getLayoutId, and onCreate binds the title bar
 * and then sets its text, size and color.
 */
package com.example.administrator.hefenqiad.activity.message;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.base.BaseActivity;
import com.example.administrator.hefenqiad.widget.TitleBar;

public class messageActivity extends BaseActivity {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding precedes initView, which would otherwise call methods on a null mTitleBar.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        mTitleBar.setTitle("消息");
        mTitleBar.setTitleSize(16);
        mTitleBar.setTitleColor(Color.WHITE);
    }
}
