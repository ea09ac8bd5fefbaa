package com.melmerix.chenghunjiclient.util;

import android.content.Context;

import java.util.List;

public class UpLoadImgThread {

    private static UpLoadImgThread mUpLoadImgThread;

    public static UpLoadImgThread getInstance(Context context) {
        if (mUpLoadImgThread == null) {
            mUpLoadImgThread = new UpLoadImgThread();
        }
        return mUpLoadImgThread;
    }

    public void upLoad(List<String> paths, String url, String userId, String type, CallBackListener listener) {
    }

    public interface CallBackListener {
        void onFinish(List<String> values);

        void onError(String e);
    }
}
