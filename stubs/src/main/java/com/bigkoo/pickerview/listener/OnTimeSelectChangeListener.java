// Stand-in for Android-PickerView (com.bigkoo.pickerview): called when a time picker wheel settles.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
