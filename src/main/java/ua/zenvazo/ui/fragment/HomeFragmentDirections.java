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
 * Navigation actions from HomeFragment, in the form the Safe Args plugin writes them for nav_graph.xml.
 */
public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomeFragmentToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.actionHomeFragmentToLoginFragment);
  }

  @NonNull
  public static ActionHomeFragmentToLotteryListFragment actionHomeFragmentToLotteryListFragment(@NonNull LotteryListDirection direction) {
    return new ActionHomeFragmentToLotteryListFragment(direction);
  }

  @NonNull
  public static ActionHomeFragmentToLotteryPackagesFragment actionHomeFragmentToLotteryPackagesFragment(@NonNull Lottery lottery) {
    return new ActionHomeFragmentToLotteryPackagesFragment(lottery);
  }

  @NonNull
  public static ActionHomeFragmentToNewsPagerFragment actionHomeFragmentToNewsPagerFragment(int page, int newsPerPage, int newsId, @Nullable String psevd) {
    return new ActionHomeFragmentToNewsPagerFragment(page, newsPerPage, newsId, psevd);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToResponsibleGameMainFragment() {
    return new ActionOnlyNavDirections(R.id.actionHomeFragmentToResponsibleGameMainFragment);
  }

  @NonNull
  public static ActionHomeFragmentToResultsFragment actionHomeFragmentToResultsFragment(@NonNull String lottery) {
    return new ActionHomeFragmentToResultsFragment(lottery);
  }

  @NonNull
  public static ActionHomeFragmentToTicketsFragment actionHomeFragmentToTicketsFragment() {
    return new ActionHomeFragmentToTicketsFragment();
  }

  @NonNull
  public static NavDirections actionHomeToNewsListFragment() {
    return new ActionOnlyNavDirections(R.id.actionHomeToNewsListFragment);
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

  public static final class ActionHomeFragmentToLotteryListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToLotteryListFragment(@NonNull LotteryListDirection direction) {
      if (direction == null) {
        throw new IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("direction", direction);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToLotteryListFragment setDirection(@NonNull LotteryListDirection direction) {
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
      return R.id.actionHomeFragmentToLotteryListFragment;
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
      ActionHomeFragmentToLotteryListFragment that = (ActionHomeFragmentToLotteryListFragment) object;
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
      return "ActionHomeFragmentToLotteryListFragment(actionId=" + getActionId() + "){"
          + "direction=" + getDirection()
          + "}";
    }
  }

  public static final class ActionHomeFragmentToLotteryPackagesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToLotteryPackagesFragment(@NonNull Lottery lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToLotteryPackagesFragment setLottery(@NonNull Lottery lottery) {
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

    @Override
    public int getActionId() {
      return R.id.actionHomeFragmentToLotteryPackagesFragment;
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
      ActionHomeFragmentToLotteryPackagesFragment that = (ActionHomeFragmentToLotteryPackagesFragment) object;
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
      return "ActionHomeFragmentToLotteryPackagesFragment(actionId=" + getActionId() + "){"
          + "lottery=" + getLottery()
          + "}";
    }
  }

  public static final class ActionHomeFragmentToNewsPagerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToNewsPagerFragment(int page, int newsPerPage, int newsId, @Nullable String psevd) {
      this.arguments.put("page", page);
      this.arguments.put("newsPerPage", newsPerPage);
      this.arguments.put("newsId", newsId);
      this.arguments.put("psevd", psevd);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToNewsPagerFragment setPage(int page) {
      this.arguments.put("page", page);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToNewsPagerFragment setNewsPerPage(int newsPerPage) {
      this.arguments.put("newsPerPage", newsPerPage);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToNewsPagerFragment setNewsId(int newsId) {
      this.arguments.put("newsId", newsId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToNewsPagerFragment setPsevd(@Nullable String psevd) {
      this.arguments.put("psevd", psevd);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("page")) {
        int page = (Integer) arguments.get("page");
        __result.putInt("page", page);
      }
      if (arguments.containsKey("newsPerPage")) {
        int newsPerPage = (Integer) arguments.get("newsPerPage");
        __result.putInt("newsPerPage", newsPerPage);
      }
      if (arguments.containsKey("newsId")) {
        int newsId = (Integer) arguments.get("newsId");
        __result.putInt("newsId", newsId);
      }
      if (arguments.containsKey("psevd")) {
        String psevd = (String) arguments.get("psevd");
        __result.putString("psevd", psevd);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionHomeFragmentToNewsPagerFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPage() {
      return (Integer) arguments.get("page");
    }

    @SuppressWarnings("unchecked")
    public int getNewsPerPage() {
      return (Integer) arguments.get("newsPerPage");
    }

    @SuppressWarnings("unchecked")
    public int getNewsId() {
      return (Integer) arguments.get("newsId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPsevd() {
      return (String) arguments.get("psevd");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionHomeFragmentToNewsPagerFragment that = (ActionHomeFragmentToNewsPagerFragment) object;
      if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
        return false;
      }
      if (getPage() != that.getPage()) {
        return false;
      }
      if (arguments.containsKey("newsPerPage") != that.arguments.containsKey("newsPerPage")) {
        return false;
      }
      if (getNewsPerPage() != that.getNewsPerPage()) {
        return false;
      }
      if (arguments.containsKey("newsId") != that.arguments.containsKey("newsId")) {
        return false;
      }
      if (getNewsId() != that.getNewsId()) {
        return false;
      }
      if (arguments.containsKey("psevd") != that.arguments.containsKey("psevd")) {
        return false;
      }
      if (getPsevd() != null ? !getPsevd().equals(that.getPsevd()) : that.getPsevd() != null) {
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
      result = 31 * result + getPage();
      result = 31 * result + getNewsPerPage();
      result = 31 * result + getNewsId();
      result = 31 * result + (getPsevd() != null ? getPsevd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToNewsPagerFragment(actionId=" + getActionId() + "){"
          + "page=" + getPage()
          + ", newsPerPage=" + getNewsPerPage()
          + ", newsId=" + getNewsId()
          + ", psevd=" + getPsevd()
          + "}";
    }
  }

  public static final class ActionHomeFragmentToResultsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToResultsFragment(@NonNull String lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToResultsFragment setLottery(@NonNull String lottery) {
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
        String lottery = (String) arguments.get("lottery");
        __result.putString("lottery", lottery);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionHomeFragmentToResultsFragment;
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
      ActionHomeFragmentToResultsFragment that = (ActionHomeFragmentToResultsFragment) object;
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
      return "ActionHomeFragmentToResultsFragment(actionId=" + getActionId() + "){"
          + "lottery=" + getLottery()
          + "}";
    }
  }

  public static final class ActionHomeFragmentToTicketsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionHomeFragmentToTicketsFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToTicketsFragment setPage(@NonNull String page) {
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
      return R.id.actionHomeFragmentToTicketsFragment;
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
      ActionHomeFragmentToTicketsFragment that = (ActionHomeFragmentToTicketsFragment) object;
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
      return "ActionHomeFragmentToTicketsFragment(actionId=" + getActionId() + "){"
          + "page=" + getPage()
          + "}";
    }
  }
}
