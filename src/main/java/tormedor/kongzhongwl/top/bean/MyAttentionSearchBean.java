/*
 * Parameterizes RequestDate with a DataBean of user id, page number and queryType, all ints that
 * default to 0 if never set.
 */
package tormedor.kongzhongwl.top.bean;

public class MyAttentionSearchBean extends RequestDate<MyAttentionSearchBean.DataBean> {
    public static class DataBean {
        private int userid;
        private int pageNo;
        private int queryType;

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setQueryType(int queryType) {
            this.queryType = queryType;
        }
    }
}
