package tormedor.kongzhongwl.top.widget.myemotion;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

public class SpanStringUtils {
    /**
     * The text to show in tv. The app ships no emotion images, so no emotion code is replaced and
     * the text comes back as it is (null as "").
     */
    public static SpannableString getEmotionContent(int emotionMapType, Context context, TextView tv, String source) {
        return new SpannableString(source == null ? "" : source);
    }
}
