/*
 * Builds a tabbed pager with one ADBeanFragment per identity returned by the
 * HQOAApi/GetFacilitatorActivityIdentityList endpoint. onViewCreated prepares an empty fragment
 * list and adapter, then getList requests the identities; only a reply with code 200 reaches
 * setData. setData fills the fragment list and tab titles in a fixed order, and only then attaches
 * the adapter to the pager and links the tabs to it. Until that reply arrives the pager has no
 * adapter and no tabs are shown.
 */
package com.melmerix.chenghunjiclient.fragment.ad;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.adapter.store.MainFragmentAdapter;
import com.melmerix.chenghunjiclient.bean.BeanNone;
import com.melmerix.chenghunjiclient.entity.ADIdentBean;
import com.melmerix.chenghunjiclient.entity.ResultGetADIdent;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class NewADFragment extends Fragment {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Handed to the adapter when it is built; setData fills it afterward, before the adapter is
     * set on the pager.
     */
    private List<Fragment> mFragments;
    private MainFragmentAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_ad, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = view.findViewById(R.id.fragment_add_viewpager);
        mTabLayout = view.findViewById(R.id.fragment_add_tabs);
        mFragments = new ArrayList<>();
        adapter = new MainFragmentAdapter(getChildFragmentManager(), mFragments);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Scrollable mode lets any number of identity tabs fit by scrolling the strip rather than
        // squeezing them into the width.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        getList();
    }

    /**
     * Puts the three fixed identity ids first, each taken at most once because of the break, and
     * then every other identity in server order. An id missing from the reply adds no tab. names
     * stays aligned with mFragments because each tab adds to both. For a reply ordered X, third
     * fixed id, first fixed id, the tabs come out as first fixed, third fixed, X.
     */
    private void setData(ResultGetADIdent result) {
        List<String> names = new ArrayList<>();
        for (ADIdentBean bean : result.getData()) {
            if ("99C06C5A-DDB8-46A1-B860-CD1227B4DB68".equalsIgnoreCase(bean.getIdentityId())) {
                mFragments.add(ADBeanFragment.newInstance(bean.getIdentityId(), bean.getTopImg()));
                names.add(bean.getName());
                break;
            }

        }
        for (ADIdentBean bean : result.getData()) {
            if ("7DC8EDF8-A068-400F-AFD0-417B19DB3C7C".equalsIgnoreCase(bean.getIdentityId())) {
                mFragments.add(ADBeanFragment.newInstance(bean.getIdentityId(), bean.getTopImg()));
                names.add(bean.getName());
                break;
            }

        }
        for (ADIdentBean bean : result.getData()) {
            if ("ADF7BAAC-AD51-4605-99EE-C59A40BD165D".equalsIgnoreCase(bean.getIdentityId())) {
                mFragments.add(ADBeanFragment.newInstance(bean.getIdentityId(), bean.getTopImg()));
                names.add(bean.getName());
                break;
            }
        }
        for (ADIdentBean bean : result.getData()) {
            // Leaves out exactly the three ids placed above, so none of them appears twice; a
            // repeated non-fixed id in the reply still gives two tabs.
            if (!"ADF7BAAC-AD51-4605-99EE-C59A40BD165D".equalsIgnoreCase(bean.getIdentityId()) && !"7DC8EDF8-A068-400F-AFD0-417B19DB3C7C".equalsIgnoreCase(bean.getIdentityId()) && !"99C06C5A-DDB8-46A1-B860-CD1227B4DB68".equalsIgnoreCase(bean.getIdentityId())) {
                mFragments.add(ADBeanFragment.newInstance(bean.getIdentityId(), bean.getTopImg()));
                names.add(bean.getName());
            }
        }
        // The adapter is attached only after both lists are complete, and setupWithViewPager then
        // builds the tabs from the pager's adapter.
        adapter.setTitleList(names);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void getList() {
        NetWorkUtil.setCallback("HQOAApi/GetFacilitatorActivityIdentityList", new BeanNone(), new NetWorkUtil.CallBackListener() {
            @Override
            public void onFinish(String response) {
                Log.e("返回值", response);
                try {
                    ResultGetADIdent result = new Gson().fromJson(response, ResultGetADIdent.class);
                    // Any code other than 200 shows inform as a toast and leaves the pager empty.
                    if ("200".equals(result.getMessage().getCode()))
                        setData(result);
                    else
                        Toast.makeText(getContext(), result.getMessage().getInform(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e("json解析出错", e.toString());
                }
            }

            // Network errors are ignored, so the pager stays without tabs and nothing retries.
            @Override
            public void onError(String e) {
            }
        });
    }
}
