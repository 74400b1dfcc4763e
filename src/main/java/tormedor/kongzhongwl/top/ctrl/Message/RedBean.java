/*
 * Plain data holder pairing a red packet id with an envelope count through getters and setters,
 * with no behavior beyond storing the two values.
 */
package tormedor.kongzhongwl.top.ctrl.Message;

public class RedBean {

    /**
     * eid : id
     * envelopesNum : 红包个数
     */

    private String eid;
    private int envelopesNum;



    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public int getEnvelopesNum() {
        return envelopesNum;
    }

    public void setEnvelopesNum(int envelopesNum) {
        this.envelopesNum = envelopesNum;
    }
}
