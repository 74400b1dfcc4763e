package tormedor.kongzhongwl.top.bean;

public class GetUserInfoBean {
    private String token;
    private DataBean data;

    public void setToken(String token) {
        this.token = token;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String username;

        public void setId(int id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
