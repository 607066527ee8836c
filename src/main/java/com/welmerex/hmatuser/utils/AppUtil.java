/*
 * Static helpers that read app metadata from a Context: whether the build is debuggable, and its
 * version name.
 */
package com.welmerex.hmatuser.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppUtil {
    /**
     * debug 模式判断
     *
     * @param context 环境变量
     * @return
     */
    public static boolean isDebug(Context context) {
        // True only when the FLAG_DEBUGGABLE bit is set in the application flags; a null
        // ApplicationInfo gives false.
        return (context.getApplicationInfo() != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * 获取应用的版本名称
     *
     * @return
     */
    public static String getAppVersion(Context mContext) {
        // Stays empty when the context is null or the package lookup throws, so callers get no
        // exception either way.
        String versionName = "";
        if (mContext!=null){
            try {
                // 获取packagemanager的实例
                PackageManager packageManager = mContext.getApplicationContext().getPackageManager();
                // getPackageName()是应用的包名，0表示不附加额外标志
                PackageInfo packInfo = packageManager.
                        getPackageInfo(mContext.getApplicationContext().getPackageName(), 0);
                versionName = packInfo.versionName;
            }catch (Exception ee){
                ee.printStackTrace();
            }

        }

        return versionName;
    }
}
