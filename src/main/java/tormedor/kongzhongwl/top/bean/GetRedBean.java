package tormedor.kongzhongwl.top.bean;

public class GetRedBean {
    private String token;
    private DataBean data;

    public void setToken(String token) {
        this.token = token;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String eid;
        private String circleno;

        public void setEid(String eid) {
            this.eid = eid;
        }

        public void setCircleno(String circleno) {
            this.circleno = circleno;
        }
    }
}
