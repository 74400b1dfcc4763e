/*
 * Setter-only top-up request.
 */
package tormedor.kongzhongwl.top.bean;

/**
 * 充值: 用户 id 与金额 (元)
 */
public class CZBean {
    private int userid;
    /**
     * The amount is a String, so no number formatting or rounding happens here.
     */
    private String money;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
