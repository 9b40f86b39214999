// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInAccount: the ID token the local
// auth server accepts is "google-id-token:" + e-mail.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return "google-id-token:" + email;
    }
}
