package tormedor.kongzhongwl.top.ui.fragment.message;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.caltania.library.base.BaseFragment;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ui.activity.message.AddFriendActivity;

/**
 * 消息: 会话列表, 右上角加好友
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.addFrend)
    ImageView addFrend;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View view) {
        addFrend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AddFriendActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        MgMessageFragment mgMessageFragment = new MgMessageFragment();
        // 会话列表显示单聊、群聊和系统会话
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter("private", "false")
                .appendQueryParameter("group", "false")
                .appendQueryParameter("system", "false")
                .build();
        // The URI is set before the transaction, so it is already in place when the child fragment
        // starts.
        mgMessageFragment.setUri(uri);
        // replace swaps out whatever is in message_content, so a repeated initData leaves one
        // list, not two. commitAllowingStateLoss lets the commit run even after the state has been
        // saved, but such a commit is not restored with the state.
        getChildFragmentManager().beginTransaction().replace(R.id.message_content, mgMessageFragment).commitAllowingStateLoss();
    }
}
