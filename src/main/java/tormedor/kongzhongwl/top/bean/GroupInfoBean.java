/*
 * Adds a creation date, distance, address, owner id, membership fields and the member list to
 * GroupWareBean.
 */
package tormedor.kongzhongwl.top.bean;

import java.util.List;

/**
 * 群资料; userid 为群主, users 为群成员
 */
public class GroupInfoBean extends GroupWareBean {
    private String createdate;
    private String distance;
    private String faddress;
    private String userid;
    private String isGroupMember;
    private int isGroup;
    private List<UsersBean> users;

    public String getCreatedate() {
        return createdate;
    }

    public String getDistance() {
        return distance;
    }

    public String getFaddress() {
        return faddress;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * isGroupMember is a String with both a getter and a setter, so callers can change it on this
     * object after it is filled.
     */
    public String getIsGroupMember() {
        return isGroupMember;
    }

    public void setIsGroupMember(String isGroupMember) {
        this.isGroupMember = isGroupMember;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    /**
     * Adds nothing to GroupPeopleBean; the users list holding these may be null when absent.
     */
    public static class UsersBean extends GroupPeopleBean {
    }
}
