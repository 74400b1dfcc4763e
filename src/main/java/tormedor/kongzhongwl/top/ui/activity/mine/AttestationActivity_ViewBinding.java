/*
 * Butter Knife binding for AttestationActivity. The constructor looks up each annotated view in
 * the given root, stores it in the matching activity field, and gives the four clickable views a
 * listener that forwards every click to onViewClicked. unbind undoes both steps, clearing the
 * fields and removing the listeners, and may run only once. The clickable views are kept in their
 * own fields so unbind can still reach them after the activity's fields are cleared.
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

public class AttestationActivity_ViewBinding implements Unbinder {
  private AttestationActivity target;

  private View imBackClick;
  private View rlCamera1Click;
  private View commentClick;
  private View rightClick;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole activity
   * layout.
   */
  public AttestationActivity_ViewBinding(AttestationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with its description string if the id is missing or has the wrong
   * type. A layout change that drops one of these ids therefore fails here at bind time rather
   * than later.
   */
  public AttestationActivity_ViewBinding(final AttestationActivity target, View source) {
    this.target = target;

    View view;
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bar, "field 'navigationBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackClick = view;
    // The debouncing listener drops clicks that arrive before its posted reset has run, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRenzheng = Utils.findRequiredViewAsType(source, R.id.tv_renzheng, "field 'tvRenzheng'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.imIdentity = Utils.findRequiredViewAsType(source, R.id.im_identity, "field 'imIdentity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_camera_1, "field 'rlCamera1' and method 'onViewClicked'");
    target.rlCamera1 = Utils.castView(view, R.id.rl_camera_1, "field 'rlCamera1'", RelativeLayout.class);
    rlCamera1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imIdentity3 = Utils.findRequiredViewAsType(source, R.id.im_identity_3, "field 'imIdentity3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.comment, "field 'comment' and method 'onViewClicked'");
    target.comment = Utils.castView(view, R.id.comment, "field 'comment'", TextView.class);
    commentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDredge = Utils.findRequiredViewAsType(source, R.id.rl_dredge, "field 'rlDredge'", RelativeLayout.class);
    target.cardId = Utils.findRequiredViewAsType(source, R.id.card_id, "field 'cardId'", EditText.class);
    // This id is wired only for clicks and no field holds it, so unbind only removes its listener.
    view = Utils.findRequiredView(source, R.id.right, "method 'onViewClicked'");
    rightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AttestationActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.imBack = null;
    target.tvRenzheng = null;
    target.tvName = null;
    target.name = null;
    target.tvNumber = null;
    target.imIdentity = null;
    target.rlCamera1 = null;
    target.imIdentity3 = null;
    target.comment = null;
    target.rlDredge = null;
    target.cardId = null;

    // Removing the listeners drops their references to the activity.
    imBackClick.setOnClickListener(null);
    imBackClick = null;
    rlCamera1Click.setOnClickListener(null);
    rlCamera1Click = null;
    commentClick.setOnClickListener(null);
    commentClick = null;
    rightClick.setOnClickListener(null);
    rightClick = null;
  }
}
