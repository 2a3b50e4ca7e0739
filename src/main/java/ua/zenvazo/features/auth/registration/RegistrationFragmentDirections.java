/*
 * Gives the registration screen its navigation directions purely by delegation. Each static method
 * calls the NavGraphDirections factory of the same name with the same arguments and returns what
 * it gets, typed either as plain NavDirections or as that factory's own action type. The class has
 * no fields, so each call is independent of the others.
 */
package ua.zenvazo.features.auth.registration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class RegistrationFragmentDirections {
  /**
   * The private constructor makes this a static-only holder with no instances.
   */
  private RegistrationFragmentDirections() {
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
      @NonNull String phone) {
    return NavGraphDirections.actionToSmsCodeLoginFragment(phone);
  }

  public static NavDirections actionToHomeFragment() {
    return NavGraphDirections.actionToHomeFragment();
  }

  public static NavDirections actionToMenuFragment() {
    return NavGraphDirections.actionToMenuFragment();
  }

  /**
   * The annotation allows a null direction, and it is forwarded unchanged.
   */
  public static NavGraphDirections.ActionToLotoListFragment actionToLotoListFragment(
      @Nullable LotteryListDirection direction) {
    return NavGraphDirections.actionToLotoListFragment(direction);
  }

  public static NavGraphDirections.ActionToBrowserFragment actionToBrowserFragment(
      @NonNull String url, boolean closeOnRedirectToUnl, @Nullable Form form) {
    return NavGraphDirections.actionToBrowserFragment(url, closeOnRedirectToUnl, form);
  }

  public static NavGraphDirections.ActionToProfileFragment actionToProfileFragment() {
    return NavGraphDirections.actionToProfileFragment();
  }

  public static NavGraphDirections.ActionToTicketsFragment actionToTicketsFragment() {
    return NavGraphDirections.actionToTicketsFragment();
  }

  public static NavGraphDirections.ActionToLotteryPackagesFragment actionToLotteryPackagesFragment(
      @NonNull Lottery lottery) {
    return NavGraphDirections.actionToLotteryPackagesFragment(lottery);
  }

  public static NavGraphDirections.ActionToBlitzList actionToBlitzList() {
    return NavGraphDirections.actionToBlitzList();
  }

  /**
   * isDemo is the only primitive among these arguments. The three Strings share a type, so the
   * compiler will not catch a swap between gameId, gameName and initType.
   */
  public static NavGraphDirections.ActionToBlitz actionToBlitz(@NonNull String gameId, boolean isDemo,
      @NonNull String gameName, @NonNull String initType) {
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  /**
   * isRechargeAccount comes first, and amountToPay may be null; both pass through unchanged.
   */
  public static NavGraphDirections.ActionToSelectPayType actionToSelectPayType(boolean isRechargeAccount,
      @Nullable String amountToPay) {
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
   * Like every method here, this returns whatever NavGraphDirections returns without wrapping it.
   */
  public static NavDirections actionToLogs() {
    return NavGraphDirections.actionToLogs();
  }
}
