/*
 * Describes one bottom-navigation tab: the title and the two icon resource ids are fixed at
 * construction, while the unread count and the selected flag change through setters. A new item
 * starts unselected with a count of 0.
 */
package tormedor.kongzhongwl.top.entity;

import com.caltania.library.entity.BaseEntity;

/**
 * 首页底部导航的一项
 */
public class HomeItemEntity extends BaseEntity {
    private String title;
    private int selectIconRes;
    private int unselectedIconRes;
    private int messageNum;
    /**
     * Each item holds its own selection state, so a caller switching tabs must clear the
     * previously selected item itself.
     */
    private boolean select;

    public HomeItemEntity(String title, int selectIconRes, int unselectedIconRes) {
        this.title = title;
        this.selectIconRes = selectIconRes;
        this.unselectedIconRes = unselectedIconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getSelectIconRes() {
        return selectIconRes;
    }

    public int getUnselectedIconRes() {
        return unselectedIconRes;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
