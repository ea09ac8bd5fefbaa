/*
 * Uploads local files one at a time on a new background thread, each as a raw POST body with the
 * user id, type and file name in the query string. Progress is posted over EventBus as a
 * percentage of the bytes sent across all files, with start, end and error events around it. The
 * server's file ids are collected in upload order and delivered to the listener on the main
 * thread. The first file that fails stops the rest and reports an error.
 */
package com.melmerix.chenghunjiclient.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件上传：逐个上传，按顺序返回文件ID；上传进度通过EventBus发送（131开始，130进度，132完成，133失败）
 */
public class UpLoadImgThread {

    private static UpLoadImgThread mUpLoadImgThread;
    /**
     * Handler on the main looper, so listener callbacks run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One shared instance is created lazily without locking.
     */
    public static UpLoadImgThread getInstance(Context context) {
        if (mUpLoadImgThread == null) {
            mUpLoadImgThread = new UpLoadImgThread();
        }
        return mUpLoadImgThread;
    }

    public void upLoad(final List<String> paths, final String url, final String userId, final String type, final CallBackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new EventBusBean(Constants.UPLOAD_VIDEO_START));
                final List<String> ids = new ArrayList<>();
                try {
                    // total is summed first so progress covers every file: e.g. files of 300 and
                    // 700 bytes make 1000, and 500 bytes sent reads as 50.
                    long total = 0, sent = 0;
                    for (String path : paths) {
                        total += new File(path).length();
                    }
                    // 固定地址指向服务器地址设置
                    String base = NetWorkUtil.getBaseUrl() + url.replaceFirst("^https?://[^/]+/", "");
                    for (String path : paths) {
                        File file = new File(path);
                        // userId and the file name are URL-encoded; type is appended as given.
                        HttpURLConnection conn = (HttpURLConnection) new URL(base + "?UserId=" + URLEncoder.encode(userId, "UTF-8")
                                + "&Type=" + type + "&Name=" + URLEncoder.encode(file.getName(), "UTF-8")).openConnection();
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        // Fixed-length streaming sends the exact file size and avoids buffering
                        // the whole file in memory.
                        conn.setFixedLengthStreamingMode(file.length());
                        OutputStream out = conn.getOutputStream();
                        InputStream in = new FileInputStream(file);
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            sent += n;
                            // Math.max keeps the divisor at least 1 when all files are empty; an
                            // event is posted for every buffer written.
                            EventBus.getDefault().post(new EventBusBean(Constants.UPLOAD_VIDEO_PROGRESS, (int) (sent * 100 / Math.max(total, 1))));
                        }
                        in.close();
                        out.close();
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        InputStream reply = conn.getInputStream();
                        for (int n; (n = reply.read(buffer)) != -1; ) {
                            body.write(buffer, 0, n);
                        }
                        conn.disconnect();
                        JsonObject json = new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject();
                        // A code other than 200 throws with the server's Inform text, which the
                        // catch turns into the error callback.
                        final String code = json.getAsJsonObject("Message").get("Code").getAsString();
                        if (!"200".equals(code)) {
                            throw new Exception(json.getAsJsonObject("Message").get("Inform").getAsString());
                        }
                        // ids line up with paths because the files upload one after another.
                        ids.add(json.getAsJsonObject("Data").get("FileId").getAsString());
                    }
                    EventBus.getDefault().post(new EventBusBean(Constants.UPLOAD_VIDEO_END));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinish(ids);
                        }
                    });
                } catch (final Exception e) {
                    // Any exception, including a missing file or malformed JSON, ends the whole
                    // batch, and ids from files that already finished are not reported.
                    Log.e("UpLoadImgThread", e.toString());
                    EventBus.getDefault().post(new EventBusBean(Constants.UPLOAD_VIDEO_ERROR));
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError("上传失败：" + e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    public interface CallBackListener {
        void onFinish(List<String> values);

        void onError(String e);
    }
}
