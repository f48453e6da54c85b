/*
 * SignInCallbacksStub whose onSignInResponse ignores every response it receives.
 */
package auth.signin.wire;

public class SignInCallbacksAdapter extends SignInCallbacksStub {
    @Override
    public void onSignInResponse(SignInResponse response) {
    }
}
