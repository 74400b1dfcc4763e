/*
 * Wires the views of the activity's profile-editing screen to fields on MineInfoActivity and
 * routes every clickable control in it to one handler, target.onViewClicked(View). Construction
 * looks each view up by resource id in a root view, writes most of them into the activity's
 * fields, and installs a debouncing click listener on each clickable view while keeping that view
 * in a private field. The order that matters is construct-then-unbind: unbind() nulls the
 * activity's fields and removes the listeners, and the binding must not be used again after that.
 * The two halves share the target reference and the private clickable-view fields, so the binding
 * must outlive the activity's use of those views until unbind is called.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

/**
 * ButterKnife's Unbinder contract gives the owner a single unbind() call to release everything set
 * up in the constructor; the owner is expected to keep the returned instance and call it when the
 * activity is torn down.
 */
public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses its null state to detect a second
   * call.
   */
  private MineInfoActivity target;
  /**
   * Each of these private view fields keeps the exact view a click listener was attached to,
   * because unbind() has to reach that view again to detach the listener even for controls that
   * have no matching field on the activity.
   */
  private View delete1View;
  private View delete2View;
  private View delete3View;
  private View delete4View;
  private View delete5View;
  private View delete6View;
  private View delete7View;
  private View delete8View;
  private View image1View;
  private View image2View;
  private View image3View;
  private View image4View;
  private View image5View;
  private View image6View;
  private View image7View;
  private View image8View;
  private View all1View;
  private View all2View;
  private View all3View;
  private View all4View;
  private View all5View;
  private View all6View;
  private View all7View;
  private View all8View;
  /**
   * From here on, the kept views belong to controls bound only for clicks: the activity has no
   * field for them, so this binding holds the only reference used to detach their listeners.
   */
  private View changSchoolView;
  private View selectTimeView;
  private View bianjiView;
  private View headView;
  private View changNickView;
  private View changeSexView;
  private View changeHomeView;
  private View changeXingzuoView;
  private View changeZhiyeView;
  private View changeQingganView;
  private View changeQianmingView;
  private View backView;

  /**
   * Convenience entry point for an activity: binds against the whole window rather than a single
   * subtree.
   */
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // The decor view is only populated after the activity has set its content view, so this
    // constructor has to run after that; otherwise the first required lookup below fails with an
    // exception.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup and listener installation in one pass; if any id is missing from source,
   * or a view has a different type than its field, ButterKnife throws during construction and the
   * activity is left with only the fields assigned before the failure.
   */
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    // Stored so the listeners' owner can be cleared later; the anonymous listeners below also
    // capture target directly through the final parameter.
    this.target = target;

    // findRequiredViewAsType combines a lookup and a cast; the quoted description is only used in
    // the exception message when the id is absent or the view is of the wrong class.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic_1, "field 'pic1'", RoundedImageView.class);
    // Reused scratch variable for every view that needs both a field assignment and a listener, so
    // each block first finds the raw View, then casts it, then saves it and attaches the listener.
    View view;
    // Delete control for the first picture slot; the description string names both the field and
    // the handler so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.delete_1, "field 'delete1' and method 'onViewClicked'");
    // castView checks the already-found view against ImageView, so a layout that swaps the widget
    // type fails here rather than at first use.
    target.delete1 = Utils.castView(view, R.id.delete_1, "field 'delete1'", ImageView.class);
    // Kept separately from target.delete1 because unbind() clears the activity field before
    // detaching listeners, and needs this copy to reach the view.
    delete1View = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so fast double taps reach onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All click listeners in this binding call the same handler with the tapped view, so the
        // activity tells controls apart by v.getId(); adding a control here means adding a
        // matching id case there.
        target.onViewClicked(v);
      }
    });
    // Container for slot one; the slot pattern repeats as picture, delete control, container for
    // slots one through eight, with the containers grouped under firstLayout after slot four and
    // secondLayout after slot eight.
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", ConstraintLayout.class);
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.pic_2, "field 'pic2'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_2, "field 'delete2' and method 'onViewClicked'");
    target.delete2 = Utils.castView(view, R.id.delete_2, "field 'delete2'", ImageView.class);
    delete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", ConstraintLayout.class);
    target.pic3 = Utils.findRequiredViewAsType(source, R.id.pic_3, "field 'pic3'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_3, "field 'delete3' and method 'onViewClicked'");
    target.delete3 = Utils.castView(view, R.id.delete_3, "field 'delete3'", ImageView.class);
    delete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", ConstraintLayout.class);
    target.pic4 = Utils.findRequiredViewAsType(source, R.id.pic_4, "field 'pic4'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_4, "field 'delete4' and method 'onViewClicked'");
    target.delete4 = Utils.castView(view, R.id.delete_4, "field 'delete4'", ImageView.class);
    delete4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fourth = Utils.findRequiredViewAsType(source, R.id.fourth, "field 'fourth'", ConstraintLayout.class);
    // Holds the first four slot containers; bound between slot four's container and slot five's
    // picture, which follows the layout grouping rather than id order.
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.first_layout, "field 'firstLayout'", LinearLayout.class);
    target.pic5 = Utils.findRequiredViewAsType(source, R.id.pic_5, "field 'pic5'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_5, "field 'delete5' and method 'onViewClicked'");
    target.delete5 = Utils.castView(view, R.id.delete_5, "field 'delete5'", ImageView.class);
    delete5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.fifth = Utils.findRequiredViewAsType(source, R.id.fifth, "field 'fifth'", ConstraintLayout.class);
    target.pic6 = Utils.findRequiredViewAsType(source, R.id.pic_6, "field 'pic6'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_6, "field 'delete6' and method 'onViewClicked'");
    target.delete6 = Utils.castView(view, R.id.delete_6, "field 'delete6'", ImageView.class);
    delete6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.six = Utils.findRequiredViewAsType(source, R.id.six, "field 'six'", ConstraintLayout.class);
    target.pic7 = Utils.findRequiredViewAsType(source, R.id.pic_7, "field 'pic7'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_7, "field 'delete7' and method 'onViewClicked'");
    target.delete7 = Utils.castView(view, R.id.delete_7, "field 'delete7'", ImageView.class);
    delete7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.seven = Utils.findRequiredViewAsType(source, R.id.seven, "field 'seven'", ConstraintLayout.class);
    target.pic8 = Utils.findRequiredViewAsType(source, R.id.pic_8, "field 'pic8'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.delete_8, "field 'delete8' and method 'onViewClicked'");
    target.delete8 = Utils.castView(view, R.id.delete_8, "field 'delete8'", ImageView.class);
    delete8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.eight = Utils.findRequiredViewAsType(source, R.id.eight, "field 'eight'", ConstraintLayout.class);
    // Holds slots five through eight, mirroring firstLayout.
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.second_layout, "field 'secondLayout'", LinearLayout.class);
    // The field name differs from its id, tupianinfo; renaming either side must keep this pairing,
    // since the lookup is by id and the assignment is by field name.
    target.tupian = Utils.findRequiredViewAsType(source, R.id.tupianinfo, "field 'tupian'", TextView.class);
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.tabBar = Utils.findRequiredView(source, R.id.tabBar, "field 'tabBar'");
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.circleNum = Utils.findRequiredViewAsType(source, R.id.circle_num, "field 'circleNum'", TextView.class);
    target.sexText = Utils.findRequiredViewAsType(source, R.id.sex_text, "field 'sexText'", TextView.class);
    target.home = Utils.findRequiredViewAsType(source, R.id.home, "field 'home'", TextView.class);
    target.xingzuo = Utils.findRequiredViewAsType(source, R.id.xingzuo, "field 'xingzuo'", TextView.class);
    target.zhiye = Utils.findRequiredViewAsType(source, R.id.zhiye, "field 'zhiye'", TextView.class);
    target.qinggan = Utils.findRequiredViewAsType(source, R.id.qinggan, "field 'qinggan'", TextView.class);
    // The image1 to image8 controls are both stored on the activity and clickable, so each follows
    // the same find, cast, keep, listen sequence as the delete controls.
    view = Utils.findRequiredView(source, R.id.image1, "field 'image1' and method 'onViewClicked'");
    target.image1 = Utils.castView(view, R.id.image1, "field 'image1'", ImageView.class);
    image1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image2, "field 'image2' and method 'onViewClicked'");
    target.image2 = Utils.castView(view, R.id.image2, "field 'image2'", ImageView.class);
    image2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image3, "field 'image3' and method 'onViewClicked'");
    target.image3 = Utils.castView(view, R.id.image3, "field 'image3'", ImageView.class);
    image3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image4, "field 'image4' and method 'onViewClicked'");
    target.image4 = Utils.castView(view, R.id.image4, "field 'image4'", ImageView.class);
    image4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image5, "field 'image5' and method 'onViewClicked'");
    target.image5 = Utils.castView(view, R.id.image5, "field 'image5'", ImageView.class);
    image5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image6, "field 'image6' and method 'onViewClicked'");
    target.image6 = Utils.castView(view, R.id.image6, "field 'image6'", ImageView.class);
    image6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image7, "field 'image7' and method 'onViewClicked'");
    target.image7 = Utils.castView(view, R.id.image7, "field 'image7'", ImageView.class);
    image7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image8, "field 'image8' and method 'onViewClicked'");
    target.image8 = Utils.castView(view, R.id.image8, "field 'image8'", ImageView.class);
    image8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.qianming = Utils.findRequiredViewAsType(source, R.id.qianming, "field 'qianming'", TextView.class);
    // The id first_a maps to field firsta; lookup depends only on the id, so changing the field
    // name alone does not affect the layout.
    target.firsta = Utils.findRequiredViewAsType(source, R.id.first_a, "field 'firsta'", LinearLayout.class);
    // Here the id second_b maps to field seconda; the id suffix and field suffix differ, so a
    // rename must be matched by hand on both sides.
    target.seconda = Utils.findRequiredViewAsType(source, R.id.second_b, "field 'seconda'", LinearLayout.class);
    // The all_1 to all_8 controls keep underscore field names on the activity, unlike the other
    // numbered controls, and are wired with the same click pattern.
    view = Utils.findRequiredView(source, R.id.all_1, "field 'all_1' and method 'onViewClicked'");
    target.all_1 = Utils.castView(view, R.id.all_1, "field 'all_1'", ImageView.class);
    all1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_2, "field 'all_2' and method 'onViewClicked'");
    target.all_2 = Utils.castView(view, R.id.all_2, "field 'all_2'", ImageView.class);
    all2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_3, "field 'all_3' and method 'onViewClicked'");
    target.all_3 = Utils.castView(view, R.id.all_3, "field 'all_3'", ImageView.class);
    all3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_4, "field 'all_4' and method 'onViewClicked'");
    target.all_4 = Utils.castView(view, R.id.all_4, "field 'all_4'", ImageView.class);
    all4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_5, "field 'all_5' and method 'onViewClicked'");
    target.all_5 = Utils.castView(view, R.id.all_5, "field 'all_5'", ImageView.class);
    all5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_6, "field 'all_6' and method 'onViewClicked'");
    target.all_6 = Utils.castView(view, R.id.all_6, "field 'all_6'", ImageView.class);
    all6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_7, "field 'all_7' and method 'onViewClicked'");
    target.all_7 = Utils.castView(view, R.id.all_7, "field 'all_7'", ImageView.class);
    all7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_8, "field 'all_8' and method 'onViewClicked'");
    target.all_8 = Utils.castView(view, R.id.all_8, "field 'all_8'", ImageView.class);
    all8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text fields without click handling; they are plain lookups and are released in unbind() only
    // by nulling the activity field.
    target.wzd = Utils.findRequiredViewAsType(source, R.id.wzd, "field 'wzd'", TextView.class);
    target.jbxx = Utils.findRequiredViewAsType(source, R.id.jbxx, "field 'jbxx'", TextView.class);
    target.persion_info = Utils.findRequiredViewAsType(source, R.id.persion_info, "field 'persion_info'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    // Description mentions only the method, because chang_school has no activity field; the view
    // exists for this binding only so it can receive clicks.
    view = Utils.findRequiredView(source, R.id.chang_school, "method 'onViewClicked'");
    changSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The select_time control is likewise click-only; the activity must handle its id in
    // onViewClicked or taps on it have no effect.
    view = Utils.findRequiredView(source, R.id.select_time, "method 'onViewClicked'");
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bianji, "method 'onViewClicked'");
    bianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The head id is a separate click target from the head_image view bound earlier; taps on the
    // image area reach the handler only if the click lands on this view.
    view = Utils.findRequiredView(source, R.id.head, "method 'onViewClicked'");
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chang_nick, "method 'onViewClicked'");
    changNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_sex, "method 'onViewClicked'");
    changeSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_home, "method 'onViewClicked'");
    changeHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_xingzuo, "method 'onViewClicked'");
    changeXingzuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_zhiye, "method 'onViewClicked'");
    changeZhiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_qinggan, "method 'onViewClicked'");
    changeQingganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_qianming, "method 'onViewClicked'");
    changeQianmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back control goes through the same debounced handler, so a rapid second tap on it is
    // ignored like any other control.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings in a fixed order: target reference first, then activity fields, then
   * listeners on the kept views.
   */
  @Override
  public void unbind() {
    // Read into a local before clearing the field so the rest of the method can still null the
    // activity's fields.
    MineInfoActivity target = this.target;
    // A second call finds target already null and throws, which turns a double unbind into an
    // immediate error instead of null-pointer failures further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that, even if a later step throws, a repeated call is still
    // rejected by the check above.
    this.target = null;

    // Nulling the activity's view fields means any access to them after unbind fails fast with a
    // NullPointerException rather than touching views from a destroyed layout.
    target.title = null;
    target.pic1 = null;
    target.delete1 = null;
    target.first = null;
    target.pic2 = null;
    target.delete2 = null;
    target.second = null;
    target.pic3 = null;
    target.delete3 = null;
    target.third = null;
    target.pic4 = null;
    target.delete4 = null;
    target.fourth = null;
    target.firstLayout = null;
    target.pic5 = null;
    target.delete5 = null;
    target.fifth = null;
    target.pic6 = null;
    target.delete6 = null;
    target.six = null;
    target.pic7 = null;
    target.delete7 = null;
    target.seven = null;
    target.pic8 = null;
    target.delete8 = null;
    target.eight = null;
    target.secondLayout = null;
    target.tupian = null;
    target.tabBar = null;
    target.bg = null;
    target.headImage = null;
    target.nickName = null;
    target.circleNum = null;
    target.sexText = null;
    target.home = null;
    target.xingzuo = null;
    target.zhiye = null;
    target.qinggan = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
    target.image7 = null;
    target.image8 = null;
    target.qianming = null;
    target.firsta = null;
    target.seconda = null;
    target.all_1 = null;
    target.all_2 = null;
    target.all_3 = null;
    target.all_4 = null;
    target.all_5 = null;
    target.all_6 = null;
    target.all_7 = null;
    target.all_8 = null;
    target.wzd = null;
    target.jbxx = null;
    target.persion_info = null;
    target.school = null;

    // Each listener captured target, so removing it stops the view tree from keeping the activity
    // reachable; the kept view field is then nulled so this binding drops its own reference too.
    delete1View.setOnClickListener(null);
    delete1View = null;
    delete2View.setOnClickListener(null);
    delete2View = null;
    delete3View.setOnClickListener(null);
    delete3View = null;
    delete4View.setOnClickListener(null);
    delete4View = null;
    delete5View.setOnClickListener(null);
    delete5View = null;
    delete6View.setOnClickListener(null);
    delete6View = null;
    delete7View.setOnClickListener(null);
    delete7View = null;
    delete8View.setOnClickListener(null);
    delete8View = null;
    image1View.setOnClickListener(null);
    image1View = null;
    image2View.setOnClickListener(null);
    image2View = null;
    image3View.setOnClickListener(null);
    image3View = null;
    image4View.setOnClickListener(null);
    image4View = null;
    image5View.setOnClickListener(null);
    image5View = null;
    image6View.setOnClickListener(null);
    image6View = null;
    image7View.setOnClickListener(null);
    image7View = null;
    image8View.setOnClickListener(null);
    image8View = null;
    all1View.setOnClickListener(null);
    all1View = null;
    all2View.setOnClickListener(null);
    all2View = null;
    all3View.setOnClickListener(null);
    all3View = null;
    all4View.setOnClickListener(null);
    all4View = null;
    all5View.setOnClickListener(null);
    all5View = null;
    all6View.setOnClickListener(null);
    all6View = null;
    all7View.setOnClickListener(null);
    all7View = null;
    all8View.setOnClickListener(null);
    all8View = null;
    // Click-only controls are released the same way; these kept fields are the only path to their
    // listeners, which is why they were stored at construction.
    changSchoolView.setOnClickListener(null);
    changSchoolView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    bianjiView.setOnClickListener(null);
    bianjiView = null;
    headView.setOnClickListener(null);
    headView = null;
    changNickView.setOnClickListener(null);
    changNickView = null;
    changeSexView.setOnClickListener(null);
    changeSexView = null;
    changeHomeView.setOnClickListener(null);
    changeHomeView = null;
    changeXingzuoView.setOnClickListener(null);
    changeXingzuoView = null;
    changeZhiyeView.setOnClickListener(null);
    changeZhiyeView = null;
    changeQingganView.setOnClickListener(null);
    changeQingganView = null;
    changeQianmingView.setOnClickListener(null);
    changeQianmingView = null;
    // Last release step; after it this binding holds no references to the activity or to any of
    // its views.
    backView.setOnClickListener(null);
    backView = null;
  }
}
