/*
 * Holds one post as read from a list: ids, author fields, text, place and distance, counters,
 * flags about the author, and nine numbered image slots. thumb and isAgree are the only fields
 * with setters, so a like change can be written back into the object, and
 * FindDynamicDetailedResult extends this class for the detail view.
 */
package tormedor.kongzhongwl.top.entity;

import com.caltania.library.entity.BaseEntity;

/**
 * 圈子动态; isAgree 1 表示当前用户已点赞
 */
public class NearDynam extends BaseEntity {
    /**
     * dynamicid is a boxed Integer and may be null, unlike userid, which reads 0 when absent.
     */
    private Integer dynamicid;
    private int userid;
    /**
     * userName and username are separate fields with separate getters; the class does not merge
     * them, so callers must pick whichever one was filled.
     */
    private String userName;
    private String username;
    /**
     * userImages and imagesurl are likewise two distinct strings.
     */
    private String userImages;
    private String imagesurl;
    private String content;
    private String address;
    /**
     * Coordinates and distance are strings and are not parsed here.
     */
    private String lat;
    private String lng;
    private String distance;
    private String createdate;
    /**
     * thumb is a count and isAgree the current user's flag; setting one does not change the other,
     * so a caller toggling a like must update both, for example isAgree 0 to 1 together with thumb
     * 5 to 6.
     */
    private int thumb;
    private int commentsNum;
    private int isAgree;
    private String age;
    private int sex;
    private int isVip;
    private String opening;
    private int isHouse;
    private String assets;
    private String isVehicleUrl;
    private int authentication;
    /**
     * Images use nine fixed slots rather than a list, and unused slots are null.
     */
    private String imagurl1;
    private String imagurl2;
    private String imagurl3;
    private String imagurl4;
    private String imagurl5;
    private String imagurl6;
    private String imagurl7;
    private String imagurl8;
    private String imagurl9;

    public Integer getDynamicid() {
        return dynamicid;
    }

    public int getUserid() {
        return userid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUsername() {
        return username;
    }

    public String getUserImages() {
        return userImages;
    }

    public String getImagesurl() {
        return imagesurl;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getDistance() {
        return distance;
    }

    public String getCreatedate() {
        return createdate;
    }

    public int getThumb() {
        return thumb;
    }

    public void setThumb(int thumb) {
        this.thumb = thumb;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public int getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(int isAgree) {
        this.isAgree = isAgree;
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

    public String getImagurl1() {
        return imagurl1;
    }

    public String getImagurl2() {
        return imagurl2;
    }

    public String getImagurl3() {
        return imagurl3;
    }

    public String getImagurl4() {
        return imagurl4;
    }

    public String getImagurl5() {
        return imagurl5;
    }

    public String getImagurl6() {
        return imagurl6;
    }

    public String getImagurl7() {
        return imagurl7;
    }

    public String getImagurl8() {
        return imagurl8;
    }

    public String getImagurl9() {
        return imagurl9;
    }
}
