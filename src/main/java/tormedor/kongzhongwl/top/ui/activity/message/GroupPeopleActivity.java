/*
 * Shows the members of one group chat and lets the current user manage them. initData decodes the
 * conversation passed in the intent, wires the adapter and search box, then getData loads the
 * members. That load also works out myType, the current user's role, which decides whether the
 * adapter shows its manage control and which actions showManageDialog offers. Choosing an action
 * runs manage, which sends the matching request built by member and, on success, calls getData
 * again so the list, count, role and filter are rebuilt from the server.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.BarUtils;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.ChangeGroupBean;
import tormedor.kongzhongwl.top.bean.GroupPeopleBean;
import tormedor.kongzhongwl.top.bean.JYBean;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.SettingGlBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.YCGlBean;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.adapter.GroupPeopleInfoAdapter;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员: extra "type" 为群会话 (ConversationBean JSON, targetId 即群id)。按名字搜索;
 * 群主可设置/取消管理员, 群主和管理员可禁言/解除禁言、移出群成员。
 */
public class GroupPeopleActivity extends BaseActivity {
    private TextView title;
    private EditText searchBar;
    private RecyclerView recyclerView;
    private GroupPeopleInfoAdapter adapter;
    /**
     * Decoded in initData; its target id is the group id sent with every request, so getData and
     * manage rely on initData having run first.
     */
    private ConversationActivity.ConversationBean bean;
    /**
     * 当前用户在群里的身份: "2" 群主, "1" 管理员, 其他为群员
     */
    private String myType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_people;
    }

    @Override
    protected void initView() {
        title = findViewById(R.id.title);
        searchBar = findViewById(R.id.search_bar);
        recyclerView = findViewById(R.id.recyclerView);
        BarUtils.setBarHeight(this, findViewById(R.id.viewBar));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The conversation arrives as JSON under the SettingMessageInfoActivity.SETTING key and
        // must be decoded before getData, which reads bean.
        bean = GsonUtils.jsonToEntity(getIntent().getStringExtra(SettingMessageInfoActivity.SETTING), ConversationActivity.ConversationBean.class);
        adapter = new GroupPeopleInfoAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setGlClick(new GroupPeopleInfoAdapter.glClick() {
            @Override
            public void glCkicl(int position) {
                showManageDialog(adapter.getItem(position));
            }
        });
        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering is left to the adapter; each edit passes the whole current text, so
                // clearing the box passes an empty string.
                adapter.searchText(s.toString());
            }
        });
        getData();
    }

    /**
     * 群成员 (群主、管理员、群员依次排列)
     */
    private void getData() {
        ChangeGroupBean changeGroupBean = new ChangeGroupBean();
        changeGroupBean.setUserid(UserInfos.getUserInfo().getId());
        changeGroupBean.setGid(bean.getmTargetId());
        HttpRxObservable.getObservable(ApiUtils.getMineApi().getGroupPeople(new RequestDate<>(changeGroupBean)))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                    }

                    @Override
                    protected void onError(ApiException e) {
                        ToastUtils.getInstance().showCenter(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        List<GroupPeopleBean> list = GsonUtils.jsonToList(o.toString(), GroupPeopleBean.class);
                        // Reset before the scan so a reload in which the current user no longer
                        // appears leaves myType null, which counts as an ordinary member. Circleno
                        // values are compared as strings, and if several entries matched, the last
                        // one would win.
                        myType = null;
                        for (GroupPeopleBean people : list) {
                            if (("" + people.getCircleno()).equals("" + UserInfos.getUserInfo().getCircleno())) {
                                myType = people.getGroupType();
                            }
                        }
                        // The count is the size of the full list, not of the rows left after
                        // filtering.
                        title.setText("群成员(" + list.size() + ")");
                        adapter.setDataBean(list);
                        // Only "2" or "1" turns the manage control on; any other role, including
                        // null, turns it off.
                        adapter.setShowGL("2".equals(myType) || "1".equals(myType));
                        // Reapplies the text already in the search box to the new list, so a
                        // reload after an action keeps the user's filter.
                        adapter.searchText(searchBar.getText().toString());
                    }
                });
    }

    /**
     * Builds the option labels for one member and passes the tapped label to manage. Only the
     * owner gets the admin toggle, placed first. Each toggle's label follows the member's current
     * state: a groupType of "1" gives 取消管理员, an isMute of "1" gives 解除禁言. The labels double as
     * action keys, so changing one here means changing the matching checks in manage.
     */
    private void showManageDialog(final GroupPeopleBean people) {
        final List<String> items = new ArrayList<>();
        if ("2".equals(myType)) {
            items.add("1".equals(people.getGroupType()) ? "取消管理员" : "设为管理员");
        }
        items.add("1".equals(people.getIsMute()) ? "解除禁言" : "禁言");
        items.add("移出群组");
        new AlertDialog.Builder(this)
                .setTitle(people.getUserName() + "")
                .setItems(items.toArray(new String[0]), (dialog, which) -> manage(items.get(which), people))
                .show();
    }

    /**
     * Fills the fields every member request shares: group id, the acting user's id and the
     * target's circleno as a string, then wraps the bean in a RequestDate. The bound T extends
     * JYBean lets it take each request bean used in manage.
     */
    private <T extends JYBean> RequestDate<T> member(T b, GroupPeopleBean people) {
        b.setGid(bean.getmTargetId());
        b.setUserid(UserInfos.getUserInfo().getId());
        b.setCircleno("" + people.getCircleno());
        return new RequestDate<>(b);
    }

    /**
     * Matching is by suffix: both admin labels end in 管理员 and both mute labels end in 禁言, so each
     * branch then picks one of two endpoints by exact label, and any other label is treated as
     * removal. For example 解除禁言 ends in 禁言 but is not equal to it, so it goes to JIEJINYAN.
     */
    private void manage(String action, GroupPeopleBean people) {
        Observable call;
        if (action.endsWith("管理员")) {
            RequestDate<SettingGlBean> gl = member(new SettingGlBean(), people);
            call = action.equals("设为管理员") ? ApiUtils.getMineApi().setGL(gl) : ApiUtils.getMineApi().qxgl(gl);
        } else if (action.endsWith("禁言")) {
            RequestDate<JYBean> jy = member(new JYBean(), people);
            call = action.equals("禁言") ? ApiUtils.getMineApi().JINYAN(jy) : ApiUtils.getMineApi().JIEJINYAN(jy);
        } else {
            call = ApiUtils.getUserApi().yc(member(new YCGlBean(), people));
        }
        HttpRxObservable.getObservable(call).subscribe(new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                ToastUtils.getInstance().showCenter(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // The toast shows the server's result as text; getData then reloads so the new
                // role, mute state or removal, and the new count, appear.
                ToastUtils.getInstance().showCenter(o.toString());
                getData();
            }
        });
    }
}
