/*
 * Looks up the views of a GroupInfoActivity layout by resource id, stores them in the activity's
 * fields, and attaches click handling to nine of them, all routed to the activity's single
 * onViewClicked method. The constructor does every lookup eagerly, so a missing or mistyped view
 * fails at construction rather than on first use. unbind reverses that work: it nulls each field
 * it set, detaches each listener it attached, and may run only once. The nine private view fields
 * exist so unbind can reach the clickable views, three of which have no field on the activity.
 */
package tormedor.kongzhongwl.top.ui.activity.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltania.library.widget.banner.Banner;
import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

public class GroupInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; once null, it is how unbind detects a repeated call.
   */
  private GroupInfoActivity target;

  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // Binds against the window's decor view, so lookups search the whole window; the activity's
    // content must already be set, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public GroupInfoActivity_ViewBinding(GroupInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException when the id is absent under source
    // or the view is not of the requested class; the quoted text only feeds that message, and a
    // failure partway leaves the earlier fields already assigned.
    target.tv_quantity_b = Utils.findRequiredViewAsType(source, R.id.tv_quantity_b, "field 'tv_quantity_b'", TextView.class);
    target.tv_quantity_1 = Utils.findRequiredViewAsType(source, R.id.tv_quantity_1, "field 'tv_quantity_1'", TextView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Kept as a plain View with no class check, so any view type under this id is accepted.
    target.viewBar = Utils.findRequiredView(source, R.id.viewBar, "field 'viewBar'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_quantity_a = Utils.findRequiredViewAsType(source, R.id.tv_quantity_a, "field 'tv_quantity_a'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.creatData = Utils.findRequiredViewAsType(source, R.id.creat_data, "field 'creatData'", TextView.class);
    target.inBtn = Utils.findRequiredViewAsType(source, R.id.in_btn, "field 'inBtn'", TextView.class);
    target.riJoin = Utils.findRequiredViewAsType(source, R.id.ri_join, "field 'riJoin'", RelativeLayout.class);
    target.llOverall = Utils.findRequiredViewAsType(source, R.id.ll_overall, "field 'llOverall'", LinearLayout.class);
    target.tv_f = Utils.findRequiredViewAsType(source, R.id.tv_f, "field 'tv_f'", TextView.class);
    target.tv_d = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tv_d'", TextView.class);
    // One local is reused for each clickable view, so the found view can be cast into the field,
    // stored for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_first, "field 'rl_first' and method 'onViewClicked'");
    // castView checks the class of the view already found; the description names both the field
    // and the method so a failure message covers both uses.
    target.rl_first = Utils.castView(view, R.id.rl_first, "field 'rl_first'", RelativeLayout.class);
    viewRlFirst = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so rapid taps reach onViewClicked once; the listener captures target, keeping the activity
    // reachable from the view until unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern as rl_first; every clickable view shares one handler, which gets the clicked
    // view as its only way to tell them apart.
    view = Utils.findRequiredView(source, R.id.rl_second, "field 'rl_second' and method 'onViewClicked'");
    target.rl_second = Utils.castView(view, R.id.rl_second, "field 'rl_second'", RelativeLayout.class);
    viewRlSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_third, "field 'rl_third' and method 'onViewClicked'");
    target.rl_third = Utils.castView(view, R.id.rl_third, "field 'rl_third'", RelativeLayout.class);
    viewRlThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fourth, "field 'rl_fourth' and method 'onViewClicked'");
    target.rl_fourth = Utils.castView(view, R.id.rl_fourth, "field 'rl_fourth'", RelativeLayout.class);
    viewRlFourth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fifth, "field 'rl_fifth' and method 'onViewClicked'");
    target.rl_fifth = Utils.castView(view, R.id.rl_fifth, "field 'rl_fifth'", RelativeLayout.class);
    viewRlFifth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These ten image and text views are plain lookups with no listener, so unbind only nulls
    // their fields.
    target.imHead1 = Utils.findRequiredViewAsType(source, R.id.im_head_1, "field 'imHead1'", RoundedImageView.class);
    target.imHead2 = Utils.findRequiredViewAsType(source, R.id.im_head_2, "field 'imHead2'", RoundedImageView.class);
    target.imHead3 = Utils.findRequiredViewAsType(source, R.id.im_head_3, "field 'imHead3'", RoundedImageView.class);
    target.imHead4 = Utils.findRequiredViewAsType(source, R.id.im_head_4, "field 'imHead4'", RoundedImageView.class);
    target.imHead5 = Utils.findRequiredViewAsType(source, R.id.im_head_5, "field 'imHead5'", RoundedImageView.class);
    target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    target.tv_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
    target.tv_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_name_3, "field 'tv_name_3'", TextView.class);
    target.tv_name_4 = Utils.findRequiredViewAsType(source, R.id.tv_name_4, "field 'tv_name_4'", TextView.class);
    target.tv_name_5 = Utils.findRequiredViewAsType(source, R.id.tv_name_5, "field 'tv_name_5'", TextView.class);
    target.bianji = Utils.findRequiredViewAsType(source, R.id.bianji, "field 'bianji'", TextView.class);
    target.ll_in = Utils.findRequiredViewAsType(source, R.id.ll_in, "field 'll_in'", LinearLayout.class);
    // Unlike the rows above it sits after plain lookups, but gets the same field, stored view and
    // listener treatment.
    view = Utils.findRequiredView(source, R.id.tv_out, "field 'tv_out' and method 'onViewClicked'");
    target.tv_out = Utils.castView(view, R.id.tv_out, "field 'tv_out'", TextView.class);
    viewTvOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back, im_into and tv_send_message get a listener but no activity field; the view is still
    // required, and the private field is the binding's only reference to it for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_into, "method 'onViewClicked'");
    viewImInto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_message, "method 'onViewClicked'");
    viewTvSendMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target is nulled.
    GroupInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read as null, so any code using them after unbind must
    // handle that.
    target.tv_quantity_b = null;
    target.tv_quantity_1 = null;
    target.tv_quantity = null;
    target.tv_num = null;
    target.banner = null;
    target.viewBar = null;
    target.title = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tv_people = null;
    target.tv_type = null;
    target.tv_quantity_a = null;
    target.rlContent = null;
    target.rlHead = null;
    target.tvTitleContent = null;
    target.creatData = null;
    target.inBtn = null;
    target.riJoin = null;
    target.llOverall = null;
    target.tv_f = null;
    target.tv_d = null;
    target.rl_first = null;
    target.rl_second = null;
    target.rl_third = null;
    target.rl_fourth = null;
    target.rl_fifth = null;
    target.imHead1 = null;
    target.imHead2 = null;
    target.imHead3 = null;
    target.imHead4 = null;
    target.imHead5 = null;
    target.tv_name_1 = null;
    target.tv_name_2 = null;
    target.tv_name_3 = null;
    target.tv_name_4 = null;
    target.tv_name_5 = null;
    target.bianji = null;
    target.ll_in = null;
    target.tv_out = null;

    // These fields are non-null here because the constructor would have thrown before the binding
    // existed otherwise; removing the listener drops the view's reference to the captured
    // activity.
    viewRlFirst.setOnClickListener(null);
    viewRlFirst = null;
    viewRlSecond.setOnClickListener(null);
    viewRlSecond = null;
    viewRlThird.setOnClickListener(null);
    viewRlThird = null;
    viewRlFourth.setOnClickListener(null);
    viewRlFourth = null;
    viewRlFifth.setOnClickListener(null);
    viewRlFifth = null;
    viewTvOut.setOnClickListener(null);
    viewTvOut = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewImInto.setOnClickListener(null);
    viewImInto = null;
    viewTvSendMessage.setOnClickListener(null);
    viewTvSendMessage = null;
  }

  /**
   * Set in the constructor and cleared in unbind; each of the nine is the binding's own reference
   * to one clickable view.
   */
  private View viewRlFirst;

  private View viewRlSecond;

  private View viewRlThird;

  private View viewRlFourth;

  private View viewRlFifth;

  private View viewTvOut;

  private View viewBack;

  private View viewImInto;

  private View viewTvSendMessage;

}
