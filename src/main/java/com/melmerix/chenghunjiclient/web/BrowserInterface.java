package com.melmerix.chenghunjiclient.web;

/**
 * Receives WebView load progress and page title for display.
 */
public interface BrowserInterface {
    /*
     * Webview加载进度的改变
     *
     * @param progress 当前进度
     */
    void onProgressChanged(int progress);

    /*
     * 收到网页的Title
     *
     * @param title 网页标题
     */
    void onReceivedTitle(String title);
}
