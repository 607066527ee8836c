/*
 * Registers a native map view with React Native and creates a new AmapView for each instance. It
 * forwards the latitude, longitude and address props from JavaScript to that view. An absent
 * coordinate prop receives its defaultDouble, and a null address is replaced by a fixed
 * placeholder name.
 */
package com.welmerex.hmatuser.module;

import com.amap.api.maps.model.LatLng;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.welmerex.hmatuser.amap.AmapView;

/**
 * 高德地图
 */

public class AmapViewManager extends SimpleViewManager<AmapView> {

    /**
     * This must equal the name passed to requireNativeComponent on the JavaScript side.
     */
    protected static final String REACT_CLASS = "CustomAmapView";
    /**
     * 和 import { requireNativeComponent } from 'react-native'定义的名称对应
     */
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    public static final LatLng SHANGHAI = new LatLng(31.238068, 121.501654);// 上海市经纬度；

    @Override
    protected AmapView createViewInstance(ThemedReactContext reactContext) {
        return new AmapView(reactContext);
    }

    /**
     * If the prop is removed, React Native calls this setter with 22.10075 rather than keeping the
     * old value.
     */
    @ReactProp(defaultDouble = 22.10075, name = "latitude")
    public void setLatitude(AmapView view, double latitude) {
        view.setLatitude(latitude);
    }

    @ReactProp(defaultDouble = 113.18197, name = "longitude")
    public void setLongitude(AmapView view, double longitude) {
        view.setLongitude(longitude);
    }

    @ReactProp(name = "address")
    public void setAddress(AmapView view, String address) {
        // A null value arrives when JavaScript omits or clears the prop, so the view never
        // receives a null address.
        if (address == null) {
            view.setAddress("示例诊所");
        } else {
            view.setAddress(address);
        }
    }
}
