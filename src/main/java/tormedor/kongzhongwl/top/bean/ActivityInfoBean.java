/*
 * Read-only model of an activity: text fields, coordinates, labels, detail rows and the users in
 * actusers. No field has a setter or initializer, so each getter returns null or 0 until something
 * outside this class fills the object.
 */
package tormedor.kongzhongwl.top.bean;

import com.caltania.library.entity.BaseEntity;

import java.util.List;

/**
 * 官方活动详情; actusers 为已报名的用户
 */
public class ActivityInfoBean extends BaseEntity {
    private String oname;
    private String image;
    private String activityAddress;
    private String activityStartSite;
    /**
     * Ticket prices are Strings, so callers must parse them before any arithmetic and handle null
     * or non-numeric text.
     */
    private String maleticket;
    private String femaleticket;
    private String eventdetails;
    /**
     * Latitude and longitude are Strings; convert them before any numeric use, and treat null as
     * unset.
     */
    private String lat;
    private String lng;
    /**
     * Lists may be null rather than empty when the data lacks them.
     */
    private List<String> labels;
    private List<ActivityDetail> detaileds;
    private List<authers> actusers;

    public String getOname() {
        return oname;
    }

    public String getImage() {
        return image;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public String getActivityStartSite() {
        return activityStartSite;
    }

    public String getMaleticket() {
        return maleticket;
    }

    public String getFemaleticket() {
        return femaleticket;
    }

    public String getEventdetails() {
        return eventdetails;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<ActivityDetail> getDetaileds() {
        return detaileds;
    }

    public List<authers> getActusers() {
        return actusers;
    }

    /**
     * One detail row holding a single label string.
     */
    public static class ActivityDetail extends BaseEntity {
        private String label;

        public String getLabel() {
            return label;
        }
    }

    /**
     * Summary of a listed user: int fields default to 0 and Strings to null when absent.
     */
    public static class authers extends BaseEntity {
        private int userId;
        private String userName;
        private String imageUrl;
        private int sex;
        private String birthday;
        private String signature;
        private int isHouse;
        private int assets;
        /**
         * isVehicleUrl is a String, though the flags beside it are ints.
         */
        private String isVehicleUrl;
        private int authentication;
        private int isVip;
        /**
         * opening is a String here, while BuyVip and BuyVipBean hold opening as an int.
         */
        private String opening;

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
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
    }
}
