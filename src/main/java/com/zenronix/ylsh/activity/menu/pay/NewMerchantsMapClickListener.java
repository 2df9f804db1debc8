/*
 * Closes the merchant info window on the new map screen whenever the user taps an empty part of
 * the map or a map point of interest.
 */
package com.zenronix.ylsh.activity.menu.pay;

import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class NewMerchantsMapClickListener implements OnMapClickListener
{
    final NewChooseMerchantsMapActivity activity;

    NewMerchantsMapClickListener(NewChooseMerchantsMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng point)
    {
        activity.baiduMap.hideInfoWindow();         
    }

    @Override
    public boolean onMapPoiClick(MapPoi poi)
    {
        activity.baiduMap.hideInfoWindow();      
        return false;
    }
}
