package com.example.administrator.hefenqiad.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.e;

/**
 * 自定义接收器
 */
public class MJPushReceiver extends BroadcastReceiver {

    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The actions are tested in order and at most one branch runs; an action that matches none
        // is ignored.
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();
        if (action == e.b) { //注册成功
            String regId = bundle.getString(e.m); //极光设备唯一的标识ID
        }
        else if(action == e.e) { //自定义的消息
            String messageTitle = bundle.getString(e.x);
            String messageContent = bundle.getString(e.v);
            String messageDate = bundle.getString(e.B);
            String extra = bundle.getString(e.r);
        }
        else if(action == e.f_3) { //通知到达
            String title = bundle.getString(e.p);
            String message = bundle.getString(e.t);
            String date = bundle.getString(e.B);
            // getInt gives 0 when this extra is absent.
            int noficationID = bundle.getInt(e.E);
            String bigTView = bundle.getString(e.J);
            String extra = bundle.getString(e.r);
            String smallIcon = bundle.getString(e.y);
            String largeIcon = bundle.getString(e.A);
            String latitude = bundle.getString(e.z);
            String longitude = bundle.getString(e.C);
            String range = bundle.getString(e.D);
        }
        else if(action == e.g) { //通知点击
            String title = bundle.getString(e.p);
            String message = bundle.getString(e.t);
            String date = bundle.getString(e.B);
            int noficationID = bundle.getInt(e.E);
            String extra = bundle.getString(e.r);
        }
        else if(action == e.h_2) { // 用户点击通知按钮
            String extra = intent.getExtras().getString(e.F);
            // The null check keeps equals from running on a missing extra; values other than the
            // three listed do nothing.
            if(extra != null){
                if(extra.equals("my_extra1")) {

                }
                else if(extra.equals("my_extra2")) {

                }
                else if(extra.equals("my_extra3")) {

                }
            }
        }
        else if(action == e.a_4) {

        }
    }
}
