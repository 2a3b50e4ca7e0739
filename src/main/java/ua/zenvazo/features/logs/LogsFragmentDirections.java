/*
 * Supplies the logs screen with navigation actions by delegating every static method straight to
 * the same-named NavGraphDirections factory, passing arguments through in their declared order.
 * Each result is an action id plus arguments, ready for NavController.navigate. Nothing is cached
 * or shared between calls, so each call yields the object NavGraphDirections builds at that
 * moment.
 */
package ua.zenvazo.features.logs;

import androidx.navigation.NavDirections;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class LogsFragmentDirections {
  /**
   * Private so that no instance can be made; every member is static.
   */
  private LogsFragmentDirections() {
  }

  public static NavDirections actionToStartFragment() {
    return NavGraphDirections.actionToStartFragment();
  }

  public static NavDirections actionToLoginFragment() {
    return NavGraphDirections.actionToLoginFragment();
  }

  public static NavDirections actionToSmsLoginFragment() {
    return NavGraphDirections.actionToSmsLoginFragment();
  }

  /**
   * No validation happens in this layer; the phone value, null included, is handed to
   * NavGraphDirections unchanged.
   */
  public static NavGraphDirections.ActionToSmsCodeLoginFragment actionToSmsCodeLoginFragment(
      String phone) {
    return NavGraphDirections.actionToSmsCodeLoginFragment(phone);
  }

  public static NavDirections actionToHomeFragment() {
    return NavGraphDirections.actionToHomeFragment();
  }

  public static NavDirections actionToMenuFragment() {
    return NavGraphDirections.actionToMenuFragment();
  }

  public static NavGraphDirections.ActionToLotoListFragment actionToLotoListFragment(
      LotteryListDirection direction) {
    return NavGraphDirections.actionToLotoListFragment(direction);
  }

  /**
   * url, the redirect flag and form go through in that order; this method adds nothing to them.
   */
  public static NavGraphDirections.ActionToBrowserFragment actionToBrowserFragment(String url,
      boolean closeOnRedirectToUnl, Form form) {
    return NavGraphDirections.actionToBrowserFragment(url, closeOnRedirectToUnl, form);
  }

  public static NavGraphDirections.ActionToProfileFragment actionToProfileFragment() {
    return NavGraphDirections.actionToProfileFragment();
  }

  public static NavGraphDirections.ActionToTicketsFragment actionToTicketsFragment() {
    return NavGraphDirections.actionToTicketsFragment();
  }

  public static NavGraphDirections.ActionToLotteryPackagesFragment actionToLotteryPackagesFragment(
      Lottery lottery) {
    return NavGraphDirections.actionToLotteryPackagesFragment(lottery);
  }

  public static NavGraphDirections.ActionToBlitzList actionToBlitzList() {
    return NavGraphDirections.actionToBlitzList();
  }

  /**
   * Four arguments are forwarded positionally, and gameId, gameName and initType are all Strings,
   * so a caller that swaps two of them is not caught by the compiler.
   */
  public static NavGraphDirections.ActionToBlitz actionToBlitz(String gameId, boolean isDemo,
      String gameName, String initType) {
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  public static NavGraphDirections.ActionToSelectPayType actionToSelectPayType(
      boolean isRechargeAccount, String amountToPay) {
    return NavGraphDirections.actionToSelectPayType(isRechargeAccount, amountToPay);
  }

  public static NavDirections actionToInstallNewVersion() {
    return NavGraphDirections.actionToInstallNewVersion();
  }

  public static NavDirections actionToInstallNewVersionFromSettings() {
    return NavGraphDirections.actionToInstallNewVersionFromSettings();
  }

  public static NavDirections actionToScan() {
    return NavGraphDirections.actionToScan();
  }

  /**
   * The graph action to the logs screen is also offered from the logs screen itself, since every
   * screen's class forwards the same set of actions.
   */
  public static NavDirections actionToLogs() {
    return NavGraphDirections.actionToLogs();
  }
}
