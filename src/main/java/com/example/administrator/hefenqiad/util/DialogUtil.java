/*
 * Shows dialogs: a progress dialog tracked in a static field so that only one is up at a time, and
 * a list dialog that is not tracked.
 */
package com.example.administrator.hefenqiad.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 加载框与列表选择框
 */
public class DialogUtil {
    /**
     * 同一时间只显示一个加载框
     */
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context, String message) {
        // Closes the earlier dialog first; otherwise the field would be overwritten and that
        // dialog could never be dismissed.
        dismissProgressDialog();
        progressDialog = ProgressDialog.show(context, null, message);
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Cleared so that a second call does nothing.
            progressDialog = null;
        }
    }

    public static void showListDialog(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, listener)
                .show();
    }
}
