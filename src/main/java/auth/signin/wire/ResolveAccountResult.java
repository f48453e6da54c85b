package auth.signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;

/**
 * Parcelable pairing a version code with an account value.
 */
public final class ResolveAccountResult extends m3.a_2 {
    public static final Parcelable.Creator<ResolveAccountResult> CREATOR = new ResolveAccountResultCreator();
    final int versionCode;
    final zat account;

    ResolveAccountResult(int versionCode, zat account) {
        this.versionCode = versionCode;
        this.account = account;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field 1 holds the version and field 2 the account; ResolveAccountResultCreator reads the
        // same ids.
        int headerPosition = m3.c_2.a(parcel);
        m3.c_2.h(parcel, 1, this.versionCode);
        m3.c_2.l(parcel, 2, this.account, flags, false);
        m3.c_2.b(parcel, headerPosition);
    }
}
