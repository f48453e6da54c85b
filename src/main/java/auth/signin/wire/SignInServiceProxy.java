/*
 * Client proxy bound to the binder descriptor
 * "com.google.android.gms.signin.internal.ISignInService". resolveAccount writes the request and
 * then the callbacks into the parcel returned by zaa(), and passes that parcel to zac with code
 * 12.
 */
package auth.signin.wire;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

public final class SignInServiceProxy extends zaa {
    SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void resolveAccount(ResolveAccountResult request, SignInCallbacks callbacks) throws RemoteException {
        Parcel data = this.zaa();
        zac.zac(data, request);
        zac.zad(data, callbacks);
        this.zac(12, data);
    }
}
