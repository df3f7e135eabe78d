/*
 * Saves login data in two private SharedPreferences files: the employee id as an int in ID, and
 * the account, password and profile Strings in user. Each put commits synchronously and ignores
 * the result, and each get opens the file again by name.
 */
package com.example.administrator.hefenqiad.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的登录信息
 */
public class SpUtil {
    /**
     * 员工 id 单独保存在 "ID" 中，退出登录时清空该文件
     */
    private static final String ID_FILE = "ID";
    /**
     * putUserString, putUserInfo and putString all write here, so using the same key in two of
     * them overwrites the earlier value.
     */
    private static final String USER_FILE = "user";

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putIdInt(Context context, String key, int value) {
        prefs(context, ID_FILE).edit().putInt(key, value).commit();
    }

    public static int getIdInt(Context context, String key, int defValue) {
        return prefs(context, ID_FILE).getInt(key, defValue);
    }

    /**
     * 账号
     */
    public static void putUserString(Context context, String key, String value) {
        prefs(context, USER_FILE).edit().putString(key, value).commit();
    }

    public static String getUserString(Context context, String key, String defValue) {
        return prefs(context, USER_FILE).getString(key, defValue);
    }

    /**
     * 密码
     */
    public static void putUserInfo(Context context, String key, String value) {
        prefs(context, USER_FILE).edit().putString(key, value).commit();
    }

    public static String getUserInfo(Context context, String key, String defValue) {
        return prefs(context, USER_FILE).getString(key, defValue);
    }

    /**
     * 登录返回的员工信息
     */
    public static void putString(Context context, String key, String value) {
        prefs(context, USER_FILE).edit().putString(key, value).commit();
    }

    /**
     * Returns an empty string, not null, when the key is absent.
     */
    public static String getString2(Context context, String key) {
        return prefs(context, USER_FILE).getString(key, "");
    }
}
