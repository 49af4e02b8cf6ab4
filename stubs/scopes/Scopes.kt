// Stand-in for kotlinx's CoroutineScope(context) (renamed scopes.Scopes.create), as
// app.scope.ScopeFactory.
package scopes

typealias Scopes = app.scope.ScopeFactory
