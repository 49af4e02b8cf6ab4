// Stand-in for ViewPager's ItemInfo (obfuscated androidx.viewpager.widget.b_2; the served class is
// package-private): the page's position.
package androidx.viewpager.widget

/**
 * Only position here; ViewPager's ItemInfo also holds object, scrolling, widthFactor and offset.
 */
class ItemInfo {
    @JvmField var position = 0
}
