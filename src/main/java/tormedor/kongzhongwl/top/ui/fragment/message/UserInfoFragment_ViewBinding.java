/*
 * Binds eleven views from a fragment layout onto fields of UserInfoFragment and later clears them.
 * The constructor looks each view up once in the given source view, and unbind drops both the
 * fragment reference and every bound field, which it allows only once per binding.
 */
package tormedor.kongzhongwl.top.ui.fragment.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;

import tormedor.kongzhongwl.top.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is null the binding counts as spent.
   */
  private UserInfoFragment target;

  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another class, and the
    // quoted string names the field in that error.
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", TextView.class);
    target.creatData = Utils.findRequiredViewAsType(source, R.id.creat_data, "field 'creatData'", TextView.class);
    target.homeTown = Utils.findRequiredViewAsType(source, R.id.home_town, "field 'homeTown'", TextView.class);
    target.zhiye = Utils.findRequiredViewAsType(source, R.id.zhiye, "field 'zhiye'", TextView.class);
    target.qinggan = Utils.findRequiredViewAsType(source, R.id.qinggan, "field 'qinggan'", TextView.class);
    target.gexingqianming = Utils.findRequiredViewAsType(source, R.id.gexingqianming, "field 'gexingqianming'", TextView.class);
    target.xingzuo = Utils.findRequiredViewAsType(source, R.id.xingzuo, "field 'xingzuo'", TextView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.aaaaaaa = Utils.findRequiredViewAsType(source, R.id.aaaaaaa, "field 'aaaaaaa'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.ll_a = Utils.findRequiredViewAsType(source, R.id.ll_a, "field 'll_a'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the exception above.
    this.target = null;

    // After this the fragment holds no references to the bound views.
    target.circle = null;
    target.creatData = null;
    target.homeTown = null;
    target.zhiye = null;
    target.qinggan = null;
    target.gexingqianming = null;
    target.xingzuo = null;
    target.labelsView = null;
    target.aaaaaaa = null;
    target.sign = null;
    target.ll_a = null;
  }
}
