/*
 * Builds the navigation actions available from the sales points screen. The one local action leads
 * to the map screen and carries a region and a city. Its static factory constructs
 * ActionSalesPointsFragmentToMapFragment, which rejects a null value for either string and keeps
 * both in a map. When getArguments is called, it copies them into a Bundle under the keys "region"
 * and "city", and getActionId supplies a fixed action id. The other methods forward their
 * arguments to the static methods of the same name in NavGraphDirections. The action object can be
 * changed through its setters, and equals, hashCode and toString read its current values.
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

public class SalesPointsFragmentDirections {
  /**
   * Private, because the class only groups static factories.
   */
  private SalesPointsFragmentDirections() {
  }

  @NonNull
  public static ActionSalesPointsFragmentToMapFragment actionSalesPointsFragmentToMapFragment(
      @NonNull String region, @NonNull String city) {
    // Both strings go to the constructor, which throws IllegalArgumentException for a null region
    // or city before any navigation takes place.
    return new ActionSalesPointsFragmentToMapFragment(region, city);
  }

  @NonNull
  public static NavDirections actionToStartFragment() {
    // From here on the methods only delegate, so their checks and results come from
    // NavGraphDirections.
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
    return NavGraphDirections.actionToLotoListFragment(direction);
  }

  @NonNull
  public static NavGraphDirections.ActionToBrowserFragment actionToBrowserFragment(
      @NonNull String url, boolean closeOnRedirectToUnl, @NonNull Form form) {
    // The arguments are forwarded by position, and the unnamed boolean is identified only by where
    // it sits.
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
    // Three string parameters of the same type are forwarded by position, so a swapped gameId and
    // gameName is not caught at compile time.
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

  /**
   * A NavDirections implementation that carries the region and the city. Its constructor and
   * setters store only non-null values, so both keys are always present.
   */
  public static class ActionSalesPointsFragmentToMapFragment implements NavDirections {
    /**
     * Maps argument names to values. getArguments, the getters and equals all use the same two
     * keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionSalesPointsFragmentToMapFragment(@NonNull String region, @NonNull String city) {
      // The region is checked and stored before the city is checked. A null city still throws
      // after the region was accepted, but the half-filled object is never returned.
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("region", region);
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("city", city);
    }

    @NonNull
    public ActionSalesPointsFragmentToMapFragment setRegion(@NonNull String region) {
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("region", region);
      return this;
    }

    @NonNull
    public ActionSalesPointsFragmentToMapFragment setCity(@NonNull String city) {
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("city", city);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller's edits to the returned Bundle do not
      // change this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("region")) {
        String region = (String) arguments.get("region");
        __result.putString("region", region);
      }
      if (arguments.containsKey("city")) {
        String city = (String) arguments.get("city");
        __result.putString("city", city);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRegion() {
      return (String) arguments.get("region");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCity() {
      return (String) arguments.get("city");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSalesPointsFragmentToMapFragment that = (ActionSalesPointsFragmentToMapFragment) object;
      if (arguments.containsKey("region") != that.arguments.containsKey("region")) {
        return false;
      }
      // The comparison tolerates null, although the constructor and setters never store it.
      if (getRegion() != null ? !getRegion().equals(that.getRegion()) : that.getRegion() != null) {
        return false;
      }
      if (arguments.containsKey("city") != that.arguments.containsKey("city")) {
        return false;
      }
      if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
        return false;
      }
      // getActionId returns the same constant for every instance, so this check never fails
      // between two objects of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For region "a" (97) and city "b" (98): 31 * 1 + 97 = 128, then 31 * 128 + 98 = 4066, and
      // finally 31 * 4066 plus the action id.
      result = 31 * result + (getRegion() != null ? getRegion().hashCode() : 0);
      result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is printed ahead of the argument values, so two logged actions can be told
      // apart by id.
      return "ActionSalesPointsFragmentToMapFragment(actionId=" + getActionId() + "){"
          + "region=" + getRegion()
          + ", city=" + getCity()
          + "}";
    }

    @Override
    public int getActionId() {
      // A fixed resource id, which the NavController uses to resolve this action to its
      // destination.
      return R.id.actionSalesPointsFragmentToMapFragment;
    }
  }
}
