// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the header a layout shows while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** Colours from RefreshLayout.setPrimaryColorsId: background, then text. */
    void setPrimaryColors(int... colors);

    /** Shows or hides the "refreshing" state. */
    void setRefreshing(boolean refreshing);
}
