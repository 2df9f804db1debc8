/*
 * Receives each location fix, asks the activity to load merchants for those coordinates, and
 * updates the my-location data on the Baidu map. Only while activity.locating is true does it also
 * centre the map on the fix at zoom 15. It clears that flag at once, so later fixes, such as those
 * requested by pull-to-refresh, reload merchants without moving the camera.
 */
package com.zenronix.ylsh.activity.menu.pay;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class MerchantsLocationListener implements BDLocationListener
{
    final ChooseMerchantsMapActivity activity;

    public MerchantsLocationListener(
            ChooseMerchantsMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location)
    {
        // The fix is ignored when there is no location or the activity's map view is null.
        if (location != null && activity.mapView != null)
        {
            // Coordinates go from double to float and back to text before loadMerchants. A float
            // keeps about seven significant digits, so 116.404269 becomes about 116.40427.
            float longi = Float.parseFloat(location
                    .getLongitude()
                    + "");
            float lati = Float.parseFloat(location
                    .getLatitude()
                    + "");
            activity.loadMerchants(
                    longi + "",
                    lati + "");

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100f)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            activity.baiduMap.setMyLocationData(locData);

            if (activity.locating)
            {
                // Cleared before the camera moves, so only the first fix after locating is set
                // recentres the map.
                activity.locating = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newMapStatus(new MapStatus.Builder()
                                .target(ll).zoom(15.0f).build());
                activity.baiduMap.setMapStatus(u);
                activity.baiduMap.animateMapStatus(u);
            }
        }
    }
}
