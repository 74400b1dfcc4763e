/*
 * Shared helpers for the message tests, built on `AccountTestBase`'s server, `idle`, `next`,
 * `click` and `toast`. `user` and `group` add records to the backend state, and `signIn` makes the
 * app act as a given user by storing the token and user info and connecting the IM client with
 * that token. The rest open screens with Robolectric, encode the conversation JSON that
 * `ConversationActivity` reads, and reach views and dialogs. Tests call `signIn` again to switch
 * users mid-test, and screens opened earlier then act for the new user.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.caltania.library.utils.PreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import standin.server.State;
import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.ui.activity.AccountTestBase;
import tormedor.kongzhongwl.top.utils.GsonUtils;

/** Shared steps of the message tests: users on the stand-in backend, signing in to it and to the IM stand-in, screens. */
public abstract class MessageTestBase extends AccountTestBase {
    /**
     * Static, so it keeps counting across tests in one JVM and phone numbers stay unique.
     */
    private static int seq;

    protected State.User user(String name) {
        // The phone number is "1366" plus `seq` padded to 7 digits; for example, seq 3 gives
        // "13660000003".
        return server.state.addUser(String.format("1366%07d", ++seq), name, 1);
    }

    /** A group on the backend and in the IM stand-in, with owner as its only member. */
    protected State.Group group(State.User owner, String name) {
        State.Group g = new State.Group();
        // The id is 800000 plus the owner's id, so a second group by the same owner would replace
        // the first in the map. The owner gets role 2, and `imGroup` registers the group with the
        // IM cloud.
        g.gid = 800000 + owner.id;
        g.gname = name;
        g.owner = owner.id;
        g.members.put(owner.id, 2);
        server.state.groups.put(g.gid, g);
        server.imGroup(g);
        return g;
    }

    /** The app's state after a login as u: the stored user and token, the IM connection. */
    protected void signIn(State.User u) {
        // The same JWT is stored under "token", placed in the saved user info, and passed to the
        // IM connect. Calling this again switches every one of these to the new user.
        String jwt = server.state.issueToken(u);
        PreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "token", jwt);
        UserInfos.saveUserInf(GsonUtils.jsonToEntity("{\"id\":" + u.id + ",\"circleno\":" + u.circleno
                + ",\"username\":\"" + u.username + "\",\"jwt\":\"" + jwt + "\"}", UserInfos.class));
        RongIM.connect(jwt, null);
    }

    /**
     * Builds the JSON that `ConversationActivity` reads from its "message" extra. The target id is
     * turned into a string, so numeric ids and names like "system" both work.
     */
    protected static String cb(Conversation.ConversationType type, Object targetId) {
        ConversationActivity.ConversationBean bean = new ConversationActivity.ConversationBean();
        bean.setmConversationType(type);
        bean.setmTargetId("" + targetId);
        return GsonUtils.beanToJson(bean);
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // `setup()` takes the activity through create, start and resume. The `idle(100)`
        // afterwards lets posted loading work run before the caller inspects the screen.
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle(100);
        return a;
    }

    protected static ConversationActivity chat(Conversation.ConversationType type, Object targetId) {
        return open(ConversationActivity.class, new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class).putExtra("message", cb(type, targetId)));
    }

    /** The message tab's fragment in a bare host. */
    protected static AppCompatActivity messageTab(Fragment tab) {
        // The fragment goes into a plain `AppCompatActivity`. `commitNow` attaches it at once, so
        // its view exists before `idle` and the caller's lookups.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle(100);
        return host;
    }

    protected static ListView messages(Activity a) {
        return a.findViewById(R.id.rc_list);
    }

    protected static void send(Activity chat, String text) {
        // Types into the IM input box and presses its send button, as the signed-in user.
        type(chat, R.id.rc_edit_text, text);
        click(chat, R.id.rc_send);
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void click(View v) {
        v.performClick();
        idle(0);
    }

    /** Confirms the CommomDialog on top. */
    protected static void confirm() {
        // Uses the latest dialog; if none was shown, the lookup throws.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit));
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
