// Stand-in for androidx.core's SupportMenuItem (renamed y1.*): the served interface.
package y1

typealias SupportMenuItem = androidx.core.internal.view.SupportMenuItem
