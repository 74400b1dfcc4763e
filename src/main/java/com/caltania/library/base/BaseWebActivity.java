/*
 * Base activity that shows one web page in a WebView, with a back button, a progress bar and an
 * empty layout for offline retry. initView configures the WebView, exposes the subclass's
 * JavaScript object and forwards page titles to setWebTitle. initData loads getLoadUrl only when
 * the network is available and otherwise shows a retry layout that calls initData again. destroy
 * resets cookies, clients and cache through synCookies, removes the JavaScript interface, detaches
 * the WebView and destroys it.
 */
package com.caltania.library.base;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caltania.library.utils.NetUtil;
import com.caltania.library.widget.EmptyLayoutView;
import com.kwz.library.R;

/**
 * Func:WebView的Activity基类
 */
public abstract class BaseWebActivity extends BaseActivity {
    protected WebView webView;
    private ImageView btnLeft;
    protected EmptyLayoutView emptyLayoutView;
    protected RelativeLayout rlContainer;
    protected ProgressBar progressBar;
    /**
     * Object from getJavascriptClass that pages reach under the name in the javascript_name string
     * resource.
     */
    protected Object javascriptClass;

    @Override
    protected void initView() {
        webView = findViewById(R.id.webView);
        emptyLayoutView = findViewById(R.id.empty_layout_view);
        rlContainer = findViewById(R.id.rl_container);
        progressBar = findViewById(R.id.progressBar);
        btnLeft = findViewById(R.id.btnLeft);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        WebSettings webSettings = webView.getSettings();
        //设置WebView属性,能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays pages out at their own width, then zooms out to
        // fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // These setters exist from API 16, hence the guard; they stop file-URL pages from reading
        // other files or other origins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        // getJavascriptClass is called once, here; destroy removes the interface under the same
        // resource name.
        javascriptClass = getJavascriptClass();
        //设置Javascript交互类
        webView.addJavascriptInterface(javascriptClass, getResources().getString(R.string.javascript_name));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setWebTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden and reset to 0, so the next load starts from an empty
                // bar.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    progressBar.setProgress(0);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // Every origin that asks is allowed geolocation, with retain set to false, so the
                // grant is not remembered.
                callback.invoke(origin, true, false);
            }
        });
        // Setting any WebViewClient keeps link navigation inside this WebView instead of passing
        // it to another app.
        webView.setWebViewClient(new WebViewClient() {

        });
        emptyLayoutView.setOnRetryClickListener(new EmptyLayoutView.OnRetryClickListener() {
            @Override
            public void onClick() {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // The empty layout is hidden before loading, so a successful retry clears the offline
        // message.
        if (NetUtil.isNetworkAvailable(this)) {
            emptyLayoutView.setVisibility(View.GONE);
            webView.loadUrl(getLoadUrl());
        } else {
            emptyLayoutView.setVisibility(View.VISIBLE);
            emptyLayoutView.setEmptyLayout(R.mipmap.icon_net_error, getString(R.string.no_net_work), getString(R.string.click_retry));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_web;
    }

    @Override
    public void destroy() {
        // synCookies must run before webView.destroy, since it still calls into the WebView.
        super.destroy();
        synCookies(this);
        webView.removeJavascriptInterface(getResources().getString(R.string.javascript_name));
        // The WebView is detached from its parent before destroy, so the destroyed view is no
        // longer in the layout.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    /**
     * Removes session cookies, then detaches both clients, turns JavaScript off and clears the
     * cache including disk files, so the WebView cannot be used afterwards and this suits only
     * teardown.
     */
    protected void synCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        CookieSyncManager.getInstance().sync();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearCache(true);
    }

    /**
     * 获取与HTML交互的JavaScript类
     */
    public abstract Object getJavascriptClass();

    /**
     * 设置网页标题
     */
    protected abstract void setWebTitle(String title);

    /**
     * 获取网页加载URL
     */
    protected abstract String getLoadUrl();

}
