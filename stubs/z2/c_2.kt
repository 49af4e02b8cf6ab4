// Stand-in for lifecycle's CreationExtras (obfuscated z2.c_2): the served class.
package z2

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
