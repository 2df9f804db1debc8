/*
 * Three-wheel picker over a province, city and district tree passed in as the sysAreaSimpeVoList
 * intent extra. initData fills the wheels top-down, and onChanged rebuilds the lower wheels when a
 * higher one scrolls, so each wheel lists the children of the item currently selected above it.
 * The update methods cache provinceIndex and cityIndex, and confirm reads them again to return the
 * names and codes of all three picks with result code 2000.
 */
package com.zenronix.ylsh.activity.center;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenronix.ylsh.R;
import com.zenronix.ylsh.base.BaseActivity;
import com.zenronix.ylsh.bean.entity.SysAreaSimpeVo;
import com.zenronix.ylsh.service.CommandService;
import com.zenronix.ylsh.widget.kankan.wheel.OnWheelChangedListener;
import com.zenronix.ylsh.widget.kankan.wheel.WheelView;
import com.zenronix.ylsh.widget.kankan.wheel.adapters.ArrayWheelAdapter;

import java.util.List;

public class ChooseAreaActivity extends BaseActivity implements View.OnClickListener,
        OnWheelChangedListener {

    private TextView cancelView;
    private TextView confirmView;

    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;

    private String[] provinceNames;
    private String[] cityNames;
    private String[] districtNames;

    /**
     * Top-level items are provinces; each getChildren() holds cities, and each city's
     * getChildren() holds districts, as the update methods index them.
     */
    private List<SysAreaSimpeVo> areas;

    /**
     * Refreshed from the wheels' current items by updateCityAdapter and updateDistrictAdapter;
     * onClick reads these cached values rather than the wheels.
     */
    private int provinceIndex;
    private int cityIndex;

    private void initViews() {
        cancelView = (TextView) findViewById(R.id.choose_area_cancel_textview);
        confirmView = (TextView) findViewById(R.id.choose_area_confirm_textview);
        provinceWheel = (WheelView) findViewById(R.id.choose_area_province_wheel);
        cityWheel = (WheelView) findViewById(R.id.choose_area_city_wheel);
        districtWheel = (WheelView) findViewById(R.id.choose_area_district_wheel);

        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);

        // count of items the wheel view show
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
    }

    /**
     * Builds one name per province in list order, so wheel position i maps to areas.get(i).
     */
    private void updateProvinceAdapter() {
        provinceNames = new String[areas.size()];
        for (int i = 0; i < areas.size(); i++) {
            provinceNames[i] = areas.get(i).getAreaName();
        }

        provinceWheel.setViewAdapter(new ArrayWheelAdapter<String>(this,
                provinceNames));
    }

    private void updateCityAdapter() {
        // Re-reads the province wheel on every call so the city list follows the current
        // selection.
        provinceIndex = provinceWheel.getCurrentItem();

        cityNames = new String[areas.get(provinceIndex).getChildren().size()];
        for (int i = 0; i < areas.get(provinceIndex).getChildren().size(); i++) {
            cityNames[i] = areas.get(provinceIndex).getChildren().get(i)
                    .getAreaName();
        }

        cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(this, cityNames));
    }

    private void updateDistrictAdapter() {
        // Both indices are re-read so that a district list built right after a province change
        // uses the fresh province.
        provinceIndex = provinceWheel.getCurrentItem();
        cityIndex = cityWheel.getCurrentItem();

        districtNames = new String[areas.get(provinceIndex).getChildren()
                .get(cityIndex).getChildren().size()];
        for (int i = 0; i < areas.get(provinceIndex).getChildren().get(cityIndex)
                .getChildren().size(); i++) {
            districtNames[i] = areas.get(provinceIndex).getChildren()
                    .get(cityIndex).getChildren().get(i).getAreaName();
        }

        districtWheel.setViewAdapter(new ArrayWheelAdapter<String>(this,
                districtNames));
    }

    @Override
    public void initData() {
        // Unchecked cast of the serialized list. It must be present and hold at least one province
        // with one city for the three update calls below.
        areas = (List<SysAreaSimpeVo>) getIntent().getSerializableExtra(
                "sysAreaSimpeVoList");

        // The order follows the tree: each step reads the current item of the wheel filled before
        // it.
        updateProvinceAdapter();
        updateCityAdapter();
        updateDistrictAdapter();
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // District wheel changes match neither branch, because the district position is read
        // directly in onClick.
        if (wheel == provinceWheel) {
            // province wheel scroll
            updateCityAdapter();
            // A province change rebuilds the districts too, since the city list above them was
            // replaced.
            updateDistrictAdapter();
        } else if (wheel == cityWheel) {
            // city wheel scroll
            updateDistrictAdapter();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.choose_area_cancel_textview) {
            finish();
        } else if (viewId == R.id.choose_area_confirm_textview) {
            // Names and codes go out as extras in province, city, county order. The district uses
            // districtWheel.getCurrentItem() live because no district index is cached.
            Intent intent = new Intent(this, EditAddressActivity.class);
            intent.putExtra("provinceName", areas.get(provinceIndex)
                    .getAreaName());
            intent.putExtra("provinceId", areas.get(provinceIndex).getAreaCode());
            intent.putExtra("cityName", areas.get(provinceIndex).getChildren()
                    .get(cityIndex).getAreaName());
            intent.putExtra("cityId", areas.get(provinceIndex).getChildren()
                    .get(cityIndex).getAreaCode());
            intent.putExtra("countyName", areas.get(provinceIndex).getChildren()
                    .get(cityIndex).getChildren().get(districtWheel.getCurrentItem())
                    .getAreaName());
            intent.putExtra("countyId", areas.get(provinceIndex).getChildren()
                    .get(cityIndex).getChildren().get(districtWheel.getCurrentItem())
                    .getAreaCode());
            setResult(2000, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, CommandService.class));
        setContentView(R.layout.activity_choose_area);

        initViews();
        initData();
    }

}
