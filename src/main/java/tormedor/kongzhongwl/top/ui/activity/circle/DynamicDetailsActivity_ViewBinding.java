/*
 * ButterKnife binder for DynamicDetailsActivity. The constructor fills the activity's view fields
 * from ids under a root view. Taps on twelve views (the head image, nine grid images, the chat
 * area and the back arrow) go to the activity's one onViewClicked. Several ids differ from their
 * field names, and that mapping exists only in this binder. unbind clears every field the
 * constructor set and detaches every listener; a second unbind throws.
 */
package tormedor.kongzhongwl.top.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.widget.myemotion.KeyboardDetectorRelativeLayout;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  private DynamicDetailsActivity target;

  /**
   * Kept so that unbind can detach listeners. igBackView is the only clickable view with no
   * matching field on the activity.
   */
  private View ivHeadView;

  private View imHome1View;

  private View imHome2View;

  private View imHome3View;

  private View imHome4View;

  private View imHome5View;

  private View imHome6View;

  private View imHome7View;

  private View imHome8View;

  private View imHome9View;

  private View chatView;

  private View igBackView;

  /**
   * Searches from the decor view, so ids may sit anywhere in the window.
   */
  @UiThread
  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // These eight views are plain fields with no listener; the binder sets them here and nulls
    // them in unbind.
    target.imSex = Utils.findRequiredViewAsType(source, R.id.im_sex, "field 'imSex'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.iv_year_vip = Utils.findRequiredViewAsType(source, R.id.iv_year_vip, "field 'iv_year_vip'", ImageView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    // The id iv_love_off feeds the field imZan, so renaming either side means changing this line
    // too.
    target.imZan = Utils.findRequiredViewAsType(source, R.id.iv_love_off, "field 'imZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.ivDiscuss = Utils.findRequiredViewAsType(source, R.id.iv_discuss, "field 'ivDiscuss'", ImageView.class);
    target.tvDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    // The avatar is both a field and a tap target: the same view is cast into ivHead and kept in
    // ivHeadView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // imageOnlyOne gets no listener, unlike the nine grid images below, so taps on it never reach
    // onViewClicked.
    target.imageOnlyOne = Utils.findRequiredViewAsType(source, R.id.image_only_one, "field 'imageOnlyOne'", RoundedImageView.class);
    // Each grid image gets its own listener instance, but all of them call onViewClicked, so the
    // activity must tell them apart by id, for example im_home_5 for the fifth.
    view = Utils.findRequiredView(source, R.id.im_home_1, "field 'imHome1' and method 'onViewClicked'");
    target.imHome1 = Utils.castView(view, R.id.im_home_1, "field 'imHome1'", ImageView.class);
    imHome1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home_2, "field 'imHome2' and method 'onViewClicked'");
    target.imHome2 = Utils.castView(view, R.id.im_home_2, "field 'imHome2'", ImageView.class);
    imHome2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home_3, "field 'imHome3' and method 'onViewClicked'");
    target.imHome3 = Utils.castView(view, R.id.im_home_3, "field 'imHome3'", ImageView.class);
    imHome3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clOne, clTwo and clThree are plain ConstraintLayout fields; the binder only sets them and
    // later nulls them.
    target.clOne = Utils.findRequiredViewAsType(source, R.id.cl_one, "field 'clOne'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.im_home_4, "field 'imHome4' and method 'onViewClicked'");
    target.imHome4 = Utils.castView(view, R.id.im_home_4, "field 'imHome4'", ImageView.class);
    imHome4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home_5, "field 'imHome5' and method 'onViewClicked'");
    target.imHome5 = Utils.castView(view, R.id.im_home_5, "field 'imHome5'", ImageView.class);
    imHome5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home_6, "field 'imHome6' and method 'onViewClicked'");
    target.imHome6 = Utils.castView(view, R.id.im_home_6, "field 'imHome6'", ImageView.class);
    imHome6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clTwo = Utils.findRequiredViewAsType(source, R.id.cl_two, "field 'clTwo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.im_home_7, "field 'imHome7' and method 'onViewClicked'");
    target.imHome7 = Utils.castView(view, R.id.im_home_7, "field 'imHome7'", ImageView.class);
    imHome7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home_8, "field 'imHome8' and method 'onViewClicked'");
    target.imHome8 = Utils.castView(view, R.id.im_home_8, "field 'imHome8'", ImageView.class);
    imHome8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_home_9, "field 'imHome9' and method 'onViewClicked'");
    target.imHome9 = Utils.castView(view, R.id.im_home_9, "field 'imHome9'", ImageView.class);
    imHome9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clThree = Utils.findRequiredViewAsType(source, R.id.cl_three, "field 'clThree'", ConstraintLayout.class);
    // commentlist_root is cast to the app's KeyboardDetectorRelativeLayout, so the cast fails if
    // the layout puts any other class under this id.
    target.commentlist_root = Utils.findRequiredViewAsType(source, R.id.commentlist_root, "field 'commentlist_root'", KeyboardDetectorRelativeLayout.class);
    target.tagimg = Utils.findRequiredViewAsType(source, R.id.tagimg, "field 'tagimg'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The id ll_age maps to the field rlage and is cast to RelativeLayout, so the layout's view
    // under that id must be a RelativeLayout.
    target.rlage = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'rlage'", RelativeLayout.class);
    target.attestation = Utils.findRequiredViewAsType(source, R.id.attestation, "field 'attestation'", ImageView.class);
    target.fangchan = Utils.findRequiredViewAsType(source, R.id.fangchan, "field 'fangchan'", ImageView.class);
    // The id chat maps to the capitalised field Chat, and the whole RelativeLayout is the tap
    // target.
    view = Utils.findRequiredView(source, R.id.chat, "field 'Chat' and method 'onViewClicked'");
    target.Chat = Utils.castView(view, R.id.chat, "field 'Chat'", RelativeLayout.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ig_back has no field; only its listener is set, and that listener also ends in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ig_back, "method 'onViewClicked'");
    igBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so its fields can still be nulled after this.target
    // is cleared.
    DynamicDetailsActivity target = this.target;
    // Throws on a second call, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so code that runs later must not
    // touch them.
    target.imSex = null;
    target.tvDistance = null;
    target.iv_year_vip = null;
    target.tv_vip = null;
    target.imZan = null;
    target.tvZan = null;
    target.ivDiscuss = null;
    target.tvDiscuss = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTitle = null;
    target.imageOnlyOne = null;
    target.imHome1 = null;
    target.imHome2 = null;
    target.imHome3 = null;
    target.clOne = null;
    target.imHome4 = null;
    target.imHome5 = null;
    target.imHome6 = null;
    target.clTwo = null;
    target.imHome7 = null;
    target.imHome8 = null;
    target.imHome9 = null;
    target.clThree = null;
    target.commentlist_root = null;
    target.tagimg = null;
    target.tvAge = null;
    target.tvTime = null;
    target.rlage = null;
    target.attestation = null;
    target.fangchan = null;
    target.Chat = null;

    // Each stored clickable view loses its listener, because the listeners capture the activity;
    // after that the binder drops the view too.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    imHome1View.setOnClickListener(null);
    imHome1View = null;
    imHome2View.setOnClickListener(null);
    imHome2View = null;
    imHome3View.setOnClickListener(null);
    imHome3View = null;
    imHome4View.setOnClickListener(null);
    imHome4View = null;
    imHome5View.setOnClickListener(null);
    imHome5View = null;
    imHome6View.setOnClickListener(null);
    imHome6View = null;
    imHome7View.setOnClickListener(null);
    imHome7View = null;
    imHome8View.setOnClickListener(null);
    imHome8View = null;
    imHome9View.setOnClickListener(null);
    imHome9View = null;
    chatView.setOnClickListener(null);
    chatView = null;
    igBackView.setOnClickListener(null);
    igBackView = null;
  }
}
