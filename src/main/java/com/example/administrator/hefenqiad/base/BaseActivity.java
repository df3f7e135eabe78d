/*
 * Base for activities: onCreate installs the layout that getLayoutId names, so a subclass that
 * calls super.onCreate can look up its views right after.
 */
package com.example.administrator.hefenqiad.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * 页面基类：先设置布局，子类随后绑定控件
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    /**
     * Read inside onCreate, before the subclass's own onCreate code runs.
     */
    protected abstract int getLayoutId();
}
