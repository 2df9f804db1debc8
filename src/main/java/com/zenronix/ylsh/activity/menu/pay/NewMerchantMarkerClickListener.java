/*
 * Reacts to a tap on a marker in NewChooseMerchantsMapActivity. It finds the marker's index in
 * markers and shows an info window naming the merchant at the same index of merchants. The
 * window's button gets a NewMarkerInfoClickListener bound to that index. The window is stored in
 * activity.infoWindow, and the map click listener hides it through baiduMap. The code relies on
 * markers and merchants being in the same order.
 */
package com.zenronix.ylsh.activity.menu.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.zenronix.ylsh.R;

class NewMerchantMarkerClickListener implements OnMarkerClickListener
{
    final NewChooseMerchantsMapActivity activity;

    NewMerchantMarkerClickListener(NewChooseMerchantsMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker)
    {
        // 拿到点击的是第几个
        int count = -1;
        for (int i = 0; i < activity.markers.size(); i++)
        {
            // The scan has no early exit, so if one marker object were in the list twice, the last
            // index would win.
            count = marker == activity.markers.get(i) ? i : count;
        }
        if (marker == activity.markers.get(count))
        {
            LatLng ll = marker.getPosition();
            // 创建InfoWindow展示的view
            View view = LayoutInflater.from(activity.appContext)
                    .inflate(R.layout.merchant_map_item, null);
            Button button = (Button) view.findViewById(R.id.btn_to_store);
            TextView name = (TextView) view
                    .findViewById(R.id.tv_merchant_name);
            // The name comes from merchants by the marker's index, which is why the two lists must
            // line up one to one.
            name.setText(activity.merchants.get(count).getName());
            button.setOnClickListener(new NewMarkerInfoClickListener(this,
                    count));
            activity.infoWindow = new InfoWindow(view, ll, -47);
            // 显示InfoWindow
            activity.baiduMap.showInfoWindow(activity.infoWindow);
        }

        return true;
    }
}
