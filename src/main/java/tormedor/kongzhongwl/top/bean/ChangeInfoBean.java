/*
 * Setter-only profile update request: an int id plus eight String profile fields.
 */
package tormedor.kongzhongwl.top.bean;

public class ChangeInfoBean {
    private int id;
    /**
     * Any String left unset stays null, so only the fields that were set carry values; id is 0 if
     * never set.
     */
    private String username;
    private String birthday;
    private String hometown;
    private String constellation;
    private String professional;
    private String school;
    private String signature;
    private String emotional;

    public void setId(int id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * birthday is free text; no format is checked here.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setEmotional(String emotional) {
        this.emotional = emotional;
    }
}
