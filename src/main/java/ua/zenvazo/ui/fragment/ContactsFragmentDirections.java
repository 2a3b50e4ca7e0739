/*
 * Gives the contacts screen its navigation actions. There is no contacts-specific action: each
 * method delegates, arguments unchanged, to the NavGraphDirections factory of the same name and
 * returns its result. Adding or changing a global action therefore means updating
 * NavGraphDirections, and this class must keep the same method list to expose it here.
 */
package ua.zenvazo.ui.fragment;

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

/**
 * Holds only static methods, and the private constructor blocks instantiation.
 */
public class ContactsFragmentDirections {
  private ContactsFragmentDirections() {
  }

  /**
   * Argument-free factories return plain NavDirections built anew by NavGraphDirections; no state
   * lives in this class.
   */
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

  @NonNull
  public static ActionToSmsCodeLoginFragment actionToSmsCodeLoginFragment(@NonNull String phone) {
    // No null check on phone happens in this method despite the annotation.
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
    // direction is handed on as is, without being read here.
    return NavGraphDirections.actionToLotoListFragment(direction);
  }

  @NonNull
  public static ActionToBrowserFragment actionToBrowserFragment(@Nullable String url,
      boolean closeOnRedirectToUnl, @Nullable Form form) {
    // Both url and form are nullable, and the flag is forwarded without change.
    return NavGraphDirections.actionToBrowserFragment(url, closeOnRedirectToUnl, form);
  }

  @NonNull
  public static ActionToProfileFragment actionToProfileFragment() {
    return NavGraphDirections.actionToProfileFragment();
  }

  @NonNull
  public static ActionToTicketsFragment actionToTicketsFragment() {
    return NavGraphDirections.actionToTicketsFragment();
  }

  @NonNull
  public static ActionToLotteryPackagesFragment actionToLotteryPackagesFragment(
      @NonNull Lottery lottery) {
    // The Lottery object is forwarded by reference, with no copy made in this method.
    return NavGraphDirections.actionToLotteryPackagesFragment(lottery);
  }

  @NonNull
  public static ActionToBlitzList actionToBlitzList() {
    return NavGraphDirections.actionToBlitzList();
  }

  @NonNull
  public static ActionToBlitz actionToBlitz(@NonNull String gameId, boolean isDemo,
      @Nullable String gameName, @NonNull String initType) {
    // Only gameName is nullable; gameId, isDemo and initType go through as given.
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  @NonNull
  public static ActionToSelectPayType actionToSelectPayType(boolean isRechargeAccount,
      @Nullable String amountToPay) {
    // The nullable amount and the boolean flag are passed on without change.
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
    // Like the other forwarding methods, this returns whatever NavGraphDirections builds.
    return NavGraphDirections.actionToScan();
  }

  @NonNull
  public static NavDirections actionToLogs() {
    return NavGraphDirections.actionToLogs();
  }
}
