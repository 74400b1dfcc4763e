/*
 * Holds account, user id and money, all as strings set through setters, so no amount format is
 * checked here.
 */
package tormedor.kongzhongwl.top.bean;

public class TXZHBean {
    private String account;
    private String userid;
    private String money;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
