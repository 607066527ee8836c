// Stand-in for Umeng's PushAgent: a device token per install, aliases per type, on this machine.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;

import java.util.*;

public class PushAgent {
    private static PushAgent instance;
    private final SharedPreferences preferences;
    private final Map<String, Set<String>> aliases = new HashMap<>();
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent(Context context) {
        preferences = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    /**
     * Answers at once with a locally kept random token; Umeng registers through its servers and
     * calls back later.
     */
    public void register(IUmengRegisterCallback callback) {
        if (TextUtils.isEmpty(UMConfigure.getAppkey())) {
            callback.onFailure("-1", "no appkey");
            return;
        }
        String deviceToken = preferences.getString("device_token", UUID.randomUUID().toString());
        preferences.edit().putString("device_token", deviceToken).apply();
        callback.onSuccess(deviceToken);
    }

    /**
     * Aliases stay in this in-memory map; Umeng binds them on its servers.
     */
    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean added = !TextUtils.isEmpty(alias) && getAliases(type).add(alias);
        callback.onMessage(added, alias);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean removed = getAliases(type).remove(alias);
        callback.onMessage(removed, alias);
    }

    public Set<String> getAliases(String type) {
        return aliases.computeIfAbsent(type, key -> new HashSet<>());
    }
}
