package com.melmerix.chenghunjiclient.activity;

import android.support.v7.app.AppCompatActivity;

public class PhotoActivity extends AppCompatActivity {
}
