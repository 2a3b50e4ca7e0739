/*
 * Lists the navigation actions available from the news pager screen. None of them carries
 * arguments of its own: each static method forwards its parameters unchanged to the same-named
 * NavGraphDirections method and returns that result, so ids, argument storage and defaults are all
 * decided there. The eighteen methods match the graph-wide part of NewsListFragmentDirections one
 * for one, so both screens reach the same global destinations through their own directions class.
 */
package ua.zenvazo.ui.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class NewsPagerFragmentDirections {
    /**
     * Private constructor, so the class serves only as a holder of static factory methods.
     */
    private NewsPagerFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionToStartFragment() {
        return NavGraphDirections.actionToStartFragment();
    }

    @NonNull
    public static NavDirections actionToLoginFragment() {
        return NavGraphDirections.actionToLoginFragment();
    }

    @NonNull
    public static NavDirections actionToSmsLoginFragment() {
        return NavGraphDirections.actionToSmsLoginFragment();
    }

    /**
     * phone passes through untouched; how it is stored is up to NavGraphDirections.
     */
    @NonNull
    public static NavGraphDirections.ActionToSmsCodeLoginFragment actionToSmsCodeLoginFragment(@NonNull String phone) {
        return NavGraphDirections.actionToSmsCodeLoginFragment(phone);
    }

    @NonNull
    public static NavDirections actionToHomeFragment() {
        return NavGraphDirections.actionToHomeFragment();
    }

    @NonNull
    public static NavDirections actionToMenuFragment() {
        return NavGraphDirections.actionToMenuFragment();
    }

    @NonNull
    public static NavGraphDirections.ActionToLotoListFragment actionToLotoListFragment(
            @NonNull LotteryListDirection lotteryListDirection) {
        return NavGraphDirections.actionToLotoListFragment(lotteryListDirection);
    }

    /**
     * url and form may be null and are forwarded as they are, together with the
     * closeBrowserOnRedirectToUnl flag.
     */
    @NonNull
    public static NavGraphDirections.ActionToBrowserFragment actionToBrowserFragment(@Nullable String url,
                                                                                     boolean closeBrowserOnRedirectToUnl,
                                                                                     @Nullable Form form) {
        return NavGraphDirections.actionToBrowserFragment(url, closeBrowserOnRedirectToUnl, form);
    }

    @NonNull
    public static NavGraphDirections.ActionToProfileFragment actionToProfileFragment() {
        return NavGraphDirections.actionToProfileFragment();
    }

    @NonNull
    public static NavGraphDirections.ActionToTicketsFragment actionToTicketsFragment() {
        return NavGraphDirections.actionToTicketsFragment();
    }

    @NonNull
    public static NavGraphDirections.ActionToLotteryPackagesFragment actionToLotteryPackagesFragment(
            @NonNull Lottery lottery) {
        return NavGraphDirections.actionToLotteryPackagesFragment(lottery);
    }

    @NonNull
    public static NavGraphDirections.ActionToBlitzList actionToBlitzList() {
        return NavGraphDirections.actionToBlitzList();
    }

    /**
     * All three strings may be null; only isDemo is a primitive and so always has a value.
     */
    @NonNull
    public static NavGraphDirections.ActionToBlitz actionToBlitz(@Nullable String currentGameId,
                                                                 boolean isDemo,
                                                                 @Nullable String gameName,
                                                                 @Nullable String initType) {
        return NavGraphDirections.actionToBlitz(currentGameId, isDemo, gameName, initType);
    }

    /**
     * amountToPay is forwarded as a string, without any parsing or checking here.
     */
    @NonNull
    public static NavGraphDirections.ActionToSelectPayType actionToSelectPayType(
            boolean isRechargeAccount,
            @NonNull String amountToPay) {
        return NavGraphDirections.actionToSelectPayType(isRechargeAccount, amountToPay);
    }

    @NonNull
    public static NavDirections actionToInstallNewVersion() {
        return NavGraphDirections.actionToInstallNewVersion();
    }

    @NonNull
    public static NavDirections actionToInstallNewVersionFromSettings() {
        return NavGraphDirections.actionToInstallNewVersionFromSettings();
    }

    @NonNull
    public static NavDirections actionToScan() {
        return NavGraphDirections.actionToScan();
    }

    @NonNull
    public static NavDirections actionToLogs() {
        return NavGraphDirections.actionToLogs();
    }
}
