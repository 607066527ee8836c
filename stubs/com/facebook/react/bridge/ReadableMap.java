// Stand-in for React Native's ReadableMap.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    String getString(String name);

    double getDouble(String name);

    HashMap<String, Object> toHashMap();
}
