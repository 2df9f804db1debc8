/*
 * Shows a pull-to-refresh list of nearby merchants, with a drop-down popup for category and
 * business-circle filters and two top tabs that switch the grouped request flag. onCreate finds
 * the views, shows a progress dialog, starts location with initLocation, binds the item and
 * refresh listeners, asks for filter data with loadCity, and registers a receiver for the
 * "MerchantMobileVo" action. The location, category, list and refresh callbacks are each given
 * this activity. loadMerchants builds a signed request from the filter and paging fields. The
 * sortType field decides whether a request restarts at page 1 or moves to the next page, so
 * callers set it before calling loadMerchants.
 */
package com.zenronix.ylsh.activity.store;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zenronix.ylsh.R;
import com.zenronix.ylsh.adapter.CategoryAdapter;
import com.zenronix.ylsh.adapter.MerchantListAdapter;
import com.zenronix.ylsh.api.MerchantAttrMessageRequest;
import com.zenronix.ylsh.api.MerchantListQuery;
import com.zenronix.ylsh.application.MainApplication;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.BussinessCircles;
import com.zenronix.ylsh.bean.entity.Categorys;
import com.zenronix.ylsh.bean.entity.CircleVo;
import com.zenronix.ylsh.bean.entity.MerchantMobileVo;
import com.zenronix.ylsh.callback.LifecycleCallback;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.util.Md5Util;
import com.zenronix.ylsh.util.PreferenceHelper;
import com.zenronix.ylsh.widget.CheckNetView;
import com.zenronix.ylsh.widget.MyProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 附近商户
 */
public class StoreActivity extends BaseActivity {
    /**
     * Found in initViews; its LifecycleCallback sends onStart to onReload and onFinish to this
     * activity's onFinish.
     */
    CheckNetView checkNetView;
    ListView categoryList;
    ListView circleList;
    private TextView firstTab;
    private TextView secondTab;
    /**
     * Loaded and given bounds in onCreate, because setCompoundDrawables draws nothing for
     * drawables without bounds; showCategory places them on the filter labels.
     */
    Drawable downArrow;
    Drawable upArrow;
    PullToRefreshListView refreshListView;
    LocationClient locationClient = null;
    /**
     * Float copies of the position; loadMerchants takes its coordinates as strings from its
     * caller.
     */
    Float longitude;
    Float latitude;
    String city;
    private String district;
    String category;
    /**
     * In loadMerchants, "PullDown" resets pageNumber to 1 and "PullUp" increments it; any other
     * value, including null, leaves the page unchanged.
     */
    String sortType;

    EditText searchInput;
    View emptyView;
    private TextView emptyText;
    /**
     * Sent as count and also appended to the sign source, so a change here changes both.
     */
    private int pageSize = 10;
    /**
     * One-based page number; topCheck resets it to 1 on a tab switch.
     */
    int pageNumber = 1;

    /**
     * Passed to MerchantListAdapter in initViews; after changing it, call notifyAdapterChanged so
     * the list redraws.
     */
    ArrayList<MerchantMobileVo> merchants = new ArrayList<MerchantMobileVo>();

    private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;

    List<Categorys> categories = new ArrayList<Categorys>();
    List<BussinessCircles> bussinessCircles = new ArrayList<BussinessCircles>();

    /**
     * Position 0 of each name list built in showCategory is the "all" entry, so circleIndex 0
     * means no circle and circleIndex n reads bussinessCircles.get(n - 1).
     */
    int categoryIndex = 0, circleIndex = 0, subCircleIndex = 0;
    /**
     * "true" on the first tab and "false" on the second; sent as grouped and included in the sign.
     */
    private String grouped = "true";
    /**
     * "全部商圈" is sent as an empty businessCircle; null leaves the key out of the request.
     */
    String bussinessCircle = "";

