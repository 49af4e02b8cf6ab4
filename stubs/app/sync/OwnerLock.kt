// Stand-in for kotlinx-coroutines' Mutex under a renamed name (app.sync.OwnerLock): the served one.
package app.sync

typealias OwnerLock = kotlinx.coroutines.sync.Mutex
