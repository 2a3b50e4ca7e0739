/*
 * Exposes the navigation actions available from the results screen as static factories that return
 * NavDirections. None of the actions here is specific to this screen. Each method passes its
 * arguments straight to the static method of the same name in NavGraphDirections and returns the
 * result, so the methods mirror the graph-wide actions. Nothing is kept between calls.
 */
package ua.zenvazo.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class ResultsFragmentDirections {
  /**
   * Private so the class acts only as a namespace of static factories.
   */
  private ResultsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToStartFragment() {
    // Pass-through, so its behaviour and any argument checks belong to NavGraphDirections, and
    // changing that action there changes what this method returns.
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

  @NonNull
  public static NavGraphDirections.ActionToSmsCodeLoginFragment actionToSmsCodeLoginFragment(
      @NonNull String phone) {
    // The phone is forwarded as given, and no check is made here.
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
      @NonNull LotteryListDirection direction) {
    return NavGraphDirections.actionToLotoListFragment(direction);
  }

  @NonNull
  public static NavGraphDirections.ActionToBrowserFragment actionToBrowserFragment(
      @NonNull String url, boolean closeOnRedirectToUnl, @NonNull Form form) {
    // The url, the flag and the form are forwarded in the order received. closeOnRedirectToUnl is
    // a bare boolean, so only its position identifies it.
    return NavGraphDirections.actionToBrowserFragment(url, closeOnRedirectToUnl, form);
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

  @NonNull
  public static NavGraphDirections.ActionToBlitz actionToBlitz(@NonNull String gameId, boolean isDemo,
      @NonNull String gameName, @NonNull String initType) {
    // Three same-typed strings are forwarded by position, so mixing up gameId, gameName and
    // initType at a call site would compile.
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  @NonNull
  public static NavGraphDirections.ActionToSelectPayType actionToSelectPayType(
      boolean isRechargeAccount, @NonNull String amountToPay) {
    // The amount stays a string on this path and is neither parsed nor formatted.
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
    // Takes no arguments, so the target receives only what NavGraphDirections attaches to this
    // action.
    return NavGraphDirections.actionToLogs();
  }
}
