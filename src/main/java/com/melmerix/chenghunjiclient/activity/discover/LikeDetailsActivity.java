/*
 * Shows one person who liked a dynamic, using the serialized LikePersonData.DataList passed under
 * "data" by the likes list: avatar, name, and the identity text that UserManager gives for the
 * occupation code. No network call is made; everything comes from the extra.
 */
package com.melmerix.chenghunjiclient.activity.discover;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.entity.LikePersonData;
import com.melmerix.chenghunjiclient.util.UserManager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人主页：头像、名字和身份
 */
public class LikeDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like_details);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extras bundle and its "data" entry must both be present. If either is missing, this
        // line or the next fails with a NullPointerException.
        LikePersonData.DataList data = (LikePersonData.DataList) getIntent().getExtras().getSerializable("data");
        // If the avatar fails to load, the gray background colour is shown instead.
        Glide.with(this).load(data.getGivethumbHeadportrait()).error(R.color.gray_background).into((CircleImageView) findViewById(R.id.civ_logo));
        ((TextView) findViewById(R.id.tv_user_name)).setText(data.getGivethumbName());
        ((TextView) findViewById(R.id.tv_identity)).setText(UserManager.getInstance(this).getIdentity(data.getOccupationCode()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
