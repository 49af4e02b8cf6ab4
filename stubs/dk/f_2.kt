// Stand-in for KProperty (obfuscated dk.f_2): the served kotlin.reflect type.
package dk

typealias f_2 = kotlin.reflect.KProperty<*>
