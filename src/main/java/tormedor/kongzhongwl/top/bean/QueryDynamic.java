/*
 * Pairs a queryType and a userid as two ints, set either through the two-argument constructor or
 * through setters after the no-argument one.
 */
package tormedor.kongzhongwl.top.bean;

public class QueryDynamic {

    private int queryType;
    private int userid;

    public QueryDynamic(int queryType, int userid) {
        this.queryType = queryType;
        this.userid = userid;
    }

    /**
     * Leaves both fields at 0.
     */
    public QueryDynamic() {
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
