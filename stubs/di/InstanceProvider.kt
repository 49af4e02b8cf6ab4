// Stands in for javax.inject.Provider under its renamed name (di.InstanceProvider): the real
// interface.
package di

typealias InstanceProvider<T> = javax.inject.Provider<T>
