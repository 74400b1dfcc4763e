/*
 * A Robolectric test that starts WebViewActivity with a page address in the "bundle" extra. It
 * checks through the WebView's shadow that this address was the last one loaded, then clicks
 * btnLeft and expects the activity to be finishing.
 */
package com.caltania.library.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.kwz.library.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tormedor.kongzhongwl.top.ui.activity.mine.WebViewActivity;

/** The web page screen loads the address it is given and closes from its back button. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebActivityTest {

    @Test
    public void loadsGivenPageAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("bundle", "http://127.0.0.1:8/help.html");
        // setup() takes the activity through create, start and resume and attaches its views, so
        // any load made during start-up is recorded before the assertions read the shadow.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        // The shadow records the address handed to the WebView rather than fetching it, so nothing
        // has to answer at this loopback port.
        assertEquals("http://127.0.0.1:8/help.html", shadowOf(webView).getLastLoadedUrl());
        activity.findViewById(R.id.btnLeft).performClick();
        assertTrue(activity.isFinishing());
    }
}
