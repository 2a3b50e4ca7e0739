package ua.zenvazo;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import java.io.Serializable;
import java.util.HashMap;
import ua.zenvazo.mvp.model.entity.screen.Lottery;
import ua.zenvazo.mvp.model.entity.screen.lottery_list_direction.LotteryListDirection;
import ua.zenvazo.mvp.model.entity.api.response.Form;

/**
 * Navigation actions from the whole graph (its global actions), in the form the Safe Args plugin writes them for nav_graph.xml.
 */
public class NavGraphDirections {
  private NavGraphDirections() {
  }

  @NonNull
  public static NavDirections actionToStartFragment() {
    return new ActionOnlyNavDirections(R.id.actionToStartFragment);
  }

  @NonNull
  public static NavDirections actionToLoginFragment() {
    return new ActionOnlyNavDirections(R.id.actionToLoginFragment);
  }

  @NonNull
  public static NavDirections actionToSmsLoginFragment() {
    return new ActionOnlyNavDirections(R.id.actionToSmsLoginFragment);
  }

  @NonNull
  public static ActionToSmsCodeLoginFragment actionToSmsCodeLoginFragment(@NonNull String phone) {
    return new ActionToSmsCodeLoginFragment(phone);
  }

  @NonNull
  public static NavDirections actionToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.actionToHomeFragment);
  }

  @NonNull
  public static NavDirections actionToMenuFragment() {
    return new ActionOnlyNavDirections(R.id.actionToMenuFragment);
  }

  @NonNull
  public static ActionToLotoListFragment actionToLotoListFragment(@NonNull LotteryListDirection direction) {
    return new ActionToLotoListFragment(direction);
  }

  @NonNull
  public static ActionToBrowserFragment actionToBrowserFragment(@Nullable String url, boolean closeOnRedirectToUnl, @Nullable Form form) {
    return new ActionToBrowserFragment(url, closeOnRedirectToUnl, form);
  }

  @NonNull
  public static ActionToProfileFragment actionToProfileFragment() {
    return new ActionToProfileFragment();
  }

  @NonNull
  public static ActionToTicketsFragment actionToTicketsFragment() {
    return new ActionToTicketsFragment();
  }

  @NonNull
  public static ActionToLotteryPackagesFragment actionToLotteryPackagesFragment(@NonNull Lottery lottery) {
    return new ActionToLotteryPackagesFragment(lottery);
  }

  @NonNull
  public static ActionToBlitzList actionToBlitzList() {
    return new ActionToBlitzList();
  }

  @NonNull
  public static ActionToBlitz actionToBlitz(@NonNull String gameId, boolean isDemo, @Nullable String gameName, @Nullable String initType) {
    return new ActionToBlitz(gameId, isDemo, gameName, initType);
  }

  @NonNull
  public static ActionToSelectPayType actionToSelectPayType(boolean isRechargeAccount, @Nullable String amountToPay) {
    return new ActionToSelectPayType(isRechargeAccount, amountToPay);
  }

  @NonNull
  public static NavDirections actionToInstallNewVersion() {
    return new ActionOnlyNavDirections(R.id.action_to_install_new_version);
  }

  @NonNull
  public static NavDirections actionToInstallNewVersionFromSettings() {
    return new ActionOnlyNavDirections(R.id.action_to_install_new_version_from_settings);
  }

  @NonNull
  public static NavDirections actionToScan() {
    return new ActionOnlyNavDirections(R.id.actionToScan);
  }

  @NonNull
  public static NavDirections actionToLogs() {
    return new ActionOnlyNavDirections(R.id.actionToLogs);
  }

  public static final class ActionToSmsCodeLoginFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToSmsCodeLoginFragment(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToSmsCodeLoginFragment setPhone(@NonNull String phone) {
      if (phone == null) {
        throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone", phone);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("phone")) {
        String phone = (String) arguments.get("phone");
        __result.putString("phone", phone);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_smsCodeLoginFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToSmsCodeLoginFragment that = (ActionToSmsCodeLoginFragment) object;
      if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
        return false;
      }
      if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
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
      result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToSmsCodeLoginFragment(actionId=" + getActionId() + "){"
          + "phone=" + getPhone()
          + "}";
    }
  }

  public static final class ActionToLotoListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToLotoListFragment(@NonNull LotteryListDirection direction) {
      if (direction == null) {
        throw new IllegalArgumentException("Argument \"direction\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("direction", direction);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToLotoListFragment setDirection(@NonNull LotteryListDirection direction) {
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
      return R.id.actionToLotoListFragment;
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
      ActionToLotoListFragment that = (ActionToLotoListFragment) object;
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
      return "ActionToLotoListFragment(actionId=" + getActionId() + "){"
          + "direction=" + getDirection()
          + "}";
    }
  }

  public static final class ActionToBrowserFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToBrowserFragment(@Nullable String url, boolean closeOnRedirectToUnl, @Nullable Form form) {
      this.arguments.put("url", url);
      this.arguments.put("closeOnRedirectToUnl", closeOnRedirectToUnl);
      this.arguments.put("form", form);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToBrowserFragment setUrl(@Nullable String url) {
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToBrowserFragment setCloseOnRedirectToUnl(boolean closeOnRedirectToUnl) {
      this.arguments.put("closeOnRedirectToUnl", closeOnRedirectToUnl);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToBrowserFragment setForm(@Nullable Form form) {
      this.arguments.put("form", form);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      if (arguments.containsKey("closeOnRedirectToUnl")) {
        boolean closeOnRedirectToUnl = (Boolean) arguments.get("closeOnRedirectToUnl");
        __result.putBoolean("closeOnRedirectToUnl", closeOnRedirectToUnl);
      }
      if (arguments.containsKey("form")) {
        Form form = (Form) arguments.get("form");
        if (Parcelable.class.isAssignableFrom(Form.class) || form == null) {
          __result.putParcelable("form", Parcelable.class.cast(form));
        } else if (Serializable.class.isAssignableFrom(Form.class)) {
          __result.putSerializable("form", Serializable.class.cast(form));
        } else {
          throw new UnsupportedOperationException(Form.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionToBrowserFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public boolean getCloseOnRedirectToUnl() {
      return (Boolean) arguments.get("closeOnRedirectToUnl");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Form getForm() {
      return (Form) arguments.get("form");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToBrowserFragment that = (ActionToBrowserFragment) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("closeOnRedirectToUnl") != that.arguments.containsKey("closeOnRedirectToUnl")) {
        return false;
      }
      if (getCloseOnRedirectToUnl() != that.getCloseOnRedirectToUnl()) {
        return false;
      }
      if (arguments.containsKey("form") != that.arguments.containsKey("form")) {
        return false;
      }
      if (getForm() != null ? !getForm().equals(that.getForm()) : that.getForm() != null) {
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
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getCloseOnRedirectToUnl() ? 1 : 0);
      result = 31 * result + (getForm() != null ? getForm().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToBrowserFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", closeOnRedirectToUnl=" + getCloseOnRedirectToUnl()
          + ", form=" + getForm()
          + "}";
    }
  }

  public static final class ActionToProfileFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToProfileFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToProfileFragment setOpenSettings(boolean openSettings) {
      this.arguments.put("openSettings", openSettings);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToProfileFragment setAmountToRecharge(int amountToRecharge) {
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
      return R.id.actionToProfileFragment;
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
      ActionToProfileFragment that = (ActionToProfileFragment) object;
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
      return "ActionToProfileFragment(actionId=" + getActionId() + "){"
          + "openSettings=" + getOpenSettings()
          + ", amountToRecharge=" + getAmountToRecharge()
          + "}";
    }
  }

  public static final class ActionToTicketsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToTicketsFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToTicketsFragment setPage(@NonNull String page) {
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
      return R.id.actionToTicketsFragment;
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
      ActionToTicketsFragment that = (ActionToTicketsFragment) object;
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
      return "ActionToTicketsFragment(actionId=" + getActionId() + "){"
          + "page=" + getPage()
          + "}";
    }
  }

  public static final class ActionToLotteryPackagesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToLotteryPackagesFragment(@NonNull Lottery lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToLotteryPackagesFragment setLottery(@NonNull Lottery lottery) {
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
      return R.id.actionToLotteryPackagesFragment;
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
      ActionToLotteryPackagesFragment that = (ActionToLotteryPackagesFragment) object;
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
      return "ActionToLotteryPackagesFragment(actionId=" + getActionId() + "){"
          + "lottery=" + getLottery()
          + "}";
    }
  }

  public static final class ActionToBlitzList implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToBlitzList() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToBlitzList setIsDrawGame(boolean isDrawGame) {
      this.arguments.put("isDrawGame", isDrawGame);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isDrawGame")) {
        boolean isDrawGame = (Boolean) arguments.get("isDrawGame");
        __result.putBoolean("isDrawGame", isDrawGame);
      } else {
        __result.putBoolean("isDrawGame", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionToBlitzList;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDrawGame() {
      return (Boolean) arguments.get("isDrawGame");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToBlitzList that = (ActionToBlitzList) object;
      if (arguments.containsKey("isDrawGame") != that.arguments.containsKey("isDrawGame")) {
        return false;
      }
      if (getIsDrawGame() != that.getIsDrawGame()) {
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
      result = 31 * result + (getIsDrawGame() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToBlitzList(actionId=" + getActionId() + "){"
          + "isDrawGame=" + getIsDrawGame()
          + "}";
    }
  }

  public static final class ActionToBlitz implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToBlitz(@NonNull String gameId, boolean isDemo, @Nullable String gameName, @Nullable String initType) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gameId", gameId);
      this.arguments.put("isDemo", isDemo);
      this.arguments.put("gameName", gameName);
      this.arguments.put("initType", initType);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToBlitz setGameId(@NonNull String gameId) {
      if (gameId == null) {
        throw new IllegalArgumentException("Argument \"gameId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gameId", gameId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToBlitz setIsDemo(boolean isDemo) {
      this.arguments.put("isDemo", isDemo);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToBlitz setGameName(@Nullable String gameName) {
      this.arguments.put("gameName", gameName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToBlitz setInitType(@Nullable String initType) {
      this.arguments.put("initType", initType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("gameId")) {
        String gameId = (String) arguments.get("gameId");
        __result.putString("gameId", gameId);
      }
      if (arguments.containsKey("isDemo")) {
        boolean isDemo = (Boolean) arguments.get("isDemo");
        __result.putBoolean("isDemo", isDemo);
      }
      if (arguments.containsKey("gameName")) {
        String gameName = (String) arguments.get("gameName");
        __result.putString("gameName", gameName);
      }
      if (arguments.containsKey("initType")) {
        String initType = (String) arguments.get("initType");
        __result.putString("initType", initType);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionToBlitz;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getGameId() {
      return (String) arguments.get("gameId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDemo() {
      return (Boolean) arguments.get("isDemo");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getGameName() {
      return (String) arguments.get("gameName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getInitType() {
      return (String) arguments.get("initType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToBlitz that = (ActionToBlitz) object;
      if (arguments.containsKey("gameId") != that.arguments.containsKey("gameId")) {
        return false;
      }
      if (getGameId() != null ? !getGameId().equals(that.getGameId()) : that.getGameId() != null) {
        return false;
      }
      if (arguments.containsKey("isDemo") != that.arguments.containsKey("isDemo")) {
        return false;
      }
      if (getIsDemo() != that.getIsDemo()) {
        return false;
      }
      if (arguments.containsKey("gameName") != that.arguments.containsKey("gameName")) {
        return false;
      }
      if (getGameName() != null ? !getGameName().equals(that.getGameName()) : that.getGameName() != null) {
        return false;
      }
      if (arguments.containsKey("initType") != that.arguments.containsKey("initType")) {
        return false;
      }
      if (getInitType() != null ? !getInitType().equals(that.getInitType()) : that.getInitType() != null) {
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
      result = 31 * result + (getGameId() != null ? getGameId().hashCode() : 0);
      result = 31 * result + (getIsDemo() ? 1 : 0);
      result = 31 * result + (getGameName() != null ? getGameName().hashCode() : 0);
      result = 31 * result + (getInitType() != null ? getInitType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToBlitz(actionId=" + getActionId() + "){"
          + "gameId=" + getGameId()
          + ", isDemo=" + getIsDemo()
          + ", gameName=" + getGameName()
          + ", initType=" + getInitType()
          + "}";
    }
  }

  public static final class ActionToSelectPayType implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToSelectPayType(boolean isRechargeAccount, @Nullable String amountToPay) {
      this.arguments.put("isRechargeAccount", isRechargeAccount);
      this.arguments.put("amountToPay", amountToPay);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToSelectPayType setIsRechargeAccount(boolean isRechargeAccount) {
      this.arguments.put("isRechargeAccount", isRechargeAccount);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToSelectPayType setAmountToPay(@Nullable String amountToPay) {
      this.arguments.put("amountToPay", amountToPay);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isRechargeAccount")) {
        boolean isRechargeAccount = (Boolean) arguments.get("isRechargeAccount");
        __result.putBoolean("isRechargeAccount", isRechargeAccount);
      }
      if (arguments.containsKey("amountToPay")) {
        String amountToPay = (String) arguments.get("amountToPay");
        __result.putString("amountToPay", amountToPay);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionToSelectPayType;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsRechargeAccount() {
      return (Boolean) arguments.get("isRechargeAccount");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAmountToPay() {
      return (String) arguments.get("amountToPay");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToSelectPayType that = (ActionToSelectPayType) object;
      if (arguments.containsKey("isRechargeAccount") != that.arguments.containsKey("isRechargeAccount")) {
        return false;
      }
      if (getIsRechargeAccount() != that.getIsRechargeAccount()) {
        return false;
      }
      if (arguments.containsKey("amountToPay") != that.arguments.containsKey("amountToPay")) {
        return false;
      }
      if (getAmountToPay() != null ? !getAmountToPay().equals(that.getAmountToPay()) : that.getAmountToPay() != null) {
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
      result = 31 * result + (getIsRechargeAccount() ? 1 : 0);
      result = 31 * result + (getAmountToPay() != null ? getAmountToPay().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToSelectPayType(actionId=" + getActionId() + "){"
          + "isRechargeAccount=" + getIsRechargeAccount()
          + ", amountToPay=" + getAmountToPay()
          + "}";
    }
  }
}
