/*
 * Adds a location entry to the RongIM chat extension panel. The panel icon and title come from app
 * resources. A tap asks the registered location provider for a position, wraps the resulting
 * location message for the extension's current target and conversation type, and sends it.
 * Activity results are ignored.
 */
package tormedor.kongzhongwl.top.MessageAbout;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import tormedor.kongzhongwl.top.R;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

/**
 * 定位
 */
public class LocationPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ext_plugin_location_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugin_location);
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        // currentFragment.getActivity() must be non-null here, so the fragment has to be attached
        // when the plugin is tapped; a failed location lookup does nothing.
        RongContext.getInstance().getLocationProvider().onStartLocation(currentFragment.getActivity().getApplicationContext(), new RongIM.LocationProvider.LocationCallback() {
            public void onSuccess(LocationMessage locationMessage) {
                Message locationMessage1 = Message.obtain(extension.getTargetId(), extension.getConversationType(), locationMessage);
                // Push content and push data are passed as null and no send callback is given, so
                // the outcome of the send is not reported back here.
                RongIM.getInstance().sendLocationMessage(locationMessage1, (String)null, (String)null, (IRongCallback.ISendMessageCallback)null);
            }

            public void onFailure(String s) {
            }
        });
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
