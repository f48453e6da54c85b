package m3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** SafeParcelWriter (play-services-basement) under its shrunk names. */
public final class c_2 {
    private c_2() {
    }

    public static int a(Parcel parcel) { return SafeParcelWriter.beginObjectHeader(parcel); }

    public static void b(Parcel parcel, int headerPosition) { SafeParcelWriter.finishObjectHeader(parcel, headerPosition); }

    public static void h(Parcel parcel, int id, int value) { SafeParcelWriter.writeInt(parcel, id, value); }

    public static void l(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) { SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull); }

    public static void m(Parcel parcel, int id, String value, boolean writeNull) { SafeParcelWriter.writeString(parcel, id, value, writeNull); }

    public static void o(Parcel parcel, int id, List<String> value, boolean writeNull) { SafeParcelWriter.writeStringList(parcel, id, value, writeNull); }
}
