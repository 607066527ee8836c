/*
 * Exposes a React Native bridge module that hands the app's version name to JavaScript through a
 * callback, reading it via AppUtil from the application context held by MainApplication.
 */
package com.welmerex.hmatuser.react;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.welmerex.hmatuser.MainApplication;
import com.welmerex.hmatuser.utils.AppUtil;

public class NativeMethodModule extends ReactContextBaseJavaModule {

    public NativeMethodModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds this module under the returned name.
        return "NativeMethodModule";
    }

    @ReactMethod
    public void getVersionString(Callback successCallback) {
        // An empty string arrives here when the context is null or the package lookup fails.
        String v = AppUtil.getAppVersion(MainApplication.getAppContext());
        WritableMap params = Arguments.createMap();
        try {
            params.putString("version",v);
            //JS 的回调会执行到这里
            successCallback.invoke(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
