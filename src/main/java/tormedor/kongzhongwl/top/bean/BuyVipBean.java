package tormedor.kongzhongwl.top.bean;

/**
 * VIP 套餐; select 为本地选中状态
 */
public class BuyVipBean {
    private int opening;
    private String vipListText;
    private String vipListMoney;
    private String vipListTime;
    /**
     * False by default, and only setSelect changes it, so selection state lives in this object
     * rather than in the received data.
     */
    private boolean select;

    public int getOpening() {
        return opening;
    }

    public String getVipListText() {
        return vipListText;
    }

    public String getVipListMoney() {
        return vipListMoney;
    }

    public String getVipListTime() {
        return vipListTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
