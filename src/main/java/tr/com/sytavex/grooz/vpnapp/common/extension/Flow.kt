/*
 * Collects the flow in the given scope only while the lifecycle is at least STARTED, and returns
 * the launched Job so the caller can cancel it.
 */
package tr.com.sytavex.grooz.vpnapp.common.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectEasy(
    lifecycle: Lifecycle,
    scope: CoroutineScope,
    collector: FlowCollector<T>
) =
    scope.launch {
        flowWithLifecycle(lifecycle).collect(collector)
    }
