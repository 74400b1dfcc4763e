/*
 * Immutable pair of a user id and an oid, set only by the constructor.
 */
package tormedor.kongzhongwl.top.bean;

public class BuyTicketBean {
    private int userid;
    private int oid;

    public BuyTicketBean(int userid, int oid) {
        this.userid = userid;
        this.oid = oid;
    }
}
