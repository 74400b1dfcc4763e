/*
 * Callbacks for the two buttons of ShowPromptDialog.
 */
package com.caltania.library.widget.dialog;

/**
 * 本地弹框操作
 */
public interface PromptDialogInterface {

    void leftClickInterface();

    void rightClickInterface();
}
