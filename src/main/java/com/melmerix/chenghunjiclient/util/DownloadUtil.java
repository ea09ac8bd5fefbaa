/*
 * Downloads a file from a URL into a local folder off the UI thread and reports progress, the
 * saved path or an error to a CallBackListener. setCallback builds an HttpCallback, attaches the
 * listener and starts it with the url and the folder. doInBackground runs a synchronous NoHttp
 * download whose listener records the final path. AsyncTask then delivers progress and the result
 * back on the main thread.
 */
package com.melmerix.chenghunjiclient.util;

import android.os.AsyncTask;
import android.util.Log;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.download.SimpleDownloadListener;
import com.yanzhenjie.nohttp.download.SyncDownloadExecutor;

public class DownloadUtil {

    /**
     * 资源下载
     *
     * @param url            路径
     * @param fileFolder     本地存储文件夹
     * @param mCallBackListener 回调
     */
    public static void setCallback(String url, String fileFolder, CallBackListener mCallBackListener) {
        // Each call uses a new task, because an AsyncTask instance can be executed only once.
        HttpCallback callBack = new HttpCallback();
        // The listener must be set before execute, because onProgressUpdate and onPostExecute call
        // it without a null check.
        callBack.setListener(mCallBackListener);
        callBack.execute(url, fileFolder);
    }

    public static class HttpCallback extends AsyncTask<String, Integer, String> {

        private CallBackListener mCallBackListener;
        private String filePath;


        public String getRemoteInfo(String url, String fileFolder) {
            // Reset here so that a download that never reaches onFinish returns null and ends in
            // onError.
            filePath = null;
            DownloadRequest downloadRequest = new DownloadRequest(url, RequestMethod.GET, fileFolder, true, true);
            // what 是请求标记。
            SyncDownloadExecutor.INSTANCE.execute(0, downloadRequest, new SimpleDownloadListener() {
                @Override
                public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {

                }

                @Override
                public void onProgress(int what, int progress, long fileCount,long speed) {
                    // Hands the value to onProgressUpdate on the main thread.
                    publishProgress(progress);
                    Log.e("下载进度：", "====" + progress);
                }

                @Override
                public void onFinish(int what, String path) {
                    filePath = path;
                }

            });
            return filePath;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            mCallBackListener.onProgress(values[0]);
        }

        @Override
        protected String doInBackground(String... strings) {

            String result = null;
            if (strings != null) {
                // Expects exactly two arguments, url then folder, in the order setCallback passes
                // them.
                result = getRemoteInfo(strings[0], strings[1]);
            }
            return result;
        }

        public void setListener(CallBackListener mCallBackListener) {
            this.mCallBackListener = mCallBackListener;
        }
        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                mCallBackListener.onFinish(result);
            } else {
                mCallBackListener.onError("结果为空");
            }
        }
    }


    public interface CallBackListener {
        /**
         * 处理数据方法
         */
        void onFinish(String filePath);
        void onProgress(int progress);
        void onError(String message);
    }
}
