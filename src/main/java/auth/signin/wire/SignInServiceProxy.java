package auth.signin.wire;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends v3.a_2 {
    SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    /**
     * Writes the request and then the callbacks, and sends them as transaction 12; changing that
     * order changes the parcel layout.
     */
    public final void resolveAccount(ResolveAccountResult request, SignInCallbacks callbacks) throws RemoteException {
        Parcel data = this.l0();
        v3.c_2.b(data, request);
        v3.c_2.c(data, callbacks);
        this.o0(12, data);
    }
}
