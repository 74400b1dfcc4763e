/*
 * Holds the values for an activity query; oid and userid come from the two-argument constructor
 * and the rest from setters.
 */
package tormedor.kongzhongwl.top.bean;

public class SelActiv {
    private int oid;
    private int userid;
    private int activitygg;
    private int activityType;
    private int type;
    /**
     * Page number is an int that reads 0 until set.
     */
    private int nextPage;
    private String lat;
    private String lng;

    /**
     * This form leaves oid and userid at 0.
     */
    public SelActiv() {
    }

    /**
     * Sets only oid and userid; the remaining fields keep their defaults until their setters are
     * called.
     */
    public SelActiv(int oid, int userid) {
        this.oid = oid;
        this.userid = userid;
    }

    public void setActivitygg(int activitygg) {
        this.activitygg = activitygg;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
