/*
 * Drives the whole app once under Robolectric and prints what each native piece does, with no
 * assertions. It launches MainActivity and replaces the JS event emitter with one that prints. It
 * then calls each native module, the map view manager and the push handlers in turn, and finally
 * prints every error-level log. Every step shares one React context in a fixed order, so later
 * steps see the push setting and installed packages that earlier ones left behind.
 */
package com.welmerex.hmatuser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.facebook.react.bridge.*;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.facebook.react.uimanager.ThemedReactContext;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.welmerex.hmatuser.amap.AmapView;
import com.welmerex.hmatuser.module.*;
import com.welmerex.hmatuser.react.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/** The start: Android creates MainApplication; this starts MainActivity, then plays JS and the phone. */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ReactContext react = MainApplication.getReactContext();
        // Events bound for JS are printed instead of needing a running bundle, so this emitter
        // must be added before any module emits.
        react.addModule(RCTDeviceEventEmitter.class, (RCTDeviceEventEmitter) (name, data) -> System.out.println("JS event " + name + ": " + data));
        Callback print = args -> System.out.println(args[0]);
        react.getNativeModule(NativeMethodModule.class).getVersionString(print);
        NativeStorage storage = react.getNativeModule(NativeStorage.class);
        storage.setPushConfig(true);
        storage.getPushConfig(print);
        // Adding and then removing the same alias leaves the alias set as it was.
        storage.addAlias("10086");
        storage.removeAlias("10086");
        WritableMap props = Arguments.createMap();
        props.putString("endaddress", "上海市人民大道200号");
        props.putDouble("latitude", 31.230416);
        props.putDouble("longitude", 121.473701);
        // Each pair is a map name as JS passes it and the package that map app installs under. The
        // package is installed first because rnOpenNav starts only a chosen app that is installed.
        for (String[] map : new String[][]{{"百度地图", "com.baidu.BaiduMap"}, {"高德地图", "com.autonavi.minimap"}}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = map[1];
            shadowOf(app.getPackageManager()).installPackage(installed);
            react.getNativeModule(AmapNaviModule.class).rnOpenNav(props, map[0]);
            // getNextStartedActivity pops the intent queued by rnOpenNav. If nothing was started
            // it returns null, and this line throws.
            System.out.println("started " + shadowOf(app).getNextStartedActivity().getData());
        }
        react.getNativeModule(FeedbackModule.class).openFeedback();
        System.out.println("started " + shadowOf(app).getNextStartedActivity().getComponent());
        // The manager is fetched by its registered name rather than constructed, so it is the
        // instance HmatuserPackage supplied.
        AmapViewManager manager = (AmapViewManager) ((MainApplication) app).getReactNativeHost().getReactInstanceManager()
                .createViewManager("CustomAmapView");
        AmapView view = manager.createView(new ThemedReactContext(activity));
        manager.setLatitude(view, 31.230416);
        manager.setLongitude(view, 121.473701);
        manager.setAddress(view, "上海市人民大道200号");
        System.out.println("CustomAmapView marker: " + view.getMarker().getTitle() + " " + view.getMarker().getPosition());
        UMessage message = new UMessage();
        message.title = "复诊提醒";
        // The reminder custom value is what lets the click below reach JS, as long as push is
        // stored on.
        message.custom = "remind";
        message.extra = Map.of("id", "7", "content", "明天9点复诊");
        PushAgent agent = PushAgent.getInstance(app);
        System.out.println(agent.getMessageHandler().getNotification(app, message).extras.get("android.title"));
        agent.getNotificationClickHandler().dealWithCustomAction(app, message);
        // Only error-level logs are printed, surfacing failures that were logged rather than
        // thrown during the run.
        ShadowLog.getLogs().stream().filter(item -> item.type == Log.ERROR).forEach(item -> System.out.println("log " + item.tag + ": " + item.msg));
    }
}
