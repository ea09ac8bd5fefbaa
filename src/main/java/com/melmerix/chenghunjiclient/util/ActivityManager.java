/*
 * Process-wide singleton that keeps every activity passed to addActivity in an ArrayList, in call
 * order, with duplicates allowed.
 */
package com.melmerix.chenghunjiclient.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开过的页面
 */
public class ActivityManager {

    private static ActivityManager instance;
    private List<Activity> activities = new ArrayList<>();

    /**
     * Created lazily without synchronisation, so call it from one thread.
     */
    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}
