/*
 * Binds MyDtActivity's avatar, name and count views, and sends taps on tv_send_dt to
 * onViewClicked(). That handler takes no argument, so the tapped view is not passed on. unbind
 * clears those fields, detaches the one listener and throws if called again.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

public class MyDtActivity_ViewBinding implements Unbinder {
  private MyDtActivity target;

  private View tvSendDtView;

  public MyDtActivity_ViewBinding(MyDtActivity target) {
    // Searches from the window's decor view, so binding must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  public MyDtActivity_ViewBinding(final MyDtActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.dtNum = Utils.findRequiredViewAsType(source, R.id.dt_num, "field 'dtNum'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_movie_num = Utils.findRequiredViewAsType(source, R.id.tv_movie_num, "field 'tv_movie_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_dt, "method 'onViewClicked'");
    tvSendDtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyDtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.dtNum = null;
    target.tv_name = null;
    target.tv_movie_num = null;

    tvSendDtView.setOnClickListener(null);
    tvSendDtView = null;
  }
}
