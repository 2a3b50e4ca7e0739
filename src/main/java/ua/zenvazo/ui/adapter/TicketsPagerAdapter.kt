/*
 * Gives a ViewPager five ticket tabs, each a TicketListFragment filtered by a status key, with
 * titles matched by index. Fragments and titles are built once at construction, so both lists must
 * keep the same order and length. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
 * page reaches the resumed state.
 */
package ua.zenvazo.ui.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import ua.zenvazo.R
import ua.zenvazo.ui.fragment.TicketListFragment
import ua.zenvazo.utils.LocalePackage.Companion.getLocaleText

class TicketsPagerAdapter(context: Context, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Apart from "all", the keys are the same status strings that TicketListAdapterNew compares
     * against.
     */
    private val fragmentList = listOf(
        TicketListFragment.newInstance("all"),
        TicketListFragment.newInstance("unchecked"),
        TicketListFragment.newInstance("win"),
        TicketListFragment.newInstance("lose"),
        TicketListFragment.newInstance("on_registration")
    )
    /**
     * Titles for positions 0 to 4. The last one comes from an Android string resource instead of
     * getLocaleText.
     */
    private val titleList = listOf(
        getLocaleText("instant__all_tickets"),
        getLocaleText("cabinet__blitz__not_checked"),
        getLocaleText("instant__winning"),
        getLocaleText("instant__losing"),
        context.getString(R.string.on_registration)
    )

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    /**
     * A position above 4 throws IndexOutOfBoundsException, the same as getItem does.
     */
    override fun getPageTitle(position: Int): CharSequence? = titleList[position]
}
