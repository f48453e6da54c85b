/*
 * Binder interface with one callback that receives a SignInResponse.
 */
package auth.signin.wire;

import android.os.IInterface;

public interface SignInCallbacks extends IInterface {
    void onSignInResponse(SignInResponse response);
}
