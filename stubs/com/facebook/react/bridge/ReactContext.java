// Stand-in for React Native's ReactContext; JS modules are added by the JS side (example, test).
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    private final Map<Object, Object> modules = new HashMap<>();

    public ReactContext(Context base) {
        super(base);
    }

    public void addModule(Object key, Object module) {
        modules.put(key, module);
    }

    public Object getModule(Object key) {
        return modules.get(key);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        return nativeModuleInterface.cast(modules.get(nativeModuleInterface));
    }

    /**
     * Null unless added with addModule; React Native returns a proxy instead.
     */
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(modules.get(jsInterface));
    }
}
