// Stand-in for ViewPager's ItemInfo (obfuscated androidx.viewpager.widget.b_2): b is the position.
package androidx.viewpager.widget

class b_2 {
    @JvmField var b = 0
}
