/*
 * Forwards a WebView's page title and loading progress from the WebChromeClient callbacks to the
 * BrowserInterface passed to the constructor.
 */
package com.melmerix.chenghunjiclient.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 将网页标题与加载进度转发给BrowserInterface
 */
public class MyChromeClient extends WebChromeClient {
    private BrowserInterface mBrowserInterface;

    public MyChromeClient(BrowserInterface in) {
        mBrowserInterface = in;
    }

    /**
     * Title变化的时候更新标题
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        // A null interface is allowed; both callbacks then do nothing.
        if (mBrowserInterface != null) {
            mBrowserInterface.onReceivedTitle(title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (mBrowserInterface != null) {
            mBrowserInterface.onProgressChanged(newProgress);
        }
    }

}
