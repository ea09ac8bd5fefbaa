/*
 * Single-list picker that walks the region tree one level at a time. It starts with every province
 * from DBManager and reuses one CityListAdapter, replacing its rows with the chosen province's
 * cities and then the chosen city's districts. The adapter is given this activity, and the public
 * showCities, showCountries and sendCity methods move from one level to the next. The chosen
 * district goes out on the default EventBus under Constants.SELECT_COUNTRY rather than through an
 * activity result, so only registered subscribers receive it.
 */
package com.melmerix.chenghunjiclient.citypicker;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.util.Constants;
import com.melmerix.chenghunjiclient.util.EventBusBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 地区选择：省 → 市 → 区县，选中区县后发送 101
 */
public class SelectCityActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView mBack;
    private CityListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        // Ties the status bar to the top_view view with a white background and dark icons;
        // onDestroy releases this ImmersionBar setup.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        mBack = (ImageView) findViewById(R.id.back);
        mBack.setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.select_city_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CityListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.refresh(DBManager.getInstance(this).getAllLocation().getLocation());
    }

    @Override
    public void onClick(View v) {
        if (v == mBack) {
            onBackPressed();
        }
    }

    public void showCities(Province province) {
        mAdapter.refresh(province.getCityList());
    }

    public void showCountries(City city) {
        mAdapter.refresh(city.getCountryList());
    }

    public void sendCity(Country country) {
        // The event is posted before finish, so subscribers get the district as this screen
        // closes.
        EventBus.getDefault().post(new EventBusBean(Constants.SELECT_COUNTRY, country));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
