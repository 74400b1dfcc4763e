/*
 * Setter-only request carrying only a page number.
 */
package tormedor.kongzhongwl.top.bean;

public class GetFHBean {
    private int pageNo;

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
