// Stand-in for the Google sign-in API entry (Play services sign-in): reads a sign-in result.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public interface GoogleSignInApi {
    GoogleSignInResult getSignInResultFromIntent(Intent data);
}
