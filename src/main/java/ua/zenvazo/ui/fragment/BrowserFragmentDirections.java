/*
 * Lists the navigation actions available from the browser screen as static factories that return
 * NavDirections. One action, to the home screen, is built here as an ActionOnlyNavDirections keyed
 * by an R.id constant. Every other method passes its arguments unchanged to the same-named method
 * of NavGraphDirections and returns its result. A private constructor keeps the class a holder of
 * static methods only.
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

public class BrowserFragmentDirections {
  /**
   * Private, so the class cannot be instantiated from outside.
   */
  private BrowserFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBrowserFragmentToHomeFragment() {
    // ActionOnlyNavDirections carries only the action id and no arguments, so the home destination
    // receives nothing from this action.
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.actionBrowserFragmentToHomeFragment);
    return _result;
  }

  @NonNull
  public static NavDirections actionToStartFragment() {
    // Delegates to the shared action of the same name. A change to that action in
    // NavGraphDirections therefore also affects the other direction classes here that forward to
    // it.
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
    // The phone string is passed through as given; no null check is made in this method.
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
    // Takes the same three values as BrowserFragmentArgs.Builder, so the browser screen can open
    // another browser screen with a new URL, flag and form.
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
    // The Lottery object is handed on unchanged; this class adds no checks of its own.
    return NavGraphDirections.actionToLotteryPackagesFragment(lottery);
  }

  @NonNull
  public static NavGraphDirections.ActionToBlitzList actionToBlitzList() {
    return NavGraphDirections.actionToBlitzList();
  }

  @NonNull
  public static NavGraphDirections.ActionToBlitz actionToBlitz(@NonNull String gameId,
      boolean isDemo, @NonNull String gameName, @NonNull String initType) {
    // Four values pass straight through in the same order: game id, demo flag, game name and init
    // type.
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  @NonNull
  public static NavGraphDirections.ActionToSelectPayType actionToSelectPayType(
      boolean isRechargeAccount, @NonNull String amountToPay) {
    // The amount is passed as a String, not a number, exactly as the caller supplied it.
    return NavGraphDirections.actionToSelectPayType(isRechargeAccount, amountToPay);
  }

  @NonNull
  public static NavDirections actionToInstallNewVersion() {
    return NavGraphDirections.actionToInstallNewVersion();
  }

  @NonNull
  public static NavDirections actionToInstallNewVersionFromSettings() {
    // Differs from actionToInstallNewVersion only in which NavGraphDirections action it returns.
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
