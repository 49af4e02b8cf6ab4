// Stand-in for kotlinx-coroutines' CoroutineScope(context) factory (renamed
// app.coroutine.ScopeFactory), as scope.ScopeFactory.
package app.coroutine

typealias ScopeFactory = scope.ScopeFactory
