/*
 * Supplies static factory methods that build navigation directions for the responsible-game main
 * screen. Each method passes its arguments unchanged, in the same order, to the method of the same
 * name on NavGraphDirections and returns that result. Destinations of the shared graph can
 * therefore be opened from this screen with identical arguments. The class keeps no state, and no
 * method depends on any other being called first.
 */
package ua.zenvazo.ui.fragment.responsible_game;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class ResponsibleGameMainFragmentDirections {
  /**
   * The private constructor means the class is only used through its static methods.
   */
  private ResponsibleGameMainFragmentDirections() {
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
   * phone may be null and is passed on as is, so whatever the destination does with a missing
   * number is decided by NavGraphDirections.
   */
  @NonNull
  public static NavGraphDirections.ActionToSmsCodeLoginFragment actionToSmsCodeLoginFragment(
      @Nullable String phone) {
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

  /**
   * url and form may be null, while closeOnRedirectToUnl is a primitive and always carries a
   * value.
   */
  @NonNull
  public static NavGraphDirections.ActionToBrowserFragment actionToBrowserFragment(
      @Nullable String url, boolean closeOnRedirectToUnl, @Nullable Form form) {
    return NavGraphDirections.actionToBrowserFragment(url, closeOnRedirectToUnl, form);
  }

  /**
   * This returns the typed action class rather than plain NavDirections, even though it takes no
   * arguments.
   */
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
   * The three strings must be non-null. isDemo sits between gameId and gameName, so callers must
   * keep this argument order.
   */
  @NonNull
  public static NavGraphDirections.ActionToBlitz actionToBlitz(@NonNull String gameId,
      boolean isDemo, @NonNull String gameName, @NonNull String initType) {
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  /**
   * amountToPay is carried as a String rather than a number and is forwarded without parsing or
   * checking.
   */
  @NonNull
  public static NavGraphDirections.ActionToSelectPayType actionToSelectPayType(
      boolean isRechargeAccount, @NonNull String amountToPay) {
    return NavGraphDirections.actionToSelectPayType(isRechargeAccount, amountToPay);
  }

  @NonNull
  public static NavDirections actionToInstallNewVersion() {
    return NavGraphDirections.actionToInstallNewVersion();
  }

  /**
   * This is a separate action from actionToInstallNewVersion; each returns its own graph action
   * although neither takes arguments.
   */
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
