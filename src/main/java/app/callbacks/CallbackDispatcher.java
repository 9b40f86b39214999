/*
 * Bundles a target, an argument and an int mode into one object that can be passed to many
 * callback interfaces. Each callback casts target and argument to the types it expects and
 * forwards them, with any callback parameters, to a static helper; a mismatched cast throws
 * ClassCastException. Only execute, get and the one-argument invoke read mode, and each sends any
 * unlisted mode to its default branch. The other callbacks ignore mode.
 */
package app.callbacks;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.exoplayer2.m.o_2;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.File;
import java.util.Date;
import java.util.Map;

import org.robolectric.internal.bytecode.MutableClass;
import org.robolectric.internal.bytecode.SandboxClassLoader;
import org.robolectric.res.ResourcePath;
import org.robolectric.res.ResourceTableFactory;
import org.robolectric.util.Consumer;
import org.robolectric.util.PerfStatsCollector;

import events.EventProcessor;

/**
 * Dispatches to one of several callbacks; {@link #mode} selects which one runs.
 */
public final class CallbackDispatcher implements hooks.Results.Handler, p_2.a_2, p_2.b_2,
        ViewIndexingTrigger.OnShakeListener, FileDownloadTask.Callback, sync.Guard.Section, Continuation, PerfStatsCollector.ThrowingSupplier, Consumer {
    /**
     * The object the chosen helper works on. Its required type depends on which callback runs and,
     * for the switched callbacks, on mode.
     */
    public final Object target;
    public final Object argument;
    public final int mode;

    public CallbackDispatcher(Object target, Object argument, int mode) {
        this.mode = mode;

        this.target = target;
        this.argument = argument;
    }

    @Override
    public void accept(Object payload) {
        // Ignores mode: both stored objects must be Consumer instances, and they are passed
        // together with the payload to a_2.b.
        org.robolectric.util.a_2.b((Consumer) target, (Consumer) argument, payload);
    }

    @Override
    public Consumer andThen(Consumer after) {
        // Hands this dispatcher and the follow-up consumer to a_2.a and returns what it builds.
        // Mode plays no part here.
        return org.robolectric.util.a_2.a(this, after);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object execute() {
        // Only mode 11 is special, and every other value, including zero, runs the drop-recording
        // branch. The method returns null on both paths.
        switch (mode) {
            case 11:
                ((EventProcessor) target).store.markDone((Iterable) argument);
                break;
            default:
                EventProcessor instance = (EventProcessor) target;
                Map<String, Integer> eventIds = (Map<String, Integer>) argument;
                for (Map.Entry<String, Integer> eventIdEntry : eventIds.entrySet()) {
                    // Each entry yields one recordDropped call with its Integer value, the fixed
                    // INVALID_PAYLOD reason and its String key. For example, {"a"=2} gives
                    // recordDropped(2, INVALID_PAYLOD, "a"), and an empty map records nothing.
                    instance.metrics.recordDropped(eventIdEntry.getValue(), metrics.EventMetrics.DropReason.INVALID_PAYLOD, eventIdEntry.getKey());
                }
                break;
        }
        return null;
    }

    @Override
    public Object get() {
        // Modes 14, 15 and 16 route to SandboxClassLoader helpers with a String, byte[] or
        // MutableClass argument. Any other mode expects a ResourceTableFactory target and a
        // ResourcePath argument.
        switch (mode) {
            case 14:
                return SandboxClassLoader.c((SandboxClassLoader) target, (String) argument);
            case 15:
                return SandboxClassLoader.d((SandboxClassLoader) target, (byte[]) argument);
            case 16:
                return SandboxClassLoader.b((SandboxClassLoader) target, (MutableClass) argument);
            default:
                return ResourceTableFactory.a((ResourceTableFactory) target, (ResourcePath) argument);
        }
    }

    @Override
    public void invoke(Object eventTime) {
        // Mode 4, and any value outside 1-3 and 5-7, falls to the default branch, so those modes
        // need an ac argument. In every branch, eventTime must be a b_2.
        switch (mode) {
            case 1:
                com.applovin.exoplayer2.a.a_2.u((com.applovin.exoplayer2.a.b_2.a_2) target, (an.a_2) argument, (com.applovin.exoplayer2.a.b_2) eventTime);
                break;
            case 2:
                com.applovin.exoplayer2.a.a_2.d0((com.applovin.exoplayer2.a.b_2.a_2) target, (com.applovin.exoplayer2.g.a_2) argument, (com.applovin.exoplayer2.a.b_2) eventTime);
                break;
            case 3:
                com.applovin.exoplayer2.a.a_2.h0((com.applovin.exoplayer2.a.b_2.a_2) target, (m_2) argument, (com.applovin.exoplayer2.a.b_2) eventTime);
                break;
            case 5:
                com.applovin.exoplayer2.a.a_2.g0((com.applovin.exoplayer2.a.b_2.a_2) target, (ak) argument, (com.applovin.exoplayer2.a.b_2) eventTime);
                break;
            case 6:
                com.applovin.exoplayer2.a.a_2.k((com.applovin.exoplayer2.a.b_2.a_2) target, (am) argument, (com.applovin.exoplayer2.a.b_2) eventTime);
                break;
            case 7:
                com.applovin.exoplayer2.a.a_2.v((com.applovin.exoplayer2.a.b_2.a_2) target, (o_2) argument, (com.applovin.exoplayer2.a.b_2) eventTime);
                break;
            default:
                com.applovin.exoplayer2.a.a_2.V((com.applovin.exoplayer2.a.b_2.a_2) target, (ac) argument, (com.applovin.exoplayer2.a.b_2) eventTime);
                break;
        }
    }

    @Override
    public void invoke(Object eventTime, com.applovin.exoplayer2.l.m_2 mediaLoadData) {
        // This overload ignores mode, casts target to a_2 instead of b_2.a_2, and forwards the
        // media load data unchanged.
        com.applovin.exoplayer2.a.a_2.M((com.applovin.exoplayer2.a.a_2) target, (an) argument, (com.applovin.exoplayer2.a.b_2) eventTime, mediaLoadData);
    }

    @Override
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).b((ModelManager.TaskHandler) target, (Model) argument, file);
    }

    @Override
    public void onShake() {
        // Ignores mode and needs a FetchedAppSettings target and a String argument.
        CodelessManager.b((FetchedAppSettings) target, (String) argument);
    }

    @Override
    public Object then(Task task) {
        // Ignores mode: the stored Date and the finished task go to ConfigFetchHandler.c, and its
        // return value becomes the continuation's result.
        return ConfigFetchHandler.c((ConfigFetchHandler) target, (Date) argument, task);
    }
}
