/*
 * Provides static factories for every navigation action available from the lottery packages
 * screen. Two local actions carry a lottery to the enter-combination and buy-without-cart
 * destinations; the rest forward unchanged to NavGraphDirections. Each local action object keeps
 * its argument in a map, turns it into a fresh Bundle in getArguments, and reports a fixed R.id
 * action id. A navigation call needs both. The two local actions share the argument name "lottery"
 * but use different types: one a Lottery object, the other a String.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.R;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class LotteryPackagesFragmentDirections {
  /**
   * The private constructor blocks instantiation; the class only groups static factories.
   */
  private LotteryPackagesFragmentDirections() {
  }

  @NonNull
  public static ActionLotteryPackagesFragmentToEnterCombinationFragment actionLotteryPackagesFragmentToEnterCombinationFragment(
      @NonNull Lottery lottery) {
    return new ActionLotteryPackagesFragmentToEnterCombinationFragment(lottery);
  }

  /**
   * Same argument name as the enter-combination action, but typed String. It is written with
   * putString, so the destination must read it as a String, not a Lottery.
   */
  @NonNull
  public static ActionLotteryPackagesFragmentToBuyWithoutCartFragment actionLotteryPackagesFragmentToBuyWithoutCartFragment(
      @NonNull String lottery) {
    return new ActionLotteryPackagesFragmentToBuyWithoutCartFragment(lottery);
  }

  /**
   * From here to the nested classes, each method passes its arguments unchanged to the
   * NavGraphDirections factory of the same name and returns that result.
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
    // direction is @Nullable and is passed through without any check here.
    return NavGraphDirections.actionToLotoListFragment(direction);
  }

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
   * gameName and initType are both Strings and sit in adjacent positions. Swapping them still
   * compiles, so the argument order must be kept by hand.
   */
  @NonNull
  public static NavGraphDirections.ActionToBlitz actionToBlitz(@NonNull String gameId, boolean demo,
      @Nullable String gameName, @NonNull String initType) {
    return NavGraphDirections.actionToBlitz(gameId, demo, gameName, initType);
  }

  @NonNull
  public static NavGraphDirections.ActionToSelectPayType actionToSelectPayType(
      boolean rechargeAccount, @NonNull String amountToPay) {
    // amountToPay is passed as a String, not as a number.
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

  /**
   * Action carrying a non-null Lottery. It stays mutable through setLottery, so a caller can
   * change the argument before navigating.
   */
  public static class ActionLotteryPackagesFragmentToEnterCombinationFragment implements NavDirections {
    /**
     * Holds the argument under "lottery". getArguments builds a new Bundle from it on every call.
     */
    private final HashMap arguments = new HashMap();

    private ActionLotteryPackagesFragmentToEnterCombinationFragment(@NonNull Lottery lottery) {
      // A runtime guard, because the @NonNull annotation alone does not stop a null argument.
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLotteryPackagesFragmentToEnterCombinationFragment setLottery(
        @NonNull Lottery lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      // Replaces the previous value and returns this so calls can be chained.
      this.arguments.put("lottery", lottery);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("lottery")) {
        Lottery lottery = (Lottery) arguments.get("lottery");
        // Uses the same preference as LotteryPackagesFragmentArgs.toBundle: Parcelable if Lottery
        // implements it, otherwise Serializable. If neither applies, it throws
        // UnsupportedOperationException when the arguments are requested.
        if (Parcelable.class.isAssignableFrom(Lottery.class) || lottery == null) {
          __result.putParcelable("lottery", Parcelable.class.cast(lottery));
        } else if (Serializable.class.isAssignableFrom(Lottery.class)) {
          __result.putSerializable("lottery", Serializable.class.cast(lottery));
        } else {
          throw new UnsupportedOperationException(Lottery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Lottery getLottery() {
      return (Lottery) arguments.get("lottery");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLotteryPackagesFragmentToEnterCombinationFragment that = (ActionLotteryPackagesFragmentToEnterCombinationFragment) object;
      // Two actions are equal only when key presence, the Lottery value and the action id all
      // match.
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
      result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
      // For a null lottery and action id A, this gives 31*(31*1+0)+A = 961+A. Int overflow wraps
      // silently.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLotteryPackagesFragmentToEnterCombinationFragment(actionId=" + getActionId() + "){"
          + "lottery=" + getLottery()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id that names this action in the navigation graph. It also takes part in
      // equals, hashCode and toString.
      return R.id.action_lotteryPackagesFragment_to_enterCombinationFragment;
    }
  }

  /**
   * Action carrying the lottery as a String. No Parcelable or Serializable check is needed because
   * the value goes into the Bundle with putString.
   */
  public static class ActionLotteryPackagesFragmentToBuyWithoutCartFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLotteryPackagesFragmentToBuyWithoutCartFragment(@NonNull String lottery) {
      // The same runtime null guard as the other action, since the annotation is not enforced.
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionLotteryPackagesFragmentToBuyWithoutCartFragment setLottery(@NonNull String lottery) {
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
      Bundle __result = new Bundle();
      if (arguments.containsKey("lottery")) {
        // The key is always present, because both the constructor and setLottery store a non-null
        // String.
        __result.putString("lottery", (String) arguments.get("lottery"));
      }
      return __result;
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
      ActionLotteryPackagesFragmentToBuyWithoutCartFragment that = (ActionLotteryPackagesFragmentToBuyWithoutCartFragment) object;
      // Key presence, then String equality, then the action id must all match.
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
      result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLotteryPackagesFragmentToBuyWithoutCartFragment(actionId=" + getActionId() + "){"
          + "lottery=" + getLottery()
          + "}";
    }

    @Override
    public int getActionId() {
      // Differs from the enter-combination action's id, so actions built for different
      // destinations never compare equal.
      return R.id.action_lotteryPackagesFragment_to_buyWithoutCartFragment;
    }
  }
}
