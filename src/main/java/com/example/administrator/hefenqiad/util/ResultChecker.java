/*
 * Decides whether a server response succeeded and, if not, shows a long toast with the reason.
 */
package com.example.administrator.hefenqiad.util;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查服务器返回的数据
 */
public class ResultChecker {

    /**
     * @return status 为 1 时返回 true；否则提示服务器的 msg（不是 JSON 时提示数据异常）并返回 false
     */
    public static boolean checkJsonResult(String result, Context context) {
        try {
            JSONObject json = new JSONObject(result);
            // A missing or non-numeric status gives 0, so it counts as a failure.
            if (json.optInt("status") == 1) {
                return true;
            }
            // A missing msg gives an empty string, so the toast then shows no text.
            Toast.makeText(context, json.optString("msg"), Toast.LENGTH_LONG).show();
        } catch (JSONException e) {
            Toast.makeText(context, "服务器数据异常", Toast.LENGTH_LONG).show();
        }
        return false;
    }
}
