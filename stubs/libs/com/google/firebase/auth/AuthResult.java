// Stand-in for the Firebase Auth sign-in result type (sign-in service, not served); the stand-in
// sign-in never produces one.
package com.google.firebase.auth;

public interface AuthResult {
}
