/*
 * Describes a personal tag with an id, name, color and selection flag, and is serializable through
 * Java serialization. The checked state is derived by comparing select with CHECKED, and a Parcel
 * constructor restores the fields in a fixed order.
 */
package tormedor.kongzhongwl.top.bean;

import android.os.Parcel;

import java.io.Serializable;

/**
 * desc   : 个人标签
 */
public class UserTag implements Serializable {

    public UserTag() {

    }

    /**
     * Compares by value and yields true only when select equals CHECKED; for example, select=1
     * with CHECKED=1 gives true, while a null select gives false.
     */
    public boolean getIsChecked() {
        return CHECKED.equals(select);
    }

    /**
     * 用来判断是否是选中状态
     */
    public Integer select;
    /**
     * UNCHECKED and CHECKED are per-instance fields rather than constants, and the Parcel
     * constructor overwrites them.
     */
    public Integer UNCHECKED = 0;
    public Integer CHECKED = 1;
    public Integer id;
    public String labname;
    public String color;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLabname() {
        return labname;
    }

    public void setLabname(String labname) {
        this.labname = labname;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getSelect() {
        return select;
    }

    public void setSelect(Integer select) {
        this.select = select;
    }

    /**
     * Maps a boolean to 1 or 0 without touching the tag's state; true gives 1, which matches the
     * default CHECKED value.
     */
    public int getIsCheckedText(boolean isCheckedStr) {
        int result = 0;
        if (isCheckedStr) {
            result = 1;
        }
        return result;
    }

    protected UserTag(Parcel in) {
        // Each nullable Integer is preceded by a marker byte: 0 means null and no int follows,
        // otherwise the int is read next, so the reads must keep this order.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        labname = in.readString();
        color = in.readString();
        if (in.readByte() == 0) {
            select = null;
        } else {
            select = in.readInt();
        }
        UNCHECKED = in.readInt();
        CHECKED = in.readInt();
    }
}
