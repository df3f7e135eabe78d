/*
 * Offers small dialog helpers built on AlertDialog, plus a toast helper that tolerates a null
 * context. Each nested abstract class builds and shows its dialog inside its constructor, so
 * creating an anonymous subclass is enough to display it. The user's choice comes back later
 * through the subclass's abstract callback. A private helper uses reflection to ask AppOpsManager
 * whether the app may post notifications.
 */
package com.example.administrator.hefenqiad.widget;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 弹框工具类
 */
public final class DialogUtils {
    /**
     * 消息确认弹框
     */
    public static abstract class ConfirmDialog {

        public ConfirmDialog(final Context context, String message) {
            this(context, "提醒", message);
        }

        public ConfirmDialog(final Context context, String title, String message) {

            // The dialog is shown during construction, but onResult runs only on a later button
            // tap, after the subclass instance is fully built, so overrides can use their own
            // fields.
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setIcon(android.R.drawable.ic_menu_help)
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onResult(true);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onResult(false);
                        }
                    })
                    .show();
        }

        /**
         * Receives true for the positive button and false for the negative one. Cancelling with
         * back or an outside tap calls neither.
         */
        public abstract void onResult(boolean confirmed);
    }

    /**
     * 通用消息弹框
     */
    public static abstract class MessageDialog {

        public MessageDialog(final Context context, String message) {
            this(context, "提示", message);
        }

        public MessageDialog(final Context context, String title, String message) {

            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setIcon(android.R.drawable.ic_menu_info_details)
                    .setMessage(message)
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onConfirm();
                        }
                    })
                    .setPositiveButton("取消", null)
                    .show();
        }

        public abstract void onConfirm();
    }

    /**
     * 普通列表弹框
     */
    public static abstract class ListDialog {
        private Context context;

        public ListDialog(Context context, String[] items) {
            this.context = context;

            new AlertDialog.Builder(context)
                    .setItems(items, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the index into items, so tapping items[2] calls
                            // onItemClick(2), and the list dialog closes on the tap.
                            onItemClick(which);
                        }
                    })
                    .show();
        }

        public ListDialog(Context context, String[] items, String title) {
            this.context = context;

            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setItems(items, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            onItemClick(which);
                        }
                    })
                    .show();
        }

        public abstract void onItemClick(int position);
    }

    /**
     * 单选列表弹框
     */
    public static abstract class SingleChoiceDialog {
        /**
         * Field initializers run before the constructor body, so 0 is already in place here. The
         * first item is therefore pre-checked, and it is what OK reports if no row is tapped.
         */
        int selectedIndex = 0;

        public SingleChoiceDialog(Context context, String[] items, String title) {

            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setIcon(android.R.drawable.ic_menu_more)
                    .setSingleChoiceItems(items, selectedIndex, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Tapping a row only records the choice and leaves the dialog open.
                            // For example, tapping row 2, then row 1, then OK reports 1, while
                            // cancel reports nothing.
                            selectedIndex = which;
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            onItemSelected(selectedIndex);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }

        public abstract void onItemSelected(int position);
    }

    /**
     * 快捷提示
     */
    public static void showToast(Context context, String message) {
        // A null context is skipped silently instead of failing.
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean isNotificationEnabled(Context context) {
        AppOpsManager mAppOps = null;

        // Below API 19 the manager stays null; the lookup or invoke then fails, and the catch
        // returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        }

        ApplicationInfo appInfo = context.getApplicationInfo();
        String pName = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION_NAME);

            // The field is static, so the argument to get is ignored and only the op code is read.
            int value = (Integer) opPostNotificationValue.get(Integer.class);
            return ((Integer) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pName) == AppOpsManager.MODE_ALLOWED);

        } catch (Exception | NoClassDefFoundError e) {
            return false;
        }
    }

    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION_NAME = "OP_POST_NOTIFICATION";
}
