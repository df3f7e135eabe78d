/*
 * Handles JPush broadcasts by matching the intent action against JPushInterface action constants
 * and reading that action's extras from the intent bundle. Each branch pulls fields such as title,
 * message, date, notification id and the extra string into local variables. The
 * notification-button branch also compares its extra against three fixed strings.
 */
package com.example.administrator.hefenqiad.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

/**
 * 自定义接收器
 */
public class MJPushReceiver extends BroadcastReceiver {

    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        // Each test calls equals on the constant, so an intent with a null action falls through
        // every branch without an exception.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) { //注册成功
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID); //极光设备唯一的标识ID
        }
        else if(JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) { //自定义的消息
            String messageTitle = bundle.getString(JPushInterface.EXTRA_TITLE);
            String messageContent = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            String messageDate = bundle.getString(JPushInterface.EXTRA_DATE);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        }
        else if(JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) { //通知到达
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String message = bundle.getString(JPushInterface.EXTRA_ALERT);
            String date = bundle.getString(JPushInterface.EXTRA_DATE);
            // getInt gives 0 when the extra is absent, so 0 means no notification id was supplied.
            int noficationID = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            String bigTView = bundle.getString(JPushInterface.EXTRA_BIG_TEXT);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
            String smallIcon = bundle.getString(JPushInterface.EXTRA_SMALL_ICON);
            String largeIcon = bundle.getString(JPushInterface.EXTRA_LARGE_ICON);
            String latitude = bundle.getString(JPushInterface.EXTRA_LATITUDE);
            String longitude = bundle.getString(JPushInterface.EXTRA_LONGITUDE);
            String range = bundle.getString(JPushInterface.EXTRA_RANGE);
        }
        else if(JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) { //通知点击
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String message = bundle.getString(JPushInterface.EXTRA_ALERT);
            String date = bundle.getString(JPushInterface.EXTRA_DATE);
            int noficationID = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        }
        else if(JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION.equals(action)) { // 用户点击通知按钮
            // The extra is read from a new getExtras call rather than the bundle above. A null
            // value skips the comparisons, so extra.equals is reached only once the value is known
            // to be non-null.
            String extra = intent.getExtras().getString(JPushInterface.EXTRA_NOTIFICATION_ACTION_EXTRA);
            if(extra != null){
                // The strings are compared in order, and the first of my_extra1, my_extra2 or
                // my_extra3 that matches picks the branch.
                if(extra.equals("my_extra1")) {

                }
                else if(extra.equals("my_extra2")) {

                }
                else if(extra.equals("my_extra3")) {

                }
            }
        }
        else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(action)) {

        }
    }
}
