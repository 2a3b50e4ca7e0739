/*
 * Supplies navigation directions for the login screen: each static method returns a NavDirections
 * value for a caller to hand to navigation. Three actions are built here from login-specific
 * action ids wrapped in ActionOnlyNavDirections, which carries an action id and no arguments.
 * Every other method passes its arguments unchanged to the same-named NavGraphDirections factory
 * and returns that result. The class holds no state, so the methods can be called in any order.
 */
package ua.zenvazo.features.auth.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.R;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class LoginFragmentDirections {
  /**
   * The private constructor keeps this a static-only holder that is never instantiated.
   */
  private LoginFragmentDirections() {
  }

  public static NavDirections actionLoginFragmentToRegistrationFragment() {
    // A new object is created on each call, and it carries only the action id, so the destination
    // receives no arguments.
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_registrationFragment);
  }

  public static NavDirections actionLoginFragmentToPasswordRestoreFragment() {
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_passwordRestoreFragment);
  }

  public static NavDirections actionLoginFragmentToHomeFragment() {
    // This is separate from actionToHomeFragment below: this method uses the login-specific action
    // id, while that one calls NavGraphDirections, so changing one leaves the other as it is.
    return new ActionOnlyNavDirections(R.id.action_loginFragment_to_homeFragment);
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
   * phone is passed straight through; its NonNull annotation is a hint and is not checked here.
   */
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
   * direction may be null, as its annotation allows, and it is forwarded as it is.
   */
  public static NavGraphDirections.ActionToLotoListFragment actionToLotoListFragment(
      @Nullable LotteryListDirection direction) {
    return NavGraphDirections.actionToLotoListFragment(direction);
  }

  /**
   * Only form is marked nullable; the arguments keep the same order as the NavGraphDirections
   * call.
   */
  public static NavGraphDirections.ActionToBrowserFragment actionToBrowserFragment(
      @NonNull String url, boolean closeOnRedirectToUnl, @Nullable Form form) {
    return NavGraphDirections.actionToBrowserFragment(url, closeOnRedirectToUnl, form);
  }

  /**
   * The return type is the specific NavGraphDirections action type rather than NavDirections, so
   * callers keep that type without casting.
   */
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

  public static NavGraphDirections.ActionToBlitz actionToBlitz(@NonNull String gameId, boolean isDemo,
      @NonNull String gameName, @NonNull String initType) {
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  /**
   * amountToPay is a nullable String, not a number, and it is forwarded as text without any
   * parsing here.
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

  public static NavDirections actionToLogs() {
    return NavGraphDirections.actionToLogs();
  }
}
