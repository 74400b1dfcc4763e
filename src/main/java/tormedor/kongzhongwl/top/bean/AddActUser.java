/*
 * Request holder for joining an activity, with setters only; nothing in this class reads the
 * fields.
 */
package tormedor.kongzhongwl.top.bean;

public class AddActUser {
    /**
     * Integer fields stay null when unset, whereas userid defaults to 0.
     */
    private Integer activemq;
    private Integer activityid;
    private int userid;

    public void setActivemq(Integer activemq) {
        this.activemq = activemq;
    }

    public void setActivityid(Integer activityid) {
        this.activityid = activityid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
