package com.melmerix.chenghunjiclient.activity.store;

import android.support.v7.app.AppCompatActivity;

public class CorpInfoActivity extends AppCompatActivity {
}
