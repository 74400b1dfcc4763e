// Stand-in for the RongCloud IM kit's map location picker: no map can be drawn here, so it closes at once without a result.
package io.rong.imkit.plugin.location;

import android.app.Activity;
import android.os.Bundle;

public class AMapLocationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
