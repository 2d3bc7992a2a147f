/*
 * Last step of the region picker. It lists the areas of the city whose id arrives in the intent
 * extras, stores the tapped area in AppGlobals, and closes the province and city screens along
 * with itself. It reuses the city screen's layout and list id. The extras carry the keys
 * CityActivity puts in (province, provinceId, city, cityId), and only cityId drives the query.
 */
package com.renlavan.ui.user;

import com.renlavan.R;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renlavan.buslogic.bean.AreaInfo;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.data.db.RegionDao;

import java.util.List;

public class AreaActivity extends BaseTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView titleText;
    private ImageView backButton;
    private ListView areaList;
    private AreaAdapter areaAdapter;
    private List<AreaInfo> areas;
    private RegionDao areaDao;

    private String provinceName;
    private int provinceId;

    private String cityName;
    private int cityId;

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.setting_titlebar_back_button);
        titleText = (TextView) findViewById(R.id.setting_titlebar_title_text);
        areaList = (ListView) findViewById(R.id.address_city_list);

        titleText.setText("选择你所在的区县");

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        areaAdapter = new AreaAdapter(this, this, areas);
        areaList.setAdapter(areaAdapter);
        areaList.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_titlebar_back_button:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_city);

        // This screen must be started with extras, as CityActivity does. A missing cityId reads as
        // 0 and is then used for the area query.
        Bundle bd = getIntent().getExtras();
        provinceName = bd.getString("province");
        provinceId = bd.getInt("provinceId");
        cityName = bd.getString("city");
        cityId = bd.getInt("cityId");

        areaDao = RegionDao.getInstance(this);
        // Loaded before initViews, which hands this list to the adapter; onItemClick indexes the
        // same list by position.
        areas = areaDao.listAreasByCity(cityId);

        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
        // The area completes the selection; province and city were already stored in AppGlobals by
        // the earlier screens.
        AreaInfo info = areas.get(position);
        AppGlobals.areaId = info.getAreaId();
        AppGlobals.areaName = info.getAreaName();

        // Closes the whole province, city and area chain at once; a static instance that is not
        // set is skipped.
        if (AddressInfoActivity.instance != null) {
            AddressInfoActivity.instance.finish();
        }
        if (CityActivity.instance != null) {
            CityActivity.instance.finish();
        }
        finish();
    }
}
