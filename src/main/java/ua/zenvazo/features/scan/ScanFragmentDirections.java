/*
 * Gives the scan screen its navigation actions, each a one-line delegate to the NavGraphDirections
 * method of the same name with the same parameters in the same order. The returned object holds
 * the action id and arguments that NavController.navigate uses. The class has no fields, so calls
 * are independent and order-free.
 */
package ua.zenvazo.features.scan;

import androidx.navigation.NavDirections;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class ScanFragmentDirections {
  /**
   * Blocks instantiation; callers use the static methods only.
   */
  private ScanFragmentDirections() {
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

  /**
   * The LotteryListDirection is forwarded as is; this method does not inspect or check it.
   */
  public static NavGraphDirections.ActionToLotoListFragment actionToLotoListFragment(
      LotteryListDirection direction) {
    return NavGraphDirections.actionToLotoListFragment(direction);
  }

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

  /**
   * The chosen Lottery object is handed through unchanged; whatever NavGraphDirections does with
   * it is not altered here.
   */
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
   * isRechargeAccount and amountToPay keep their positions when passed on; the amount travels as a
   * String, and no parsing or range check happens here.
   */
  public static NavGraphDirections.ActionToSelectPayType actionToSelectPayType(
      boolean isRechargeAccount, String amountToPay) {
    return NavGraphDirections.actionToSelectPayType(isRechargeAccount, amountToPay);
  }

  /**
   * Two separate graph actions reach the install-new-version screen, this one and the FromSettings
   * variant below. They are distinct actions, so the correct one must be picked for the intended
   * path.
   */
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
