package ua.zenvazo.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import java.io.Serializable;
import java.util.HashMap;
import ua.zenvazo.NavGraphDirections;
import ua.zenvazo.R;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;
import ua.zenvazo.mvp.model.entity.api.response.Form;

/**
 * Navigation actions from MenuFragment, in the form the Safe Args plugin writes them for nav_graph.xml.
 */
public class MenuFragmentDirections {
  private MenuFragmentDirections() {
  }

  @NonNull
  public static ActionMenuFragmentToLotoListFragment actionMenuFragmentToLotoListFragment(@NonNull LotteryListDirection direction) {
    return new ActionMenuFragmentToLotoListFragment(direction);
  }

  @NonNull
  public static ActionMenuFragmentToProfileFragment actionMenuFragmentToProfileFragment() {
    return new ActionMenuFragmentToProfileFragment();
  }

  @NonNull
  public static NavDirections actionMenuToAboutCompanyFragment() {
    return new ActionOnlyNavDirections(R.id.actionMenuToAboutCompanyFragment);
  }

  @NonNull
  public static NavDirections actionMenuToContactsFragment() {
    return new ActionOnlyNavDirections(R.id.actionMenuToContactsFragment);
  }

  @NonNull
  public static NavDirections actionMenuToFavouritesFragment() {
    return new ActionOnlyNavDirections(R.id.actionMenuToFavouritesFragment);
  }

  @NonNull
  public static NavDirections actionMenuToNewsListFragment() {
    return new ActionOnlyNavDirections(R.id.actionMenuToNewsListFragment);
  }

  @NonNull
  public static NavDirections actionMenuToResponsibleGameFragment() {
    return new ActionOnlyNavDirections(R.id.actionMenuToResponsibleGameFragment);
  }

  @NonNull
  public static NavDirections actionMenuToSalesPointsFragment() {
    return new ActionOnlyNavDirections(R.id.actionMenuToSalesPointsFragment);
  }

  @NonNull
  public static ActionMenuToTicketsFragment actionMenuToTicketsFragment() {
    return new ActionMenuToTicketsFragment();
  }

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
  public static NavGraphDirections.ActionToSmsCodeLoginFragment actionToSmsCodeLoginFragment(@NonNull String phone) {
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
  public static NavGraphDirections.ActionToLotoListFragment actionToLotoListFragment(@NonNull LotteryListDirection direction) {
    return NavGraphDirections.actionToLotoListFragment(direction);
  }

  @NonNull
  public static NavGraphDirections.ActionToBrowserFragment actionToBrowserFragment(@Nullable String url, boolean closeOnRedirectToUnl, @Nullable Form form) {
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
  public static NavGraphDirections.ActionToLotteryPackagesFragment actionToLotteryPackagesFragment(@NonNull Lottery lottery) {
    return NavGraphDirections.actionToLotteryPackagesFragment(lottery);
  }

  @NonNull
  public static NavGraphDirections.ActionToBlitzList actionToBlitzList() {
    return NavGraphDirections.actionToBlitzList();
  }

  @NonNull
  public static NavGraphDirections.ActionToBlitz actionToBlitz(@NonNull String gameId, boolean isDemo, @Nullable String gameName, @Nullable String initType) {
    return NavGraphDirections.actionToBlitz(gameId, isDemo, gameName, initType);
  }

  @NonNull
  public static NavGraphDirections.ActionToSelectPayType actionToSelectPayType(boolean isRechargeAccount, @Nullable String amountToPay) {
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

  public static final class ActionMenuFragmentToLotoListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMenuFragmentToLotoListFragment(@NonNull LotteryListDirection direction) {
      if (direction == null) {
        throw new IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("direction", direction);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMenuFragmentToLotoListFragment setDirection(@NonNull LotteryListDirection direction) {
      if (direction == null) {
        throw new IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.");
      }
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
        if (Parcelable.class.isAssignableFrom(LotteryListDirection.class) || direction == null) {
          __result.putParcelable("direction", Parcelable.class.cast(direction));
        } else if (Serializable.class.isAssignableFrom(LotteryListDirection.class)) {
          __result.putSerializable("direction", Serializable.class.cast(direction));
        } else {
          throw new UnsupportedOperationException(LotteryListDirection.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionMenuFragmentToLotoListFragment;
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
      ActionMenuFragmentToLotoListFragment that = (ActionMenuFragmentToLotoListFragment) object;
      if (arguments.containsKey("direction") != that.arguments.containsKey("direction")) {
        return false;
      }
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMenuFragmentToLotoListFragment(actionId=" + getActionId() + "){"
          + "direction=" + getDirection()
          + "}";
    }
  }

  public static final class ActionMenuFragmentToProfileFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMenuFragmentToProfileFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMenuFragmentToProfileFragment setOpenSettings(boolean openSettings) {
      this.arguments.put("openSettings", openSettings);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMenuFragmentToProfileFragment setAmountToRecharge(int amountToRecharge) {
      this.arguments.put("amountToRecharge", amountToRecharge);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("openSettings")) {
        boolean openSettings = (Boolean) arguments.get("openSettings");
        __result.putBoolean("openSettings", openSettings);
      } else {
        __result.putBoolean("openSettings", false);
      }
      if (arguments.containsKey("amountToRecharge")) {
        int amountToRecharge = (Integer) arguments.get("amountToRecharge");
        __result.putInt("amountToRecharge", amountToRecharge);
      } else {
        __result.putInt("amountToRecharge", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionMenuFragmentToProfileFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getOpenSettings() {
      return (Boolean) arguments.get("openSettings");
    }

    @SuppressWarnings("unchecked")
    public int getAmountToRecharge() {
      return (Integer) arguments.get("amountToRecharge");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionMenuFragmentToProfileFragment that = (ActionMenuFragmentToProfileFragment) object;
      if (arguments.containsKey("openSettings") != that.arguments.containsKey("openSettings")) {
        return false;
      }
      if (getOpenSettings() != that.getOpenSettings()) {
        return false;
      }
      if (arguments.containsKey("amountToRecharge") != that.arguments.containsKey("amountToRecharge")) {
        return false;
      }
      if (getAmountToRecharge() != that.getAmountToRecharge()) {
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
      result = 31 * result + (getOpenSettings() ? 1 : 0);
      result = 31 * result + getAmountToRecharge();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMenuFragmentToProfileFragment(actionId=" + getActionId() + "){"
          + "openSettings=" + getOpenSettings()
          + ", amountToRecharge=" + getAmountToRecharge()
          + "}";
    }
  }

  public static final class ActionMenuToTicketsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMenuToTicketsFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMenuToTicketsFragment setPage(@NonNull String page) {
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("page", page);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("page")) {
        String page = (String) arguments.get("page");
        __result.putString("page", page);
      } else {
        __result.putString("page", "all");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionMenuToTicketsFragment;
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
      ActionMenuToTicketsFragment that = (ActionMenuToTicketsFragment) object;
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
      result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMenuToTicketsFragment(actionId=" + getActionId() + "){"
          + "page=" + getPage()
          + "}";
    }
  }
}
