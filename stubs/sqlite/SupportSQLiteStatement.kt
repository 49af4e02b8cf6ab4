// Stands in for androidx.sqlite's SupportSQLiteStatement under its renamed package (sqlite): the
// real interface.
package sqlite

typealias SupportSQLiteStatement = androidx.sqlite.db.SupportSQLiteStatement
