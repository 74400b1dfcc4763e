/*
 * Presenter contract whose only method, clearView, clears the attached view interface.
 */
package com.caltania.library.base.presenter;

public interface PresenterInterface {

    /**
     * 清除view接口
     */
    void clearView();

}
