/*
 * Supplies the navigation actions available from the check-myself screen. One action is specific
 * to it: it moves to the results screen and carries the lottery as a String under the key
 * "lottery", which CheckMyselfResultsFragmentArgs reads back with getString. Every other factory
 * forwards unchanged to NavGraphDirections, so those destinations and their arguments are defined
 * there and shared with the other screens' direction holders.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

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
import ua.zenvazo.R;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

/**
 * Static-only holder; the private constructor prevents instances.
 */
public class CheckMyselfFragmentDirections {
  private CheckMyselfFragmentDirections() {
  }

  /**
   * Returns a fresh action on every call. A null lottery throws IllegalArgumentException from the
   * action's constructor before anything is returned.
   */
  @NonNull
  public static ActionCheckMyselfFragmentToCheckMyselfResultsFragment actionCheckMyselfFragmentToCheckMyselfResultsFragment(
      @NonNull String lottery) {
    return new ActionCheckMyselfFragmentToCheckMyselfResultsFragment(lottery);
  }

  /**
   * The methods from here down delegate to NavGraphDirections and add no behaviour, so changing a
   * destination or its arguments there changes it here too.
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
    return NavGraphDirections.actionToLotoListFragment(direction);
  }

  /**
   * url and form may both be null, and closeOnRedirectToUnl is forwarded exactly as given.
   */
  @NonNull
  public static ActionToBrowserFragment actionToBrowserFragment(@Nullable String url,
      boolean closeOnRedirectToUnl, @Nullable Form form) {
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
    // Here the lottery travels as a Lottery object, unlike the String used by the results-screen
    // action above.
    return NavGraphDirections.actionToLotteryPackagesFragment(lottery);
  }

  @NonNull
  public static ActionToBlitzList actionToBlitzList() {
    return NavGraphDirections.actionToBlitzList();
  }

  /**
   * gameName may be null while gameId and initType are marked required. This method adds no null
   * checks of its own.
   */
  @NonNull
  public static ActionToBlitz actionToBlitz(@NonNull String gameId, boolean isDemo,
      @Nullable String gameName, @NonNull String initType) {
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  @NonNull
  public static ActionToSelectPayType actionToSelectPayType(boolean isRechargeAccount,
      @Nullable String amountToPay) {
    // amountToPay may be null, and the boolean is forwarded unchanged.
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
    return NavGraphDirections.actionToLogs();
  }

  /**
   * Action for moving to the results screen. It keeps its arguments in a raw map and exposes them
   * to the navigation library through getArguments and getActionId.
   */
  public static class ActionCheckMyselfFragmentToCheckMyselfResultsFragment implements NavDirections {
    @SuppressWarnings("CannotInlineFieldInitializedWithLiteral")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCheckMyselfFragmentToCheckMyselfResultsFragment(@NonNull String lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCheckMyselfFragmentToCheckMyselfResultsFragment setLottery(
        @NonNull String lottery) {
      // Null is rejected before the value is replaced, so the map never holds a null lottery; the
      // method returns this for chaining.
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so callers may modify it without touching this action.
      // The string goes in with putString under the key the results screen reads.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("lottery")) {
        String lottery = (String) arguments.get("lottery");
        __outBundle.putString("lottery", lottery);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Identifies this action in the navigation graph resource, and equals and hashCode both
      // include it.
      return R.id.action_checkMyselfFragment_to_checkMyselfResultsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLottery() {
      return (String) arguments.get("lottery");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCheckMyselfFragmentToCheckMyselfResultsFragment that = (ActionCheckMyselfFragmentToCheckMyselfResultsFragment) object;
      // Compares key presence, then the lottery string, then the action id. Two actions with the
      // same lottery text are therefore equal.
      if (arguments.containsKey("lottery") != that.arguments.containsKey("lottery")) {
        return false;
      }
      if (getLottery() != null ? !getLottery().equals(that.getLottery()) : that.getLottery() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For lottery "a" (hash 97), this step gives 31*1 + 97 = 128, and the next gives 31*128 +
      // actionId. It mixes the same fields that equals compares, so equal actions get equal
      // hashes.
      result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id, so log output tells this action apart from others that carry the
      // same lottery.
      return "ActionCheckMyselfFragmentToCheckMyselfResultsFragment(actionId=" + getActionId() + "){"
          + "lottery=" + getLottery()
          + "}";
    }
  }
}
