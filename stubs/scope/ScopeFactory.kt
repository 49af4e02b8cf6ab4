// Stand-in for kotlinx-coroutines' CoroutineScope(context) factory (renamed scope.ScopeFactory);
// hands on to the served one, as app.scope.ScopeFactory.
package scope

typealias ScopeFactory = app.scope.ScopeFactory
