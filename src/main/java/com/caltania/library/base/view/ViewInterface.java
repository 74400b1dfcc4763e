/*
 * Contract for views that show a loading dialog, optionally with a message, and hide it.
 */
package com.caltania.library.base.view;

public interface ViewInterface {

    /**
     * 显示进度框
     */
    void showLoadingDialog();

    /**
     * 有提示文字的进度框
     */
    void showLoadingDialog(String msg);

    /**
     * 隐藏进度框
     */
    void hideLoadingDialog();

}
