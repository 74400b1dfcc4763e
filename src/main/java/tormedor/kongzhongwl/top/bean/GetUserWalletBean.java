/*
 * Setter-only request whose userid is a String, not an int.
 */
package tormedor.kongzhongwl.top.bean;

public class GetUserWalletBean {
    private String userid;

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
