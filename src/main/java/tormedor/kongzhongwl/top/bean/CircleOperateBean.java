/*
 * Setter-only request naming a user, an agreetype code and the target dynamic.
 */
package tormedor.kongzhongwl.top.bean;

public class CircleOperateBean {
    private int userid;
    private int agreetype;
    /**
     * An Integer, so it stays null until set.
     */
    private Integer dynamicid;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setAgreetype(int agreetype) {
        this.agreetype = agreetype;
    }

    public void setDynamicid(Integer dynamicid) {
        this.dynamicid = dynamicid;
    }
}
