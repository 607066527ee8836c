/*
 * Boots the React Native host and tracks whether any activity is visible. onCreate stores the
 * process-wide instance, initializes the push and feedback SDKs, then registers itself for
 * activity lifecycle callbacks. The started and stopped callbacks keep a count that
 * appIsBackground reads. The static getters all read the stored instance, so they need onCreate to
 * have run first.
 */
package com.welmerex.hmatuser;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.shell.MainReactPackage;
import com.umeng.commonsdk.UMConfigure;
import com.welmerex.hmatuser.helper.UmHelper;
import com.welmerex.hmatuser.react.HmatuserPackage;
import com.welmerex.hmatuser.utils.AppUtil;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication, Application.ActivityLifecycleCallbacks {

    /**
     * Set once in onCreate. Before that, getAppContext returns null, while getReactContext and
     * appIsBackground throw NullPointerException.
     */
    private static MainApplication instance;
    /**
     * Started minus stopped activities, where zero means none is visible. It is changed only from
     * lifecycle callbacks, which Android delivers on the main thread.
     */
    private int startedActivities;

    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return AppUtil.isDebug(MainApplication.this);
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // MainReactPackage supplies React Native's core modules, and HmatuserPackage the app's
            // own modules and its map view manager.
            return Arrays.asList(new MainReactPackage(), new HmatuserPackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // placeholder keys
        UMConfigure.init(this, "UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "UMENG_MESSAGE_SECRET");
        // The return value is discarded, and the call comes after UMConfigure.init.
        UmHelper.getInstance(this);
        FeedbackAPI.init(this, "FEEDBACK_APPKEY", "FEEDBACK_APPSECRET");
        // Registering here, before any activity starts, keeps startedActivities exact. A later
        // registration would miss earlier starts and let the count go negative on their stops.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityResumed(Activity activity) { }

    @Override
    public void onActivityPaused(Activity activity) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }

    public static Context getAppContext() {
        return instance;
    }

    public static ReactContext getReactContext() {
        // Returns null until the instance manager has created its React context, for example
        // before MainActivity begins loading JS.
        return instance.mReactNativeHost.getReactInstanceManager().getCurrentReactContext();
    }

    public static boolean appIsBackground() {
        // True from the last onActivityStopped until the next onActivityStarted. For example, one
        // activity started gives 1, and after it is paused and stopped the count is 0, so the app
        // reads as in the background.
        return instance.startedActivities == 0;
    }
}
