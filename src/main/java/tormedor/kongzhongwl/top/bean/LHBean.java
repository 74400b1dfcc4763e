/*
 * Holds four String fields with plain getter and setter pairs; the class extends and implements
 * nothing, and each field stays null until its setter runs.
 */
package tormedor.kongzhongwl.top.bean;

public class LHBean {

    private String privacyPolicy;
    private String soul;
    private String cooperative;
    /**
     * imageUrl is a String here, unlike the Object-typed imageUrl in GroupPeopleBean.
     */
    private String imageUrl;

    public void setPrivacyPolicy(String privacyPolicy) {
        this.privacyPolicy = privacyPolicy;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getSoul() {
        return soul;
    }

    public void setSoul(String soul) {
        this.soul = soul;
    }

    public String getCooperative() {
        return cooperative;
    }

    public void setCooperative(String cooperative) {
        this.cooperative = cooperative;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
