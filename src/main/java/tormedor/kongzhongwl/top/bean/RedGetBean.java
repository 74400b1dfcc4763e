/*
 * Bundles an isUncollected int, an uncollectedNum count, a list of ReceiverDTOSBean entries and a
 * MyRedPacketMessage, all exposed through plain getters and setters. The outer class neither
 * extends BaseEntity nor implements Serializable, though its nested ReceiverDTOSBean does both.
 * Nothing here keeps uncollectedNum consistent with isUncollected or with the list size, so
 * callers set each one themselves.
 */
package tormedor.kongzhongwl.top.bean;

import com.caltania.library.entity.BaseEntity;

import tormedor.kongzhongwl.top.ctrl.Message.MyRedPacketMessage;

import java.io.Serializable;
import java.util.List;

public class RedGetBean {

    private int isUncollected;
    private int uncollectedNum;
    /**
     * Stored and returned as the same list reference, null until set; changing the returned list
     * changes what this bean holds.
     */
    private List<ReceiverDTOSBean> receiverDTOS;
    /**
     * Held by reference exactly as passed to setMessageLost; this class neither copies nor
     * inspects it.
     */
    private MyRedPacketMessage messageLost;

    public MyRedPacketMessage getMessageLost() {
        return messageLost;
    }

    public void setMessageLost(MyRedPacketMessage messageLost) {
        this.messageLost = messageLost;
    }

    public int getUncollectedNum() {
        return uncollectedNum;
    }

    public void setUncollectedNum(int uncollectedNum) {
        this.uncollectedNum = uncollectedNum;
    }

    public int getIsUncollected() {
        return isUncollected;
    }

    public void setIsUncollected(int isUncollected) {
        this.isUncollected = isUncollected;
    }

    public List<ReceiverDTOSBean> getReceiverDTOS() {
        return receiverDTOS;
    }

    public void setReceiverDTOS(List<ReceiverDTOSBean> receiverDTOS) {
        this.receiverDTOS = receiverDTOS;
    }

    /**
     * Static nested class, so it can be created without a RedGetBean; it extends BaseEntity and is
     * Serializable, with no serialVersionUID declared.
     */
    public static class ReceiverDTOSBean extends BaseEntity implements Serializable {

        private int id;
        /**
         * eid and envelopes are Strings while id and userid are ints; all are kept as given, with
         * no parsing.
         */
        private String eid;
        private String envelopes;
        private int userid;
        private int stat;
        /**
         * version is a plain int with no increment logic here; setVersion stores whatever value it
         * is given.
         */
        private int version;
        /**
         * Typed Object, so callers must check or cast it, and a non-serializable value here makes
         * serializing the entry fail.
         */
        private Object envelopesDate;
        private String userName;
        private String imagesurl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        public String getEnvelopes() {
            return envelopes;
        }

        public void setEnvelopes(String envelopes) {
            this.envelopes = envelopes;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getStat() {
            return stat;
        }

        public void setStat(int stat) {
            this.stat = stat;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public Object getEnvelopesDate() {
            return envelopesDate;
        }

        public void setEnvelopesDate(Object envelopesDate) {
            this.envelopesDate = envelopesDate;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getImagesurl() {
            return imagesurl;
        }

        public void setImagesurl(String imagesurl) {
            this.imagesurl = imagesurl;
        }
    }
}
