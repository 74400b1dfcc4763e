/*
 * Read-only entry with no setters, so values are null or 0 unless something outside this class
 * fills them.
 */
package tormedor.kongzhongwl.top.bean;

import com.caltania.library.entity.BaseEntity;

/**
 * 谁看过我
 */
public class LooksMeBean extends BaseEntity {
    private String userImages;
    /**
     * age and dsdate are Strings, so callers get text, not numbers or dates.
     */
    private String age;
    private int sex;
    private int isVip;
    /**
     * opening is a String here but an int in BuyVip and BuyVipBean.
     */
    private String opening;
    private String username;
    private int assets;
    private String dsdate;
    private String signature;

    public String getUserImages() {
        return userImages;
    }

    public String getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getOpening() {
        return opening;
    }

    public String getUsername() {
        return username;
    }

    public int getAssets() {
        return assets;
    }

    public String getDsdate() {
        return dsdate;
    }

    public String getSignature() {
        return signature;
    }
}
