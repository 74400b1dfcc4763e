/*
 * Holds a user id string and a page number for a paged request; pageNo reads 0 until set.
 */
package tormedor.kongzhongwl.top.bean;

public class SystemGetBean {
    private String userid;
    private int pageNo;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
