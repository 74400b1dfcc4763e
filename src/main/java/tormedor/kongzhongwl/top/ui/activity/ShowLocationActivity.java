/*
 * Shows an activity's address and raw coordinates, all read from the start intent in initData.
 * There is no map and no network call; two text views are filled once.
 */
package tormedor.kongzhongwl.top.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.caltania.library.base.BaseActivity;

import tormedor.kongzhongwl.top.R;

/**
 * 活动地点: the place named by the ADDRESS extra, with the LATITUDE / LONGITUDE extras as text
 * (no map is drawn).
 */
public class ShowLocationActivity extends BaseActivity {
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String ADDRESS = "address";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_location;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing coordinate extra reads as 0, so the text shows 0.0 instead of failing. A
        // missing address leaves that view empty.
        double lat = getIntent().getDoubleExtra(LATITUDE, 0);
        double lng = getIntent().getDoubleExtra(LONGITUDE, 0);
        ((TextView) findViewById(R.id.address)).setText(getIntent().getStringExtra(ADDRESS));
        ((TextView) findViewById(R.id.tv_location)).setText("纬度 " + lat + "    经度 " + lng);
    }
}
