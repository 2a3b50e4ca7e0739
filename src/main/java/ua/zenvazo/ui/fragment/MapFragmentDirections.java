/*
 * Lists the navigation actions reachable from the map screen. It defines no local actions of its
 * own. Every method passes its arguments unchanged to the NavGraphDirections factory of the same
 * name and returns that result. Its methods and signatures match the forwarding methods in
 * LotteryPackagesFragmentDirections, so both screens reach these destinations through the same
 * factories.
 */
package ua.zenvazo.ui.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class MapFragmentDirections {
  /**
   * The private constructor blocks instantiation; the class only groups static factories.
   */
  private MapFragmentDirections() {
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
   * phone is marked non-null by annotation only; this method checks nothing itself before
   * forwarding.
   */
  @NonNull
  public static NavGraphDirections.ActionToSmsCodeLoginFragment actionToSmsCodeLoginFragment(
      @NonNull String phone) {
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
      @Nullable LotteryListDirection direction) {
    return NavGraphDirections.actionToLotoListFragment(direction);
  }

  /**
   * url and closeOnRedirectToUnl are forwarded with a form that may be null.
   */
  @NonNull
  public static NavGraphDirections.ActionToBrowserFragment actionToBrowserFragment(
      @NonNull String url, boolean closeOnRedirectToUnl, @Nullable Form form) {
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

  /**
   * gameName and initType are adjacent String parameters. Swapping them still compiles, so callers
   * must keep the order gameId, demo, gameName, initType.
   */
  @NonNull
  public static NavGraphDirections.ActionToBlitz actionToBlitz(@NonNull String gameId, boolean demo,
      @Nullable String gameName, @NonNull String initType) {
    return NavGraphDirections.actionToBlitz(gameId, demo, gameName, initType);
  }

  /**
   * amountToPay travels as a String, not as a numeric amount.
   */
  @NonNull
  public static NavGraphDirections.ActionToSelectPayType actionToSelectPayType(
      boolean rechargeAccount, @NonNull String amountToPay) {
    return NavGraphDirections.actionToSelectPayType(rechargeAccount, amountToPay);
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
