/*
 * A Runnable whose run picks one of six jobs by type, giving target, arg and timeoutMillis a
 * different meaning in each. Callers must pass the object types each branch casts to, or run
 * throws ClassCastException. The secondary constructor fixes type 4, where timeoutMillis is an
 * event timestamp, target a context name and arg an application Context.
 */
package app.task

import android.content.Context
import com.applovin.impl.ob_2
import com.applovin.impl.xl
import com.applovin.impl.xq
import com.applovin.impl.zu
import com.facebook.internal.w_2
import com.facebook.u_2
import events.EventToken
import com.google.common.util.concurrent.ListenableFuture
import media.codec.CodecErrorCallback
import mediacore.MediaCore
import playback.MediaPlayerHolder
import player.PlayerEventListener
import session.SessionInfo
import session.SessionLogger
import session.SessionTracker
import java.util.concurrent.TimeoutException

class DelayedTask(
    val target: Any?,
    val arg: Any?,
    val timeoutMillis: Long,
    val type: Int,
) : Runnable {

    constructor(timeoutMillis: Long, arg: Context, target: String) : this(
        target,
        arg,
        timeoutMillis,
        4
    )

    override fun run() {
        when (type) {
            0 -> {
                // Cancel a surface-list future that is still pending and report a timeout.
                val future = target as ListenableFuture<*>
                val callback = arg as CodecErrorCallback
                // If the future has already completed when this runs, nothing happens. Otherwise
                // the timeout is reported first, and then cancel(true) may interrupt the running
                // work.
                if (!future.isDone) {
                    callback.onError(
                        TimeoutException("Cannot complete surfaceList within $timeoutMillis")
                    )
                    future.cancel(true)
                }
            }

            // Types 1 to 3 only cast the fields and forward them to static helpers, passing
            // timeoutMillis as the last argument.
            1 -> {
                val downstream = target as ob_2
                val context = arg as Context
                val interval = timeoutMillis
                ob_2.c(downstream, context, interval)
            }

            2 -> {
                xl.a(target as xl, arg as Thread, timeoutMillis)
            }

            3 -> {
                val data = timeoutMillis
                val callback = arg
                xq.a_2.a(target as xq.a_2, callback, data)
            }

            4 -> {
                // Update the current session for the activity; start a new one once the timeout has passed
                val timestampMillis = timeoutMillis
                val contextName = target as String
                val applicationContext = arg as Context

                val sessionInfo = SessionTracker.sessionInfo
                // The last event time is read before the checks below, so the gap is measured
                // against the session that existed before this event.
                val interruptionTime = sessionInfo?.sessionLastEventTime

                if (SessionTracker.sessionInfo == null) {
                    SessionTracker.sessionInfo = SessionInfo(timestampMillis, null)
                    SessionLogger.logSessionStart(contextName, SessionTracker.appId, applicationContext)
                } else if (interruptionTime != null) {
                    // With a 60 s threshold, a 90,000 ms gap ends the old session and starts a new
                    // one. A 5,000 ms gap counts one interruption. A gap of 1,000 ms or less
                    // changes only the last event time.
                    val durationMillis = timestampMillis - interruptionTime
                    val config = w_2.b(u_2.b())
                    // The configured value, or 60 when there is no config, is multiplied by 1000
                    // so it can be compared with the millisecond gap.
                    val thresholdMillis = (config?.b ?: 60) * 1000
                    when {
                        durationMillis > thresholdMillis -> {
                            SessionLogger.logSessionEnd(
                                contextName,
                                SessionTracker.sessionInfo,
                                SessionTracker.appId
                            )
                            SessionLogger.logSessionStart(
                                contextName,
                                SessionTracker.appId,
                                applicationContext
                            )
                            SessionTracker.sessionInfo = SessionInfo(timestampMillis, null)
                        }
                        durationMillis > 1000L -> {
                            val current = SessionTracker.sessionInfo
                            if (current != null) {
                                current.interruptionCount++
                            }
                        }
                    }
                }
                // This runs on every path, so whichever session is current after the branches, new
                // or existing, stores this timestamp and is written to disk.
                SessionTracker.sessionInfo?.sessionLastEventTime = timestampMillis
                SessionTracker.sessionInfo?.writeSessionToDisk()
            }

            else -> {
                // For any other type, a render-time event with id 26 goes through analytics. Event
                // 26 is then posted on the player's queue only if arg is still the player's
                // current video output, compared by identity.
                val mediaPlayerHolder = target as MediaPlayerHolder
                val player = (mediaPlayerHolder.listener as PlayerEventListener).player
                val analytics = player.analytics as MediaCore
                val session = analytics.currentEventInfo()
                val videoOutput = arg
                val renderTimeMillis = timeoutMillis
                analytics.sendEvent(
                    session,
                    26,
                    zu(session, renderTimeMillis, videoOutput)
                )
                if (player.videoOutput === videoOutput) {
                    player.events.post(26, EventToken(6))
                }
            }
        }
    }
}
