package tormedor.kongzhongwl.top.ui.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.server.State;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.activity.AccountTestBase;
import tormedor.kongzhongwl.top.ui.activity.MainActivity;
import tormedor.kongzhongwl.top.ui.activity.circle.CircleTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the Mine tests: a logged-in user, the Mine tab, the picker, lists and dialogs. */
public abstract class MineTestBase extends AccountTestBase {
    private static int seq;
    protected State.User me;

    @Before
    public void signIn() {
        String phone = String.format("1360000%04d", ++seq);
        me = user(phone, "123456");
        Activity a = login(phone, "123456");
        while (next(a) != null) {
            // started screens are shared by all activities: drop the login's
        }
        Robolectric.setupContentProvider(CircleTest.Images.class, MediaStore.AUTHORITY);
    }

    /** The main screen on the Mine tab. */
    protected static MainActivity mineTab() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView gv = a.findViewById(R.id.gv_home);
        gv.performItemClick(gv.getChildAt(4), 4, 4);
        idle(0);
        return a;
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent extras) {
        T a = Robolectric.buildActivity(screen, extras).setup().get();
        idle(0);
        return a;
    }

    /** The screen that a opened, built from the intent it sent. */
    protected static <T extends Activity> T follow(Activity a, Class<T> screen) {
        Intent i = next(a);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return open(screen, i);
    }

    /** Answers a's pending picker request with the stand-in image number n. */
    protected static void pick(Activity a, int n) {
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        next(a);
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse("content://media/external/images/media/" + n));
        shadowOf(a).receiveResult(request, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris));
    }

    /** Clicks the view id in the dialog shown last. */
    protected static void inDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        idle(0);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static RecyclerView list(Activity a) {
        idle(100);
        return a.findViewById(R.id.recyclerView);
    }

    protected static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
