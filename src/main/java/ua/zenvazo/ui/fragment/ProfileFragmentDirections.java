/*
 * Supplies the navigation actions that can be taken from the profile screen, each returned as a
 * NavDirections value for a NavController. One action is local to this screen and is built here
 * from its resource id with no arguments. Every other method passes its arguments unchanged to the
 * static method of the same name in NavGraphDirections and returns that result, so the graph-wide
 * actions can also be reached through this class. Nothing is stored, and the methods can be called
 * in any order.
 */
package ua.zenvazo.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.R;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class ProfileFragmentDirections {
  /**
   * Private so the class is never instantiated and serves only as a holder of static factories.
   */
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileFragmentToLoginFragment() {
    // ActionOnlyNavDirections carries just the action id and an empty argument bundle, so the
    // login screen receives no arguments on this path.
    return new ActionOnlyNavDirections(R.id.actionProfileFragmentToLoginFragment);
  }

  @NonNull
  public static NavDirections actionToStartFragment() {
    // From here on each method only delegates, so its behaviour and any argument checks are those
    // of NavGraphDirections.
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
    // The phone string is forwarded as given, and this method makes no null check of its own.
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
    // The arguments are forwarded in the order received. The boolean has no name at the call site,
    // so only its position identifies it.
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
    // The three string parameters share one type, so a caller that swaps gameId, gameName and
    // initType is not caught by the compiler.
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  @NonNull
  public static NavGraphDirections.ActionToSelectPayType actionToSelectPayType(
      boolean isRechargeAccount, @NonNull String amountToPay) {
    // The amount is passed as a string rather than a number, so no parsing or formatting happens
    // on this path.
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
    // Takes no arguments, so the target gets only what NavGraphDirections attaches to this action.
    return NavGraphDirections.actionToLogs();
  }
}
