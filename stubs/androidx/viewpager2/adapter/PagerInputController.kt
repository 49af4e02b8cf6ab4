// Stand-in for the pager whose user input PageEventRelay kind 0 turns off (obfuscated): the served
// ViewPager2.
package androidx.viewpager2.adapter

typealias PagerInputController = androidx.viewpager2.widget.ViewPager2
