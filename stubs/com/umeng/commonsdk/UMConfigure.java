// Stand-in for Umeng's UMConfigure: keeps the app key that push registers under.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appkey;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appkey = appkey;
    }

    public static String getAppkey() {
        return appkey;
    }
}
