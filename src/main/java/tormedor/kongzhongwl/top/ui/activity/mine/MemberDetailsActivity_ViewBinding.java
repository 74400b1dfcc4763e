/*
 * Binds nine fields of MemberDetailsActivity and attaches a debounced click handler to six views,
 * each forwarding the clicked view to onViewClicked. Three views, back, tv_official and
 * ll_aircraft, are both fields and click targets: each is looked up once, cast to its field type
 * and given a listener. gaotie, jiazheng and zichan are click targets only and are kept just in
 * private fields. unbind nulls the nine activity fields, then detaches and drops all six listener
 * views, and it throws if the binding was already released.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

public class MemberDetailsActivity_ViewBinding implements Unbinder {
  private MemberDetailsActivity target;

  /**
   * Each of these six private view fields exists only so that unbind can remove the listener
   * attached in the constructor.
   */
  private View backView;

  private View officialView;

  private View aircraftView;

  private View gaotieView;

  private View jiazhengView;

  private View zichanView;

  @UiThread
  public MemberDetailsActivity_ViewBinding(MemberDetailsActivity target) {
    // With no source view given, ids are searched under the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDetailsActivity_ViewBinding(final MemberDetailsActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener, and the description names both so a
    // missing id produces a clear error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the type of the view already found and fails if it is not an ImageView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes v so that the activity's switch can choose the branch by id.
        target.onViewClicked(v);
      }
    });
    // Plain field bindings use findRequiredViewAsType, which looks up and type-checks in one step.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Gets a listener like the others, but the activity's switch has no case for this id.
    view = Utils.findRequiredView(source, R.id.tv_official, "field 'tvOfficial' and method 'onViewClicked'");
    target.tvOfficial = Utils.castView(view, R.id.tv_official, "field 'tvOfficial'", TextView.class);
    officialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    // The activity later passes this layout to ImmersionBar, so it must be a RelativeLayout in the
    // layout file.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", RoundedImageView.class);
    target.nameTextview = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextview'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_aircraft, "field 'llAircraft' and method 'onViewClicked'");
    target.llAircraft = Utils.castView(view, R.id.ll_aircraft, "field 'llAircraft'", LinearLayout.class);
    aircraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three ids have no activity field, so the found view goes only into the private field
    // and gets its listener.
    view = Utils.findRequiredView(source, R.id.gaotie, "method 'onViewClicked'");
    gaotieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiazheng, "method 'onViewClicked'");
    jiazhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zichan, "method 'onViewClicked'");
    zichanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDetailsActivity target = this.target;
    // Once target is null, a second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's fields stops it from holding views after release.
    target.back = null;
    target.tvContent = null;
    target.tvOfficial = null;
    target.rlBanner = null;
    target.title = null;
    target.headImage = null;
    target.nameTextview = null;
    target.content = null;
    target.llAircraft = null;

    // Each listener is detached before its reference is dropped, so none of the six views keeps
    // the activity alive through its anonymous listener.
    backView.setOnClickListener(null);
    backView = null;
    officialView.setOnClickListener(null);
    officialView = null;
    aircraftView.setOnClickListener(null);
    aircraftView = null;
    gaotieView.setOnClickListener(null);
    gaotieView = null;
    jiazhengView.setOnClickListener(null);
    jiazhengView = null;
    zichanView.setOnClickListener(null);
    zichanView = null;
  }
}
