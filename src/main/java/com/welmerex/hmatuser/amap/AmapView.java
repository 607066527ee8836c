/*
 * Each setter stores its value and redraws at once: the map is cleared, a new marker is added, and
 * the camera moves to it. So after only setLatitude(31.2), the marker sits at 31.2, 0 until the
 * longitude arrives.
 */
package com.welmerex.hmatuser.amap;

import android.content.Context;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * 高德地图：在经纬度处显示一个以地址为标题的标记
 */
public class AmapView extends MapView {
    private double latitude;
    private double longitude;
    private String address;
    private Marker marker;

    public AmapView(Context context) {
        super(context);
        // The map view needs onCreate before its map is used; null means there is no saved state
        // to restore.
        onCreate(null);
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
        showMarker();
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
        showMarker();
    }

    public void setAddress(String address) {
        this.address = address;
        showMarker();
    }

    public Marker getMarker() {
        return marker;
    }

    private void showMarker() {
        LatLng position = new LatLng(latitude, longitude);
        // Clearing drops the previous marker and any other overlay, so at most one marker is
        // shown.
        getMap().clear();
        marker = getMap().addMarker(new MarkerOptions().position(position).title(address));
        getMap().moveCamera(CameraUpdateFactory.newLatLng(position));
    }
}
