// Stand-in for SupportSQLiteOpenHelper.Callback (obfuscated androidx.fragment.app.v0_2): the
// served class.
package androidx.fragment.app

typealias v0_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
