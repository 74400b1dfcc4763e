/*
 * Setter-only request pairing an int user id with an activity id that stays null until set.
 */
package tormedor.kongzhongwl.top.bean;

public class DealActBean {
    private int userid;
    private Integer activityid;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setActivityid(Integer activityid) {
        this.activityid = activityid;
    }
}