    /**
     * When true, loadMerchants sends neither category nor businessCircle.
     */
    boolean hideCategory = false;
    Handler handler = new LocationHandler(this);
    List<String> categoryNames;
    List<String> circleNames;
    List<String> subCircleNames;
    /**
     * A new popup and popupView are built on every showCategory call.
     */
    PopupWindow filterPopup;
    private View popupView;
    private BroadcastReceiver merchantReceiver = new FollowBroadcastReceiver(this);

    /**
     * merchantAdapter is only created in initViews, so this must run after initViews.
     */
    final void bindAdapter() {
        refreshListView.setAdapter(merchantAdapter);
    }

    final void notifyAdapterChanged() {
        merchantAdapter.notifyDataSetChanged();
    }

    private MerchantListAdapter merchantAdapter;

    /**
     * Adjusts pageNumber from sortType first, so the page and sign below use the new value; for
     * example, with pageNumber 2 and sortType "PullUp", page "3" is sent.
     */
    public void loadMerchants(String longitude, String latitude, String keyword) {
        if ("PullDown".equals(sortType)) {
            pageNumber = 1;
        } else if ("PullUp".equals(sortType)) {
            pageNumber++;
        }
        Map<String, String> params = new HashMap();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // Category and business-circle filters are only sent when hideCategory is false.
        if (!hideCategory) {
            params.put("category", category);
            if (bussinessCircle != null) {
                params.put("businessCircle", bussinessCircle.equals("全部商圈") ? "" : bussinessCircle);
            }
        }
        params.put("followed", "0");
        params.put("district", district);
        params.put("keyword", keyword);
        params.put("count", pageSize + "");
        params.put("page", pageNumber + "");
        params.put("grouped", grouped);
        // With longitude "120.1", latitude "30.2", an empty search box, pageSize 10, pageNumber 2
        // and grouped "true", the source is "1120.130.2102true"; it is then hashed by
        // Md5Util.md5WithSalt.
        String signSource = String.valueOf(1) + longitude + latitude
                + searchInput.getText().toString() + pageSize + pageNumber + grouped;
        params.put("sign", Md5Util.md5WithSalt(signSource));
        MerchantListQuery query = new MerchantListQuery(params);
        // The request is given a MerchantListCallback bound to this activity and passed to
        // CommandService.enqueueFirst.
        query.addEntry("", new MerchantListCallback(this));
        CommandService.enqueueFirst(query);
    }

    public void back(View view) {
        finish();
    }

    /**
     * If the no-network view is already showing, the progress dialog opened in onCreate is
     * dismissed here.
     */
    @Override
    public void bindListeners() {
        if(this.checkNetView.isShowing()) {
            MyProgressDialog.dismiss();
        }
        this.refreshListView.setOnItemClickListener(new MerchantItemClickListener(this));
        this.refreshListView.setOnRefreshListener(new StorePullRefreshListener(this));
    }

    /**
     * Runs from CheckNetView's onStart; it shows a dialog and asks the existing location client
     * for a new fix, so initLocation must already have run.
     */
    public void onReload() {
        MyProgressDialog.show(this, "正在加载商户");
        this.locationClient.requestLocation();
    }


    public void onFinish() {
        this.emptyView.setVisibility(8);
    }

