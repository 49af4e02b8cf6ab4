// Stand-ins for the listener source and target types of app.support.ComposedCallback (renamed
// listeners.*; origin unclear).
package listeners

class ListenerSource

class ListenerTarget
