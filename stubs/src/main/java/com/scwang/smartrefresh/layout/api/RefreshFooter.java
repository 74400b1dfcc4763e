// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the footer a layout shows while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** Colours from RefreshLayout.setPrimaryColorsId: background, then text. */
    void setPrimaryColors(int... colors);

    /** Shows or hides the "loading" state. */
    void setLoading(boolean loading);
}
