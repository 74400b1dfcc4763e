/*
 * Setter-only comment request: the author's id, the text, a commentspro value, the target dynaid
 * and coordinates as Strings.
 */
package tormedor.kongzhongwl.top.bean;

public class AddComments {
    private int userid;
    private String commcontent;
    private int commentspro;
    /**
     * An Integer, so an unset dynaid stays null instead of 0.
     */
    private Integer dynaid;
    private String lat;
    private String lng;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setCommcontent(String commcontent) {
        this.commcontent = commcontent;
    }

    public void setCommentspro(int commentspro) {
        this.commentspro = commentspro;
    }

    public void setDynaid(Integer dynaid) {
        this.dynaid = dynaid;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
