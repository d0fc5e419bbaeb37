// Stand-in for the Play services Auth entry point (sign-in, not available here): the sign-in API
// answers every result, even a null one, with no account and status SIGN_IN_CANCELLED (12501).
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi =
            data -> new GoogleSignInResult(null, new Status(12501));

    private Auth() {
    }
}
