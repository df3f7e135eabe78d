/*
 * Shows the about screen: the layout that getLayoutId names, a white title, and a line with the
 * app name followed by the version.
 */
package com.example.administrator.hefenqiad.activity.about;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.hefenqiad.BuildConfig;
import com.example.administrator.hefenqiad.R;
import com.example.administrator.hefenqiad.base.BaseActivity;
import com.example.administrator.hefenqiad.widget.TitleBar;

/**
 * 关于页面
 */
public class GuanYuActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guanyu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because BaseActivity sets the content view there and findViewById before
        // that finds nothing.
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("关于");
        titleBar.setTitleColor(Color.WHITE);
        TextView aboutText = findViewById(R.id.about_text);
        // With version name 1.2 this reads the app name, a space, then v1.2.
        aboutText.setText(getString(R.string.app_name) + " v" + BuildConfig.VERSION_NAME);
    }
}
