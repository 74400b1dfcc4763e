/*
 * Wires MineFragment's view fields and click handling to an inflated layout, using ButterKnife's
 * Unbinder form. The constructor looks up each id under source, stores thirteen views into the
 * fragment's fields, and gives twenty-three views a debounced listener that forwards to
 * target.onViewClicked. It keeps each of those twenty-three views in a field here. unbind undoes
 * all of this: it nulls the fragment's fields, takes every listener off and drops the kept views.
 * It works only once, because a second call finds target null and throws.
 */
package tormedor.kongzhongwl.top.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its "already cleared" mark.
   */
  private MineFragment target;

  /**
   * These views are kept only so unbind can remove their listeners. The fragment holds no field
   * for most of them.
   */
  private View imHead5View;
  private View vipServerView;
  private View llMemberView;
  private View llLookView;
  private View llSbView;
  private View llGroupWareView;
  private View llBackgroundView;
  private View llMoneyView;
  private View llMypuilView;
  private View llWhoLookMeView;
  private View llMyDtView;
  private View llSettingView;
  private View rlIndentView;
  private View difuyueView;
  private View wocanyuView;
  private View wofabuView;
  private View hezuokaifaView;
  private View toAttentView;
  private View toFunsView;
  private View toGroupView;
  private View toFriendView;
  private View moneyRenZhengView;
  private View linghunGoutongView;

  /**
   * source is the root searched for every id. Each lookup is required, so a layout missing any of
   * these ids makes construction fail with an exception naming the field or method from the
   * description string.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // view is scratch, reused for each lookup. Only the copies stored in fields outlive the
    // constructor.
    View view;
    // im_head_5 is the only view that is both a field and a click target, so it is found once and
    // used for both.
    view = Utils.findRequiredView(source, R.id.im_head_5, "field 'imHead5' and method 'onViewClicked'");
    // castView checks that the view is a RoundedImageView and throws with the description if it is
    // not.
    target.imHead5 = Utils.castView(view, R.id.im_head_5, "field 'imHead5'", RoundedImageView.class);
    imHead5View = view;
    // DebouncingOnClickListener ignores a click while an earlier one from any debounced listener
    // is still waiting to be re-enabled on the main thread, so a fast double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. All twenty-three targets share this one handler, so
        // onViewClicked must tell them apart by that view.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step. These views get no
    // listener, so no copy is kept here.
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.im1 = Utils.findRequiredViewAsType(source, R.id.im_1, "field 'im1'", ImageView.class);
    target.im2 = Utils.findRequiredViewAsType(source, R.id.im_2, "field 'im2'", ImageView.class);
    target.im3 = Utils.findRequiredViewAsType(source, R.id.im_3, "field 'im3'", ImageView.class);
    target.im4 = Utils.findRequiredViewAsType(source, R.id.im_4, "field 'im4'", ImageView.class);
    // The field names are used as they stand; the description strings must match them for the
    // error messages to make sense.
    target.circle_num = Utils.findRequiredViewAsType(source, R.id.circle_num, "field 'circle_num'", TextView.class);
    target.iv_rz = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'iv_rz'", ImageView.class);
    target.friedn_num = Utils.findRequiredViewAsType(source, R.id.friedn_num, "field 'friedn_num'", TextView.class);
    target.atten_num = Utils.findRequiredViewAsType(source, R.id.atten_num, "field 'atten_num'", TextView.class);
    target.group_num = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'group_num'", TextView.class);
    target.funs_num = Utils.findRequiredViewAsType(source, R.id.funs_num, "field 'funs_num'", TextView.class);
    target.myActivity = Utils.findRequiredViewAsType(source, R.id.my_activity, "field 'myActivity'", TextView.class);
    // From here on the views are bound for clicks only. The description names just the method, and
    // the fragment gets no reference to them.
    view = Utils.findRequiredView(source, R.id.vip_server, "method 'onViewClicked'");
    // Kept before the listener is set, so every view that gets a listener is also one unbind will
    // clear.
    vipServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookups run in this order, so a layout missing several ids reports the first one in this
    // sequence.
    view = Utils.findRequiredView(source, R.id.ll_member, "method 'onViewClicked'");
    llMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look, "method 'onViewClicked'");
    llLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sb, "method 'onViewClicked'");
    llSbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_ware, "method 'onViewClicked'");
    llGroupWareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_background, "method 'onViewClicked'");
    llBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
    llMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mypuil, "method 'onViewClicked'");
    llMypuilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_who_look_me, "method 'onViewClicked'");
    llWhoLookMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_dt, "method 'onViewClicked'");
    llMyDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_indent, "method 'onViewClicked'");
    rlIndentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.difuyue, "method 'onViewClicked'");
    difuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wocanyu, "method 'onViewClicked'");
    wocanyuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wofabu, "method 'onViewClicked'");
    wofabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hezuokaifa, "method 'onViewClicked'");
    hezuokaifaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_attent, "method 'onViewClicked'");
    toAttentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_funs, "method 'onViewClicked'");
    toFunsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_group, "method 'onViewClicked'");
    toGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_friend, "method 'onViewClicked'");
    toFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_ren_zheng, "method 'onViewClicked'");
    moneyRenZhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If any earlier one throws, the listeners already set stay on their
    // views, with no binder returned to remove them.
    view = Utils.findRequiredView(source, R.id.linghun_goutong, "method 'onViewClicked'");
    linghunGoutongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Dropping these references lets the old view tree be freed while the fragment object lives on.
   */
  @Override
  public void unbind() {
    // target is read into a local and this.target cleared before any field is touched, so a
    // repeated call stops at the check instead of running half-way.
    MineFragment target = this.target;
    // A second call throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the thirteen fragment fields are nulled here; the click-only views were never stored on
    // the fragment.
    target.imHead5 = null;
    target.tvHead = null;
    target.im1 = null;
    target.im2 = null;
    target.im3 = null;
    target.im4 = null;
    target.circle_num = null;
    target.iv_rz = null;
    target.friedn_num = null;
    target.atten_num = null;
    target.group_num = null;
    target.funs_num = null;
    target.myActivity = null;

    // Each listener holds the fragment. Removing them stops a view that outlives the binding from
    // keeping the fragment reachable or calling onViewClicked on it.
    imHead5View.setOnClickListener(null);
    // imHead5 is handled twice: its fragment field was nulled above, and its listener is removed
    // here.
    imHead5View = null;
    vipServerView.setOnClickListener(null);
    vipServerView = null;
    llMemberView.setOnClickListener(null);
    llMemberView = null;
    llLookView.setOnClickListener(null);
    llLookView = null;
    llSbView.setOnClickListener(null);
    llSbView = null;
    llGroupWareView.setOnClickListener(null);
    llGroupWareView = null;
    llBackgroundView.setOnClickListener(null);
    llBackgroundView = null;
    llMoneyView.setOnClickListener(null);
    llMoneyView = null;
    llMypuilView.setOnClickListener(null);
    llMypuilView = null;
    llWhoLookMeView.setOnClickListener(null);
    llWhoLookMeView = null;
    llMyDtView.setOnClickListener(null);
    llMyDtView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    rlIndentView.setOnClickListener(null);
    rlIndentView = null;
    difuyueView.setOnClickListener(null);
    difuyueView = null;
    wocanyuView.setOnClickListener(null);
    wocanyuView = null;
    wofabuView.setOnClickListener(null);
    wofabuView = null;
    hezuokaifaView.setOnClickListener(null);
    hezuokaifaView = null;
    toAttentView.setOnClickListener(null);
    toAttentView = null;
    toFunsView.setOnClickListener(null);
    toFunsView = null;
    toGroupView.setOnClickListener(null);
    toGroupView = null;
    toFriendView.setOnClickListener(null);
    toFriendView = null;
    moneyRenZhengView.setOnClickListener(null);
    moneyRenZhengView = null;
    linghunGoutongView.setOnClickListener(null);
    linghunGoutongView = null;
  }
}
