package v3;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.base.zac;

/** The parcel helpers of play-services-base (internal.base.zac) under their shrunk names. */
public final class c_2 {
    private c_2() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) { return (T) zac.zaa(parcel, creator); }

    public static void b(Parcel parcel, Parcelable value) { zac.zac(parcel, value); }

    public static void c(Parcel parcel, IInterface value) { zac.zad(parcel, value); }
}
