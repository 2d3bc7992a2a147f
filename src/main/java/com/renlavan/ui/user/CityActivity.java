/*
 * Second step of the region picker. It lists the cities of the province whose id arrives in the
 * intent extras. On a tap, it stores the city in AppGlobals and opens AreaActivity, passing the
 * province and city along. The static instance field lets AreaActivity finish this screen when the
 * chain completes.
 */
package com.renlavan.ui.user;

import com.renlavan.R;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renlavan.buslogic.bean.CityInfo;
import com.renlavan.buslogic.util.ActivityNavigator;
import com.renlavan.buslogic.util.AppGlobals;
import com.renlavan.data.db.RegionDao;

import java.util.List;

public class CityActivity extends BaseTitleActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Set in onCreate; AreaActivity finishes this screen through it.
     */
    public static CityActivity instance;
    private TextView titleText;
    private ImageView backButton;
    private ListView cityList;
    private CityAdapter cityAdapter;
    private List<CityInfo> cities;
    private RegionDao cityDao;

    private String provinceName;
    private int provinceId;

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.setting_titlebar_back_button);
        titleText = (TextView) findViewById(R.id.setting_titlebar_title_text);
        cityList = (ListView) findViewById(R.id.address_city_list);

        titleText.setText("选择你所在的城市");

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        cityAdapter = new CityAdapter(this, this, cities);
        cityList.setAdapter(cityAdapter);
        cityList.setOnItemClickListener(this);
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

        instance = this;
        // Requires the extras sent by AddressInfoActivity. A missing provinceId reads as 0 and is
        // then used for the city query.
        Bundle bd = getIntent().getExtras();
        provinceName = bd.getString("province");
        provinceId = bd.getInt("provinceId");

        cityDao = RegionDao.getInstance(this);
        // Loaded before initViews so the adapter gets this list; onItemClick indexes the same list
        // by position.
        cities = cityDao.listCitiesByProvince(provinceId);

        initViews();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityInfo info = cities.get(position);

        // The bundle forwards this screen's province plus the tapped city: the four keys
        // AreaActivity reads.
        Bundle bd = new Bundle();
        bd.putString("province", provinceName);
        bd.putInt("provinceId", provinceId);
        bd.putString("city", info.getCityName());
        bd.putInt("cityId", info.getCityId());
        AppGlobals.cityId = info.getCityId();
        AppGlobals.cityName = info.getCityName();

        ActivityNavigator.startActivity(this, AreaActivity.class, bd);
    }
}
