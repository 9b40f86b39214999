// Stand-in for the Facebook SDK's com.facebook.CallbackManager: a handle LoginManager keys callbacks by. Results
// reach it through the activity's ActivityResultRegistry, so nobody forwards onActivityResult.
package com.facebook;

public interface CallbackManager {
    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {};
        }
    }
}
