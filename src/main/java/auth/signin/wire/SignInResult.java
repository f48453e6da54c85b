/*
 * Result with a version code, a result code and an optional Intent. These are parceled as fields 1
 * (int), 2 (int) and 3 (parcelable) in one object header, with SignInResultCreator as its CREATOR.
 * The status comes from the result code alone. SignInCallbacksStub decodes one in transaction 3
 * together with a ConnectionResult and does not use it.
 */
package auth.signin.wire;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
    final int versionCode;
    private int resultCode;
    private Intent resultIntent;

    /**
     * Defaults to version 2, result code 0 and no intent, which getStatus() reports as Status.RESULT_SUCCESS.
     */
    public SignInResult() {
        this(2, 0, null);
    }

    /**
     * Package-private full constructor that the no-argument constructor calls with version 2.
     */
    SignInResult(int versionCode, int resultCode, Intent resultIntent) {
        this.versionCode = versionCode;
        this.resultCode = resultCode;
        this.resultIntent = resultIntent;
    }

    @Override
    public final Status getStatus() {
        // Only a result code of exactly 0 gives Status.RESULT_SUCCESS; any other value, negative
        // included, gives Status.RESULT_CANCELED.
        return this.resultCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, this.resultCode);
        // Because writeNull is false, a null resultIntent is left out of the parcel entirely.
        SafeParcelWriter.writeParcelable(parcel, 3, this.resultIntent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
