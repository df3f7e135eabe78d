/*
 * Builds the path of the app's folder on external storage when that storage is mounted.
 */
package com.example.administrator.hefenqiad.util;

import android.os.Environment;

public class StorageUtils {

    /**
     * @return 外部存储上本应用的目录 HeFenQiAd；未挂载时返回 ""
     */
    public static String getSdPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/HeFenQiAd";
        }
        // Callers must check for the empty string before appending file names.
        return "";
    }
}
