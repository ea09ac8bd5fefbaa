package com.melmerix.chenghunjiclient.activity.newregister;

import android.support.v7.app.AppCompatActivity;

public class NewLoginActivity extends AppCompatActivity {
}
