/*
 * A single function object whose behaviour depends on kind: kinds 0 and 1 read a
 * FontFamilyResolver or a TypefaceRequestCache, kind 5 closes an exit dialog, kind 6 forwards an
 * activity result, and kinds 2, 7 and all others go through the Throwable overload to finish a
 * future, remove a posted runnable or unlock a mutex. Owner and payload are cast to whatever each
 * kind expects, so pairing a kind with the wrong objects fails with a ClassCastException. The
 * generic invoke passes the event to that overload as the error.
 */
package app.typeface

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AlertDialog
import app.drawing.ExitDialogListener
import app.futures.Completer
import app.handler.LooperDispatcher
import app.shared.TypefaceRequestCache
import kotlinx.coroutines.sync.Mutex
import app.validation.SdkValidator
import com.facebook.login.w_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.Deferred

class TypefaceLoadCallback(
    val kind: Int,
    val owner: Any?,
    val payload: Any?) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        when (kind) {
            0 -> {
                // The casts run before the throw, so a wrong event or owner type fails with
                // ClassCastException first.
                val onAsyncCompletion = event as Function1<*, *>
                val resolver = owner as FontFamilyResolver
                val adapter = resolver.asyncLoader
                app.util.Outlines.ignore(payload)
                val platformFontLoader = resolver.platformLoader
                val createDefaultTypeface = resolver.defaultTypefaceFactory
                // No typeface request reaches this path, so resolving always fails
                Intrinsics.checkNotNullParameter(null, "typefaceRequest")
                throw NullPointerException()
            }
            1 -> {
                val finalResult = event as TypefaceResult
                val cache = owner as TypefaceRequestCache
                val lock = cache.lock
                app.util.Outlines.ignore(payload)
                synchronized(lock) {
                    finalResult as ImmutableTypefaceResult
                    throw NullPointerException()
                }
            }
            2 -> {
                // A null event reaches the overload as a null error, which for kind 2 means
                // success; any non-null event that is not a Throwable fails this cast.
                invoke(event as Throwable?)
                return Unit
            }

            5 -> {
                // The clicked view is not inspected, and this click always reports false after
                // cancelling the dialog.
                val clickedView = event as View
                (owner as AlertDialog).cancel()
                (payload as ExitDialogListener).onResult(false)
                return Unit
            }
            6 -> {
                val result = event as ActivityResult
                // Any result code but RESULT_OK finishes the activity instead of forwarding the
                // result.
                if (result.resultCode == Activity.RESULT_OK) {
                    // The SDK must pass its initialization check before the result code and data
                    // are forwarded.
                    val loginClient = (owner as w_2).a()
                    SdkValidator.ensureInitialized()
                    loginClient.l(com.facebook.u_2.i + 0, result.resultCode, result.data)
                } else {
                    (payload as FragmentActivity).finish()
                }
                return Unit
            }
            7 -> {
                invoke(event as Throwable?)
                return Unit
            }
            else -> {
                // Kinds with no branch of their own, such as 3 and 4, fall through to the
                // Throwable overload, which unlocks the Mutex.
                invoke(event as Throwable?)
                return Unit
            }
        }
    }

    /**
     * For kind 2 a null error means the deferred finished normally, so its completed value is
     * read; getCompleted throws if the deferred has not completed yet.
     */
    operator fun invoke(error: Throwable?) {
        when (kind) {
            2 -> {
                // A cancellation cancels the pending future, any other error is set as the
                // completer's exception, and null means success.
                if (error != null) {
                    if (error is CancellationException) {
                        // Cancel the pending future and release the completer's references
                        val completer = owner as Completer
                        // The completer is marked as set even when the cancel does not succeed.
                        completer.attemptedSetting = true
                        val future = completer.future
                        // References are dropped only when the delegate's cancel succeeds; a
                        // future that has already completed keeps them.
                        if (future != null && future.delegate.cancel(true)) {
                            completer.tag = null
                            completer.future = null
                            completer.cancellationFuture = null
                        }
                    } else {
                        (owner as Completer).setException(error)
                    }
                } else {
                    (owner as Completer).set((payload as Deferred<*>).getCompleted())
                }
            }

            // Kind 7 takes a runnable off the dispatcher's handler queue and ignores the error;
            // every other kind treats owner as a Mutex and payload as the lock-owner token, and
            // unlocking with a token other than the holder's throws.
            7 -> {
                (owner as LooperDispatcher).handler.removeCallbacks(payload as Runnable)
            }
            else -> {
                (owner as Mutex).unlock(payload)
            }
        }
    }
}
