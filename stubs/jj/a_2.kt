// Stands in for javax.inject.Provider under its renamed name (jj.a_2): the real interface.
package jj

typealias a_2<T> = javax.inject.Provider<T>
