/*
 * Holds one person's data as plain mutable state behind matching setter and getter pairs, with no
 * validation or conversion. Java defaults apply until a setter runs: int fields read 0, the
 * boolean reads false and every reference field reads null. It extends BaseEntity and implements
 * Serializable, so each value stored here must itself be serializable when an instance is written
 * out.
 */
package tormedor.kongzhongwl.top.bean;

import com.caltania.library.entity.BaseEntity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping members can make previously serialized instances unreadable.
 */
public class GroupPeopleBean extends BaseEntity implements Serializable {

    private int id;
    private int circleno;
    /**
     * Typed as Object rather than String, so callers must check or cast what they get back; a
     * non-serializable value here makes serializing the whole bean fail.
     */
    private Object imageUrl;
    private String userName;
    private String birthday;
    private String sex;
    private String age;
    /**
     * Also typed Object, with the same casting and serialization rule as imageUrl.
     */
    private Object distance;
    /**
     * isMute and isVehicleUrl are Strings while isVip and isHouse are ints, so each must be
     * compared with its own type: equals for the Strings, == for the ints.
     */
    private String isMute;
    private int opening;
    private int isVip;
    private int assets;
    private int authentication;
    private String isVehicleUrl;
    private String groupType;
    /**
     * The accessors are setShowTitle and isShowTitle, so under JavaBeans naming the property is
     * showTitle, not isShowTitle.
     */
    private boolean isShowTitle;
    private int isHouse;

    public int getIsHouse() {
        return isHouse;
    }

    public void setIsHouse(int isHouse) {
        this.isHouse = isHouse;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setIsVehicleUrl(String isVehicleUrl) {
        this.isVehicleUrl = isVehicleUrl;
    }

    public String getIsVehicleUrl() {
        return isVehicleUrl;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public int getAuthentication() {
        return authentication;
    }

    public void setAssets(int assets) {
        this.assets = assets;
    }

    public int getAssets() {
        return assets;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setOpening(int opening) {
        this.opening = opening;
    }

    public int getOpening() {
        return opening;
    }

    public void setIsMute(String isMute) {
        this.isMute = isMute;
    }

    public String getIsMute() {
        return isMute;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCircleno() {
        return circleno;
    }

    public void setCircleno(int circleno) {
        this.circleno = circleno;
    }

    public Object getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public Object getDistance() {
        return distance;
    }

    public void setDistance(Object distance) {
        this.distance = distance;
    }
}
