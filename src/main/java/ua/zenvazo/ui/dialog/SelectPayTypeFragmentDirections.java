/*
 * Static shortcuts to graph-wide navigation actions, grouped under the payment-type screen's
 * class. Each method passes its arguments unchanged to the same-named method of NavGraphDirections
 * and returns that result as is, adding no state or checks of its own.
 */
package ua.zenvazo.ui.dialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.NavGraphDirections.ActionToBlitz;
import ua.zenvazo.NavGraphDirections.ActionToBlitzList;
import ua.zenvazo.NavGraphDirections.ActionToBrowserFragment;
import ua.zenvazo.NavGraphDirections.ActionToLotoListFragment;
import ua.zenvazo.NavGraphDirections.ActionToLotteryPackagesFragment;
import ua.zenvazo.NavGraphDirections.ActionToProfileFragment;
import ua.zenvazo.NavGraphDirections.ActionToSelectPayType;
import ua.zenvazo.NavGraphDirections.ActionToSmsCodeLoginFragment;
import ua.zenvazo.NavGraphDirections.ActionToTicketsFragment;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class SelectPayTypeFragmentDirections {
  /**
   * Private, so the class only holds static methods and cannot be instantiated.
   */
  private SelectPayTypeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToStartFragment() {
    // The actions that take no arguments return plain NavDirections, which carries an action id
    // and an argument bundle for NavController.navigate.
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
  public static ActionToSmsCodeLoginFragment actionToSmsCodeLoginFragment(
      @NonNull String phone) {
    // The phone string is forwarded with no checks made here.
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
  public static ActionToLotoListFragment actionToLotoListFragment(
      @NonNull LotteryListDirection direction) {
    // The list direction object is passed along as given.
    return NavGraphDirections.actionToLotoListFragment(direction);
  }

  @NonNull
  public static ActionToBrowserFragment actionToBrowserFragment(@NonNull String url,
      boolean closeOnRedirectToUnl, @NonNull Form form) {
    // Forwards the three values in the same order: the URL, the redirect flag, then the form.
    return NavGraphDirections.actionToBrowserFragment(url, closeOnRedirectToUnl, form);
  }

  @NonNull
  public static ActionToProfileFragment actionToProfileFragment() {
    // Returns the specific action class rather than NavDirections, so the caller keeps that type.
    return NavGraphDirections.actionToProfileFragment();
  }

  @NonNull
  public static ActionToTicketsFragment actionToTicketsFragment() {
    return NavGraphDirections.actionToTicketsFragment();
  }

  @NonNull
  public static ActionToLotteryPackagesFragment actionToLotteryPackagesFragment(
      @NonNull Lottery lottery) {
    // The Lottery becomes the action's argument with no null check here.
    return NavGraphDirections.actionToLotteryPackagesFragment(lottery);
  }

  @NonNull
  public static ActionToBlitzList actionToBlitzList() {
    return NavGraphDirections.actionToBlitzList();
  }

  @NonNull
  public static ActionToBlitz actionToBlitz(@Nullable String gameId, boolean isDemo,
      @Nullable String gameName, @Nullable String initType) {
    // All three strings may be null and are forwarded together with the demo flag, unchanged.
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  @NonNull
  public static ActionToSelectPayType actionToSelectPayType(boolean isRechargeAccount,
      @Nullable String amountToPay) {
    // amountToPay is marked nullable in this signature and is forwarded as is, null included;
    // SelectPayTypeFragmentArgs.fromBundle accepts a null string as long as the key is present.
    return NavGraphDirections.actionToSelectPayType(isRechargeAccount, amountToPay);
  }

  @NonNull
  public static NavDirections actionToInstallNewVersion() {
    // Takes no arguments; the result from NavGraphDirections is returned unchanged.
    return NavGraphDirections.actionToInstallNewVersion();
  }

  @NonNull
  public static NavDirections actionToInstallNewVersionFromSettings() {
    return NavGraphDirections.actionToInstallNewVersionFromSettings();
  }

  @NonNull
  public static NavDirections actionToScan() {
    // Another argument-free delegation with nothing added.
    return NavGraphDirections.actionToScan();
  }

  @NonNull
  public static NavDirections actionToLogs() {
    // Same pattern as the other argument-free actions.
    return NavGraphDirections.actionToLogs();
  }
}
