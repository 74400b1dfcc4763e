/*
 * Builds one prompt dialog per instance from a layout inflated in the constructor, then fills it
 * through showPrompt on each call. The dialog can show an optional top image, an HTML title and
 * body, and up to two buttons; any part whose input is empty or non-positive is hidden. The other
 * show methods only fix some arguments to 0 or null before passing them on. Both buttons call
 * PromptDialogInterface and then dismiss. Views are bound once, so calling showPrompt again on the
 * same instance rewrites text, visibility and listeners.
 */
package com.caltania.library.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwz.library.R;

/**
 * 本地弹框封装
 */
public class ShowPromptDialog extends Dialog {

    private ImageView topImg;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView btnLeft;
    private TextView btnRight;
    private LinearLayout lineContent;
    private LinearLayout lineHalving;
    private Context mContext;

    public ShowPromptDialog(Context context) {
        super(context);
        mContext = context;
        // Runs in the constructor, so every view field is set before any show method can use it.
        initView();
    }

    /**
     * Exposes the body TextView so callers can restyle it after showPrompt has set its HTML text.
     */
    public TextView getContentView() {
        return tvContent;
    }

    /**
     * Single-button form: leftBtn is null, so the left button and lineHalving are hidden and only
     * the right button remains.
     */
    public void showNoImgPromptSingleBtn(String title, String content, String rightBtn, boolean isCancel, final PromptDialogInterface promptDialogInterface) {
        showNoImgPrompt(title, content, null, rightBtn, isCancel, promptDialogInterface);
    }

    public void showNoImgAndTitlePromptSingleBtn(String content, String rightBtn, boolean isCancel, final PromptDialogInterface promptDialogInterface) {
        showNoImgAndTitlePrompt(content, null, rightBtn, isCancel, promptDialogInterface);
    }

    /**
     * resid 0 fails the resid > 0 check in showPrompt, so the top image is hidden.
     */
    public void showNoImgPrompt(String title, String content, String leftBtn, String rightBtn, boolean isCancel, final PromptDialogInterface promptDialogInterface) {
        showPrompt(0, title, content, leftBtn, rightBtn, isCancel, promptDialogInterface);
    }

    public void showNoImgAndTitlePrompt(String content, String leftBtn, String rightBtn, boolean isCancel, final PromptDialogInterface promptDialogInterface) {
        showPrompt(0, null, content, leftBtn, rightBtn, isCancel, promptDialogInterface);
    }

    public void showNoTitlePrompt(int resid, String content, String leftBtn, String rightBtn, boolean isCancel, final PromptDialogInterface promptDialogInterface) {
        showPrompt(resid, null, content, leftBtn, rightBtn, isCancel, promptDialogInterface);
    }

    public void showNoTitlePromptAndSingleBtn(int resid, String content, String rightBtn, boolean isCancel, final PromptDialogInterface promptDialogInterface) {
        showPrompt(resid, null, content, null, rightBtn, isCancel, promptDialogInterface);
    }

    /**
     * 展示提示框
     *
     * @param resid                  图片id
     * @param title                  标题
     * @param content                正文
     * @param leftBtn                左侧文字
     * @param rightBtn               右侧文字
     * @param isCancel               是否可取消
     * @param promptDialogInterface  动作监听
     */
    public void showPrompt(int resid, String title, String content, String leftBtn, String rightBtn, boolean isCancel,
                           final PromptDialogInterface promptDialogInterface) {
        // Any id of 0 or below hides the image. For example, showNoImgPrompt passes 0 and gets no
        // image.
        if (resid > 0) {
            topImg.setImageResource(resid);
            topImg.setVisibility(View.VISIBLE);
        } else {
            topImg.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike. Title and content are parsed with
        // Html.fromHtml, while button labels are set as plain text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(Html.fromHtml(title));
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.VISIBLE);
            // lineContent is shown and hidden together with the body text.
            lineContent.setVisibility(View.VISIBLE);
            tvContent.setText(Html.fromHtml(content));
        } else {
            tvContent.setVisibility(View.GONE);
            lineContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(leftBtn)) {
            btnLeft.setVisibility(View.VISIBLE);
            // lineHalving follows the left button, so it appears only in the two-button layout.
            lineHalving.setVisibility(View.VISIBLE);
            btnLeft.setText(leftBtn);
        } else {
            btnLeft.setVisibility(View.GONE);
            lineHalving.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(rightBtn)) {
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setText(rightBtn);
        } else {
            btnRight.setVisibility(View.GONE);
        }
        // Listeners are replaced on every call and capture this call's interface. A null interface
        // skips the callback, but the click still dismisses.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (promptDialogInterface != null) {
                    promptDialogInterface.leftClickInterface();
                }
                dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (promptDialogInterface != null) {
                    promptDialogInterface.rightClickInterface();
                }
                dismiss();
            }
        });
        // isCancel only governs cancelling through the dialog itself, such as the back key. A
        // button click dismisses either way.
        setCancelable(isCancel);
        show();
    }

    private void initView() {
        // Inflated with a null parent, so its layout params come from the addContentView call
        // below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_prompt_dialog, null);
        topImg = view.findViewById(R.id.topImg);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tvContent);
        lineContent = view.findViewById(R.id.lineContent);
        btnLeft = view.findViewById(R.id.btnLeft);
        lineHalving = view.findViewById(R.id.lineHalving);
        btnRight = view.findViewById(R.id.btnRight);
        // This must come before addContentView, because window features cannot be requested after
        // content is added. The transparent window background leaves only the inflated layout's
        // drawing visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 加载布局文件
        addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
