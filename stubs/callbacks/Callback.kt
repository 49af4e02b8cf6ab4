// Stand-in for the marker interface app.dispatch.CallbackDispatcher implements (renamed
// callbacks.Callback; origin unclear): it declares no members.
package callbacks

interface Callback
