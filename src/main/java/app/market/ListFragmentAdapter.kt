/*
 * Hands a fixed list of fragment instances to a ViewPager2, one page per entry and in list order.
 */
package app.market

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.appcompat.app.AppCompatActivity

class ListFragmentAdapter(context: AppCompatActivity, listFragment: List<Fragment>) :
    FragmentStateAdapter(context) {

    val fragments: List<Fragment> = listFragment

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance, so each position always maps to the same fragment object.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
