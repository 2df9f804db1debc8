/*
 * Shows one merchant's position on a Baidu map and plans transit, driving or walking routes to it.
 * onCreate reads the "Longitude" and "Latitude" extras, reverse-geocodes that point, binds the
 * listeners and starts location. The reverse-geocode result supplies the address that
 * showAddressMarker puts in the marker's info window. searchRoute does nothing while startNode is
 * null. When a search succeeds, the route callback draws the first route line as an overlay, and
 * that overlay then handles marker clicks. The map view's resume, pause and destroy calls are
 * passed on from the activity's own lifecycle methods.
 */
package com.zenronix.ylsh.activity.store;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.widget.MySelectPicView;

/**
 * 商家地址：地图显示与路线规划
 */

public class StoreAddrActivity extends BaseActivity implements OnGetGeoCoderResultListener,OnGetRoutePlanResultListener  {
    private LocationClient locationClient;
    /**
     * Starts as null; searchRoute returns without searching until it is set.
     */
    PlanNode startNode;
    private PlanNode endNode;
    private Float longitude;
    private Float latitude;
    InfoWindow infoWindow;
    MySelectPicView picSelectView;
    /**
     * Set from the reverse-geocode result and shown in the marker's info window.
     */
    String address;
    /**
     * Only the transit search passes a city.
     */
    String city;
    private TextView navigateButton;
    View.OnClickListener navigateClickListener = new AddrPopupClickListener(this);
    BaiduMap baiduMap = null;
    private MapView mapView = null;
    private GeoCoder geoCoder = null;
    /**
     * Holds the first line of the latest successful route result; searchRoute clears it before
     * each new search.
     */
    private RouteLine routeLine = null;
    /**
     * Reset to -1 each time a route result is drawn.
     */
    private int selectedRouteIndex = -1;
    private RoutePlanSearch routeSearch = null;
    boolean routeSearching = false;
    /**
     * Holds the overlay of the latest drawn route, whichever of the three kinds it is.
     */
    private OverlayManager overlayManager = null;

