/*
 * Holds a user id, start and end address strings and a phone number, all set through setters and
 * never read back inside the class.
 */
package tormedor.kongzhongwl.top.bean;

public class SendBean {
    private int userId;
    private String stateAddress;
    private String endAddress;
    private String phone;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setStateAddress(String stateAddress) {
        this.stateAddress = stateAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
