package tormedor.kongzhongwl.top.bean;

public class MyAttentionSearchBean {
    private String token;
    private DataBean data;

    public void setToken(String token) {
        this.token = token;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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
