// Stand-in for Matisse (com.zhihu.matisse): the entry to the image picker and the reader of its result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final WeakReference<Activity> mContext;

    private Matisse(Activity activity) {
        mContext = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /** The chosen images' Uris from the picker's result Intent. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> result = data == null ? null : data.getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<Uri>() : result;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return mContext.get();
    }
}
