// Stand-in for React Native's ReactInstanceManager: no JS engine, just the packages' modules.
package com.facebook.react;

import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.*;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public class ReactInstanceManager {
    private final ReactApplicationContext reactContext;
    private final List<ReactPackage> packages;
    private boolean started;

    public ReactInstanceManager(Application application, List<ReactPackage> packages, boolean useDeveloperSupport) {
        reactContext = new ReactApplicationContext(application);
        this.packages = packages;
        Log.i("ReactNative", "developer support: " + useDeveloperSupport);
    }

    public void createReactContextInBackground() {
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                reactContext.addModule(module.getClass(), module);
            }
            for (ViewManager manager : reactPackage.createViewManagers(reactContext)) {
                reactContext.addModule(manager.getName(), manager);
            }
        }
        started = true;
    }

    public ReactContext getCurrentReactContext() {
        return started ? reactContext : null;
    }

    public ViewManager createViewManager(String viewManagerName) {
        return (ViewManager) reactContext.getModule(viewManagerName);
    }
}
