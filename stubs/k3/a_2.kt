// Stands in for Room's Migration under its renamed name (k3.a_2): the real class.
package k3

typealias a_2 = androidx.room.migration.Migration
