/*
 * Builds the four profile pages (recharge, withdrawal, transaction history, settings) and their
 * tab titles once, at construction, and serves both by the same position index. Only the page on
 * screen is resumed.
 */
package ua.zenvazo.ui.adapter.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewbinding.ViewBinding
import ua.zenvazo.R
import ua.zenvazo.app.App
import ua.zenvazo.ui.fragment.BaseFragment
import ua.zenvazo.ui.fragment.RechargeAccountFragment
import ua.zenvazo.ui.fragment.SettingsFragment
import ua.zenvazo.ui.fragment.TransactionHistoryFragment
import ua.zenvazo.ui.fragment.WithdrawMoneyFragment
import ua.zenvazo.utils.LocalePackage

class ProfilePagerAdapter(
    fragmentManager: FragmentManager,
    amountToRecharge: Int = 0
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Fragments are created eagerly, and getItem hands back these same instances. The recharge
     * page receives amountToRecharge, which defaults to 0.
     */
    private val fragmentList =
        listOf<BaseFragment<out ViewBinding>>(
            RechargeAccountFragment(amountToRecharge),
            WithdrawMoneyFragment(),
            TransactionHistoryFragment(),
            SettingsFragment()
        )

    /**
     * Must stay in the same order and length as fragmentList. getPageTitle indexes this list with
     * positions bounded by fragmentList's count.
     */
    private val titleList = listOf(
        LocalePackage.getLocaleText("cabinet__balance__make_in"),
        LocalePackage.getLocaleText("cabinet__balance__make_out"),
        App.context.getString(R.string.history),
        LocalePackage.getLocaleText("cabinet__settings")
    )

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount() = fragmentList.count()

    override fun getPageTitle(position: Int) = titleList[position]
}
