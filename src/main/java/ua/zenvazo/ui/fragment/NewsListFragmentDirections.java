/*
 * Builds the navigation actions that a news list screen hands to a NavController. There is one
 * local action that carries the four news pager arguments, plus a set of graph-wide actions that
 * pass straight through to NavGraphDirections. The local action keeps its arguments in a HashMap,
 * and callers can overwrite them with chained setters before navigation reads them through
 * getArguments. Equality, hashing and toString read that same map plus the action id, so two
 * actions built with the same values compare equal. The local factory returns a new action on
 * every call.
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

public class NewsListFragmentDirections {
    /**
     * Private constructor, so the class serves only as a holder of static factory methods.
     */
    private NewsListFragmentDirections() {
    }

    /**
     * Creates the news pager action with all four arguments stored at once, so getArguments always
     * emits every key; psevd is stored exactly as given, including null.
     */
    @NonNull
    public static ActionNewsListFragmentToNewsPagerFragment actionNewsListFragmentToNewsPagerFragment(
            int page,
            int newsPerPage,
            int newsId,
            @Nullable String psevd) {
        return new ActionNewsListFragmentToNewsPagerFragment(page, newsPerPage, newsId, psevd);
    }

    /**
     * The remaining factories add no logic of their own: each forwards its parameters unchanged to
     * the same-named NavGraphDirections method and returns that result, so ids, argument storage
     * and defaults are decided there.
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
    public static NavGraphDirections.ActionToLotoListFragment actionToLotoListFragment(
            @NonNull LotteryListDirection lotteryListDirection) {
        return NavGraphDirections.actionToLotoListFragment(lotteryListDirection);
    }

    @NonNull
    public static NavGraphDirections.ActionToBrowserFragment actionToBrowserFragment(@Nullable String url,
                                                                                     boolean closeBrowserOnRedirectToUnl,
                                                                                     @Nullable Form form) {
        return NavGraphDirections.actionToBrowserFragment(url, closeBrowserOnRedirectToUnl, form);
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
    public static NavGraphDirections.ActionToBlitz actionToBlitz(@Nullable String currentGameId,
                                                                 boolean isDemo,
                                                                 @Nullable String gameName,
                                                                 @Nullable String initType) {
        return NavGraphDirections.actionToBlitz(currentGameId, isDemo, gameName, initType);
    }

    @NonNull
    public static NavGraphDirections.ActionToSelectPayType actionToSelectPayType(
            boolean isRechargeAccount,
            @NonNull String amountToPay) {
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
     * NavDirections for the move from the news list to the news pager; the destination comes from
     * the R id and the arguments travel as a Bundle.
     */
    public static class ActionNewsListFragmentToNewsPagerFragment implements NavDirections {
        /**
         * Map from argument name to boxed value. The keys must match the names read on the pager
         * side, where NewsPagerFragmentArgs.fromBundle looks up page, newsPerPage, newsId and
         * psevd and throws if any is absent.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from the static factory, which guarantees all four keys
         * are present from the start.
         */
        private ActionNewsListFragmentToNewsPagerFragment(int page, int newsPerPage, int newsId,
                @Nullable String psevd) {
            this.arguments.put("page", page);
            this.arguments.put("newsPerPage", newsPerPage);
            this.arguments.put("newsId", newsId);
            this.arguments.put("psevd", psevd);
        }

        /**
         * Setters replace the stored value and return this for chaining; for example, factory(1,
         * 20, 5, "x").setPage(2) navigates with page 2 and keeps the other three values.
         */
        @NonNull
        public ActionNewsListFragmentToNewsPagerFragment setPage(int page) {
            this.arguments.put("page", page);
            return this;
        }

        @NonNull
        public ActionNewsListFragmentToNewsPagerFragment setNewsPerPage(int newsPerPage) {
            this.arguments.put("newsPerPage", newsPerPage);
            return this;
        }

        @NonNull
        public ActionNewsListFragmentToNewsPagerFragment setNewsId(int newsId) {
            this.arguments.put("newsId", newsId);
            return this;
        }

        @NonNull
        public ActionNewsListFragmentToNewsPagerFragment setPsevd(@NonNull String psevd) {
            this.arguments.put("psevd", psevd);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Each key is copied only if it is present in the map. Because the constructor puts
            // all four, the Bundle always carries page, newsPerPage, newsId and psevd, where psevd
            // may be null.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("page")) {
                // The cast unboxes the stored Integer; the containsKey guard above keeps an absent
                // key from reaching the unboxing.
                int page = (int) this.arguments.get("page");
                __outBundle.putInt("page", page);
            }
            if (this.arguments.containsKey("newsPerPage")) {
                int newsPerPage = (int) this.arguments.get("newsPerPage");
                __outBundle.putInt("newsPerPage", newsPerPage);
            }
            if (this.arguments.containsKey("newsId")) {
                int newsId = (int) this.arguments.get("newsId");
                __outBundle.putInt("newsId", newsId);
            }
            if (this.arguments.containsKey("psevd")) {
                String psevd = (String) this.arguments.get("psevd");
                __outBundle.putString("psevd", psevd);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Resource id that the NavController resolves to the pager destination; it also takes
            // part in equals and hashCode.
            return R.id.actionNewsListFragmentToNewsPagerFragment;
        }

        /**
         * Getters unbox without a presence check and rely on the constructor having stored every
         * key.
         */
        @SuppressWarnings("unchecked")
        public int getPage() {
            return (int) this.arguments.get("page");
        }

        @SuppressWarnings("unchecked")
        public int getNewsPerPage() {
            return (int) this.arguments.get("newsPerPage");
        }

        @SuppressWarnings("unchecked")
        public int getNewsId() {
            return (int) this.arguments.get("newsId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPsevd() {
            return (String) this.arguments.get("psevd");
        }

        /**
         * Compares, for each argument in turn, whether the key is present and then its value, and
         * finally the action id; the first mismatch returns false.
         */
        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNewsListFragmentToNewsPagerFragment that = (ActionNewsListFragmentToNewsPagerFragment) object;
            if (this.arguments.containsKey("page") != that.arguments.containsKey("page")) {
                return false;
            }
            if (getPage() != that.getPage()) {
                return false;
            }
            if (this.arguments.containsKey("newsPerPage") != that.arguments.containsKey("newsPerPage")) {
                return false;
            }
            if (getNewsPerPage() != that.getNewsPerPage()) {
                return false;
            }
            if (this.arguments.containsKey("newsId") != that.arguments.containsKey("newsId")) {
                return false;
            }
            if (getNewsId() != that.getNewsId()) {
                return false;
            }
            if (this.arguments.containsKey("psevd") != that.arguments.containsKey("psevd")) {
                return false;
            }
            // Null-aware comparison: two null psevd values count as equal, while null against
            // non-null does not.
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
            // Folds the fields in equals order with multiplier 31, wrapping on int overflow. For
            // example, page 1, newsPerPage 20, newsId 5 and null psevd reach 972687, after which
            // the action id is added as 31*972687 + id.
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
            // Prints the action id and all four values, showing null for a null psevd.
            return "ActionNewsListFragmentToNewsPagerFragment(actionId=" + getActionId() + "){"
                    + "page=" + getPage()
                    + ", newsPerPage=" + getNewsPerPage()
                    + ", newsId=" + getNewsId()
                    + ", psevd=" + getPsevd()
                    + "}";
        }
    }
}
