// Stand-in for Guava's ListenableFuture (renamed listenable.PendingFuture): the served interface.
package listenable

typealias PendingFuture = com.google.common.util.concurrent.ListenableFuture<*>
