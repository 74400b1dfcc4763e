/*
 * Setter-only request that updates a group's image, keyed by the String gid and the acting user's
 * int id.
 */
package tormedor.kongzhongwl.top.bean;

public class ChangeGroupBean {
    private int userid;
    private String gid;
    private String groupimage;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGroupimage(String groupimage) {
        this.groupimage = groupimage;
    }
}
