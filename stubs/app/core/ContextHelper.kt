// Stand-in for ContextCompat (renamed app.core.ContextHelper); hands on to the served one.
package app.core

typealias ContextHelper = compat.ContextHelper
