package tormedor.kongzhongwl.top.bean;

public class CltoGroup {
    private String circleno;
    private String userid;
    private String gid;
    private String gname;
    private int state;

    public void setCircleno(String circleno) {
        this.circleno = circleno;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public void setState(int state) {
        this.state = state;
    }
}