    public void initViews() {
        this.checkNetView = (CheckNetView)this.findViewById(R.id.checknetView);
        this.checkNetView.setOnCheckNetListener(new LifecycleCallback() {
            public void onStart() {
                onReload();
            }

            public void onFinish() {
                StoreActivity.this.onFinish();
            }
        });
        this.firstTab = (TextView)this.findViewById(R.id.first);
        this.secondTab = (TextView)this.findViewById(R.id.second);
        this.firstTab.setClickable(false);
        this.secondTab.setClickable(true);
        this.emptyView = this.findViewById(R.id.empty);
        this.emptyText = (TextView)this.findViewById(R.id.empty_text);
        this.emptyText.setText("未搜索到商户");
        this.searchInput = (EditText)this.findViewById(R.id.searchText);
        this.refreshListView = (PullToRefreshListView)this.findViewById(R.id.merchantList);
        // BOTH enables pull-down and pull-up refreshes, which StorePullRefreshListener receives.
        this.refreshListView.setMode(Mode.BOTH);
        // The adapter is created here but not attached; bindAdapter attaches it.
        this.merchantAdapter = new MerchantListAdapter(this, this.merchants);
        this.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * Asks for filter data for the city name stored under MainApplication.dwCityKey;
     * CategoryCallback gets the response.
     */
    public void loadCity() {
        Map<String, String> params = new HashMap();
        params.put("cityName", PreferenceHelper.getInstance(appContext).getString(MainApplication.dwCityKey));
        MerchantAttrMessageRequest request = new MerchantAttrMessageRequest(params);
        request.addEntry("", new CategoryCallback(this));
        CommandService.enqueueFirst(request);
    }

    public void initLocation() {
        // Each call stops the client started before, then builds and starts a new client and
        // listener; topCheck calls this again on every tab switch. Coordinates come back as bd09ll
        // with address details.
        if (this.locationClient != null && this.locationClient.isStarted()) {
            this.locationClient.stop();
        }
        this.locationClient = new LocationClient(this.getApplicationContext());
        this.locationClient.registerLocationListener(new StoreLocationListener(this));
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(this.locationMode);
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
        this.setContentView(R.layout.activity_store);
        this.downArrow = this.getResources().getDrawable(2130837642);
        this.upArrow = this.getResources().getDrawable(2130837641);
        this.downArrow.setBounds(0, 0, this.downArrow.getMinimumWidth(), this.downArrow.getMinimumHeight());
        this.upArrow.setBounds(0, 0, this.upArrow.getMinimumWidth(), this.upArrow.getMinimumHeight());
        this.initViews();
        MyProgressDialog.show(this, "正在加载...");
        this.initLocation();
        this.bindListeners();
        this.loadCity();
        IntentFilter filter = new IntentFilter();
        filter.addAction("MerchantMobileVo");
        this.registerReceiver(this.merchantReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered, and the location client is stopped and cleared, so no
        // location updates arrive after destruction.
        super.onDestroy();
        if(this.merchantReceiver != null) {
            this.unregisterReceiver(this.merchantReceiver);
        }

        if(this.locationClient != null && this.locationClient.isStarted()) {
            this.locationClient.stop();
            this.locationClient = null;
        }

    }

    /**
     * Rebuilds all three name lists on every call, each with the "all" entry at position 0.
     * Sub-circles come from the selected circle's CircleVos; for example, circleIndex 2 reads
     * bussinessCircles.get(1).
     */
    public void showCategory(View view) {
        TextView second = (TextView)this.findViewById(R.id.filterMid);
        TextView first = (TextView)this.findViewById(R.id.filterLeft);
        Drawable down = this.getResources().getDrawable(R.drawable.selection_arrow_down);
        Drawable up = this.getResources().getDrawable(R.drawable.select_arrow_up);
        down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());
        up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
        this.circleNames = new ArrayList();
        this.categoryNames = new ArrayList();
        this.subCircleNames = new ArrayList();
        this.categoryNames.add("全部分类");
        this.circleNames.add("全部商圈");
        Iterator iterator = this.categories.iterator();

        Categorys category;
        while(iterator.hasNext()) {
            category = (Categorys)iterator.next();
            this.categoryNames.add(category.getStrValue());
        }

        BussinessCircles circle;
        iterator = this.bussinessCircles.iterator();

        while(iterator.hasNext()) {
            circle = (BussinessCircles)iterator.next();
            this.circleNames.add(circle.getAreaName());
        }

        if(this.circleIndex == 0) {
            this.subCircleNames.add("全部商圈");
        } else {
            iterator = this.bussinessCircles.get(this.circleIndex - 1).getCircleVos().iterator();

            while(iterator.hasNext()) {
                CircleVo circleVo = (CircleVo)iterator.next();
                this.subCircleNames.add(circleVo.getName());
            }
        }

        WindowManager windowManager = (WindowManager)this.getSystemService("window");
        this.popupView = LayoutInflater.from(this).inflate(R.layout.category_list, (ViewGroup)null);
        this.categoryList = (ListView)this.popupView.findViewById(R.id.categoryList);
        this.circleList = (ListView)this.popupView.findViewById(R.id.circleList);
        // The left filter shows categories in one list; the middle filter shows circles on the
        // left and their sub-circles in the right list.
        if(view.getId() == R.id.filterLeft) {
            this.categoryList.setAdapter(new CategoryAdapter(this, this.categoryNames, this.categoryIndex));
            first.setCompoundDrawables(this.downArrow, (Drawable)null, down, (Drawable)null);
        } else if(view.getId() == R.id.filterMid) {
            this.categoryList.setAdapter(new CategoryAdapter(this, this.circleNames, this.circleIndex));
            second.setCompoundDrawables(this.upArrow, (Drawable)null, down, (Drawable)null);
            this.circleList.setVisibility(0);
            this.categoryList.setAdapter(new CategoryAdapter(this.appContext, this.circleNames, this.circleIndex));
            this.circleList.setAdapter(new CategoryAdapter(this.appContext, this.subCircleNames, this.subCircleIndex));
        }

        // The popup spans the full display width, and its height comes from the layout parameter
        // -2.
        this.filterPopup = new PopupWindow(this.popupView, windowManager.getDefaultDisplay().getWidth(), -2);
        this.categoryList.setOnItemClickListener(new StoreFilterClickListener(this, view, first));
        this.circleList.setOnItemClickListener(new BusinessCircleClickListener(this, second));
        this.filterPopup.setFocusable(true);
        this.filterPopup.setOutsideTouchable(true);
        // Together with focusable and outside-touchable, a background drawable lets a touch
        // outside the popup dismiss it; FilterPopupDismissListener then handles the labels.
        this.filterPopup.setBackgroundDrawable(new BitmapDrawable());
        this.filterPopup.setOnDismissListener(new FilterPopupDismissListener(this, first, up, second));
        this.filterPopup.showAsDropDown(view, 0, 0);
    }

    /**
     * Each tab sets grouped, resets the page to 1 with sortType "PullDown", and disables itself so
     * it cannot be pressed again. It reloads by restarting location through initLocation, not by
     * calling loadMerchants directly.
     */
    public void topCheck(View view) {
        switch(view.getId()) {
            case R.id.first:
                this.firstTab.setBackgroundResource(R.drawable.top_tab_3_left_normal);
                this.firstTab.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                this.secondTab.setBackgroundResource(R.drawable.top_tab_3_right_checked);
                this.secondTab.setTextColor(Color.parseColor("#ffffff"));
                this.grouped = "true";
                this.pageNumber = 1;
                this.sortType = "PullDown";
                this.firstTab.setClickable(false);
                this.secondTab.setClickable(true);
                MyProgressDialog.show(this, "正在加载商户");
                this.initLocation();
                break;
            case R.id.second:
                this.firstTab.setBackgroundResource(R.drawable.top_tab_3_left_checked);
                this.firstTab.setTextColor(Color.parseColor("#ffffff"));
                this.secondTab.setBackgroundResource(R.drawable.top_tab_3_right_normal);
                this.secondTab.setTextColor(this.getResources().getColor(R.color.colorPrimary));
                this.grouped = "false";
                this.pageNumber = 1;
                this.sortType = "PullDown";
                this.firstTab.setClickable(true);
                this.secondTab.setClickable(false);
                MyProgressDialog.show(this, "正在加载商户");
                this.initLocation();
        }

    }

    public void topClick(View view) {
        if(view.getId() == R.id.topClick) {
            this.finish();
        }

    }

}
