/*
 * Sets up Umeng push once per process and passes tapped custom-action notifications on to React
 * Native. getInstance lazily builds the single UmHelper, and its constructor runs initPush to
 * install a message handler, a click handler and a registration callback on the PushAgent. When a
 * custom action is tapped, the message extras are read into typed values. If the stored
 * KEY_NEED_PUSH preference is true, sendEvent packs them into a map and emits the "pushReceive"
 * event.
 */
package com.welmerex.hmatuser.helper;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.welmerex.hmatuser.Constants;
import com.welmerex.hmatuser.MainApplication;
import com.welmerex.hmatuser.react.NativeToRNEventModule;
import com.welmerex.hmatuser.utils.PreferencesUtils;
import com.google.gson.Gson;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmHelper {

    /**
     * Set by the first getInstance call and reused afterwards, so initPush runs only once per
     * process.
     */
    private static UmHelper helper;

    private UmHelper(Context context) {
        initPush(context);
    }

    /**
     * Only the context passed on the first call is used for push setup; contexts passed on later
     * calls are ignored.
     */
    public static UmHelper getInstance(Context context) {
        if (helper == null) {
            helper = new UmHelper(context);
        }
        return helper;
    }

    private void initPush(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Logs each incoming message as JSON, then defers to the default notification building, so
        // what is displayed is unchanged.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 自定义通知栏样式的回调方法
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Log.e("==getNotification==", new Gson().toJson(msg));
                return super.getNotification(context, msg);
            }
        };
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                Log.e("==dealCustomAction==", new Gson().toJson(uMessage));
                // A null message, or one whose custom field is empty, stops here and sends no
                // event.
                if (uMessage == null || TextUtils.isEmpty(uMessage.custom)) {
                    return;
                }
                // optInt, optString and optBoolean return 0, an empty string or false for missing
                // keys, so absent fields reach React Native as those defaults instead of throwing.
                JSONObject customMsg = new JSONObject(uMessage.extra);
                //解析数据
                int id = customMsg.optInt("id");
                int msgType = customMsg.optInt("msgType");
                int servId = customMsg.optInt("servId");
                int titleType = customMsg.optInt("titleType");
                String content = customMsg.optString("content");
                boolean unread = customMsg.optBoolean("unread");
                int type = customMsg.optInt("type");
                int remindTime = customMsg.optInt("remindTime");
                //发送数据
                boolean needPush = PreferencesUtils.getBoolean(context, Constants.KEY_NEED_PUSH);
                // When the stored KEY_NEED_PUSH value is false, the parsed fields are dropped and
                // nothing is sent.
                if (needPush) {
                    sendEvent(id, msgType, servId, titleType, content, unread, type, remindTime);
                }
            }
        };
        //设置通知栏点击处理类
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        //设置消息处理类
        mPushAgent.setMessageHandler(messageHandler);
        //注册友盟消息推送
        mPushAgent.register(new IUmengRegisterCallback() {
            // Registration results are only logged; the device token is not stored anywhere here.
            @Override
            public void onSuccess(String deviceToken) {
                Log.e("=== push onSuccess ===", "deviceToken: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("=== push onFailure ===", "s: " + s + " / s1: " + s1);
            }
        });
    }

    private void sendEvent(int id, int msgType,
                           int servId, int titleType,
                           String content, boolean unread,
                           int type, int remindTime) {
        // Map keys match the extra keys read above. The needPush entry here is not the preference;
        // it carries MainApplication.appIsBackground().
        WritableMap params = Arguments.createMap();
        params.putInt("id", id);
        params.putInt("msgType", msgType);
        params.putInt("servId", servId);
        params.putInt("titleType", titleType);
        params.putString("content", content);
        params.putBoolean("unread", unread);
        params.putInt("type", type);
        params.putInt("remindTime", remindTime);
        params.putBoolean("needPush", MainApplication.appIsBackground());
        NativeToRNEventModule.sendToRnEvent("pushReceive", params);
    }
}
