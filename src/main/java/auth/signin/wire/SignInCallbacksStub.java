package auth.signin.wire;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

/**
 * Binder stub that unpacks incoming sign-in callback transactions by code.
 */
public abstract class SignInCallbacksStub extends v3.b_2 implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Only transaction 8 is dispatched; the other known transactions are read and ignored.
    @Override
    protected final boolean r1(int code, Parcel data, Parcel reply, int flags) {
        // Parcels for each known code are read in the order the sender wrote them, even where the
        // values go unused.
        switch(code) {
        case 3:
            ConnectionResult connectionResult = v3.c_2.a(data, ConnectionResult.CREATOR);
            SignInResult signInResult = v3.c_2.a(data, SignInResult.CREATOR);
            break;
        case 4:
        case 6:
            Status status = v3.c_2.a(data, Status.CREATOR);
            break;
        case 7:
            Status accountStatus = v3.c_2.a(data, Status.CREATOR);
            GoogleSignInAccount account = v3.c_2.a(data, GoogleSignInAccount.CREATOR);
            break;
        case 8:
            SignInResponse signInResponse = v3.c_2.a(data, SignInResponse.CREATOR);
            this.onSignInResponse(signInResponse);
            break;
        case 9:
            ScopesResult scopesResult = v3.c_2.a(data, ScopesResult.CREATOR);
            break;
        // Unknown codes return false and write no reply.
        default:
            return false;
        }

        // Every known code is answered with an empty no-exception reply, including those that are
        // ignored.
        reply.writeNoException();
        return true;
    }
}
