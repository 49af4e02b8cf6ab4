// Stand-in for Room's InvalidationTracker.Observer (renamed app.tracking.*): the served class.
package app.tracking

typealias InvalidationObserver = androidx.room.InvalidationTracker.Observer
