// Stand-ins for kotlinx.coroutines' flow operators under their obfuscated names (jk.e_2, n_2,
// h_2, w_2), as the splash sync (app.splash.ResultLoadCoroutine) chains them: IterableFlow is
// Iterable.asFlow; StepFlow one step with the app's suspend lambda (kind 1 filter, 2 transform,
// 3 onEach); CompletionFlow onCompletion, whose collectWith(collector) collects;
// FlowConcurrency.DEFAULT is DEFAULT_CONCURRENCY. Each hands on to the served operator.
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.FlowPreview::class)

package jk

import kotlinx.coroutines.flow.DEFAULT_CONCURRENCY
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

class IterableFlow(source: Iterable<*>, kind: Int) : Flow<Any?> by source.asFlow()

class StepFlow(upstream: Flow<Any?>, step: Any, kind: Int) : Flow<Any?> by when (kind) {
    1 -> upstream.filter(step as suspend (Any?) -> Boolean)
    2 -> upstream.transform(step as suspend FlowCollector<Any?>.(Any?) -> Unit)
    else -> upstream.onEach(step as suspend (Any?) -> Unit)
}

class CompletionFlow(upstream: Flow<Any?>, action: Any) :
    Flow<Any?> by upstream.onCompletion(action as suspend FlowCollector<Any?>.(Throwable?) -> Unit) {
    suspend fun collectWith(collector: FlowCollector<Any?>) = collect(collector)
}

object FlowConcurrency {
    @JvmField val DEFAULT = DEFAULT_CONCURRENCY
}
