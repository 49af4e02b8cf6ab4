// WorkManager's constraint tracker (app.work.trackers.StateTracker) under the name DelegatingRunnable
// kind 2 uses.
package app.tracker

typealias StateTracker = app.work.trackers.StateTracker
