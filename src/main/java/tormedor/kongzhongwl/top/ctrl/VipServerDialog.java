/*
 * Shows a dialog in the MyDialog style whose layout is set in onCreate. Tapping tv_sure dismisses
 * it, because the dialog itself is that view's click listener.
 */
package tormedor.kongzhongwl.top.ctrl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import tormedor.kongzhongwl.top.R;

public class VipServerDialog extends Dialog implements View.OnClickListener {
    private TextView tv_sure;
    public VipServerDialog(Context context) {
        super(context, R.style.MyDialog);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_my_server);
        // The lookup must come after setContentView; before it, findViewById finds no view and the
        // next line would throw.
        tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click routed here closes the dialog, since the view id is not checked.
        dismiss();
    }
}
