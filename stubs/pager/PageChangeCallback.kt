// Stand-in for ViewPager2.OnPageChangeCallback (renamed pager.PageChangeCallback): the served
// callback, so a subclass can be registered with a ViewPager2.
package pager

import androidx.viewpager2.widget.ViewPager2

abstract class PageChangeCallback : ViewPager2.OnPageChangeCallback()
