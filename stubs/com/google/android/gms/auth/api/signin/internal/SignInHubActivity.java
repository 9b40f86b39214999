// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.internal.SignInHubActivity, the sign-in
// screen. There is no Google service, so it closes at once (a cancel); a test plays the user's choice by feeding
// resultFor(email) back as RESULT_OK data.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.EMAIL";

    /** The result data of a sign-in where the user picked the account {@code email}. */
    public static Intent resultFor(String email) {
        return new Intent().putExtra(EXTRA_EMAIL, email);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
