package tormedor.kongzhongwl.top.ui.activity.mine;

import com.caltania.library.base.BaseWebActivity;

/**
 * Shows what is passed under the "bundle" extra: an address (help page) is loaded, any other text (the
 * user agreement) is shown as it is.
 */
public class WebViewActivity extends BaseWebActivity {

    @Override
    public Object getJavascriptClass() {
        return new Object();
    }

    @Override
    protected void setWebTitle(String title) {
        setTitle(title);
    }

    @Override
    protected void initData() {
        String bundle = getLoadUrl();
        if (bundle != null && bundle.matches("(?i)^(https?|file)://.*")) {
            super.initData();
        } else {
            webView.loadDataWithBaseURL(null, bundle, "text/html", "utf-8", null);
        }
    }

    @Override
    protected String getLoadUrl() {
        return getIntent().getStringExtra("bundle");
    }
}
