/*
 * Edits one text field of the profile. The type extra picks the title and which setter receives
 * the text. save hands a ChangeInfoBean carrying the user id to whatever listens for the event,
 * then closes without making any network call itself.
 */
package tormedor.kongzhongwl.top.ui.activity.mine;

import android.widget.EditText;
import android.widget.TextView;

import com.caltania.library.base.BaseActivity;
import com.caltania.library.utils.eventbus.EventBusUtils;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.bean.ChangeInfoBean;
import tormedor.kongzhongwl.top.bean.UserInfos;
import tormedor.kongzhongwl.top.utils.ToastUtils;

/**
 * 修改一项文字资料. int extra "aaasefs": 0 昵称, 1 职业, 2 签名, 3 学校. 保存时以事件 55 把
 * ChangeInfoBean 交给 MineInfoActivity 提交.
 */
public class TextActivity extends BaseActivity {
    public static final String TYPE = "aaasefs";
    private static final String[] TITLES = {"修改昵称", "修改职业", "修改签名", "修改学校"};

    private EditText etText;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, the nickname editor. Valid values are 0 to 3, since
        // TITLES has four entries and any other index throws on the next lines.
        type = getIntent().getIntExtra(TYPE, 0);
        etText = findViewById(R.id.et_text);
        ((TextView) findViewById(R.id.title)).setText(TITLES[type]);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
    }

    private void save() {
        String text = etText.getText().toString().trim();
        if (text.isEmpty()) {
            ToastUtils.getInstance().showCenter("请输入内容");
            return;
        }
        ChangeInfoBean bean = new ChangeInfoBean();
        bean.setId(UserInfos.getUserInfo().getId());
        // Indexing TITLES in initView already limits type to 0 to 3, so the final else branch
        // means school.
        if (type == 0) {
            bean.setUsername(text);
        } else if (type == 1) {
            bean.setProfessional(text);
        } else if (type == 2) {
            bean.setSignature(text);
        } else {
            bean.setSchool(text);
        }
        EventBusUtils.getInstance().sendMessage(55, bean);
        finish();
    }
}
