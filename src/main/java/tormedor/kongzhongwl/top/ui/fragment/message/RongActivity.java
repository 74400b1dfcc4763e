/*
 * Shows a screen built from activity_rong with a back arrow, a rounded avatar and a user name, all
 * bound by ButterKnife in onCreate; tapping the arrow finishes the activity.
 */
package tormedor.kongzhongwl.top.ui.fragment.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import tormedor.kongzhongwl.top.R;

public  class RongActivity extends FragmentActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.head_iv)
    RoundedImageView headIv;
    @BindView(R.id.username_tv)
    TextView usernameTv;
    String headUrl,username;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rong);
        // Binding must come after setContentView, since the lookups search the window's views, and
        // before bindListener, which dereferences backIv.
        ButterKnife.bind(this);
        init();
        bindListener();
    }

    private void bindListener() {
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init() {

    }
}
