/*
 * Setter-only VIP purchase request; the field is userId here, not userid as in most other beans.
 */
package tormedor.kongzhongwl.top.bean;

public class BuyVip {
    private int isRenew;
    private int opening;
    private int userId;

    public void setIsRenew(int isRenew) {
        this.isRenew = isRenew;
    }

    public void setOpening(int opening) {
        this.opening = opening;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
