/*
 * Read-only user entry plus a writable isG field. Every other field has only a getter, so it keeps
 * whatever value it was filled with, or null or 0 when absent.
 */
package tormedor.kongzhongwl.top.bean;

import com.caltania.library.entity.BaseEntity;

/**
 * 附近的人; isG 为本地记录的关注状态
 */
public class NearUser extends BaseEntity {
    private int id;
    private String circleno;
    private String username;
    private String userImages;
    private int sex;
    private String birthday;
    /**
     * distance is a String, so parse it before sorting or comparing numerically.
     */
    private String distance;
    private String signature;
    private int isHouse;
    private int assets;
    private String isVehicleUrl;
    private int authentication;
    private int isVip;
    /**
     * opening is a String, as in LooksMeBean, unlike the int in BuyVip.
     */
    private String opening;
    /**
     * 0 by default, and setIsG is the only way this class changes it.
     */
    private int isG;

    public int getId() {
        return id;
    }

    public String getCircleno() {
        return circleno;
    }

    public String getUsername() {
        return username;
    }

    public String getUserImages() {
        return userImages;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDistance() {
        return distance;
    }

    public String getSignature() {
        return signature;
    }

    public int getIsHouse() {
        return isHouse;
    }

    public int getAssets() {
        return assets;
    }

    public String getIsVehicleUrl() {
        return isVehicleUrl;
    }

    public int getAuthentication() {
        return authentication;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getOpening() {
        return opening;
    }

    public int getIsG() {
        return isG;
    }

    public void setIsG(int isG) {
        this.isG = isG;
    }
}
