/*
 * Holds a user id and an order type code; both ints read 0 when not set.
 */
package tormedor.kongzhongwl.top.bean;

public class SearchMyOrder {
    private int userid;
    private int orderType;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }
}
