/*
 * Member-services menu with four rows. Three rows open screens and the customer-service row shows
 * a VipServerDialog. MemberDetailsActivity and AttestationActivity are opened through
 * startActivity with null, while AircraftActivity is opened through starActivity with a title
 * string.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import com.caltania.library.base.BaseActivity;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.ctrl.VipServerDialog;

/**
 * 会员服务 (MineFragment 只让会员进入): 会员详情, 接送, 身份认证, 专属客服.
 */
public class VipServerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_server;
    }

    @Override
    protected void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.ll_member_details).setOnClickListener(v -> startActivity(this, MemberDetailsActivity.class, null));
        findViewById(R.id.ll_aircraft).setOnClickListener(v -> starActivity(this, AircraftActivity.class, "机场接送"));
        findViewById(R.id.ll_attestation).setOnClickListener(v -> startActivity(this, AttestationActivity.class, null));
        findViewById(R.id.ll_kf).setOnClickListener(v -> new VipServerDialog(this).show());
    }

    @Override
    protected void initData() {
    }
}
