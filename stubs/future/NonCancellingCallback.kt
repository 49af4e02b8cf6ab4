// Stand-in for Guava's non-cancellation-propagating future wrapper (renamed future.*): the served
// ListenableFuture, as app.concurrent.NonCancellingCallback.
package future

typealias NonCancellingCallback<T> = com.google.common.util.concurrent.ListenableFuture<T>
