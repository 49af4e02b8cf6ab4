// CameraX's completer and resolver (futures.Completer / Resolver) under the names
// app.dispatch.CallbackDispatcher uses.
package futures

typealias FutureCompleter = Completer<Any?>

typealias CompleterResolver = Resolver<Any?>
