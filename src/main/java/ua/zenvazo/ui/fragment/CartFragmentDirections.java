/*
 * Provides the navigation actions for the cart screen. There is one local action to the tickets
 * screen, with an optional "page" string argument, plus static factories that forward to the
 * same-named methods of NavGraphDirections. The local action is an inner NavDirections class whose
 * map starts empty. setPage stores a page, and getArguments builds the Bundle when asked, using
 * "all" when no page was set. Its equals and hashCode cover both the page and the action id.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.R;
import ua.zenvazo.mvp.model.entity.api.response.Form;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;

public class CartFragmentDirections {
  /**
   * Private, so the class serves only as a holder of static factories.
   */
  private CartFragmentDirections() {
  }

  @NonNull
  public static ActionCartFragmentToTicketsFragment actionCartFragmentToTicketsFragment() {
    // Returns a new action with no page set. Callers chain setPage to choose one; otherwise the
    // destination receives "all".
    return new ActionCartFragmentToTicketsFragment();
  }

  @NonNull
  public static NavDirections actionToStartFragment() {
    // Forwards to the shared action; the result's id and arguments come from NavGraphDirections.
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
    // The phone string is passed on without a null check here.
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
    // Takes the same url, flag and form, in the same order, as BrowserFragmentArgs.
    return NavGraphDirections.actionToBrowserFragment(url, closeOnRedirectToUnl, form);
  }

  @NonNull
  public static NavGraphDirections.ActionToProfileFragment actionToProfileFragment() {
    return NavGraphDirections.actionToProfileFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionToTicketsFragment actionToTicketsFragment() {
    // Unlike actionCartFragmentToTicketsFragment above, this shared tickets action takes no page
    // setter from this class.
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
    // Four values pass straight through in order: game id, demo flag, game name and init type.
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

  public static class ActionCartFragmentToTicketsFragment implements NavDirections {
    /**
     * Empty until setPage is called. The shown code only adds the "page" key and never removes it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionCartFragmentToTicketsFragment.
     */
    @SuppressWarnings("unchecked")
    private ActionCartFragmentToTicketsFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCartFragmentToTicketsFragment setPage(@NonNull String page) {
      // Checked at run time because @NonNull does not stop a null from Java callers.
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      // Overwrites any earlier page, so the last call wins.
      this.arguments.put("page", page);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so changes to a returned bundle do not affect this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("page")) {
        String page = (String) arguments.get("page");
        __result.putString("page", page);
      } else {
        // The default is applied only here. The map still lacks the key, so getPage keeps
        // returning null while the bundle carries "all".
        __result.putString("page", "all");
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed resource id of this action. equals and hashCode include it alongside the page.
      return R.id.actionCartFragmentToTicketsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPage() {
      return (String) arguments.get("page");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCartFragmentToTicketsFragment that = (ActionCartFragmentToTicketsFragment) object;
      // An action with page set to "all" and one with no page differ here, even though both
      // produce the same bundle.
      if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
        return false;
      }
      if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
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
      // Example with no page set: 31*1+0=31, then 31*31+actionId gives 961+actionId. A large id
      // wraps around silently in int arithmetic.
      result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows page=null when unset, not the "all" that getArguments would send.
      return "ActionCartFragmentToTicketsFragment(actionId=" + getActionId() + "){"
          + "page=" + getPage()
          + "}";
    }
  }
}
