/*
 * First step of a region picker. It lists provinces from RegionDao and lets the user either drill
 * down through CityActivity and AreaActivity, or fill the whole selection from the device
 * location. Each step writes its choice into static AppGlobals fields, which hold the shared
 * result of the chain. The static instance field lets AreaActivity finish this screen once an area
 * is picked. Locating registers this activity as the LocationCallback; onLocated then copies the
 * located names from RenlavanApplication, resolves them to ids and closes the screen.
 */
package com.renlavan.ui.user;

import com.renlavan.R;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renlavan.buslogic.bean.ProvinceInfo;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.buslogic.util.LoadingUtil;
import com.renlavan.buslogic.util.LocationCallback;
import com.renlavan.buslogic.util.RenlavanApplication;
import com.renlavan.data.db.RegionDao;

import java.util.List;

public class AddressInfoActivity extends BaseTitleActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, LocationCallback {

    /**
     * Set in onCreate. AreaActivity finishes this screen through this field when an area is
     * picked.
     */
    public static AddressInfoActivity instance;

    private TextView titleText;
    private ImageView backButton;
    private ListView provinceList;
    private ProvinceAdapter provinceAdapter;
    private List<ProvinceInfo> provinces;
    private RegionDao provinceDao;
    /**
     * Used only in onLocated to turn the located names into ids.
     */
    private RegionDao spareDao;
    private TextView locateButton;

    /**
     * Called through the callback registered in onClick once a location arrives. It dismisses the
     * loading dialog shown there and makes the located names the new selection.
     */
    @Override
    public void onLocated() {
        LoadingUtil.dismiss();

        AppGlobals.provinceName = RenlavanApplication.province;
        AppGlobals.cityName = RenlavanApplication.city;
        AppGlobals.areaName = RenlavanApplication.district;

        // The ids are resolved from the names by lookups in the region database, not taken from
        // the location result.
        AppGlobals.provinceId = spareDao.getProvinceIdByName(AppGlobals.provinceName);
        AppGlobals.cityId = spareDao.getCityIdByName(AppGlobals.cityName);
        AppGlobals.areaId = spareDao.getAreaIdByName(AppGlobals.areaName);

        Toast.makeText(this, "定位成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_locate_button:
                // Without a location client the button does nothing: no dialog appears and no
                // callback is registered.
                if (RenlavanApplication.locationClient != null) {
                    RenlavanApplication.locationClient.start();
                    RenlavanApplication.locationClient.requestLocation();
                    RenlavanApplication.setLocationCallback(this);
                    LoadingUtil.show(this);

                }
                break;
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
        setContentView(R.layout.activity_address_province);

        instance = this;
        provinceDao = RegionDao.getInstance(this);
        spareDao = RegionDao.getInstance(this);
        // Provinces are loaded once at creation. The adapter and onItemClick both use this same
        // list, so list positions match entries.
        provinces = provinceDao.listProvinces();

        backButton = (ImageView) findViewById(R.id.setting_titlebar_back_button);
        titleText = (TextView) findViewById(R.id.setting_titlebar_title_text);
        provinceList = (ListView) findViewById(R.id.address_province_list);
        locateButton = (TextView) findViewById(R.id.address_locate_button);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        locateButton.setOnClickListener(this);
        titleText.setText("选择你所在的省份");

        provinceAdapter = new ProvinceAdapter(this, this, provinces);
        provinceList.setAdapter(provinceAdapter);
        provinceList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int arg2, long arg3) {
        ProvinceInfo info = provinces.get(arg2);

        Bundle bd = new Bundle();
        bd.putString("province", info.getProvinceName());
        bd.putInt("provinceId", info.getProvinceId());

        AppGlobals.provinceId = info.getProvinceId();
        AppGlobals.provinceName = info.getProvinceName();

        ActivityNavigator.startActivity(this, CityActivity.class, bd);
    }
}
