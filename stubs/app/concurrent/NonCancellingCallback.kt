// Stand-in for Guava's non-cancellation-propagating future wrapper (renamed
// app.concurrent.NonCancellingCallback): any served ListenableFuture.
package app.concurrent

typealias NonCancellingCallback = com.google.common.util.concurrent.ListenableFuture<*>
