/*
 * Holds the fields of one activity as a mutable data object, mostly boxed Integers and Strings
 * with plain accessors. A boxed field stays null when never set, so callers can tell missing from
 * 0. For the same reason, any getter returning Integer can hand back null. Times, coordinates,
 * distance and state are kept as strings with no parsing. The reward and userid setters are
 * overloaded for int and Integer; the int versions autobox into the same field.
 */
package tormedor.kongzhongwl.top.entity;

import com.caltania.library.entity.BaseEntity;

public class ActivityBean extends BaseEntity {

    /**
     * Integer rather than int, so an unset type stays null. Unboxing it into an int variable then
     * throws NullPointerException.
     */
    private Integer activityType;
    private Integer activitygg;
    private Integer activityid;
    private String actphone;
    private String addressname;
    private Integer auditsetting;
    private Integer circleno;
    private String costname;
    private Integer costsetting;
    /**
     * Text only; nothing here converts it to a number or unit.
     */
    private String  distance;
    private String endtime;
    private String gamename;
    private String gamenickname;
    private Integer id;
    private String imagesurl;
    private String instructions;
    /**
     * Coordinates are strings and may be null.
     */
    private String lat;
    private String lng;
    private String movie;
    private String namelimit;
    private Integer pick;
    private String regional;
    private Integer reward;
    private Integer sex;
    private String sports;
    /**
     * Kept as a string, unlike the numeric fields around it.
     */
    private String state;
    private String statertime;
    private String title;
    private Integer userid;
    private String username;

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public Integer getActivitygg() {
        return activitygg;
    }

    public void setActivitygg(Integer activitygg) {
        this.activitygg = activitygg;
    }

    public Integer getActivityid() {
        return activityid;
    }

    public void setActivityid(Integer activityid) {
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

    public Integer getAuditsetting() {
        return auditsetting;
    }

    public void setAuditsetting(Integer auditsetting) {
        this.auditsetting = auditsetting;
    }

    public String getCostname() {
        return costname;
    }

    public void setCostname(String costname) {
        this.costname = costname;
    }

    public Integer getCostsetting() {
        return costsetting;
    }

    public void setCostsetting(Integer costsetting) {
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

    public Integer getPick() {
        return pick;
    }

    public void setPick(Integer pick) {
        this.pick = pick;
    }

    public String getRegional() {
        return regional;
    }

    public void setRegional(String regional) {
        this.regional = regional;
    }

    /**
     * Returns null if reward was never set, and unboxing that null throws NullPointerException.
     */
    public Integer getReward() {
        return reward;
    }

    /**
     * A call with an int argument picks this overload. Passing null or an Integer variable picks
     * setReward(Integer) further down.
     */
    public void setReward(int reward) {
        this.reward = reward;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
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

    /**
     * Unboxes userid into an int, so this throws NullPointerException while userid is still null.
     * Set userid first.
     */
    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    /**
     * Accepts null, which puts reward back into the unset state.
     */
    public void setReward(Integer reward) {
        this.reward = reward;
    }

    /**
     * Accepts null, after which getUserid throws when it unboxes the field.
     */
    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Integer getCircleno() {
        return circleno;
    }

    public void setCircleno(Integer circleno) {
        this.circleno = circleno;
    }

    /**
     * Separate from activityid. Each has its own setter, and neither updates the other.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
