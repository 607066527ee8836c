// Stand-in for React Native's Arguments: maps for JS kept in a HashMap, with no native bridge.
package com.facebook.react.bridge;

import java.util.HashMap;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaMap();
    }

    private static class JavaMap extends HashMap<String, Object> implements WritableMap {
        public String getString(String name) {
            return (String) get(name);
        }

        public double getDouble(String name) {
            return ((Number) get(name)).doubleValue();
        }

        /**
         * Ints come back as Integer here; React Native's toHashMap gives every number as Double.
         */
        public HashMap<String, Object> toHashMap() {
            return new HashMap<>(this);
        }

        public void putString(String key, String value) {
            put(key, value);
        }

        public void putDouble(String key, double value) {
            put(key, value);
        }

        public void putInt(String key, int value) {
            put(key, value);
        }

        public void putBoolean(String key, boolean value) {
            put(key, value);
        }
    }
}
