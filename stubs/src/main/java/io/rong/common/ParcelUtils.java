// Stand-in for the RongCloud IM SDK: Parcel helpers the message types use (null-safe strings, ints and Parcelables).
package io.rong.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelUtils {
    public static void writeToParcel(Parcel out, String value) {
        out.writeString(value);
    }

    public static String readFromParcel(Parcel in) {
        return in.readString();
    }

    public static void writeToParcel(Parcel out, Integer value) {
        out.writeInt(value == null ? 0 : 1);
        if (value != null) {
            out.writeInt(value);
        }
    }

    public static Integer readIntFromParcel(Parcel in) {
        return in.readInt() == 0 ? null : in.readInt();
    }

    public static <T extends Parcelable> void writeToParcel(Parcel out, T value) {
        out.writeParcelable(value, 0);
    }

    public static <T extends Parcelable> T readFromParcel(Parcel in, Class<T> type) {
        return in.readParcelable(type.getClassLoader());
    }
}
