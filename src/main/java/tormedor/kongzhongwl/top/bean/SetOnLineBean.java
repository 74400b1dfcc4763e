/*
 * Pairs a userid with an isInvisible int; both start at 0, and the setters store any int
 * unchanged.
 */
package tormedor.kongzhongwl.top.bean;

public class SetOnLineBean {

    private int userid;
    private int isInvisible;

    public int getIsInvisible() {
        return isInvisible;
    }

    public void setIsInvisible(int isInvisible) {
        this.isInvisible = isInvisible;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
