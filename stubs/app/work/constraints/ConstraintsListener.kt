// Stand-in for WorkManager's WorkConstraintsCallback (renamed app.work.constraints.*); the tracker
// only stores it.
package app.work.constraints

interface ConstraintsListener
