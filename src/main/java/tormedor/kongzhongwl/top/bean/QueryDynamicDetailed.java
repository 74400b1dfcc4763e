/*
 * Holds an id string plus latitude and longitude strings for a detail query; it has setters only
 * and checks none of them.
 */
package tormedor.kongzhongwl.top.bean;

public class QueryDynamicDetailed {
    private String dynamicid;
    private String lat;
    private String lng;

    public void setDynamicid(String dynamicid) {
        this.dynamicid = dynamicid;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
