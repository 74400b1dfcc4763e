/*
 * Holds balance and isWithdrawable as strings with getters only; implementing Serializable lets it
 * travel as an Intent or Bundle extra.
 */
package tormedor.kongzhongwl.top.bean;

import java.io.Serializable;

/**
 * 钱包余额
 */
public class UserWalletBean implements Serializable {
    private String balance;
    private String isWithdrawable;

    public String getBalance() {
        return balance;
    }

    public String getIsWithdrawable() {
        return isWithdrawable;
    }
}
