/*
 * Builds navigation actions that start from the favourites screen. It defines two screen-specific
 * actions: one to the lottery list carrying a LotteryListDirection, and one to the
 * buy-without-cart screen carrying a lottery string. Each is made by a static factory and can have
 * its value replaced by a setter that returns the same instance. The navigation library reads each
 * through getActionId and getArguments. The list action writes its value as Parcelable or
 * Serializable depending on its class, the buy action as a plain string, and the remaining static
 * methods forward to NavGraphDirections unchanged.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.R;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class FavouritesFragmentDirections {
  /**
   * The class only offers static factories, so it is never instantiated.
   */
  private FavouritesFragmentDirections() {
  }

  @NonNull
  public static ActionFavouritesFragmentToLotoListFragment actionFavouritesFragmentToLotoListFragment(
      @NonNull LotteryListDirection direction) {
    // The action's constructor rejects a null direction, so a null fails at this call rather than
    // when navigating.
    return new ActionFavouritesFragmentToLotoListFragment(direction);
  }

  @NonNull
  public static ActionFavouritesFragmentToBuyWithoutCartFragment actionFavouritesFragmentToBuyWithoutCartFragment(
      @NonNull String lottery) {
    // Same fail-fast rule as the list action: a null lottery string throws
    // IllegalArgumentException here.
    return new ActionFavouritesFragmentToBuyWithoutCartFragment(lottery);
  }

  @NonNull
  public static NavDirections actionToStartFragment() {
    // Returns whatever NavGraphDirections builds; each forwarding method below does the same with
    // its own arguments.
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
      @NonNull LotteryListDirection direction) {
    // Unlike actionFavouritesFragmentToLotoListFragment, which returns an action with this
    // screen's own id, this one returns the graph-level action from NavGraphDirections; both take
    // the same LotteryListDirection.
    return NavGraphDirections.actionToLotoListFragment(direction);
  }

  @NonNull
  public static NavGraphDirections.ActionToBrowserFragment actionToBrowserFragment(
      @NonNull String url, boolean closeOnRedirectToUnl, @NonNull Form form) {
    // The three values are forwarded in order; the form object is passed along as is.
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
    // The flag comes first and the amount second, both handed on unchanged.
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

  public static class ActionFavouritesFragmentToLotoListFragment implements NavDirections {
    /**
     * Map from argument name to value; only "direction" is stored here.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFavouritesFragmentToLotoListFragment(@NonNull LotteryListDirection direction) {
      if (direction == null) {
        throw new IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.");
      }
      // Stored without copying, so later changes made to the same direction object show up in this
      // action.
      this.arguments.put("direction", direction);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFavouritesFragmentToLotoListFragment setDirection(
        @NonNull LotteryListDirection direction) {
      if (direction == null) {
        throw new IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.");
      }
      // Mutates this instance and returns it for chaining; equals and hashCode change with the new
      // value.
      this.arguments.put("direction", direction);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("direction")) {
        LotteryListDirection direction = (LotteryListDirection) arguments.get("direction");
        // The branch is chosen by LotteryListDirection's class on each call. Parcelable wins if
        // implemented; otherwise Serializable is used. A null value goes through putParcelable and
        // stores null.
        if (Parcelable.class.isAssignableFrom(LotteryListDirection.class) || direction == null) {
          __result.putParcelable("direction", (Parcelable) Parcelable.class.cast(direction));
        } else if (Serializable.class.isAssignableFrom(LotteryListDirection.class)) {
          __result.putSerializable("direction", (Serializable) Serializable.class.cast(direction));
        } else {
          // Thrown only when the bundle is requested, not when the action is built, so an
          // unsupported type goes unnoticed until navigation.
          throw new UnsupportedOperationException(LotteryListDirection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this screen's own action to the lottery list, distinct from the graph-level
      // action returned by actionToLotoListFragment.
      return R.id.action_favouritesFragment_to_lotoListFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public LotteryListDirection getDirection() {
      return (LotteryListDirection) arguments.get("direction");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFavouritesFragmentToLotoListFragment that = (ActionFavouritesFragmentToLotoListFragment) object;
      // Key presence is compared first, so an absent key and a key mapped to null are not treated
      // as equal.
      if (arguments.containsKey("direction") != that.arguments.containsKey("direction")) {
        return false;
      }
      // Uses LotteryListDirection's equals; if that class does not override it, two separately
      // built directions with the same contents compare as different.
      if (getDirection() != null ? !getDirection().equals(that.getDirection()) : that.getDirection() != null) {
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
      result = 31 * result + (getDirection() != null ? getDirection().hashCode() : 0);
      // For a direction hash h and action id n, the result is 31 × (31 + h) + n; a null direction
      // counts as 0.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and the direction, relying on LotteryListDirection's own toString.
      return "ActionFavouritesFragmentToLotoListFragment(actionId=" + getActionId() + "){"
          + "direction=" + getDirection()
          + "}";
    }
  }

  public static class ActionFavouritesFragmentToBuyWithoutCartFragment implements NavDirections {
    /**
     * Map from argument name to value; only "lottery" is stored, always as a String.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFavouritesFragmentToBuyWithoutCartFragment(@NonNull String lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFavouritesFragmentToBuyWithoutCartFragment setLottery(@NonNull String lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
      // Returns the same instance after replacing the value, so an instance already used as a hash
      // key would sit under its old hash.
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A fresh Bundle is built on each call; the string goes in with putString, so no Parcelable
      // or Serializable check is needed.
      if (arguments.containsKey("lottery")) {
        String lottery = (String) arguments.get("lottery");
        __result.putString("lottery", lottery);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the action from favourites to the buy-without-cart screen; the
      // enter-combination screen uses its own id for the same kind of action.
      return R.id.action_favouritesFragment_to_buyWithoutCartFragment;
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
      ActionFavouritesFragmentToBuyWithoutCartFragment that = (ActionFavouritesFragmentToBuyWithoutCartFragment) object;
      // Key presence is compared before the values, so an absent key and a key mapped to null stay
      // unequal.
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
      // Same scheme as the list action: 31 × (31 + h) + n, with h the string's hash and n the
      // action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id, so this action and the enter-combination one print differently
      // even with the same lottery string.
      return "ActionFavouritesFragmentToBuyWithoutCartFragment(actionId=" + getActionId() + "){"
          + "lottery=" + getLottery()
          + "}";
    }
  }
}
