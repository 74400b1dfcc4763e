/*
 * Holds an int userid and a fuid, which here is a string, whereas cancelBean keeps fuid as an int.
 */
package tormedor.kongzhongwl.top.bean;

public class fenBean {
    private int userid;
    private String fuid;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setFuid(String fuid) {
        this.fuid = fuid;
    }
}
