/*
 * Builds navigation actions for the SMS login screen by forwarding each static call, with its
 * arguments in the same order, to the matching NavGraphDirections factory and returning that
 * object unchanged. The returned NavDirections carries an action id and an argument bundle that
 * NavController.navigate consumes, so targets and argument handling live in NavGraphDirections,
 * not here. The class keeps no state, and its methods may be called in any order.
 */
package ua.zenvazo.features.auth.sms_login;

import androidx.navigation.NavDirections;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class SmsLoginFragmentDirections {
  /**
   * The private constructor keeps this a holder of static factories only; it is never
   * instantiated.
   */
  private SmsLoginFragmentDirections() {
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
   * The phone string is forwarded without any check here. The nested return type, unlike plain
   * NavDirections, keeps ActionToSmsCodeLoginFragment's own members available to the caller.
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
   * All three arguments pass through unchecked, so a null url or form reaches NavGraphDirections
   * as given, and what happens to it is decided there.
   */
  public static NavGraphDirections.ActionToBrowserFragment actionToBrowserFragment(String url,
      boolean closeOnRedirectToUnl, Form form) {
    return NavGraphDirections.actionToBrowserFragment(url, closeOnRedirectToUnl, form);
  }

  /**
   * This takes no arguments but still returns the specific nested type rather than NavDirections,
   * so callers keep access to ActionToProfileFragment's members.
   */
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

  public static NavGraphDirections.ActionToBlitz actionToBlitz(String gameId, boolean isDemo,
      String gameName, String initType) {
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  /**
   * The boolean comes before the amount string, matching the order
   * NavGraphDirections.actionToSelectPayType expects; swapping them would not compile.
   */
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

  public static NavDirections actionToLogs() {
    return NavGraphDirections.actionToLogs();
  }
}
