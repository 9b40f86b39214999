/*
 * Forwards a completed Graph API JSON response to FacebookLogin.logFacebookUserName, and
 * implements l_2 by passing both of its methods on to static methods of b0_2. The class has no
 * instance fields, so the two shared instances behave identically.
 */
package tr.com.sytavex.grooz.groozlogin.utils.facebook;

import android.net.Uri;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l_2;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.Map;

import org.json.JSONObject;

// Serves both as a GraphJSONObjectCallback and as an extractors factory
public final class FacebookLoginCallback2 implements GraphRequest.GraphJSONObjectCallback, l_2 {

    // Shared instances
    public static final FacebookLoginCallback2 primaryInstance = new FacebookLoginCallback2();
    public static final FacebookLoginCallback2 secondaryInstance = new FacebookLoginCallback2();

    @Override
    public h_2[] a(Uri uri, Map map) {
        // Passes this object together with the given uri and map, so b0_2 can call back into
        // createExtractors.
        return b0_2.a(this, uri, map);
    }

    @Override
    public h_2[] createExtractors() {
        return b0_2.b();
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // The response is forwarded even when it carries an error, and FacebookLogin decides how
        // to handle it.
        FacebookLogin.logFacebookUserName(object, response);
    }

}
