// Stand-in for the type app.core.DispatchFunction's default kind takes (renamed ui.ViewScope;
// origin unclear); only the cast names it.
package ui

class ViewScope
