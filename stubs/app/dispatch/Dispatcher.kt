// Stand-in for the owner that app.dispatch.LifecycleRunnable hands work for (renamed into
// app.dispatch; origin unclear): only its type is used.
package app.dispatch

class Dispatcher
