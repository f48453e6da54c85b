/*
 * Parcelable holding a version code, a ConnectionResult and a zav value, with getters for the last
 * two. writeToParcel writes them as fields 1 to 3 inside one object header, and
 * SignInResponseCreator rebuilds them. SignInCallbacksStub decodes one for transaction 8 and
 * passes it to onSignInResponse.
 */
package auth.signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zav;

public final class SignInResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    final int versionCode;
    private final ConnectionResult connectionResult;
    private final zav resolveResult;

    /**
     * The constructor is package-private, so code outside auth.signin.wire gets instances through
     * CREATOR.
     */
    SignInResponse(int versionCode, ConnectionResult connectionResult, zav resolveResult) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.resolveResult = resolveResult;
    }

    public final ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }

    public final zav getResolveResult() {
        return this.resolveResult;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // With writeNull false, a null connectionResult or resolveResult writes no field, and the
        // creator then leaves that value null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.resolveResult, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
