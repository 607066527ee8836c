/*
 * Asks NotificationManager for this app's notification switch; it is one static helper and keeps
 * no state.
 */
package com.welmerex.hmatuser.utils;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationsUtils {
    /**
     * 系统是否允许应用发送通知
     */
    public static boolean isNotificationEnabled(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reflects the per-app setting the user controls in system settings; this call needs API
        // 24 or later.
        return manager.areNotificationsEnabled();
    }
}
