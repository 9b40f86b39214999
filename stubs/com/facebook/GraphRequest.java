// Stand-in for the Facebook SDK's com.facebook.GraphRequest: no Graph API; the "me" request answers on the main
// looper from its access token (id = the user id, name = the part of it before '@'), or null without a token.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken token;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken token, GraphJSONObjectCallback callback) {
        this.token = token;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken token, GraphJSONObjectCallback callback) {
        return new GraphRequest(token, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject me = null;
        if (token != null) {
            // The "fields" parameter is ignored and id and name always come back, unlike the Graph
            // API, which returns only the fields asked for.
            Map<String, String> fields = new HashMap<>();
            fields.put("id", token.getUserId());
            fields.put("name", token.getUserId().split("@")[0]);
            me = new JSONObject(fields);
        }
        JSONObject result = me;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(result, new GraphResponse()));
    }
}
