/*
 * Builds the navigation actions that can start from the statistics screen. One action, to the
 * lottery packages screen, has its own NavDirections type here. It keeps a required Lottery in a
 * map and turns it into a Bundle only when getArguments is called. Every other static method hands
 * its parameters unchanged to NavGraphDirections and returns that result, so graph-wide actions
 * can be reached through this class as well. A caller gets an action object, can change it through
 * its setter, and the navigator reads it through getActionId and getArguments.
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

public class StatisticFragmentDirections {
  /**
   * No instances are made; the class only groups static factory methods.
   */
  private StatisticFragmentDirections() {
  }

  @NonNull
  public static ActionStatisticFragmentToLotteryPackagesFragment actionStatisticFragmentToLotteryPackagesFragment(
      @NonNull Lottery lottery) {
    // The constructor throws IllegalArgumentException on a null lottery, so every action returned
    // here carries one.
    return new ActionStatisticFragmentToLotteryPackagesFragment(lottery);
  }

  @NonNull
  public static NavDirections actionToStartFragment() {
    // Graph-wide action: the result is whatever NavGraphDirections builds, with no argument checks
    // added here.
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
      LotteryListDirection direction) {
    // direction has no null annotation and is passed through as given.
    return NavGraphDirections.actionToLotoListFragment(direction);
  }

  @NonNull
  public static NavGraphDirections.ActionToBrowserFragment actionToBrowserFragment(
      @NonNull String url, boolean closeOnRedirectToUnl, @Nullable Form form) {
    // url, the flag and the nullable form go through unchanged; any checks on them belong to
    // NavGraphDirections.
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
      Lottery lottery) {
    // This graph-wide action is separate from actionStatisticFragmentToLotteryPackagesFragment
    // above. It returns a different type, and its lottery parameter carries no @NonNull here, so
    // null checking depends on NavGraphDirections.
    return NavGraphDirections.actionToLotteryPackagesFragment(lottery);
  }

  @NonNull
  public static NavGraphDirections.ActionToBlitzList actionToBlitzList() {
    return NavGraphDirections.actionToBlitzList();
  }

  @NonNull
  public static NavGraphDirections.ActionToBlitz actionToBlitz(@Nullable String gameId,
      boolean isDemo, @NonNull String gameName, @Nullable String initType) {
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  @NonNull
  public static NavGraphDirections.ActionToSelectPayType actionToSelectPayType(
      boolean isRechargeAccount, @Nullable String amountToPay) {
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

  public static class ActionStatisticFragmentToLotteryPackagesFragment implements NavDirections {
    /**
     * The raw map is keyed by argument name. It holds "lottery" from construction on, because the
     * constructor and the setter both put it and nothing removes it.
     */
    private final HashMap arguments = new HashMap();

    private ActionStatisticFragmentToLotteryPackagesFragment(@NonNull Lottery lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    public ActionStatisticFragmentToLotteryPackagesFragment setLottery(@NonNull Lottery lottery) {
      // The setter keeps the same non-null rule as the constructor and returns this so calls can
      // be chained.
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
        Lottery lottery = (Lottery) arguments.get("lottery");
        // The check is on the class Lottery, not on the instance. If Lottery implements
        // Parcelable, the value is stored as a parcelable, and a null value also takes this path.
        // Otherwise a Serializable Lottery is stored with putSerializable. A Lottery that is
        // neither throws UnsupportedOperationException here, at argument time, not when the action
        // is built.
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

    @NonNull
    public Lottery getLottery() {
      // This is an unchecked cast of the map value, which the constructor and setter only ever
      // fill with a Lottery.
      return (Lottery) arguments.get("lottery");
    }

    @Override
    public int getActionId() {
      // This resource id ties the object to the statistics-to-packages action in the navigation
      // graph.
      return R.id.actionStatisticFragmentToLotteryPackagesFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionStatisticFragmentToLotteryPackagesFragment that = (ActionStatisticFragmentToLotteryPackagesFragment) object;
      // Key presence is compared first, so two actions differ if only one holds a lottery entry.
      if (arguments.containsKey("lottery") != that.arguments.containsKey("lottery")) {
        return false;
      }
      // Lotteries are compared null-safely through Lottery.equals.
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
      // The hash uses the same fields as equals, so equal actions hash alike. For a lottery hash h
      // and action id a the result is 31 * (31 + h) + a.
      result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionStatisticFragmentToLotteryPackagesFragment(actionId=" + getActionId() + "){"
          + "lottery=" + getLottery()
          + "}";
    }
  }
}
