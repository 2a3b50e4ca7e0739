/*
 * Supplies the six responsible-gaming tabs: overview, rules, parental control, self-restriction,
 * tests and materials. Each fragment is created once through its newInstance factory when the
 * adapter is built. Each title comes from a parallel list and is looked up by the same position.
 * Five titles are localized through LocalePackage. The tests title comes from a string resource
 * resolved with the Context passed in. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * visible page reaches the resumed state.
 */
package ua.zenvazo.ui.adapter.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewbinding.ViewBinding
import ua.zenvazo.R
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.ui.fragment.responsible_game.MaterialsFragment
import ua.zenvazo.ui.fragment.responsible_game.ParentControlFragment
import ua.zenvazo.ui.fragment.responsible_game.ResponsibleGameFragment
import ua.zenvazo.ui.fragment.responsible_game.RulesFragment
import ua.zenvazo.ui.fragment.responsible_game.SelfRestrictionFragment
import ua.zenvazo.ui.fragment.responsible_game.TestsFragment
import ua.zenvazo.utils.LocalePackage

class ResponsibleGameMainPagerAdapter(
    context: Context,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The order here sets the tab order. getItem returns these exact instances rather than
     * creating new ones.
     */
    private val fragmentList =
        listOf<BaseFragment<out ViewBinding>>(
            ResponsibleGameFragment.newInstance(),
            RulesFragment.newInstance(),
            ParentControlFragment.newInstance(),
            SelfRestrictionFragment.newInstance(),
            TestsFragment.newInstance(),
            MaterialsFragment.newInstance()
        )

    /**
     * Entries pair by index with fragmentList. Adding a page requires a title at the same
     * position; otherwise getPageTitle throws IndexOutOfBoundsException for the new last position.
     */
    private val titleList = listOf(
        LocalePackage.getLocaleText("nav__responsible_game"),
        LocalePackage.getLocaleText("nav__rules_lottery"),
        LocalePackage.getLocaleText("responsibility__parent__headline"),
        LocalePackage.getLocaleText("responsibility__selflimit__headline"),
        context.getString(R.string.tests),
        LocalePackage.getLocaleText("responsibility__tab6")
    )

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount() = fragmentList.count()

    override fun getPageTitle(position: Int) = titleList[position]
}
