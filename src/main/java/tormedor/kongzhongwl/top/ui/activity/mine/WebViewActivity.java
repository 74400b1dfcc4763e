package tormedor.kongzhongwl.top.ui.activity.mine;

import com.caltania.library.base.BaseWebActivity;

/**
 * Loads the address passed under the "bundle" extra (help page, user agreement).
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
    protected String getLoadUrl() {
        return getIntent().getStringExtra("bundle");
    }
}
