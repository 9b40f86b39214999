// Stand-in for Google Sign-In's com.google.android.gms.auth.api.signin.GoogleSignInClient: the sign-in intent opens
// SignInHubActivity; sign-out forgets the remembered account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInHubActivity.class);
    }

    /**
     * The returned task is already complete in this stub; Google Sign-In's sign-out task completes
     * asynchronously.
     */
    public Task<Void> signOut() {
        GoogleSignIn.lastAccount = null;
        return Tasks.forResult(null);
    }
}
