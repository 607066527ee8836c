/*
 * Pushes named events from native code to JavaScript listeners through the device event emitter.
 * The static sender uses the context kept by MainApplication rather than this module's own, so
 * callers need no module instance, but that context must exist before any event is sent.
 */
package com.welmerex.hmatuser.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.welmerex.hmatuser.MainApplication;

//这是JS模块类
public class NativeToRNEventModule extends ReactContextBaseJavaModule {
    public NativeToRNEventModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "PushEmitter ";
    }
    //发送事件到JS
    public static void sendToRnEvent(String name, WritableMap params) {
        // JS listeners subscribe by the same name passed here.
        getReactContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(name, params);
    }
    //获取reactContext
    private static ReactContext getReactContext() {
        return MainApplication.getReactContext();
    }

}
