// Stand-in for NoHttp (com.yanzhenjie.nohttp): keeps the application context given at start-up
// (BaseApplication calls initialize) for getContext().
package com.yanzhenjie.nohttp;

import android.content.Context;

public class NoHttp {

    private static Context context;

    public static void initialize(Context context) {
        // Only keeps the context; NoHttp's initialize also sets up its default configuration.
        NoHttp.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
