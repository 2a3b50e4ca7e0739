/*
 * Builds navigation actions for the enter-combination screen. Its one screen-specific action
 * carries a required "lottery" string together with the id of the action to the buy-without-cart
 * screen. A caller creates that action through its static factory and may replace the value with
 * setLottery. The navigation library then reads getActionId and getArguments. The other static
 * methods pass their arguments unchanged to NavGraphDirections, so the same targets are reachable
 * through this class as through the graph-level one.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.R;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class EnterCombinationFragmentDirections {
  /**
   * The class only offers static factories, so it is never instantiated.
   */
  private EnterCombinationFragmentDirections() {
  }

  @NonNull
  public static ActionEnterCombinationFragmentToBuyWithoutCartFragment actionEnterCombinationFragmentToBuyWithoutCartFragment(
      @NonNull String lottery) {
    // The action's constructor rejects a null lottery, so a null fails here rather than when
    // navigating.
    return new ActionEnterCombinationFragmentToBuyWithoutCartFragment(lottery);
  }

  @NonNull
  public static NavDirections actionToStartFragment() {
    // Returns whatever NavGraphDirections builds; each remaining method below follows the same
    // forwarding pattern.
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
    // The phone value passes through as is; any null check is the one NavGraphDirections makes.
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
    // All three values are forwarded in the same order, the boolean included.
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
  public static NavGraphDirections.ActionToBlitz actionToBlitz(@NonNull String gameId,
      boolean isDemo, @NonNull String gameName, @NonNull String initType) {
    // The four values keep their order; swapping the two string parameters would compile but send
    // the wrong values.
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  @NonNull
  public static NavGraphDirections.ActionToSelectPayType actionToSelectPayType(
      boolean isRechargeAccount, @NonNull String amountToPay) {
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

  public static class ActionEnterCombinationFragmentToBuyWithoutCartFragment implements NavDirections {
    /**
     * Map from argument name to value; only "lottery" is stored, and it is always a String.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionEnterCombinationFragmentToBuyWithoutCartFragment(@NonNull String lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionEnterCombinationFragmentToBuyWithoutCartFragment setLottery(
        @NonNull String lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      // Mutates this instance and returns it for chaining, so equals and hashCode change after the
      // call; an instance already used as a hash key would then sit under its old hash.
      this.arguments.put("lottery", lottery);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so callers can modify it without touching this
      // action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("lottery")) {
        String lottery = (String) arguments.get("lottery");
        // Written as a plain string, unlike the Lottery object that EnterCombinationFragmentArgs
        // carries.
        __result.putString("lottery", lottery);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the action to the buy-without-cart screen; navigating with NavDirections
      // uses this id to find the destination.
      return R.id.action_enterCombinationFragment_to_buyWithoutCartFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLottery() {
      return (String) arguments.get("lottery");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionEnterCombinationFragmentToBuyWithoutCartFragment that = (ActionEnterCombinationFragmentToBuyWithoutCartFragment) object;
      if (arguments.containsKey("lottery") != that.arguments.containsKey("lottery")) {
        return false;
      }
      if (getLottery() != null ? !getLottery().equals(that.getLottery()) : that.getLottery() != null) {
        return false;
      }
      // The id is a constant in this class, so for two instances of it this comparison only
      // repeats what the class check already ensured.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
      // Folds in the action id after the lottery hash: for a lottery hash h and action id n, the
      // result is 31 × (31 + h) + n.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows both the action id and the lottery value, so two actions can be told apart in logs.
      return "ActionEnterCombinationFragmentToBuyWithoutCartFragment(actionId=" + getActionId() + "){"
          + "lottery=" + getLottery()
          + "}";
    }
  }
}
