/*
 * Lets the user check labels for a post. loadTags fetches the label list from the server, and
 * showTags rebuilds the flow layout from it, restoring each label's checked state from the checked
 * name set, which outlives reloads. Taps toggle both that set and the label object. Adding a label
 * posts it, marks its name as checked and reloads, so the new label appears already checked.
 * onViewClicked dispatches the refresh, back, add and confirm taps by view id.
 */
package tormedor.kongzhongwl.top.ui.activity.circle;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.http.ApiException;
import com.caltania.library.http.HttpRxObservable;
import com.caltania.library.http.HttpRxObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.RequestDate;
import tormedor.kongzhongwl.top.bean.UserTag;
import tormedor.kongzhongwl.top.http.ApiUtils;
import tormedor.kongzhongwl.top.utils.ToastUtils;
import tormedor.kongzhongwl.top.widget.FlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 选择标签 for a post: the labels from the server in a flow layout, tapped ones checked; a new one
 * can be added. tvRight answers RESULT_OK with the checked tags under PublishCircleActivity.TAG_DATA.
 */
public class UserTagActivity extends BaseActivity {
    FlowLayout flowLayoutTags;
    TextView refresh;
    EditText et_tag;
    /**
     * Replaced as a whole by each successful load, and the confirm step reads the checked state
     * from these objects.
     */
    private List<UserTag> tags = new ArrayList<>();
    /** Checked label names, kept over reloads. */
    private final Set<String> checked = new HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_tag;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        loadTags();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh:
                loadTags();
                break;
            case R.id.ig_back:
                finish();
                break;
            case R.id.addTagBtn:
                // The input is trimmed first, so text made only of spaces counts as empty and is
                // refused.
                addTag(et_tag.getText().toString().trim());
                break;
            case R.id.tvRight:
                // Only tags from the latest load are returned, in server order, each carrying its
                // checked flag.
                ArrayList<UserTag> result = new ArrayList<>();
                for (UserTag tag : tags) {
                    if (tag.getIsChecked()) result.add(tag);
                }
                // The list goes out as a Serializable extra, so UserTag must stay Serializable for
                // this call to work.
                setResult(RESULT_OK, new Intent().putExtra(PublishCircleActivity.TAG_DATA, result));
                finish();
                break;
            default:
                break;
        }
    }

    private void loadTags() {
        // An empty RequestDate is sent, and no loading dialog is shown for this load, unlike in
        // addTag.
        HttpRxObservable.getObservable(ApiUtils.getUserApi().queryTag(new RequestDate<>()))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // A server error with no message is shown as the no-data toast.
                        ToastUtils.getInstance().showCenter(e.getMsg() == null ? "暂无数据" : e.getMsg());
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        // The response object is turned back into JSON text and parsed as a list
                        // of UserTag; a null parse becomes an empty list, so showTags clears the
                        // layout.
                        List<UserTag> list = new Gson().fromJson(o.toString(), new TypeToken<List<UserTag>>() {
                        }.getType());
                        tags = list == null ? new ArrayList<>() : list;
                        showTags();
                    }
                });
    }

    private void addTag(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.getInstance().showCenter("请输入标签名称~");
            return;
        }
        UserTag tag = new UserTag();
        tag.setLabname(name);
        HttpRxObservable.getObservable(ApiUtils.getUserApi().addTag(new RequestDate<>(tag)))
                .subscribe(new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        showLoadingDialog();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        hideLoadingDialog();
                        ToastUtils.getInstance().showCenter(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        hideLoadingDialog();
                        et_tag.setText("");
                        // The name is marked as checked before the reload, so if the new list
                        // contains a label with this exact name, showTags shows it as checked.
                        checked.add(name);
                        loadTags();
                    }
                });
    }

    private void showTags() {
        // Views are rebuilt from scratch each time, so repeated loads do not stack labels.
        flowLayoutTags.removeAllViews();
        for (UserTag tag : tags) {
            // Checked state comes from the name set, not from the server, so two labels with the
            // same name are checked or unchecked together after a reload.
            tag.setSelect(checked.contains(tag.getLabname()) ? tag.CHECKED : tag.UNCHECKED);
            TextView label = new TextView(this);
            label.setText(tag.getLabname());
            // Padding and margins are raw pixels, not dp.
            label.setPadding(24, 8, 24, 8);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(8, 8, 8, 8);
            label.setLayoutParams(lp);
            paint(label, tag);
            // The click updates the name set as well as the object, so the choice survives a
            // refresh.
            label.setOnClickListener(v -> {
                if (tag.getIsChecked()) {
                    checked.remove(tag.getLabname());
                    tag.setSelect(tag.UNCHECKED);
                } else {
                    checked.add(tag.getLabname());
                    tag.setSelect(tag.CHECKED);
                }
                paint(label, tag);
            });
            flowLayoutTags.addView(label);
        }
    }

    /** A checked label takes its own colour with white text; an unchecked one is grey. */
    private void paint(TextView label, UserTag tag) {
        // Color.parseColor throws IllegalArgumentException for a malformed colour string;
        // "#FF8800" parses.
        label.setBackgroundColor(tag.getIsChecked() ? Color.parseColor(tag.getColor()) : Color.LTGRAY);
        label.setTextColor(tag.getIsChecked() ? Color.WHITE : Color.DKGRAY);
    }
}
