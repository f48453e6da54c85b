/*
 * Parcelable holding a version code and a zat value. writeToParcel wraps them in one safe-parcel
 * object header as field 1 (int) and field 2 (parcelable, written with the caller's flags), and
 * ResolveAccountResultCreator reads the same ids back. SignInServiceProxy.resolveAccount sends an
 * instance as its request.
 */
package auth.signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zat;

public final class ResolveAccountResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountResult> CREATOR = new ResolveAccountResultCreator();
    final int versionCode;
    final zat account;

    ResolveAccountResult(int versionCode, zat account) {
        this.versionCode = versionCode;
        this.account = account;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
        // finishObjectHeader needs the position returned by beginObjectHeader, so every field
        // write has to sit between the two calls.
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
