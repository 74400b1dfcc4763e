/*
 * Holds the fields of a publish request: a user id, text, two int codes (dynamictype and way),
 * latitude and longitude as strings, an address, an Integer list named lid, and up to nine image
 * URLs in numbered slots. Only setters are declared, so the caller fills it in and nothing in the
 * class reads the values back.
 */
package tormedor.kongzhongwl.top.bean;

import java.util.List;

public class PublishCircleBean {
    private int userid;
    private String content;
    private int dynamictype;
    private int way;
    /**
     * Coordinates are kept as strings, so no numeric format or range is checked here.
     */
    private String lat;
    private String lng;
    private String address;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * here.
     */
    private List<Integer> lid;
    /**
     * Images use nine fixed slots rather than a list; a post with fewer images leaves the later
     * slots null.
     */
    private String imagurl1;
    private String imagurl2;
    private String imagurl3;
    private String imagurl4;
    private String imagurl5;
    private String imagurl6;
    private String imagurl7;
    private String imagurl8;
    private String imagurl9;

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDynamictype(int dynamictype) {
        this.dynamictype = dynamictype;
    }

    public void setWay(int way) {
        this.way = way;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLid(List<Integer> lid) {
        this.lid = lid;
    }

    public void setImagurl1(String imagurl1) {
        this.imagurl1 = imagurl1;
    }

    public void setImagurl2(String imagurl2) {
        this.imagurl2 = imagurl2;
    }

    public void setImagurl3(String imagurl3) {
        this.imagurl3 = imagurl3;
    }

    public void setImagurl4(String imagurl4) {
        this.imagurl4 = imagurl4;
    }

    public void setImagurl5(String imagurl5) {
        this.imagurl5 = imagurl5;
    }

    public void setImagurl6(String imagurl6) {
        this.imagurl6 = imagurl6;
    }

    public void setImagurl7(String imagurl7) {
        this.imagurl7 = imagurl7;
    }

    public void setImagurl8(String imagurl8) {
        this.imagurl8 = imagurl8;
    }

    public void setImagurl9(String imagurl9) {
        this.imagurl9 = imagurl9;
    }
}
