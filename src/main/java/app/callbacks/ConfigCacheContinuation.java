/*
 * A success continuation that forwards the stored client, flag and container, plus the task's
 * result, to ConfigCacheClient.b and returns the Task it produces. The result is cast to Void, so
 * any non-null result throws ClassCastException.
 */
package app.callbacks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ConfigCacheContinuation implements hooks.Results.Handler, SuccessContinuation {
    public final Object client;
    public final boolean flag;
    public final Object container;

    public ConfigCacheContinuation(Object client, boolean flag, Object container) {
        this.client = client;
        this.flag = flag;
        this.container = container;
    }

    @Override
    public Task then(Object updatedConfigContainer) {
        return ConfigCacheClient.b((ConfigCacheClient) client, flag, (ConfigContainer) container, (Void) updatedConfigContainer);
    }
}
