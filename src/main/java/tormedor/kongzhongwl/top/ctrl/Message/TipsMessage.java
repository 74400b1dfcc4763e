/*
 * Declares a Rong IM message content type registered under the object name "YZH:Tips", flagged so
 * that its messages are both counted and persisted.
 */
package tormedor.kongzhongwl.top.ctrl.Message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED,value = "YZH:Tips")
public class TipsMessage extends MessageContent implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // Carries no fields: encode yields null, writeToParcel writes nothing, and the byte-array
        // and Parcel constructors read nothing.
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }


    /**
     * CREATOR rebuilds instances through the Parcel constructor.
     */
    public static final Creator<TipsMessage> CREATOR = new Creator<TipsMessage>() {
        @Override
        public TipsMessage createFromParcel(Parcel in) {
            return new TipsMessage(in);
        }

        @Override
        public TipsMessage[] newArray(int size) {
            return new TipsMessage[size];
        }
    };

    public TipsMessage() {
    }
    public TipsMessage(byte[] data) {
    }
    public TipsMessage(Parcel in) {
    }
}
