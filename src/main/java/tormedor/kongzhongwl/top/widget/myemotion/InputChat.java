/*
 * Comment input bar fragment. A tap on send hands the box's current text to the registered
 * listener, then empties the box. With no listener set, the tap does nothing and the text stays.
 * replyHint and sporId are public values the caller sets and reads around a reply.
 */
package tormedor.kongzhongwl.top.widget.myemotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import tormedor.kongzhongwl.top.R;

/**
 * 评论输入栏: a text box and a send button that hands the text to the listener and empties the box.
 */
public class InputChat extends Fragment {
    /**
     * Null until onCreateView runs.
     */
    public EditText editText;
    /** 回复的提示前缀 */
    public String replyHint;
    /** 回复的评论 id */
    public int sporId;

    private InputChatListener inputChatListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.layout_input_chat, container, false);
        editText = view.findViewById(R.id.input_chat_edit);
        view.findViewById(R.id.input_chat_send).setOnClickListener(v -> {
            if (inputChatListener != null) {
                // The text is passed as it is, even if empty or only spaces.
                inputChatListener.onSendMessage(editText.getText().toString());
                // The box is cleared only after the listener returns, so the listener still finds
                // the text if it reads editText.
                editText.setText("");
            }
        });
        return view;
    }

    /**
     * Can be set before or after the view exists, because the click handler reads the field at tap
     * time.
     */
    public void setInputChatListener(InputChatListener inputChatListener) {
        this.inputChatListener = inputChatListener;
    }

    /**
     * Hides the keyboard and takes the focus off the text box.
     */
    public void hideAll() {
        // Returns quietly if onCreateView has not run yet.
        if (editText == null) return;
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token ties the hide request to this box's window; 0 passes no flags.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public interface InputChatListener {
        void onSendMessage(String content);

        void onSendVoiceMessage(String filePath, int time, String duration);

        void onPickPhotoMessage(Intent intent);

        void onTakePhotoMessage(Intent data);

        void onPickLocMessage(Intent data);
    }
}
