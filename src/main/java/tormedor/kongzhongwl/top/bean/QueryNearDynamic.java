/*
 * Holds the values of a paged query; every field is set once through the constructor, and there
 * are no setters or getters.
 */
package tormedor.kongzhongwl.top.bean;

public class QueryNearDynamic {
    private int queryType;
    /**
     * The array is stored by reference, so later changes by the caller show through.
     */
    private int[] lid;
    private String lat;
    private String lng;
    private int sex;
    private int userid;
    private int pageNo;

    public QueryNearDynamic(int queryType, int[] lid, String lat, String lng, int sex, int userid, int pageNo) {
        this.queryType = queryType;
        this.lid = lid;
        this.lat = lat;
        this.lng = lng;
        this.sex = sex;
        this.userid = userid;
        this.pageNo = pageNo;
    }
}
