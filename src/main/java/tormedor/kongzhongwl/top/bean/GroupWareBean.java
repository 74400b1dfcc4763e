/*
 * Carries an int id, several String fields and two int counters behind plain getters and setters
 * that store and return values unchanged. It extends BaseEntity but is not declared Serializable
 * itself, so whether it serializes depends on BaseEntity.
 */
package tormedor.kongzhongwl.top.bean;

import com.caltania.library.entity.BaseEntity;

public class GroupWareBean extends BaseEntity {

    private int gid;
    private String gname;
    private String introduce;
    private String ftype;
    /**
     * groupNumber is a String while gid is an int, so the two identifiers cannot be swapped for
     * each other without conversion.
     */
    private String groupNumber;
    private String groupimage;
    /**
     * groupBonus and count start at 0 on a new instance, so a 0 here cannot be told apart from a
     * value that was never set.
     */
    private int groupBonus;
    private int count;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public String getGroupimage() {
        return groupimage;
    }

    public void setGroupimage(String groupimage) {
        this.groupimage = groupimage;
    }

    public int getGroupBonus() {
        return groupBonus;
    }

    public void setGroupBonus(int groupBonus) {
        this.groupBonus = groupBonus;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
