// Stand-in for the Facebook SDK's com.facebook.FacebookActivity, the sign-in screen. There is no Facebook service,
// so it closes at once (a cancel); a test plays the user's choice by feeding resultFor(email) back as RESULT_OK data.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    public static final String EXTRA_EMAIL = "com.facebook.EMAIL";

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
