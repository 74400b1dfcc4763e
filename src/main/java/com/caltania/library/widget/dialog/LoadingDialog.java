/*
 * Shows a non-cancelable dialog holding a progress view and one message line, filling in a default
 * loading text when no message is given.
 */
package com.caltania.library.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.caltania.library.widget.CircularProgress;
import com.kwz.library.R;

/**
 * 加载dialog
 */
public class LoadingDialog extends AlertDialog {

	private CircularProgress mBar;
	private TextView mMessage;

	private Context context;

	public LoadingDialog(Context context) {
		super(context, R.style.LoadDialog);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_loading_dialog);
		setCancelable(false);

		mBar = findViewById(R.id.bar);
		mMessage = findViewById(R.id.message);
	}

	/**
	 * show dialog
	 */
	public void show(String message) {
		// super.show() must come first: on the first show it runs onCreate, which binds mMessage.
		// A null message falls back to the default text.
		super.show();
		if (message == null) {
			mMessage.setText("正在加载中...");
		} else {
			mMessage.setText(message);
		}
	}

	/**
	 * Works only after show has run once, because mMessage is bound in onCreate.
	 */
	public void setTextColor(int color) {
		mMessage.setTextColor(color);
	}
}
