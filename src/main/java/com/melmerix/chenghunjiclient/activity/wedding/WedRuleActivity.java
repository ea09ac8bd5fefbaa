/*
 * Displays a web page in a WebView whose title bar and progress bar are driven by MyChromeClient,
 * which calls back into this activity through BrowserInterface. Whatever scheme and host the "url"
 * extra has are replaced by NetWorkUtil's base URL.
 */
package com.melmerix.chenghunjiclient.activity.wedding;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.melmerix.chenghunjiclient.R;
import com.melmerix.chenghunjiclient.util.NetWorkUtil;
import com.melmerix.chenghunjiclient.web.BrowserInterface;
import com.melmerix.chenghunjiclient.web.MyChromeClient;

/**
 * 网页：显示"url"的页面，标题与加载进度来自MyChromeClient
 */
public class WedRuleActivity extends AppCompatActivity implements BrowserInterface {

    private TextView title;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wed_rule);
        ImmersionBar.with(this).statusBarView(R.id.top_view).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        title = (TextView) findViewById(R.id.title);
        progress = (ProgressBar) findViewById(R.id.progress);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.setWebChromeClient(new MyChromeClient(this));
        // 固定地址指向服务器地址设置
        webView.loadUrl(NetWorkUtil.getBaseUrl() + getIntent().getStringExtra("url").replaceFirst("^https?://[^/]+/", ""));
    }

    @Override
    public void onProgressChanged(int progress) {
        // Progress runs from 0 to 100. The bar hides at 100 and shows again whenever a later load
        // reports less.
        this.progress.setProgress(progress);
        this.progress.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceivedTitle(String title) {
        // The title bar follows the page title reported by the chrome client.
        this.title.setText(title);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
