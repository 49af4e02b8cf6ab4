// Stand-in for the shared default that app.core.DispatchFunction kind 7 hands back for any context
// (renamed common.AppContextHolder.DEFAULT; origin unclear).
package common

class AppContextHolder private constructor() {
    companion object {
        @JvmField
        val DEFAULT = AppContextHolder()
    }
}
