/*
 * Exposes getters only, so nothing in the class sets the fields; gid is a string while state is an
 * int code.
 */
package tormedor.kongzhongwl.top.bean;

import com.caltania.library.entity.BaseEntity;

/**
 * 入群申请; state 0 待处理, 1 已同意, 2 已拒绝
 */
public class SystemBean extends BaseEntity {
    private String circleno;
    private String gid;
    private String gname;
    /**
     * An unset state reads 0, the same as the pending value, so a missing value cannot be told
     * apart from pending.
     */
    private int state;
    private String userImage;
    private String username;

    public String getCircleno() {
        return circleno;
    }

    public String getGid() {
        return gid;
    }

    public String getGname() {
        return gname;
    }

    public int getState() {
        return state;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUsername() {
        return username;
    }
}
