// Stand-in for React Native's ReactInstanceManager: no JS engine, just the packages' modules.
package com.facebook.react;

import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.*;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public class ReactInstanceManager {
    private final Application application;
    private final List<ReactPackage> packages;
    private ReactContext currentReactContext;

    public ReactInstanceManager(Application application, List<ReactPackage> packages, boolean useDeveloperSupport) {
        this.application = application;
        this.packages = packages;
        // Only logged here; React Native uses this flag to enable its developer tools.
        Log.i("ReactNative", "developer support: " + useDeveloperSupport);
    }

    public void createReactContextInBackground() {
        ReactApplicationContext reactContext = new ReactApplicationContext(application);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                reactContext.addModule(module.getClass(), module);
            }
            for (ViewManager manager : reactPackage.createViewManagers(reactContext)) {
                reactContext.addModule(manager.getName(), manager);
            }
        }
        currentReactContext = reactContext;
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    public ViewManager createViewManager(String viewManagerName) {
        // Throws NullPointerException without a context; React Native returns null then.
        return (ViewManager) currentReactContext.getModule(viewManagerName);
    }
}
