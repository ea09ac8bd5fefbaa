package com.melmerix.chenghunjiclient.activity.wedding;

import android.support.v7.app.AppCompatActivity;

public class WedRuleActivity extends AppCompatActivity {
}
