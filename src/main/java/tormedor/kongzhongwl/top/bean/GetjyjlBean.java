/*
 * Setter-only; both ints default to 0 when not set.
 */
package tormedor.kongzhongwl.top.bean;

/**
 * 交易记录查询: 用户 id 与页码
 */
public class GetjyjlBean {
    private int userid;
    private int pageNo;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
