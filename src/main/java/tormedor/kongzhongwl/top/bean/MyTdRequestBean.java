/*
 * Setter-only request holding one int user id.
 */
package tormedor.kongzhongwl.top.bean;

public class MyTdRequestBean {
    private int userid;

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
