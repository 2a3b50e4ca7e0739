/*
 * Defines the navigation actions the lottery list screen can start. Four of them are local
 * actions, each a nested NavDirections class that carries one required "lottery" argument: a
 * Lottery object for check-myself and add-favourite, and a String for statistic and results. Each
 * nested class rejects null in its constructor and setter, keeps the value in its own map, turns
 * it into a Bundle in getArguments, and reports a fixed R.id action in getActionId. The other
 * static methods forward unchanged to NavGraphDirections. Callers get an action from a static
 * factory, may change it through the setter, and pass it to NavController.navigate.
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

public class LotteryListFragmentDirections {
  private LotteryListFragmentDirections() {
  }

  /**
   * The nested constructors are private, so these static factories are the only way to create the
   * local actions from outside the class. A null lottery throws IllegalArgumentException from the
   * constructor.
   */
  @NonNull
  public static ActionLotoListFragmentToCheckMyselfFragment actionLotoListFragmentToCheckMyselfFragment(
      @NonNull Lottery lottery) {
    return new ActionLotoListFragmentToCheckMyselfFragment(lottery);
  }

  @NonNull
  public static ActionLotoListFragmentToAddFavouriteFragment actionLotoListFragmentToAddFavouriteFragment(
      @NonNull Lottery lottery) {
    return new ActionLotoListFragmentToAddFavouriteFragment(lottery);
  }

  /**
   * The statistic and results actions take the lottery as a String, which getArguments stores with
   * putString; the first two actions carry a Lottery object instead.
   */
  @NonNull
  public static ActionLotoListFragmentToStatisticFragment actionLotoListFragmentToStatisticFragment(
      @NonNull String lottery) {
    return new ActionLotoListFragmentToStatisticFragment(lottery);
  }

  @NonNull
  public static ActionLotoListFragmentToResultsFragment actionLotoListFragmentToResultsFragment(
      @NonNull String lottery) {
    return new ActionLotoListFragmentToResultsFragment(lottery);
  }

  /**
   * From here on, the factories forward the shared actions to NavGraphDirections and add no checks
   * or state of their own.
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
    return NavGraphDirections.actionToLotteryPackagesFragment(lottery);
  }

  @NonNull
  public static ActionToBlitzList actionToBlitzList() {
    return NavGraphDirections.actionToBlitzList();
  }

  @NonNull
  public static ActionToBlitz actionToBlitz(@NonNull String gameId, boolean isDemo,
      @Nullable String gameName, @Nullable String initType) {
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  @NonNull
  public static ActionToSelectPayType actionToSelectPayType(boolean isRechargeAccount,
      @Nullable String amountToPay) {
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
   * Action carrying a Lottery object to the check-myself destination. The argument can be read
   * back with getLottery and replaced with setLottery.
   */
  public static class ActionLotoListFragmentToCheckMyselfFragment implements NavDirections {
    /**
     * Holds only the "lottery" key. The constructor always sets it and nothing removes it, so it
     * is present and non-null for the whole life of the object.
     */
    private final HashMap arguments = new HashMap();

    private ActionLotoListFragmentToCheckMyselfFragment(@NonNull Lottery lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    public ActionLotoListFragmentToCheckMyselfFragment setLottery(@NonNull Lottery lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present, because the constructor puts it, so in practice this check
      // always passes.
      if (arguments.containsKey("lottery")) {
        Lottery lottery = (Lottery) arguments.get("lottery");
        // The type check runs when getArguments is called, not at construction. If Lottery were
        // neither Parcelable nor Serializable, creating the action would succeed and only this
        // call would throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Lottery.class) || lottery == null) {
          __result.putParcelable("lottery", (Parcelable) Parcelable.class.cast(lottery));
        } else if (Serializable.class.isAssignableFrom(Lottery.class)) {
          __result.putSerializable("lottery", (Serializable) Serializable.class.cast(lottery));
        } else {
          throw new UnsupportedOperationException(Lottery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    public Lottery getLottery() {
      return (Lottery) arguments.get("lottery");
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
      ActionLotoListFragmentToCheckMyselfFragment that = (ActionLotoListFragmentToCheckMyselfFragment) object;
      if (arguments.containsKey("lottery") != that.arguments.containsKey("lottery")) {
        return false;
      }
      if (getLottery() != null ? !getLottery().equals(that.getLottery()) : that.getLottery() != null) {
        return false;
      }
      // The class check above already rules out the other action classes, and within this class
      // the id is a constant, so in practice the lottery alone decides equality.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starting from 1, this gives 31 + h for a lottery hash h, and the next line gives 31 * (31
      // + h) + actionId. This matches the fields that equals compares.
      result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLotoListFragmentToCheckMyselfFragment(actionId=" + getActionId() + "){"
          + "lottery=" + getLottery()
          + "}";
    }

    @Override
    public int getActionId() {
      // A fixed resource id; NavController looks up the action with this id in the navigation
      // graph to find the destination.
      return R.id.action_lotoListFragment_to_checkMyselfFragment;
    }
  }

  /**
   * Action carrying a Lottery object to the add-favourite destination. It is built and checked the
   * same way as the check-myself action; only the action id differs.
   */
  public static class ActionLotoListFragmentToAddFavouriteFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLotoListFragmentToAddFavouriteFragment(@NonNull Lottery lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    public ActionLotoListFragmentToAddFavouriteFragment setLottery(@NonNull Lottery lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
      // Returns this so calls can be chained; the new lottery replaces the old one under the same
      // key.
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("lottery")) {
        Lottery lottery = (Lottery) arguments.get("lottery");
        // Parcelable is preferred and Serializable is the fallback. The choice depends on the
        // declared Lottery class, not on the runtime instance.
        if (Parcelable.class.isAssignableFrom(Lottery.class) || lottery == null) {
          __result.putParcelable("lottery", (Parcelable) Parcelable.class.cast(lottery));
        } else if (Serializable.class.isAssignableFrom(Lottery.class)) {
          __result.putSerializable("lottery", (Serializable) Serializable.class.cast(lottery));
        } else {
          throw new UnsupportedOperationException(Lottery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    public Lottery getLottery() {
      return (Lottery) arguments.get("lottery");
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
      ActionLotoListFragmentToAddFavouriteFragment that = (ActionLotoListFragmentToAddFavouriteFragment) object;
      if (arguments.containsKey("lottery") != that.arguments.containsKey("lottery")) {
        return false;
      }
      if (getLottery() != null ? !getLottery().equals(that.getLottery()) : that.getLottery() != null) {
        return false;
      }
      // Within this class the id is constant, so equality comes down to the stored lottery.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
      // Same combination as above: 31 * (31 + lottery hash) + the add-favourite action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLotoListFragmentToAddFavouriteFragment(actionId=" + getActionId() + "){"
          + "lottery=" + getLottery()
          + "}";
    }

    @Override
    public int getActionId() {
      // This id is the only thing that tells this action apart from the check-myself action when
      // each is given the same Lottery.
      return R.id.action_lotoListFragment_to_addFavouriteFragment;
    }
  }

  /**
   * Action carrying a lottery identifier as a String to the statistic destination. String needs no
   * Parcelable or Serializable choice, so getArguments never throws.
   */
  public static class ActionLotoListFragmentToStatisticFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLotoListFragmentToStatisticFragment(@NonNull String lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      // The argument is stored under "lottery", the same key name the Lottery-based actions use,
      // but here the value is a String.
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    public ActionLotoListFragmentToStatisticFragment setLottery(@NonNull String lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      // Replaces the string. An empty string passes, because only null is rejected.
      this.arguments.put("lottery", lottery);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("lottery")) {
        String lottery = (String) arguments.get("lottery");
        // Written with putString, so the receiving side reads it back as a String under "lottery".
        __result.putString("lottery", lottery);
      }
      return __result;
    }

    @NonNull
    public String getLottery() {
      return (String) arguments.get("lottery");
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
      ActionLotoListFragmentToStatisticFragment that = (ActionLotoListFragmentToStatisticFragment) object;
      if (arguments.containsKey("lottery") != that.arguments.containsKey("lottery")) {
        return false;
      }
      if (getLottery() != null ? !getLottery().equals(that.getLottery()) : that.getLottery() != null) {
        return false;
      }
      // The action id is constant within the class, so only the lottery string decides equality
      // here.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: for lottery "abc" (hashCode 96354), this step gives 31 + 96354 = 96385. The next
      // step multiplies that by 31 and adds the statistic action id.
      result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLotoListFragmentToStatisticFragment(actionId=" + getActionId() + "){"
          + "lottery=" + getLottery()
          + "}";
    }

    @Override
    public int getActionId() {
      // Marks this as the statistic action. ActionLotoListFragmentToResultsFragment carries the
      // same String argument but a different id.
      return R.id.action_lotoListFragment_to_statisticFragment;
    }
  }

  /**
   * Action carrying a lottery identifier as a String to the results destination. It is built the
   * same way as the statistic action; only the action id differs.
   */
  public static class ActionLotoListFragmentToResultsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionLotoListFragmentToResultsFragment(@NonNull String lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      // Only null is rejected; any other string, including an empty one, is stored unchanged.
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    public ActionLotoListFragmentToResultsFragment setLottery(@NonNull String lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("lottery")) {
        String lottery = (String) arguments.get("lottery");
        // A String needs no serialization choice, so unlike the Lottery-based actions this
        // getArguments never throws.
        __result.putString("lottery", lottery);
      }
      return __result;
    }

    @NonNull
    public String getLottery() {
      return (String) arguments.get("lottery");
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
      ActionLotoListFragmentToResultsFragment that = (ActionLotoListFragmentToResultsFragment) object;
      if (arguments.containsKey("lottery") != that.arguments.containsKey("lottery")) {
        return false;
      }
      if (getLottery() != null ? !getLottery().equals(that.getLottery()) : that.getLottery() != null) {
        return false;
      }
      // Even with the same lottery string, a statistic action never equals a results action,
      // because getClass already differs.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
      // Example: for lottery "abc", 31 * (31 + 96354) = 2987935, and the results action id is then
      // added. The sum may overflow int, which hashCode tolerates.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLotoListFragmentToResultsFragment(actionId=" + getActionId() + "){"
          + "lottery=" + getLottery()
          + "}";
    }

    @Override
    public int getActionId() {
      // Marks this as the results action when NavController resolves the destination.
      return R.id.action_lotoListFragment_to_resultsFragment;
    }
  }
}
