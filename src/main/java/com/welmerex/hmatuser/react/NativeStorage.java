/*
 * React Native bridge module that lets JavaScript save and read the app's push preference and bind
 * or unbind a user id as a Umeng push alias. getPushConfig pairs the saved preference with the
 * system notification setting, so JS can tell an in-app opt-out from a system-level block. Alias
 * results are only logged and never reach JS.
 */
package com.welmerex.hmatuser.react;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.welmerex.hmatuser.Constants;
import com.welmerex.hmatuser.MainApplication;
import com.welmerex.hmatuser.utils.NotificationsUtils;
import com.welmerex.hmatuser.utils.PreferencesUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class NativeStorage extends ReactContextBaseJavaModule {
    public NativeStorage(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JS looks the module up by this string, so changing it breaks every JS caller.
        return "NativeStorage";
    }

    @ReactMethod
    public void setPushConfig(boolean isOpen){
        Log.e("setting","push="+isOpen);
        PreferencesUtils.putBoolean(getReactApplicationContext(),Constants.KEY_NEED_PUSH,isOpen);
    }
    @ReactMethod
    public void getPushConfig(Callback successCallback){

        // The default of true treats a user who never called setPushConfig as opted in.
        boolean push = PreferencesUtils.getBoolean(getReactApplicationContext(), Constants.KEY_NEED_PUSH,true);
        boolean sysPush = NotificationsUtils.isNotificationEnabled(getReactApplicationContext());
        WritableMap params = Arguments.createMap();
        try {
            // Example: push enabled in the app but blocked in system settings yields {push: true,
            // sysPush: false}.
            params.putBoolean("push",push);
            params.putBoolean("sysPush",sysPush);
           //JS 的回调会执行到这里
            successCallback.invoke(params);
        } catch (Exception e) {
            // On an exception the stack trace is printed and the JS callback may never run.
            e.printStackTrace();
        }
    }
    @ReactMethod
    public void addAlias(String uid){
        // removeAlias passes the same alias type, so it targets the binding made here.
        PushAgent.getInstance(MainApplication.getAppContext()).addAlias(uid, "GLG_USER_TERMINAL", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e("push","addAlias:"+isSuccess+"----msg:"+message);
            }
        });
    }
    @ReactMethod
    public void removeAlias(String uid){
        PushAgent.getInstance(MainApplication.getAppContext()).deleteAlias(uid, "GLG_USER_TERMINAL", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e("push","removeAlias:"+isSuccess+"----msg:"+message);
            }
        });
    }
    
}
