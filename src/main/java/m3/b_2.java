package m3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** SafeParcelReader (play-services-basement) under its shrunk names. */
public final class b_2 {
    private b_2() {
    }

    public static <T extends Parcelable> T e(Parcel parcel, int header, Parcelable.Creator<T> creator) { return SafeParcelReader.createParcelable(parcel, header, creator); }

    public static void k(Parcel parcel, int end) { SafeParcelReader.ensureAtEnd(parcel, end); }

    public static int l(int header) { return SafeParcelReader.getFieldId(header); }

    public static int o(Parcel parcel) { return SafeParcelReader.readHeader(parcel); }

    public static int q(Parcel parcel, int header) { return SafeParcelReader.readInt(parcel, header); }

    public static void t(Parcel parcel, int header) { SafeParcelReader.skipUnknownField(parcel, header); }

    public static int u(Parcel parcel) { return SafeParcelReader.validateObjectHeader(parcel); }
}
