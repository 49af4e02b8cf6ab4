// Stand-in for the ads SDK's banner configuration (obfuscated kh.e_2): placement name (a), banner
// type (b: 2 banner, 4 collapsible), ad unit id (c) and backup ad unit id (d), also under the names
// the screens give them.
package kh

class e_2 {
    @JvmField
    var a: String = ""

    @JvmField
    var b: Int = 2

    @JvmField
    var c: String = ""

    @JvmField
    var d: String = ""

    var placement: String
        get() = a
        set(value) { a = value }
    var mode: Int
        get() = b
        set(value) { b = value }
    var adUnitId: String
        get() = c
        set(value) { c = value }
    var backupAdUnitId: String
        get() = d
        set(value) { d = value }
}
