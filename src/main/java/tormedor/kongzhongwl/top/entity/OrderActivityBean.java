/*
 * Order-list item that adds the publisher's profile to the activity fields it inherits from
 * ActivityBean: head image URL, age, VIP flag, house, assets, vehicle URL and creation date. Only
 * getters are declared here, and no setters.
 */
package tormedor.kongzhongwl.top.entity;

/**
 * 我的订单: 活动及发布者资料
 */
public class OrderActivityBean extends ActivityBean {
    private String headImagUrl;
    private String age;
    /**
     * isVip is an int while the other flags, such as isHouse, are Strings, so callers compare it
     * as a number rather than as text.
     */
    private int isVip;
    private String opening;
    private String isHouse;
    private String assets;
    private String isVehicleUrl;
    private String createdate;

    public String getHeadImagUrl() {
        return headImagUrl;
    }

    public String getAge() {
        return age;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getOpening() {
        return opening;
    }

    public String getIsHouse() {
        return isHouse;
    }

    public String getAssets() {
        return assets;
    }

    public String getIsVehicleUrl() {
        return isVehicleUrl;
    }

    public String getCreatedate() {
        return createdate;
    }
}
