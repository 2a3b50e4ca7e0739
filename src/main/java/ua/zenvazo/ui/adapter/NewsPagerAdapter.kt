/*
 * Pages news fragments in the order they were added. Only the current page is resumed, because of
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 */
package ua.zenvazo.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import ua.zenvazo.ui.fragment.NewsFragment

class NewsPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragmentList: MutableList<NewsFragment> = mutableListOf()

    override fun getItem(position: Int): Fragment {
        // Returns the stored instance itself, so each position always maps to the fragment added
        // at that index.
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    fun addFragment(fragment: NewsFragment) {
        // ViewPager requires notifyDataSetChanged after the count changes once the adapter is
        // attached.
        fragmentList.add(fragment)
    }

}
