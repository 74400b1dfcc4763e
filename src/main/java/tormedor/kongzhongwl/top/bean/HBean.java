/*
 * Setter-only; userid is an int, while phone and smsophone are Strings that stay null unless set.
 */
package tormedor.kongzhongwl.top.bean;

/**
 * 换绑手机号
 */
public class HBean {
    private int userid;
    private String phone;
    private String smsophone;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsophone(String smsophone) {
        this.smsophone = smsophone;
    }
}
