/*
 * Holds the data for one activity item as plain fields with getters and setters, nesting an
 * ActivityBean, a UserInfos and two lists of inner entities. Nothing is computed or checked: each
 * setter stores its argument and each getter returns the stored reference. Lists handed out can
 * therefore be changed by callers, and the changes show up in this bean. Fields never set keep
 * Java defaults: null for strings, objects and lists, and 0 for ints.
 */
package tormedor.kongzhongwl.top.entity;

import com.caltania.library.entity.BaseEntity;

import tormedor.kongzhongwl.top.bean.UserInfos;

import java.util.List;

public class ActiveItemBean extends BaseEntity {

    /**
     * Kept apart from this bean's own distance, lat and lng fields. Setting them at one level
     * leaves the other level unchanged.
     */
    private ActivityBean activity;
    /**
     * Stored as text, so any numeric comparison or sorting needs parsing first.
     */
    private String distance;
    private String activityAddress;
    private String activityEndSite;
    private String activityStartSite;
    private String eventdetails;
    /**
     * Ticket prices and their originals are text too; a missing price reads as null, not zero.
     */
    private String femaleticket;
    private String femaleticketoriginal;
    private String image;
    /**
     * Plain int: a value never set reads as 0, which cannot be told apart from an explicit 0.
     */
    private int isParticipate;
    /**
     * Coordinates are strings. Parse them before use, and expect null when absent.
     */
    private String lat;
    private String lng;
    private String maleticket;
    private String maleticketoriginal;
    private int oid;
    private String oname;
    private int signup;
    private String ticketinformation;
    /**
     * Null when no user was set.
     */
    private UserInfos user;
    private int age;
    private String imageUrl;
    /**
     * Null, not an empty list, when never set; check before iterating.
     */
    private List<ActivUser> actusers;
    private List<Detail> detaileds;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public String getActivityEndSite() {
        return activityEndSite;
    }

    public void setActivityEndSite(String activityEndSite) {
        this.activityEndSite = activityEndSite;
    }

    public String getActivityStartSite() {
        return activityStartSite;
    }

    public void setActivityStartSite(String activityStartSite) {
        this.activityStartSite = activityStartSite;
    }

    /**
     * Returns the very list object held by the bean, so additions made through it appear here.
     */
    public List<ActivUser> getActusers() {
        return actusers;
    }

    public void setActusers(List<ActivUser> actusers) {
        this.actusers = actusers;
    }

    public List<Detail> getDetaileds() {
        return detaileds;
    }

    public void setDetaileds(List<Detail> detaileds) {
        this.detaileds = detaileds;
    }

    public String getEventdetails() {
        return eventdetails;
    }

    public void setEventdetails(String eventdetails) {
        this.eventdetails = eventdetails;
    }

    public String getFemaleticket() {
        return femaleticket;
    }

    public void setFemaleticket(String femaleticket) {
        this.femaleticket = femaleticket;
    }

    public String getFemaleticketoriginal() {
        return femaleticketoriginal;
    }

    public void setFemaleticketoriginal(String femaleticketoriginal) {
        this.femaleticketoriginal = femaleticketoriginal;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsParticipate() {
        return isParticipate;
    }

    public void setIsParticipate(int isParticipate) {
        this.isParticipate = isParticipate;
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

    public String getMaleticket() {
        return maleticket;
    }

    public void setMaleticket(String maleticket) {
        this.maleticket = maleticket;
    }

    public String getMaleticketoriginal() {
        return maleticketoriginal;
    }

    public void setMaleticketoriginal(String maleticketoriginal) {
        this.maleticketoriginal = maleticketoriginal;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public int getSignup() {
        return signup;
    }

    public void setSignup(int signup) {
        this.signup = signup;
    }

    public String getOname() {
        return oname;
    }

    public void setOname(String oname) {
        this.oname = oname;
    }

    public String getTicketinformation() {
        return ticketinformation;
    }

    public void setTicketinformation(String ticketinformation) {
        this.ticketinformation = ticketinformation;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public UserInfos getUser() {
        return user;
    }

    public void setUser(UserInfos user) {
        this.user = user;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing ActiveItemBean, as in
     * item.new ActivUser(). Its four int fields default to 0.
     */
    public class ActivUser extends BaseEntity {

        private int activemq;
        private int atid;
        private int state;
        private int userid;

        public int getActivemq() {
            return activemq;
        }

        public void setActivemq(int activemq) {
            this.activemq = activemq;
        }

        public int getAtid() {
            return atid;
        }

        public void setAtid(int atid) {
            this.atid = atid;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }

    /**
     * Also a non-static inner class, with the same rule for creating it. Its ids default to 0 and
     * its label to null.
     */
    public class Detail extends BaseEntity {

        private int fid;
        private int id;
        private String label;

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
