/*
 * Gives React Native a single bridge method, openFeedback, on "FeedbackModule", which opens the
 * Alibaba feedback screen through FeedbackAPI.
 */
package com.welmerex.hmatuser.module;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class FeedbackModule extends ReactContextBaseJavaModule {

    public FeedbackModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "FeedbackModule";
    }
    @ReactMethod
    public void openFeedback() {
        FeedbackAPI.openFeedbackActivity();
    }
}
