/*
 * Routes clicks on LoginFragment buttons to the fragment's instance handlers by kind: 0 calls the
 * Facebook login handler, 1 the Google login handler, and any other value the skip handler.
 */
package tr.com.sytavex.grooz.vpnapp.ui.login;

public final class LoginClickListener implements android.view.View.OnClickListener {
    public final LoginFragment fragment;
    public final int kind;

    public LoginClickListener(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0: this.fragment.onFacebookLoginClick(view);
                break;
            case 1: this.fragment.onGoogleLoginClick(view);
                break;
            default: this.fragment.onSkipClick(view);
                break;
        }
    }
}
