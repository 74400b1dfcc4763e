// Stand-in for RangeSeekBar v3 (com.jaygoo.widget): one thumb of a RangeSeekBar.
package com.jaygoo.widget;

public class SeekBar {

    float progress;

    /** The thumb's value, in the units of RangeSeekBar.setRange. */
    public float getProgress() {
        return progress;
    }
}
