/*
 * Binder stub under the descriptor "com.google.android.gms.signin.internal.ISignInCallbacks". Its
 * zaa method decodes each incoming transaction's arguments from the data parcel in the order they
 * were written. For code 8 it passes the SignInResponse to onSignInResponse, which subclasses such
 * as SignInCallbacksAdapter supply.
 */
package auth.signin.wire;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class SignInCallbacksStub extends zab implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Only transaction 8 is dispatched; the other known transactions are read and ignored.
    @Override
    protected final boolean zaa(int code, Parcel data, Parcel reply, int flags) {
        switch(code) {
        case 3:
            ConnectionResult connectionResult = (ConnectionResult) zac.zaa(data, ConnectionResult.CREATOR);
            SignInResult signInResult = (SignInResult) zac.zaa(data, SignInResult.CREATOR);
            break;
        // Codes 4 and 6 share one Status read.
        case 4:
        case 6:
            Status status = (Status) zac.zaa(data, Status.CREATOR);
            break;
        case 7:
            Status accountStatus = (Status) zac.zaa(data, Status.CREATOR);
            GoogleSignInAccount account = (GoogleSignInAccount) zac.zaa(data, GoogleSignInAccount.CREATOR);
            break;
        case 8:
            SignInResponse signInResponse = (SignInResponse) zac.zaa(data, SignInResponse.CREATOR);
            this.onSignInResponse(signInResponse);
            break;
        case 9:
            ScopesResult scopesResult = (ScopesResult) zac.zaa(data, ScopesResult.CREATOR);
            break;
        default:
            // An unknown code returns false and writes nothing to reply.
            return false;
        }

        // Every handled code writes the no-exception marker and returns true, including codes
        // whose decoded values are dropped.
        reply.writeNoException();
        return true;
    }
}
