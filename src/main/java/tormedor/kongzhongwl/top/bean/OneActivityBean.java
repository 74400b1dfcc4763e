/*
 * Holds twenty-seven fields of one record as mutable state behind plain setter and getter pairs,
 * with no validation, parsing or cross-field checks. Nine fields are ints that start at 0 and
 * eighteen are Strings that start at null. It extends BaseEntity and implements Serializable.
 */
package tormedor.kongzhongwl.top.bean;

import com.caltania.library.entity.BaseEntity;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so changing fields
 * can break reading previously serialized instances.
 */
public class OneActivityBean extends BaseEntity implements Serializable {

    /**
     * activityType and activityid are separate ints; a new instance has both at 0, so 0 cannot be
     * told apart from unset.
     */
    private int activityType;
    private int activitygg;
    private int activityid;
    private String actphone;
    private String addressname;
    private int auditsetting;
    private String costname;
    private int costsetting;
    /**
     * endtime and statertime are Strings; nothing here parses or compares them, so any ordering
     * between the two must be checked by callers.
     */
    private String endtime;
    private String gamename;
    private String gamenickname;
    private String imagesurl;
    private String instructions;
    /**
     * lat and lng are Strings, so callers must parse them before numeric use; Double.parseDouble
     * throws NumberFormatException on malformed text, and only at that parse, not in setLat or
     * setLng.
     */
    private String lat;
    private String lng;
    private String movie;
    private String namelimit;
    private int pick;
    private String regional;
    private int reward;
    /**
     * sex is an int here, as in MyPuileBean.MeBean but not GroupPeopleBean, which stores it as a
     * String.
     */
    private int sex;
    private String sports;
    /**
     * state is a String, unlike the int settings, so it must be compared with equals rather than
     * ==.
     */
    private String state;
    private String statertime;
    private String title;
    /**
     * userid is held as an int apart from username; this class does not keep the two in sync.
     */
    private int userid;
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getActivitygg() {
        return activitygg;
    }

    public void setActivitygg(int activitygg) {
        this.activitygg = activitygg;
    }

    public int getActivityid() {
        return activityid;
    }

    public void setActivityid(int activityid) {
        this.activityid = activityid;
    }

    public String getActphone() {
        return actphone;
    }

    public void setActphone(String actphone) {
        this.actphone = actphone;
    }

    public String getAddressname() {
        return addressname;
    }

    public void setAddressname(String addressname) {
        this.addressname = addressname;
    }

    public int getAuditsetting() {
        return auditsetting;
    }

    public void setAuditsetting(int auditsetting) {
        this.auditsetting = auditsetting;
    }

    public String getCostname() {
        return costname;
    }

    public void setCostname(String costname) {
        this.costname = costname;
    }

    public int getCostsetting() {
        return costsetting;
    }

    public void setCostsetting(int costsetting) {
        this.costsetting = costsetting;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }

    public String getGamenickname() {
        return gamenickname;
    }

    public void setGamenickname(String gamenickname) {
        this.gamenickname = gamenickname;
    }

    public String getImagesurl() {
        return imagesurl;
    }

    public void setImagesurl(String imagesurl) {
        this.imagesurl = imagesurl;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getMovie() {
        return movie;
    }

    public void setMovie(String movie) {
        this.movie = movie;
    }

    public String getNamelimit() {
        return namelimit;
    }

    public void setNamelimit(String namelimit) {
        this.namelimit = namelimit;
    }

    public int getPick() {
        return pick;
    }

    public void setPick(int pick) {
        this.pick = pick;
    }

    public String getRegional() {
        return regional;
    }

    public void setRegional(String regional) {
        this.regional = regional;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSports() {
        return sports;
    }

    public void setSports(String sports) {
        this.sports = sports;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatertime() {
        return statertime;
    }

    public void setStatertime(String statertime) {
        this.statertime = statertime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
