/*
 * Calls x.Ext.init with the application itself when the process starts, before any activity is
 * created.
 */
package com.example.administrator.hefenqiad;

import android.app.Application;

import org.xutils.x;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }
}
