/*
 * Setter-only request with an int userId plus groupNumber and groupBonus as Strings, so the bonus
 * is text, not a number.
 */
package tormedor.kongzhongwl.top.bean;

public class GetRegardBean {
    private int userId;
    private String groupNumber;
    private String groupBonus;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public void setGroupBonus(String groupBonus) {
        this.groupBonus = groupBonus;
    }
}
