/*
 * Shows a dialog nearly as wide as the screen with two tappable views, and hands each tap to an
 * onItemClick listener that the caller supplies. The caller builds the dialog, sets the listener
 * and shows it. onCreate then inflates the layout, sizes the window and points both views at
 * onClick. For each view, onClick decides whether to call the listener, check the text box or
 * dismiss.
 */
package tormedor.kongzhongwl.top.ctrl.Message.CtrlUI;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import tormedor.kongzhongwl.top.R;
import tormedor.kongzhongwl.top.utils.ToastUtils;

public class MessageDialog extends Dialog implements View.OnClickListener {
    private TextView loginNow;
    private TextView shaohou;
    private EditText tuijianText;
    /**
     * May stay null. onClick checks it before every call, so with no listener a login_now tap only
     * dismisses and a shaohou tap does nothing.
     */
    private onItemClick itemClick;
    public void setItemClick(onItemClick itemClick) {
        this.itemClick = itemClick;
    }
    private Context mcontext;
    public MessageDialog(Context context) {
        super(context);
        this.mcontext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mcontext, R.layout.dialog_message, null);
        setContentView(view);
        // The width is the display width minus 30 pixels, so a 1080-pixel-wide screen gives a
        // 1050-pixel dialog. The height keeps whatever the window attributes already hold.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        params.width = point.x-30;
        getWindow().setAttributes(params);
        loginNow = view.findViewById(R.id.login_now);
        shaohou = view.findViewById(R.id.shaohou);
        tuijianText = view.findViewById(R.id.tuijian_text);

        loginNow.setOnClickListener(this);
        shaohou.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_now:
                // Dismisses even when no listener is set.
                if (itemClick != null)itemClick.tianAfterLogin();
                this.dismiss();
                break;
            case R.id.shaohou:
                if (itemClick != null){
                    // Input that is empty or only whitespace shows a centered toast and leaves the
                    // dialog open. Otherwise the text is passed on untrimmed, and the dialog also
                    // stays open.
                    if ( tuijianText.getText().toString().trim().length()==0){
                        ToastUtils.getInstance().showCenter("请输入正确的推荐人");
                    }else {
                        itemClick.loginNow(tuijianText.getText().toString());
                    }

                }
                break;
        }
    }

    public interface onItemClick{
        void loginNow(String s);
        void tianAfterLogin();
    }

}
