/*
 * Lets the user pick a place near the device. initData registers a listener with LocationUtils.
 * When a location arrives, it is kept as a fallback PoiItem and a nearby POI search starts, and
 * the search callback fills the parallel poiItems and titles lists that the ListView shows. A tap
 * on row n takes poiItems at n, so the two lists must keep the same length and order. choose then
 * hands the item back by EventBus or as an activity result, depending on the mode read from the
 * start intent, and finishes.
 */
package tormedor.kongzhongwl.top.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.utils.eventbus.EventBusUtils;
import com.orhanobut.logger.Logger;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.utils.DataConversionUtils;
import tormedor.kongzhongwl.top.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地点: places within 1 km of the device's location from AMap's POI search; when the search
 * gives nothing, the device's own location is the one choice. The chosen PoiItem goes back as the
 * "location" result (publish mode) or as EventBus type 99 (group mode).
 */
public class ChooseLocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    /**
     * Intent extra key for the mode; when the extra is missing, initView falls back to publish
     * mode.
     */
    public static final String CHOOESTYPE = "chooes_type";
    public static final int CHOOSELOCATIONACTIVITYTYPEPUBLISH = 1;
    public static final int CHOOSELOACTIONACTIVITYTYPEGROUP = 2;

    private int chooseType;
    private TextView tvLocation;
    /**
     * poiItems and titles are filled together in showPlaces, index for index, because the adapter
     * shows titles while clicks index into poiItems.
     */
    private final List<PoiItem> poiItems = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Fallback entry built from the last location. It is null until the first location callback,
     * and while it is null an empty search leaves the list empty.
     */
    private PoiItem myLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_location;
    }

    @Override
    protected void initView() {
        chooseType = getIntent().getIntExtra(CHOOESTYPE, CHOOSELOCATIONACTIVITYTYPEPUBLISH);
        tvLocation = findViewById(R.id.tv_location);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = findViewById(R.id.listView);
        // The adapter wraps the titles list itself, so showPlaces changes that list in place and
        // calls notifyDataSetChanged instead of building a new list.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(poiItems.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        LocationUtils.getInstance(this).setChangeListener(new LocationUtils.onLocationChangeListener() {
            @Override
            public void getLastKnownLocation(AMapLocation location) {
                // Set before the search starts, because the catch block in searchNearby calls
                // showPlaces synchronously and needs the fallback already in place.
                myLocation = DataConversionUtils.changeToPoiItem(location);
                searchNearby(location);
            }
        });
    }

    private void searchNearby(AMapLocation location) {
        try {
            // An empty keyword, type and city combined with a bound ask for every category within
            // the radius, at most 20 per page; only the first page is requested.
            PoiSearch.Query query = new PoiSearch.Query("", "", "");
            query.setPageSize(20);
            PoiSearch poiSearch = new PoiSearch(this, query);
            // The radius is in metres, so 1000 covers 1 km around the fix.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(location.getLatitude(), location.getLongitude()), 1000));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            Logger.e("周边搜索失败: " + e.getErrorMessage());
            // When the search cannot even be set up, the list still falls back to the device's own
            // location instead of staying blank.
            showPlaces(null);
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int code) {
        // Any non-success code or null result is treated like an empty result; for example, a
        // network error still shows myLocation as the single row.
        showPlaces(code == AMapException.CODE_AMAP_SUCCESS && result != null ? result.getPois() : null);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }

    private void showPlaces(List<PoiItem> pois) {
        poiItems.clear();
        titles.clear();
        // Example: 0 POIs with a known location gives one row; 0 POIs with no location gives no
        // rows, and the header shows the failure text.
        if (pois != null && !pois.isEmpty()) {
            poiItems.addAll(pois);
        } else if (myLocation != null) {
            poiItems.add(myLocation);
        }
        for (PoiItem item : poiItems) {
            // The row text is the title, with the snippet on a second line only when the snippet
            // is non-empty.
            titles.add(item.getTitle() + (TextUtils.isEmpty(item.getSnippet()) ? "" : "\n" + item.getSnippet()));
        }
        adapter.notifyDataSetChanged();
        tvLocation.setText(poiItems.isEmpty() ? "定位失败" : "附近的地点");
    }

    private void choose(PoiItem item) {
        if (chooseType == CHOOSELOACTIONACTIVITYTYPEGROUP) {
            // In group mode the item goes out as EventBus message code 99 and no activity result
            // is set, so the caller gets the default RESULT_CANCELED.
            EventBusUtils.getInstance().sendMessage(99, item);
        } else {
            Intent data = new Intent();
            // The caller reads the chosen PoiItem back under the key "location" together with
            // RESULT_OK.
            data.putExtra("location", item);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
