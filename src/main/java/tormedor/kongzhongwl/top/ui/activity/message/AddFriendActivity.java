/*
 * Screen for finding a user or a group by typed text. Two tabs switch searchType, which sets the
 * hint, whether the create-group entry shows, and which request the editor action sends. A search
 * disables the field, calls the user API through HttpRxObservable, and on success opens
 * GroupInfoActivity or MessageActivity with the found record as JSON in an extra. Each callback,
 * and the blank-input branch, re-enables the field. The back view and two event-bus types close
 * the screen.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.caltania.library.utils.eventbus.EventBusEntity;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.Tools.WWTools;
import tormedor.kongzhongwl.top.bean.GroupBeanForSearch;
import tormedor.kongzhongwl.top.bean.GroupInfoBean;
import tormedor.kongzhongwl.top.bean.SearchUserBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.bean.UserSearchInfoBean;
import tormedor.kongzhongwl.top.ctrl.Message.MyListView;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.ui.activity.circle.MessageActivity;
import tormedor.kongzhongwl.top.utils.GsonUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFriendActivity extends BaseActivity {

    /**
     * 返回按钮
     */
    @BindView(R.id.back)
    ImageView back;

    /**
     * 标题
     */
    @BindView(R.id.title)
    TextView title;

    /**
     * 搜索类型切换工具条
     */
    @BindView(R.id.tabBar)
    TabLayout tabBar;

    /**
     * 搜索框
     */
    @BindView(R.id.search_bar)
    EditText searchBar;

    /**
     * 列表
     */
    @BindView(R.id.list_view)
    MyListView listView;

    /**
     * 新建群组布局
     */
    @BindView(R.id.create_group)
    ConstraintLayout createGroup;

    @BindView(R.id.viewBar)
    View viewBar;

    @BindView(R.id.image_view)
    ImageView imageView;

    /**
     * 当前搜索类型
     */
    final int SEARCHPEOPLE = 0;
    /**
     * Values match the tab tags set in setTabBar: tab index 0 (找人) is SEARCHPEOPLE and index 1
     * (群组) is SEARCHGROUP.
     */
    final int SEARCHGROUP = 1;
    /**
     * Starts at SEARCHPEOPLE, the same as the first tab added; changed only in onTabSelected.
     */
    private int searchType = 0;

    /**
     * 封装群信息的key
     */
    public static final String GROUPINFO = "infoaaa";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected void initView() {

    }

    /**
     * Sets up the two tabs and the search field's listeners; nothing is fetched until the user
     * submits a search.
     */
    @Override
    protected void initData() {
        setTabBar();
        editTextSet();
    }

    /**
     * Reached through the view binding's debounced listener on the back view.
     */
    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

    private void editTextSet() {
        searchBar.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // An IME action (no key event) or the key-down event runs a search and is
                // consumed. Other events return false and leave the field as it is.
                if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // The keyboard is hidden and the field disabled before any request, so another
                    // Enter cannot start a second search while one is in flight. Each branch below
                    // re-enables it when the search finishes or is skipped.
                    WWTools.hideKeyboard(searchBar);
                    searchBar.setEnabled(false);
                    //执行搜索
                    switch (searchType) {
                        case SEARCHGROUP:
                            // Group search sends the raw text as the group number, or an empty
                            // string when the text is blank or only spaces, together with the
                            // signed-in user's id.
                            GroupBeanForSearch group = new GroupBeanForSearch();
                            GroupBeanForSearch.DataBean dataBean = new GroupBeanForSearch.DataBean();
                            dataBean.setGroupNumber(searchBar.getText().toString().trim().length() == 0 ? "" : searchBar.getText().toString());
                            dataBean.setUserid(UserInfos.getUserInfo().getId());
                            group.setData(dataBean);
                            HttpRxObservable.getObservable(ApiUtils.getUserApi().searchGroup(group))
                                .subscribe(new HttpRxObserver() {
                                    @Override
                                    protected void onStart(Disposable d) {

                                    }

                                    @Override
                                    protected void onError(ApiException e) {
                                        // onError only logs and re-enables; no toast appears for a
                                        // failed group search.
                                        Log.e("失败", e.getMsg());
                                        searchBar.setEnabled(true);
                                    }

                                    @Override
                                    protected void onSuccess(Object result) {
                                        searchBar.setEnabled(true);
                                        // The response is parsed as a list, and only the first
                                        // GroupInfoBean is passed on under GROUPINFO; further
                                        // matches are ignored. An empty list shows a toast
                                        // instead.
                                        List<GroupInfoBean> groupInfoBeans = GsonUtils.jsonToList(result.toString(), GroupInfoBean.class);
                                        if (groupInfoBeans.size() == 0) {
                                            ToastUtils.showToast("未找到相关群");
                                        } else {
                                            Intent intent = new Intent(AddFriendActivity.this, GroupInfoActivity.class);
                                            intent.putExtra(GROUPINFO, GsonUtils.beanToJson(groupInfoBeans.get(0)));
                                            startActivity(intent);
                                            Log.e("成功", result.toString());
                                        }
                                    }
                                });
                            break;
                        case SEARCHPEOPLE:
                            // Blank input is rejected locally with a toast and no request; for
                            // example "   " trims to length 0. The field is re-enabled here
                            // because no callback will run.
                            if (searchBar.getText().toString().trim().length() == 0) {
                                ToastUtils.showToast("请输入杭圈号或者手机号进行搜索");
                                searchBar.setEnabled(true);
                            } else {
                                SearchUserBean search = new SearchUserBean();
                                SearchUserBean.DataBean dataBean1 = new SearchUserBean.DataBean();
                                // The user id is sent as a string and the JWT as the token;
                                // appending "" turns a null JWT into the text "null" rather than a
                                // null field.
                                dataBean1.setUserid(String.valueOf(UserInfos.getUserInfo().getId()));
                                search.setToken(UserInfos.getUserInfo().getJwt() + "");
                                // Unlike group search, the condition is the untrimmed text, so
                                // surrounding spaces reach the server.
                                dataBean1.setCondition(searchBar.getText().toString());
                                search.setData(dataBean1);
                                HttpRxObservable.getObservable(ApiUtils.getUserApi().searchUser(search))
                                    .subscribe(new HttpRxObserver() {
                                        @Override
                                        protected void onStart(Disposable d) {

                                        }

                                        @Override
                                        protected void onError(ApiException e) {
                                            // Every error reported to onError shows the same
                                            // not-found message as an empty result.
                                            ToastUtils.getInstance().showCenter("未搜索到相关用户");
                                            searchBar.setEnabled(true);
                                        }

                                        @Override
                                        protected void onSuccess(Object result) {
                                            Log.e("成功了", WWTools.abJson(result.toString()));
                                            // A null parse result counts as no match. Otherwise
                                            // the whole bean is serialized again and handed to
                                            // MessageActivity under the "aaaa" extra. The field is
                                            // re-enabled after either outcome.
                                            UserSearchInfoBean userSearchInfoBeans = GsonUtils.jsonToEntity(result.toString(), UserSearchInfoBean.class);
                                            if (userSearchInfoBeans != null) {
                                                Intent intent = new Intent(AddFriendActivity.this, MessageActivity.class);
                                                intent.putExtra("aaaa", GsonUtils.beanToJson(userSearchInfoBeans));
                                                startActivity(intent);
                                            } else {
                                                ToastUtils.getInstance().showCenter("未搜索到相关用户");
                                            }
                                            searchBar.setEnabled(true);
                                        }
                                    });
                            }
                            break;
                    }
                    // Returning true consumes the action, so the IME does not also run its default
                    // behaviour for it.
                    return true;
                }
                return false;
            }
        });

        // Opens CreateGroupActivity. The entry is made visible in the group tab and hidden in the
        // people tab by onTabSelected.
        createGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AddFriendActivity.this, CreateGroupActivity.class));
            }
        });
    }

    private void setTabBar() {
        tabBar.setTabMode(TabLayout.MODE_FIXED);
        String[] tabTest = {"找人", "群组"};
        for (int i = 0; i < tabTest.length; i++) {
            TabLayout.Tab tab = tabBar.newTab();
            // The index is stored as the tag and later cast back to int, so tag order must match
            // SEARCHPEOPLE and SEARCHGROUP.
            tab.setTag(i);
            tab.setText(tabTest[i]);
            tabBar.addTab(tab);
        }
        // The listener is added after the tabs, so adding them triggers no type change and
        // searchType stays at its initial 0.
        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the tab of the current type returns early and keeps the typed text.
                // Example: from the people tab, choosing 群组 (tag 1) clears the text, sets
                // searchType to 1, shows the group hint and makes createGroup visible.
                if (searchType == (int) tab.getTag()) return;
                searchBar.setText("");
                searchBar.clearFocus();
                searchType = (int) tab.getTag();
                switch (searchType) {
                    case SEARCHPEOPLE:
                        searchBar.setHint("🔍请输入杭圈号或手机号");
                        createGroup.setVisibility(View.GONE);
                        break;
                    case SEARCHGROUP:
                        searchBar.setHint("🔍输入完整的群号");
                        createGroup.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMainEvent(EventBusEntity busEntity) {
        // The base handler runs first; either of the two event types then closes this screen.
        super.onMainEvent(busEntity);
        if (busEntity.getType() == 2019102301) {
            finish();
        }
        if (busEntity.getType() == 2019102302) {
            finish();
        }
    }
}
