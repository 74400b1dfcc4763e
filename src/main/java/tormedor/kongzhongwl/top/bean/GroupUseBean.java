/*
 * Setter-only base holding five String fields for group actions, with ids such as userid kept as
 * Strings. CltoGroup extends it with a state.
 */
package tormedor.kongzhongwl.top.bean;

public class GroupUseBean {
    private String gid;
    private String gname;
    private String userid;
    private String circleno;
    private String message;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setCircleno(String circleno) {
        this.circleno = circleno;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
