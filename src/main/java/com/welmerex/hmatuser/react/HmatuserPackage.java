/*
 * Hands React Native the app's native modules and its single map view manager when the host builds
 * its React instance. Each call creates fresh module objects bound to the given context. JS
 * reaches them by the names their getName methods return.
 */
package com.welmerex.hmatuser.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.welmerex.hmatuser.module.AmapNaviModule;
import com.welmerex.hmatuser.module.AmapViewManager;
import com.welmerex.hmatuser.module.FeedbackModule;

import java.util.Arrays;
import java.util.List;

public class HmatuserPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.asList(
                new NativeMethodModule(reactContext),
                new NativeStorage(reactContext),
                new NativeToRNEventModule(reactContext),
                new AmapNaviModule(reactContext),
                new FeedbackModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The host looks this manager up by its registered name, CustomAmapView.
        return Arrays.asList(new AmapViewManager());
    }
}
