/*
 * Sends every API call as a JSON POST on an AsyncTask and reports the result to a listener on the
 * UI thread. setCallback serialises the request bean with Gson, joins the path to the base URL and
 * starts the task. The background step returns the body text or null, and onPostExecute routes it
 * to onFinish or onError.
 */
package com.melmerix.chenghunjiclient.util;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetWorkUtil {

    /**
     * 服务器地址：系统属性 chj.server，默认本机
     */
    public static String getBaseUrl() {
        // Set the chj.server system property to override the default; the value must end with a
        // slash because paths are appended to it directly.
        return System.getProperty("chj.server", "http://127.0.0.1:8093/");
    }

    /**
     * 网络请求：以JSON形式POST请求参数
     *
     * @param path              接口路径
     * @param bean              请求参数
     * @param mCallBackListener 回调
     */
    public static void setCallback(String path, Object bean, CallBackListener mCallBackListener) {
        HttpCallback callBack = new HttpCallback();
        callBack.setListener(mCallBackListener);
        // Leading slashes are stripped, e.g. /User/UserLogin becomes User/UserLogin, so no double
        // slash follows the base.
        callBack.execute(getBaseUrl() + path.replaceFirst("^/+", ""), new Gson().toJson(bean));
    }

    public static class HttpCallback extends AsyncTask<String, Integer, String> {

        private CallBackListener mCallBackListener;
        /**
         * Set only when the request throws; onPostExecute reads it to choose the error text.
         */
        private String error;

        public String getRemoteInfo(String url, String json) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(20000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = conn.getOutputStream();
                out.write(json.getBytes("UTF-8"));
                out.close();
                // For status codes of 400 and above the error stream is read, so a non-empty
                // server error body still reaches onFinish.
                InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // The in != null check covers a missing error stream, which yields an empty body.
                for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                conn.disconnect();
                return body.toString("UTF-8");
            } catch (Exception e) {
                Log.e("NetWorkUtil", url + "：" + e.toString());
                error = "网络连接失败";
                return null;
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            return getRemoteInfo(strings[0], strings[1]);
        }

        public void setListener(CallBackListener mCallBackListener) {
            this.mCallBackListener = mCallBackListener;
        }

        @Override
        protected void onPostExecute(String result) {
            // An empty body with no exception reports 结果为空; an exception reports the stored
            // 网络连接失败.
            if (result != null && !"".equals(result)) {
                mCallBackListener.onFinish(result);
            } else {
                mCallBackListener.onError(error == null ? "结果为空" : error);
            }
        }
    }

    public interface CallBackListener {
        void onFinish(String response);

        void onError(String e);
    }
}
