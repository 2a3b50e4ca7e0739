/*
 * Builds the navigation actions that can start from the tickets screen. The action to the
 * my-tickets screen has its own NavDirections type here. It keeps a required status string and a
 * long number in a map and writes them into a Bundle when getArguments is called. Every other
 * static method hands its parameters to NavGraphDirections unchanged and returns that result.
 * Equality and hashing of the local action use status, number and action id together, so two
 * actions with the same values compare equal.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.R;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class TicketsFragmentDirections {
  /**
   * No instances are made; the class only groups static factory methods.
   */
  private TicketsFragmentDirections() {
  }

  @NonNull
  public static ActionTicketsFragmentToMyTicketsFragment actionTicketsFragmentToMyTicketsFragment(
      @NonNull String status, long number) {
    // status is checked for null in the constructor; number is primitive, so both keys are always
    // present.
    return new ActionTicketsFragmentToMyTicketsFragment(status, number);
  }

  @NonNull
  public static NavDirections actionToStartFragment() {
    // Graph-wide action: the result is whatever NavGraphDirections builds, with no checks added
    // here.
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
    // This graph-wide lottery packages action has no @NonNull on lottery here, so null handling
    // depends on NavGraphDirections.
    return NavGraphDirections.actionToLotteryPackagesFragment(lottery);
  }

  @NonNull
  public static NavGraphDirections.ActionToBlitzList actionToBlitzList() {
    return NavGraphDirections.actionToBlitzList();
  }

  @NonNull
  public static NavGraphDirections.ActionToBlitz actionToBlitz(@Nullable String gameId,
      boolean isDemo, @NonNull String gameName, @Nullable String initType) {
    // gameId and initType may be null while gameName must not; all four go through unchanged.
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  @NonNull
  public static NavGraphDirections.ActionToSelectPayType actionToSelectPayType(
      boolean isRechargeAccount, @Nullable String amountToPay) {
    // amountToPay may be null; both values are forwarded as given.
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

  public static class ActionTicketsFragmentToMyTicketsFragment implements NavDirections {
    /**
     * This raw map is keyed by argument name and holds "status" and "number" from construction on,
     * because nothing removes them.
     */
    private final HashMap arguments = new HashMap();

    private ActionTicketsFragmentToMyTicketsFragment(@NonNull String status, long number) {
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("status", status);
      // The long is boxed into a Long when stored; getNumber and getArguments unbox it again.
      this.arguments.put("number", number);
    }

    @NonNull
    public ActionTicketsFragmentToMyTicketsFragment setStatus(@NonNull String status) {
      // The setter keeps the constructor's non-null rule and returns this so calls can be chained.
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("status", status);
      return this;
    }

    @NonNull
    public ActionTicketsFragmentToMyTicketsFragment setNumber(long number) {
      // Any long value is accepted, including zero and negatives; no range is checked.
      this.arguments.put("number", number);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("status")) {
        // status is written as a string and number as a long under the same keys the map uses.
        String status = (String) arguments.get("status");
        __result.putString("status", status);
      }
      if (arguments.containsKey("number")) {
        // The cast unboxes the stored Long, which the constructor and setNumber always put.
        long number = (long) arguments.get("number");
        __result.putLong("number", number);
      }
      return __result;
    }

    @NonNull
    public String getStatus() {
      return (String) arguments.get("status");
    }

    @SuppressWarnings("unchecked")
    public long getNumber() {
      // The cast unboxes the stored Long; it cannot be null because the constructor always stores
      // a number.
      return (long) arguments.get("number");
    }

    @Override
    public int getActionId() {
      return R.id.actionTicketsFragmentToMyTicketsFragment;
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
      ActionTicketsFragmentToMyTicketsFragment that = (ActionTicketsFragmentToMyTicketsFragment) object;
      // Key presence is compared before values for each argument, in the same order as the fields.
      if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
        return false;
      }
      if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
        return false;
      }
      if (arguments.containsKey("number") != that.arguments.containsKey("number")) {
        return false;
      }
      // number is compared as a primitive value, not by boxed identity.
      if (getNumber() != that.getNumber()) {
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
      // Hashing uses the same fields as equals, so equal actions hash alike.
      result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
      // The high 32 bits are folded into the low ones before truncating. For number 5 this gives
      // 5. For 1L << 32 it gives (1L << 32) ^ 1, which truncates to 1.
      result = 31 * result + (int) (getNumber() ^ (getNumber() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTicketsFragmentToMyTicketsFragment(actionId=" + getActionId() + "){"
          + "status=" + getStatus()
          + ", number=" + getNumber()
          + "}";
    }
  }
}
