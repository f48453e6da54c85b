/*
 * Checks the sign-in parcel types and their binder wiring under Robolectric, which provides Parcel
 * and Binder on the JVM. assertRoundTrip writes each Parcelable, reads it back through its CREATOR
 * and writes the copy, and the two byte arrays must match. The stub test builds an incoming
 * transaction by hand and sends it through transact. The proxy test stands up a Binder service
 * that records the code, the request and the callbacks binder that resolveAccount sends.
 */
package auth.signin.wire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.base.zac;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInWireTest {
    /** Reads the value back through its Creator and checks the copy writes the same bytes. */
    private static <T extends Parcelable> void assertRoundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds the parcel so the Creator reads from the first byte written.
        parcel.setDataPosition(0);
        Parcel copy = Parcel.obtain();
        creator.createFromParcel(parcel).writeToParcel(copy, 0);
        // Comparing the marshalled bytes checks every written field, including fields without a
        // getter, and needs no equals on the types.
        assertArrayEquals(parcel.marshall(), copy.marshall());
    }

    @Test
    public void parcelablesKeepTheirFieldsThroughTheirCreators() {
        Parcel empty = Parcel.obtain();
        // Opens and closes an object header with nothing written between them, and the zav that
        // the next line reads from it is then nested in the SignInResponse below.
        SafeParcelWriter.finishObjectHeader(empty, SafeParcelWriter.beginObjectHeader(empty));
        empty.setDataPosition(0);
        zav resolveResult = zav.CREATOR.createFromParcel(empty);

        assertRoundTrip(new ResolveAccountResult(3, new zat(new Account("a@example.com", "com.google"), 7, null)), ResolveAccountResult.CREATOR);
        assertRoundTrip(new SignInResponse(2, new ConnectionResult(4), resolveResult), SignInResponse.CREATOR);
        assertRoundTrip(new SignInResult(2, 1, new Intent("sign.in")), SignInResult.CREATOR);
        assertRoundTrip(new ScopesResult(Arrays.asList("email", "profile"), "a@example.com"), ScopesResult.CREATOR);
    }

    @Test
    public void resultStatusFollowsCodeOrAccountName() {
        // A result code of 0 counts as success and 5 as canceled. A ScopesResult succeeds when it
        // carries an account name and is canceled when it has none.
        assertTrue(new SignInResult(2, 0, null).getStatus().isSuccess());
        assertTrue(new SignInResult(2, 5, null).getStatus().isCanceled());
        assertTrue(new ScopesResult(null, "a@example.com").getStatus().isSuccess());
        assertTrue(new ScopesResult(null, null).getStatus().isCanceled());
    }

    @Test
    public void stubHandsTransaction8ToOnSignInResponse() throws Exception {
        SignInResponse[] received = new SignInResponse[1];
        SignInCallbacksStub stub = new SignInCallbacksStub() {
            @Override
            public void onSignInResponse(SignInResponse response) {
                received[0] = response;
            }
        };
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token is written before the argument, as binder transactions expect.
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        zac.zac(data, new SignInResponse(2, new ConnectionResult(4), null));
        data.setDataPosition(0);

        // transact returns true when code 8 is handled, and readException then throws if the stub
        // wrote an exception into reply.
        assertTrue(stub.transact(8, data, reply, 0));
        reply.readException();
        assertEquals(4, received[0].getConnectionResult().getErrorCode());
    }

    @Test
    public void proxySendsRequestAndCallbacksAsTransaction12() throws Exception {
        int[] code = new int[1];
        ResolveAccountResult[] request = new ResolveAccountResult[1];
        IBinder[] callbacksBinder = new IBinder[1];
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int c, Parcel data, Parcel reply, int flags) {
                code[0] = c;
                // Reads the parcel in the order the proxy must write it: the interface token, then
                // the request, then the callbacks binder.
                data.enforceInterface("com.google.android.gms.signin.internal.ISignInService");
                request[0] = (ResolveAccountResult) zac.zaa(data, ResolveAccountResult.CREATOR);
                callbacksBinder[0] = data.readStrongBinder();
                reply.writeNoException();
                return true;
            }
        };
        SignInCallbacks callbacks = new SignInCallbacksAdapter();

        // The request has version 3 and no account, so the only thing checked is that the version
        // arrives.
        new SignInServiceProxy(service).resolveAccount(new ResolveAccountResult(3, null), callbacks);
        assertEquals(12, code[0]);
        assertEquals(3, request[0].versionCode);
        assertSame(callbacks.asBinder(), callbacksBinder[0]);
    }
}