    /**
     * Needs latitude, longitude and baiduMap from onCreate. It centres the map on the merchant at
     * zoom 15, adds a draggable marker at zIndex 9, and opens an info window with the address at a
     * vertical offset of -47.
     */
    private void showAddressMarker(){
        //获取地理位置的图标
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.drawable.location_dragmap_icon);
        LatLng latLng = new LatLng(this.latitude, this.longitude);
        // LatLng:  地理坐标基本数据结构
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus((new MapStatus.Builder())
                // newMapStatus能引起地图状态改变
                .target(latLng).zoom(15.0F).build());
        this.baiduMap.setMapStatus(msu);
        //baiduMap设置地图的状态
        this.baiduMap.animateMapStatus(msu);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(descriptor).zIndex(9).draggable(true);
        // MarkerOptions : 创建覆盖物需要使用MarkerOptions 指定覆盖物属性
        this.baiduMap.addOverlay(options);
        View view = LayoutInflater.from(this.appContext).inflate(R.layout.map_popup, (ViewGroup)null);
        ((TextView)view.findViewById(R.id.maptext)).setText(this.address);
        this.infoWindow = new InfoWindow(view, latLng, -47);
        //infoWindow  地图上的弹出窗口
        this.baiduMap.showInfoWindow(this.infoWindow);
    }

    /**
     * Type 1 searches transit, 2 driving and 3 walking; any other value only clears the map and
     * redraws the marker. Clearing first removes the old route overlay, and showAddressMarker puts
     * the destination back.
     */
    public void searchRoute(int type) {
        if(this.startNode != null) {
            this.routeLine = null;
            this.baiduMap.clear();
            this.showAddressMarker();
            this.endNode = PlanNode.withLocation(new LatLng((double)this.latitude, this.longitude));
            if(type == 1) {
                this.routeSearch.transitSearch((new TransitRoutePlanOption()).city(this.city).from(this.startNode).to(this.endNode));
            } else if(type == 2) {
                this.routeSearch.drivingSearch((new DrivingRoutePlanOption()).from(this.startNode).to(this.endNode));
            } else if(type == 3) {
                this.routeSearch.walkingSearch((new WalkingRoutePlanOption()).from(this.startNode).to(this.endNode));
            }

        }
    }

    @Override
    public void bindListeners() {
        // The marker click listener set here is replaced by the route overlay once a route is
        // drawn.
        super.bindListeners();
        //设置监听器
        this.navigateButton.setOnClickListener(new SelectPicClickListener(this));
        this.baiduMap.setOnMarkerClickListener(new MerchantMarkerClickListener(this));
    }

    /**
     * Uses the same bd09ll options as the list screen. It is called once from onCreate and does
     * not stop an earlier client.
     */
    public void initLocation() {
        this.locationClient = new LocationClient(this.getApplicationContext());
        this.locationClient.registerLocationListener(new AddrLocationListener(this));
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //LocationClientOption设置了定位参数
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        this.locationClient.setLocOption(option);
        this.locationClient.start();
        this.locationClient.requestLocation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_store_addr);
        TextView title = (TextView)this.findViewById(R.id.title);
        this.navigateButton = (TextView)this.findViewById(R.id.right);
        this.navigateButton.setVisibility(View.VISIBLE);
        this.navigateButton.setText("导航");
        title.setText("商家地址");
        // Both extras must be present and numeric; otherwise Float.parseFloat throws and the
        // activity fails to start.
        this.longitude = Float.parseFloat(this.getIntent().getStringExtra("Longitude"));
        this.latitude = Float.parseFloat(this.getIntent().getStringExtra("Latitude"));
        this.mapView = (MapView)this.findViewById(R.id.bmapView);
        this.baiduMap = this.mapView.getMap();
        // Sets only the zoom; the map is centred on the merchant once the reverse-geocode result
        // arrives.
        this.baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus((new MapStatus.Builder()).zoom(15.0F).build()));
        this.geoCoder = GeoCoder.newInstance();
        this.geoCoder.setOnGetGeoCodeResultListener(this);
        this.routeSearch = RoutePlanSearch.newInstance();
        this.routeSearch.setOnGetRoutePlanResultListener(this);
        LatLng pt = new LatLng((double)this.latitude, this.longitude);
        // The answer arrives in onGetReverseGeoCodeResult.
        this.geoCoder.reverseGeoCode((new ReverseGeoCodeOption()).location(pt));
        // baiduMap must exist before bindListeners installs the marker listener. Location
        // starts last.
        this.bindListeners();
        this.initLocation();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy, and the geocoder, the route search
        // and the location client are released along with it.
        this.mapView.onDestroy();
        this.geoCoder.destroy();
        this.routeSearch.destroy();
        this.locationClient.stop();
        super.onDestroy();
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        if(result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", 0).show();
        }

        if(result != null && result.error != SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR && result.error == SearchResult.ERRORNO.NO_ERROR) {
            this.selectedRouteIndex = -1;
            this.routeLine = (RouteLine)result.getRouteLines().get(0);
            DrivingRouteOverlay overlay = new StoreDrivingOverlay(this, this.baiduMap);
            // The overlay becomes the marker click listener, replacing the one set in
            // bindListeners.
            this.overlayManager = overlay;
            this.baiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Clears the map before drawing. An empty address shows a toast and draws no marker, so
        // the marker only appears once the address has text.
        if(result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            this.baiduMap.clear();
            this.address = result.getAddress();
            if(result.getAddress().isEmpty()) {
                Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            } else {
                this.showAddressMarker();
            }
        } else {
            Toast.makeText(this, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
        if(result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", 0).show();
        }

        if(result != null && result.error != SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR && result.error == SearchResult.ERRORNO.NO_ERROR) {
            this.selectedRouteIndex = -1;
            this.routeLine = (RouteLine)result.getRouteLines().get(0);
            TransitRouteOverlay overlay = new StoreTransitOverlay(this, this.baiduMap);
            this.baiduMap.setOnMarkerClickListener(overlay);
            this.overlayManager = overlay;
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        if(result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", 0).show();
        }

        if(result != null && result.error != SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR && result.error == SearchResult.ERRORNO.NO_ERROR) {
            this.selectedRouteIndex = -1;
            this.routeLine = (RouteLine)result.getRouteLines().get(0);
            WalkingRouteOverlay overlay = new StoreWalkingOverlay(this, this.baiduMap);
            this.baiduMap.setOnMarkerClickListener(overlay);
            this.overlayManager = overlay;
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }

    }

    @Override
    protected void onPause() {
        this.mapView.onPause();
        super.onPause();
        if(this.picSelectView != null && this.picSelectView.isShowing()) {
            this.picSelectView.dismiss();
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        this.mapView.onResume();
        super.onResume();
    }

    public void topClick(View view) {
        if(view.getId() == R.id.topClick) {
            this.finish();
        }
    }
    /**
     * Turns the SDK error actions "permission check error" and "network error" into long toasts;
     * any other action is ignored.
     */
    public class SDKReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            if(s.equals("permission check error")) {
                StoreAddrActivity.this.showLongToast("key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置");
            } else if(s.equals("network error")) {
                StoreAddrActivity.this.showLongToast("网络出错");
            }

        }
    }
}
