/*
 * Holds one tab page: a title, whether that title is shown, and the Fragment used as the page
 * content, plus an integer num.
 */
package com.caltania.library.entity;

import androidx.fragment.app.Fragment;

public class TableEntity extends BaseEntity {

    /**
     * Titles are shown unless set false.
     */
    private boolean isShowTitle = true; // 是否显示标题

    private String title; // 标题

    private Fragment contentFragment; // 内容

    private int num;

    public TableEntity(){}

    /**
     * Both constructors leave the title visible and num at 0.
     */
    public TableEntity(String title, Fragment contentFragment){
        this.title = title;
        this.contentFragment = contentFragment;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getContentFragment() {
        return contentFragment;
    }

    public void setContentFragment(Fragment contentFragment) {
        this.contentFragment = contentFragment;
    }


    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
