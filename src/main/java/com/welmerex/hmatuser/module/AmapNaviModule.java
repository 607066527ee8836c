/*
 * Opens driving navigation in an installed third-party map app from React Native, given a
 * destination map with endaddress, latitude and longitude, plus a label naming the app. rnOpenNav
 * matches the label against two fixed strings and asks isAvailable whether the matching package is
 * installed. It then builds that app's deep-link URI and starts an ACTION_VIEW activity. A null or
 * unknown label, or a missing app, does nothing and reports nothing back to JavaScript.
 */
package com.welmerex.hmatuser.module;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AmapNaviModule extends ReactContextBaseJavaModule {
    private ReactApplicationContext context;
    public AmapNaviModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript finds this module by this exact name, so changing it breaks callers.
        return "AndroidAmapNaviModule";
    }

    @Override
    public Map<String, Object> getConstants() {
        return new HashMap<>();
    }
    @ReactMethod
    public void rnOpenNav(ReadableMap dictAddress, String mapType) {
        Log.i("mapType", String.valueOf(mapType));
        Log.i("dictAddress", dictAddress.toString());
        // The label must match exactly; any other value falls through both branches silently.
        if (mapType != null && mapType.equals("百度地图")) {
            // 百度地图
            if (isAvailable(context, "com.baidu.BaiduMap")) {
                // The address is URI-encoded so characters such as '|' or '&' cannot split the
                // query, while the coordinates are appended as plain doubles: latitude 22.1 and
                // longitude 113.18 give "latlng:22.1,113.18".
                Uri  mUri = Uri.parse("baidumap://map/direction?" + "destination=" + "name:" + Uri.encode(dictAddress.getString("endaddress")) + "|latlng:" + dictAddress.getDouble("latitude") + "," + dictAddress.getDouble("longitude") + "&mode=driving&sy=3&index=0&target=1");
                Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                // The context is the application context, not an Activity, and Android requires
                // NEW_TASK to start an activity from such a context.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            }
        } else if (mapType != null && mapType.equals("高德地图")) {
            // 高德地图
            if (isAvailable(context, "com.autonavi.minimap")) {
                // This scheme uses the same three destination fields, but puts the coordinates in
                // dlat/dlon before the encoded dname.
                Uri mUri = Uri.parse("androidamap://route?sourceApplication=softname&" + "sname=我的位置&dlat=" + dictAddress.getDouble("latitude") + "&dlon=" + dictAddress.getDouble("longitude") + "&dname=" + Uri.encode(dictAddress.getString("endaddress")) + "&dev=0&m=1&t=0");
                Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            }
        }
    }
    private boolean isAvailable(Context context, String packageName) {
        // 获取手机安装列表
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        List<String> packageNames = new ArrayList<>();
        // 将已经安装的apk名字列表存储起来
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // The match is an exact, case-sensitive package name, and the result is false when the
        // list was null.
        return packageNames.contains(packageName); // 判断是否安装指定包apk,并返回.
    }
}
