/*
 * Connects MessageActivity to its layout through ButterKnife's Unbinder contract: the constructor
 * looks up each required view by id under a root view, stores it in the activity's fields and
 * attaches debounced click listeners that call the activity's onViewClicked handlers. unbind()
 * reverses this by nulling those fields and detaching every listener. The binding must be created
 * after the activity's content view is set. unbind() may be called only once.
 */
package tormedor.kongzhongwl.top.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltania.library.widget.EnhanceTabLayout;
import com.caltania.library.widget.banner.Banner;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ctrl.AutoHeightViewPager;
import tormedor.kongzhongwl.top.ctrl.Message.CustomScrollView;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so it also marks whether this binding is still live.
   */
  private MessageActivity target;

  /**
   * These references exist only so unbind() can detach the listeners; the back and zhaohu views
   * have no matching field on the activity.
   */
  private View bianClickView;
  private View guanzhuClickView;
  private View bianJiClickView;
  private View backClickView;
  private View zhaohuClickView;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the search root, so every required id must already be
    // inflated or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'headerView'", Banner.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'rlBanner'", ConstraintLayout.class);
    View view;
    // findRequiredView throws if the id is absent, and the description string is included in that
    // error; castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.bian, "field 'bian' and method 'onViewClicked'");
    target.bian = Utils.castView(view, R.id.bian, "field 'bian'", LinearLayout.class);
    bianClickView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // a double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so the single handler can branch on its id; the bian,
        // guanzhu, bianji and zhaohu views all share this one-argument overload.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.iv_year_vip = Utils.findRequiredViewAsType(source, R.id.iv_year_vip, "field 'iv_year_vip'", ImageView.class);
    target.imAge = Utils.findRequiredViewAsType(source, R.id.im_age, "field 'imAge'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.imV = Utils.findRequiredViewAsType(source, R.id.im_v, "field 'imV'", ImageView.class);
    target.rlUp = Utils.findRequiredViewAsType(source, R.id.rl_up, "field 'rlUp'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'tabBar'", EnhanceTabLayout.class);
    target.rlDown = Utils.findRequiredViewAsType(source, R.id.rl_down, "field 'rlDown'", RelativeLayout.class);
    target.rlHeadMessage = Utils.findRequiredViewAsType(source, R.id.rl_head_message, "field 'rlHeadMessage'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoHeightViewPager.class);
    target.fenLayout = Utils.findRequiredViewAsType(source, R.id.fen_bing, "field 'fenLayout'", LinearLayout.class);
    target.guanzhuaa = Utils.findRequiredViewAsType(source, R.id.guanzhuaa, "field 'guanzhuaa'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanzhu, "field 'guanzhu' and method 'onViewClicked'");
    target.guanzhu = Utils.castView(view, R.id.guanzhu, "field 'guanzhu'", LinearLayout.class);
    guanzhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji, "field 'bianJi' and method 'onViewClicked'");
    target.bianJi = Utils.castView(view, R.id.bianji, "field 'bianJi'", TextView.class);
    bianJiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shiming = Utils.findRequiredViewAsType(source, R.id.shiming, "field 'shiming'", ImageView.class);
    target.bottom_s = Utils.findRequiredViewAsType(source, R.id.bottom_s, "field 'bottom_s'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'scrollView'", CustomScrollView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.vvv, "field 'textView'", TextView.class);
    target.fangchan = Utils.findRequiredViewAsType(source, R.id.fangchan, "field 'fangchan'", ImageView.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other listeners, this calls the no-argument onViewClicked overload, so the
        // back view is handled separately from the id-based branching.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.zhaohu, "method 'onViewClicked'");
    zhaohuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind() fails here instead of dereferencing listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view hierarchy be released even if the activity object
    // outlives it.
    target.headerView = null;
    target.rlBanner = null;
    target.bian = null;
    target.tvTitle = null;
    target.age = null;
    target.iv_year_vip = null;
    target.imAge = null;
    target.rlTitle = null;
    target.title = null;
    target.rlVip = null;
    target.imV = null;
    target.rlUp = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.tabBar = null;
    target.rlDown = null;
    target.rlHeadMessage = null;
    target.viewPager = null;
    target.fenLayout = null;
    target.guanzhuaa = null;
    target.guanzhu = null;
    target.bianJi = null;
    target.shiming = null;
    target.bottom_s = null;
    target.scrollView = null;
    target.header = null;
    target.textView = null;
    target.fangchan = null;

    // The anonymous listeners capture the activity, so removing them breaks the view-to-activity
    // reference chain; the fields are then nulled so a later call cannot touch them.
    bianClickView.setOnClickListener(null);
    bianClickView = null;
    guanzhuClickView.setOnClickListener(null);
    guanzhuClickView = null;
    bianJiClickView.setOnClickListener(null);
    bianJiClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    zhaohuClickView.setOnClickListener(null);
    zhaohuClickView = null;
  }
}
