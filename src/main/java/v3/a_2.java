package v3;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.zaa;

/** The binder proxy base of play-services-base (internal.base.zaa) under its shrunk names. */
public class a_2 extends zaa {
    protected a_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    protected final Parcel l0() { return zaa(); }

    protected final void o0(int code, Parcel data) throws RemoteException { zac(code, data); }
}
