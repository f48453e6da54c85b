/*
 * Result holding a list of scope strings and an account name. They are parceled as field 1 (string
 * list) and field 2 (string) inside one object header. Its status depends only on the account
 * name. SignInCallbacksStub decodes one for transaction 9 and discards it.
 */
package auth.signin.wire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class ScopesResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<ScopesResult> CREATOR = new ScopesResultCreator();
    private final List<String> scopes;
    private final String accountName;

    public ScopesResult(List<String> scopes, String accountName) {
        this.scopes = scopes;
        this.accountName = accountName;
    }

    @Override
    public final Status getStatus() {
        // Any non-null account name gives RESULT_SUCCESS and null gives RESULT_CANCELED, whatever
        // the scope list holds.
        return this.accountName != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, a null list or name is left out of the parcel rather
        // than written as null.
        SafeParcelWriter.writeStringList(parcel, 1, this.scopes, false);
        SafeParcelWriter.writeString(parcel, 2, this.accountName, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
