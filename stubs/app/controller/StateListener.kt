// WorkManager's constraint controller (app.work.controllers.BaseConstraintController) under the
// name DelegatingRunnable kind 2 uses.
package app.controller

typealias StateListener = app.work.controllers.BaseConstraintController
