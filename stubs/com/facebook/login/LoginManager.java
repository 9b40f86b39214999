// Stand-in for the Facebook SDK's com.facebook.login.LoginManager: sign-in launches FacebookActivity for a result
// through the activity's ActivityResultRegistry; an account picked there becomes the current AccessToken
// ("facebook-token:" + e-mail, user id = e-mail) and reaches the registered callback, anything else is a cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    /**
     * The permissions argument is ignored in this stub, unlike the Facebook SDK, which asks for
     * those read permissions; here a result without a picked account is always a cancel, never
     * onError.
     */
    public void logInWithReadPermissions(
            FragmentActivity activity, CallbackManager callbackManager, Collection<String> permissions) {
        AtomicReference<ActivityResultLauncher<Intent>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("com.facebook.login",
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher.get().unregister();
                    Intent data = result.getData();
                    String email = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_EMAIL);
                    AccessToken token = result.getResultCode() == Activity.RESULT_OK && email != null
                            ? new AccessToken("facebook-token:" + email, email) : null;
                    if (token != null) AccessToken.setCurrentAccessToken(token);
                    FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
                    if (callback == null) return;
                    if (token == null) callback.onCancel();
                    else callback.onSuccess(new LoginResult(token));
                }));
        launcher.get().launch(new Intent(activity, FacebookActivity.class));
    }

    /**
     * Only the access token is cleared in this stub; the Facebook SDK's logOut also clears the
     * current Profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
