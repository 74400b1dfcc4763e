/*
 * Setter-only; one body serves both paths named above, so the path alone decides between mute and
 * unmute.
 */
package tormedor.kongzhongwl.top.bean;

/**
 * 禁言或解除禁言 (/groupof/muteMembersAdd, /groupof/muteMembersRemove): 群id, 操作人id, 被操作成员的杭圈号
 */
public class JYBean {
    private String gid;
    private int userid;
    private String circleno;

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setCircleno(String circleno) {
        this.circleno = circleno;
    }
}
