/*
 * Checks the app's native side under Robolectric, one behaviour per test. Before each test,
 * MainActivity is started and the React context is taken from MainApplication. A recording emitter
 * replaces the JS one, and keep stores a callback's map argument into answer. Tests call native
 * module methods directly and assert on answer, events, started intents, the push agent's aliases
 * and the map marker. Robolectric gives each test a fresh application, so each one starts with
 * nothing stored and no extra packages installed.
 */
package com.welmerex.hmatuser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageInfo;

import com.amap.api.maps.model.LatLng;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.*;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import com.facebook.react.uimanager.ThemedReactContext;
import com.umeng.message.*;
import com.umeng.message.entity.UMessage;
import com.welmerex.hmatuser.amap.AmapView;
import com.welmerex.hmatuser.module.*;
import com.welmerex.hmatuser.react.*;
import com.welmerex.hmatuser.wxapi.WXEntryActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Keyed by event name, so a second emit under the same name overwrites the first, and only the
     * latest payload can be checked.
     */
    private final Map<String, Object> events = new HashMap<>();
    private Map<String, Object> answer;
    private Application app;
    private ActivityController<MainActivity> activity;
    private ReactInstanceManager host;
    private ReactContext react;
    private NativeStorage storage;
    /**
     * Copies the first argument into a plain map so numbers and booleans compare with equals. It
     * throws ClassCastException if a module answers with something other than a map.
     */
    private final Callback keep = args -> answer = ((ReadableMap) args[0]).toHashMap();

    @Before
    public void startMainActivity() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        host = ((MainApplication) app).getReactNativeHost().getReactInstanceManager();
        react = MainApplication.getReactContext();
        // Must be added before any module call that emits, or events would miss the event.
        react.addModule(RCTDeviceEventEmitter.class, (RCTDeviceEventEmitter) events::put);
        storage = react.getNativeModule(NativeStorage.class);
    }

    @Test
    public void startRegistersEveryModuleAndTracksTheForeground() {
        assertEquals("NativeMethodModule", react.getNativeModule(NativeMethodModule.class).getName());
        assertEquals("NativeStorage", storage.getName());
        assertEquals("AndroidAmapNaviModule", react.getNativeModule(AmapNaviModule.class).getName());
        assertEquals("FeedbackModule", react.getNativeModule(FeedbackModule.class).getName());
        assertNotNull(react.getNativeModule(NativeToRNEventModule.class));
        // setup resumes MainActivity, so one activity counts as started.
        assertFalse(MainApplication.appIsBackground());
        // Only stop brings the count to zero; pause alone leaves it at one.
        activity.pause().stop();
        assertTrue(MainApplication.appIsBackground());
    }

    @Test
    public void versionFeedbackAndWeChatCallback() throws Exception {
        react.getNativeModule(NativeMethodModule.class).getVersionString(keep);
        assertEquals(Map.of("version", "1.0.0"), answer);
        react.getNativeModule(FeedbackModule.class).openFeedback();
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith(".FeedbackActivity"));
        // WXEntryActivity must be exported so another app can start it, and creating it leaves it
        // finishing at once.
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, WXEntryActivity.class), 0).exported);
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).create().get().isFinishing());
    }

    @Test
    public void pushConfigIsOnUntilSetOffAndSysPushFollowsTheSystem() {
        storage.getPushConfig(keep);
        // With nothing stored, push reads as on. sysPush reports the system notification setting,
        // which Robolectric starts as enabled.
        assertEquals(Map.of("push", true, "sysPush", true), answer);
        storage.setPushConfig(false);
        // Disabling notifications in the system turns sysPush false, separately from the stored
        // push flag.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        storage.getPushConfig(keep);
        assertEquals(Map.of("push", false, "sysPush", false), answer);
    }

    @Test
    public void aliasIsAddedAndRemovedAsUserTerminal() {
        storage.addAlias("u1");
        // Aliases are filed under the GLG_USER_TERMINAL type, and removing the only one leaves
        // that set empty.
        assertEquals(Set.of("u1"), PushAgent.getInstance(app).getAliases("GLG_USER_TERMINAL"));
        storage.removeAlias("u1");
        assertEquals(Set.of(), PushAgent.getInstance(app).getAliases("GLG_USER_TERMINAL"));
    }

    @Test
    public void pushBuildsItsNotificationAndItsClickReachesJsOnlyWhenPushIsStoredOn() {
        UMessage message = new UMessage();
        message.title = "title";
        message.custom = "remind";
        // Every extra is a string, yet the pushReceive payload checked below holds numbers and a
        // boolean. So the handler converts each field, for example "7" to 7 and "true" to true.
        message.extra = Map.of("id", "7", "msgType", "2", "servId", "31", "titleType", "1", "content", "hi",
                "unread", "true", "type", "3", "remindTime", "1766000000");
        Notification notification = PushAgent.getInstance(app).getMessageHandler().getNotification(app, message);
        assertEquals("title", notification.extras.get(Notification.EXTRA_TITLE));
        UmengNotificationClickHandler click = PushAgent.getInstance(app).getNotificationClickHandler();
        // None of the next three clicks may emit. The first runs with push never stored, the
        // second with push stored off, and the third with an empty custom field.
        click.dealWithCustomAction(app, message);
        storage.setPushConfig(false);
        click.dealWithCustomAction(app, message);
        message.custom = "";
        storage.setPushConfig(true);
        click.dealWithCustomAction(app, message);
        assertTrue(events.isEmpty());
        message.custom = "remind";
        click.dealWithCustomAction(app, message);
        // needPush mirrors appIsBackground, which is false here because MainActivity is still
        // started.
        assertEquals(Map.of("id", 7, "msgType", 2, "servId", 31, "titleType", 1, "content", "hi", "unread", true,
                "type", 3, "remindTime", 1766000000, "needPush", MainApplication.appIsBackground()),
                ((ReadableMap) events.get("pushReceive")).toHashMap());
    }

    @Test
    public void customAmapViewShowsOneMarkerTitledWithTheAddress() {
        AmapViewManager manager = (AmapViewManager) host.createViewManager("CustomAmapView");
        AmapView view = manager.createView(new ThemedReactContext(app));
        manager.setLatitude(view, 31.2);
        manager.setLongitude(view, 121.5);
        manager.setAddress(view, "上海");
        // Latitude and longitude are set by separate calls, yet the one marker carries both, so
        // the view updates a single marker.
        assertEquals(new LatLng(31.2, 121.5), view.getMarker().getPosition());
        assertEquals("上海", view.getMarker().getTitle());
        // A null address falls back to a fixed default title instead of clearing it.
        manager.setAddress(view, null);
        assertEquals("示例诊所", view.getMarker().getTitle());
    }

    @Test
    public void rnOpenNavStartsOnlyTheChosenInstalledMapApp() {
        AmapNaviModule navi = react.getNativeModule(AmapNaviModule.class);
        WritableMap address = Arguments.createMap();
        address.putString("endaddress", "上海");
        address.putDouble("latitude", 31.2);
        address.putDouble("longitude", 121.5);
        // None of the next three calls starts an activity. The first comes before any map app is
        // installed, the second names the app whose package is still missing, and the third names
        // no known app. The null check below covers all three.
        navi.rnOpenNav(address, "百度地图");
        install("com.baidu.BaiduMap");
        navi.rnOpenNav(address, "高德地图");
        navi.rnOpenNav(address, "其他地图");
        assertNull(shadowOf(app).getNextStartedActivity());
        navi.rnOpenNav(address, "百度地图");
        Intent baidu = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, baidu.getAction());
        // The flags must be exactly NEW_TASK, which Android requires when starting an activity
        // from the application context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, baidu.getFlags());
        // Only the prefix is checked. The end name is percent-encoded, while the coordinates go in
        // as written, for example 31.2,121.5 as latitude then longitude.
        assertTrue(baidu.getDataString().startsWith("baidumap://map/direction?destination=name:%E4%B8%8A%E6%B5%B7|latlng:31.2,121.5&"));
        install("com.autonavi.minimap");
        navi.rnOpenNav(address, "高德地图");
        String amap = shadowOf(app).getNextStartedActivity().getDataString();
        // Here the start name stays unencoded, the end name is encoded, and dlat and dlon are
        // separate parameters.
        assertTrue(amap.startsWith("androidamap://route?sourceApplication=softname&sname=我的位置&dlat=31.2&dlon=121.5&dname=%E4%B8%8A%E6%B5%B7&"));
    }

    /**
     * Registers a bare package with the shadow package manager, which is enough for rnOpenNav to
     * treat that map app as installed.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
