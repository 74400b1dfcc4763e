/*
 * Setter-only request holding a single int user id.
 */
package tormedor.kongzhongwl.top.bean;

public class GETFriendBean {
    private int userid;

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
