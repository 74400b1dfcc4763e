package tormedor.kongzhongwl.top.bean;

public class SearchUserBean {
    private String token;
    private DataBean data;

    public void setToken(String token) {
        this.token = token;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String userid;
        private String condition;

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }
    }
}
