package v3;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.zab;

/** The binder stub base of play-services-base (internal.base.zab) under its shrunk names. */
public class b_2 extends zab {
    protected b_2(String descriptor) {
        super(descriptor);
    }

    @Override
    protected boolean zaa(int code, Parcel data, Parcel reply, int flags) throws RemoteException { return r1(code, data, reply, flags); }

    protected boolean r1(int code, Parcel data, Parcel reply, int flags) throws RemoteException { return super.zaa(code, data, reply, flags); }
}
