/*
 * Connects AlterActivity's fields to views found by id under a root view and sends clicks on five
 * views to onViewClicked(View), each through a debounced listener. change_type, tv_acquire,
 * yzm_image and sure_btn are both fields and click sources. im_back is only a click source because
 * the activity has no field for it, while im_back_1 is a field with no listener. unbind nulls all
 * eighteen fields and removes the five listeners, and it throws if called twice.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tormedor.kongzhongwl.top.R;

public class AlterActivity_ViewBinding implements Unbinder {
    private AlterActivity target;

    /**
     * Each of these five View fields keeps one click source, so unbind can remove its listener
     * without relying on the target's fields.
     */
    private View viewChangeType;

    private View viewTvAcquire;

    private View viewYzmImage;

    private View viewSureBtn;

    private View viewImBack;

    /**
     * Uses the window's decor view as the root, so the activity's layout must be set before
     * binding.
     */
    public AlterActivity_ViewBinding(AlterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AlterActivity_ViewBinding(final AlterActivity target, View source) {
        this.target = target;

        View view;
        // viewBar is declared as a plain View, so it is only looked up, with no cast.
        target.viewBar = Utils.findRequiredView(source, R.id.viewBar, "field 'viewBar'");
        target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
        target.chooseType = Utils.findRequiredViewAsType(source, R.id.choose_type, "field 'chooseType'", TextView.class);
        // A view that is both a field and a click source is found once, cast into the field and
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.change_type, "field 'changeType' and method 'onViewClicked'");
        target.changeType = Utils.castView(view, R.id.change_type, "field 'changeType'", TextView.class);
        viewChangeType = view;
        // Every listener in this class passes the clicked view, so the switch in
        // onViewClicked(View) picks the branch by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imBack1 = Utils.findRequiredViewAsType(source, R.id.im_back_1, "field 'imBack1'", ImageView.class);
        // et_account is cast to TextView to match the field's declared type, even though its id
        // suggests an input.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.imBelow = Utils.findRequiredViewAsType(source, R.id.im_below, "field 'imBelow'", ImageView.class);
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_acquire, "field 'tvAcquire' and method 'onViewClicked'");
        target.tvAcquire = Utils.castView(view, R.id.tv_acquire, "field 'tvAcquire'", TextView.class);
        viewTvAcquire = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
        target.newPwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'newPwd'", EditText.class);
        target.newPwdAgain = Utils.findRequiredViewAsType(source, R.id.new_pwd_again, "field 'newPwdAgain'", EditText.class);
        target.pictuerYzm = Utils.findRequiredViewAsType(source, R.id.pictuer_yzm, "field 'pictuerYzm'", EditText.class);
        view = Utils.findRequiredView(source, R.id.yzm_image, "field 'yzmImage' and method 'onViewClicked'");
        target.yzmImage = Utils.castView(view, R.id.yzm_image, "field 'yzmImage'", ImageView.class);
        viewYzmImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
        target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", TextView.class);
        viewSureBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBelow = Utils.findRequiredViewAsType(source, R.id.rl_below, "field 'rlBelow'", RelativeLayout.class);
        // im_back is looked up only for its click, so its description names only the method; if
        // the id is missing, binding still fails.
        view = Utils.findRequiredView(source, R.id.im_back, "method 'onViewClicked'");
        viewImBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AlterActivity target = this.target;
        // target is cleared on the first call, so a repeat call is refused with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping view references after unbind.
        target.viewBar = null;
        target.tvRenzheng = null;
        target.chooseType = null;
        target.changeType = null;
        target.imBack1 = null;
        target.etAccount = null;
        target.etPhone = null;
        target.imBelow = null;
        target.rlPhone = null;
        target.etPassword = null;
        target.tvAcquire = null;
        target.rlPassword = null;
        target.newPwd = null;
        target.newPwdAgain = null;
        target.pictuerYzm = null;
        target.yzmImage = null;
        target.sureBtn = null;
        target.rlBelow = null;

        // Listeners are removed through the kept views, including im_back, which has no field on
        // the target.
        viewChangeType.setOnClickListener(null);
        viewChangeType = null;
        viewTvAcquire.setOnClickListener(null);
        viewTvAcquire = null;
        viewYzmImage.setOnClickListener(null);
        viewYzmImage = null;
        viewSureBtn.setOnClickListener(null);
        viewSureBtn = null;
        viewImBack.setOnClickListener(null);
        viewImBack = null;
    }
}
