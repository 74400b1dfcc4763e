/*
 * Read-only profile for a user lookup: getters cover identity, flags and profile text, and
 * isRelation is the only field that also has a setter. The labels list and the two
 * background-image lists hold nested beans that each expose a single string.
 */
package tormedor.kongzhongwl.top.bean;

import java.util.List;

/**
 * 用户资料 (/user/selectUser, /user/selPer)
 */
public class UserSearchInfoBean {
    private int id;
    /**
     * circleno is a String here, while UserInfos keeps it as an Integer.
     */
    private String circleno;
    private String username;
    private String imageUrl;
    private String userImages;
    private int sex;
    /**
     * birthday and createdate are kept as raw strings; no date parsing happens in this class.
     */
    private String birthday;
    private String createdate;
    private int isVip;
    private String opening;
    private int isHouse;
    private String assets;
    private String isVehicleUrl;
    private int authentication;
    /**
     * isRelation is the one value a caller can change on this object; the change stays local to
     * this instance.
     */
    private int isRelation;
    private String hometown;
    private String constellation;
    private String professional;
    private String school;
    private String signature;
    private String emotional;
    /**
     * These lists are not initialized here, so each is null when not filled; check before
     * iterating.
     */
    private List<LabelsBean> labels;
    /**
     * backGroundImage and backGrounds share an element type, and the class sets no rule linking
     * the two lists.
     */
    private List<BackGroundImageBean> backGroundImage;
    private List<BackGroundImageBean> backGrounds;

    public int getId() {
        return id;
    }

    public String getCircleno() {
        return circleno;
    }

    public String getUsername() {
        return username;
    }

    public String getImageUrl() {
        return imageUrl;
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

    public String getCreatedate() {
        return createdate;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getOpening() {
        return opening;
    }

    public int getIsHouse() {
        return isHouse;
    }

    public String getAssets() {
        return assets;
    }

    public String getIsVehicleUrl() {
        return isVehicleUrl;
    }

    public int getAuthentication() {
        return authentication;
    }

    public int getIsRelation() {
        return isRelation;
    }

    public void setIsRelation(int isRelation) {
        this.isRelation = isRelation;
    }

    public String getHometown() {
        return hometown;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getProfessional() {
        return professional;
    }

    public String getSchool() {
        return school;
    }

    public String getSignature() {
        return signature;
    }

    public String getEmotional() {
        return emotional;
    }

    public List<LabelsBean> getLabels() {
        return labels;
    }

    public List<BackGroundImageBean> getBackGroundImage() {
        return backGroundImage;
    }

    public List<BackGroundImageBean> getBackGrounds() {
        return backGrounds;
    }

    /**
     * Nested bean holding one image URL string, with a getter only.
     */
    public static class BackGroundImageBean {
        private String imagesurl;

        public String getImagesurl() {
            return imagesurl;
        }
    }

    /**
     * Nested bean holding one label name, with a getter only.
     */
    public static class LabelsBean {
        private String labname;

        public String getLabname() {
            return labname;
        }
    }
}
