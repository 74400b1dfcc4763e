/*
 * Custom chat message content for a red packet, carrying a packet id, packet type, description,
 * text, count and optional sender info. It travels in two forms: JSON bytes, through encode and
 * the byte[] constructor, and a Parcel, through writeToParcel and the Parcel constructor. Each
 * pair must agree on keys or order. obtain and the field constructor build a message to send
 * without user info.
 */
package tormedor.kongzhongwl.top.ctrl.Message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag string identifies this type on the wire; flag 3 is the library's counted value, so these
 * messages are stored and count toward unread.
 */
@MessageTag(value = "YZH:RedPacketMsg", flag = 3)
public class MyRedPacketMessage extends MessageContent implements Parcelable {

    /**
     * Values for isPacket; the view provider's click handler also compares isPacket against the
     * literal 1, which equals KLBAG.
     */
    public static final int NORMALBAG = 0;
    public static final int KLBAG = 1;
    private String moneyID;
    /**
     * 红包类型：NORMALBAG 或 KLBAG
     */
    private int isPacket;
    private String desc;
    private String message;

    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMoneyID() {
        return moneyID;
    }

    public void setMoneyID(String moneyID) {
        this.moneyID = moneyID;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIsPacket() {
        return isPacket;
    }

    public void setIsPacket(int isPacket) {
        this.isPacket = isPacket;
    }

    public static Parcelable.Creator<MyRedPacketMessage> getCREATOR() {
        return CREATOR;
    }

    public MyRedPacketMessage() {

    }

    /**
     * Fields are read in a fixed order and any JSONException is swallowed, so a missing key leaves
     * that field and every later one unset. For example, JSON lacking "message" gives moneyID and
     * desc, but message stays null and isPacket and number stay 0. Only the "user" key is
     * optional.
     */
    public MyRedPacketMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);

            setMoneyID(jsonObj.getString("moneyID"));
            setDesc(jsonObj.getString("desc"));
            setMessage(jsonObj.getString("message"));
            setIsPacket(jsonObj.getInt("isPacket"));
            setNumber(jsonObj.getInt("number"));

            if (jsonObj.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
            }

        } catch (JSONException e) {
        } catch (UnsupportedEncodingException e1) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // Android's JSONObject.put drops a key whose value is null, so a null string field is
            // absent from the output and the byte constructor would stop at it.
            jsonObj.put("moneyID", moneyID);
            jsonObj.put("desc", desc);
            jsonObj.put("message", message);
            jsonObj.put("isPacket",isPacket);
            jsonObj.put("number",number);
            if (getJSONUserInfo() != null)
                jsonObj.putOpt("user", getJSONUserInfo());

        } catch (JSONException e) {
        }

        // Every Java platform must support UTF-8, so the null return after the catch is not
        // reached in practice.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same result as the five-argument constructor; user info stays null until setUserInfo is
     * called.
     */
    public static MyRedPacketMessage obtain(String moneyID,int isPacket,String desc,String message,int number) {
        MyRedPacketMessage model = new MyRedPacketMessage();
        model.moneyID = moneyID;
        model.desc = desc;
        model.message = message;
        model.isPacket = isPacket;
        model.number = number;
        return model;
    }




    public MyRedPacketMessage(String moneyID,int isPacket,String desc,String message,int number) {
        this.moneyID = moneyID;
        this.isPacket = isPacket;
        this.desc = desc;
        this.message = message;
        this.number = number;
    }

    /**
     * Must read in exactly the order writeToParcel writes: three strings, then two ints, then user
     * info.
     */
    public MyRedPacketMessage(Parcel in) {
        setMoneyID(ParcelUtils.readFromParcel(in));
        setDesc(ParcelUtils.readFromParcel(in));
        setMessage(ParcelUtils.readFromParcel(in));
        setIsPacket(ParcelUtils.readIntFromParcel(in));
        setNumber(ParcelUtils.readIntFromParcel(in));
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<MyRedPacketMessage> CREATOR = new Creator<MyRedPacketMessage>() {

        @Override
        public MyRedPacketMessage createFromParcel(Parcel source) {
            return new MyRedPacketMessage(source);
        }

        @Override
        public MyRedPacketMessage[] newArray(int size) {
            return new MyRedPacketMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, moneyID);
        ParcelUtils.writeToParcel(dest, desc);
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, isPacket);
        ParcelUtils.writeToParcel(dest, number);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

}
