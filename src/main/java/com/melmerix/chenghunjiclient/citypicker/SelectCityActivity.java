package com.melmerix.chenghunjiclient.citypicker;

import android.support.v7.app.AppCompatActivity;

public class SelectCityActivity extends AppCompatActivity {

    public void setFragment(Province province) {
    }

    public void setFragment(City city) {
    }

    public void sendCity(Country country) {
    }
}
