/*
 * Holds the four arguments that the news pager screen needs (page, newsPerPage, newsId and psevd)
 * and moves them between a Bundle, a SavedStateHandle and typed getters. fromBundle and
 * fromSavedStateHandle fill a private HashMap and throw IllegalArgumentException at the first
 * missing key, so none of the four has a default. toBundle and toSavedStateHandle write back the
 * keys present in the map, and equals, hashCode and toString read the same map. The nested Builder
 * keeps its own map and copies it into a new instance on build, so later builder changes do not
 * reach args already built.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewsPagerFragmentArgs implements NavArgs {
    /**
     * Map from name to boxed value that every getter casts and unboxes from.
     */
    private final HashMap arguments = new HashMap();

    private NewsPagerFragmentArgs() {
    }

    /**
     * Copies the entries, so the new instance does not share the builder's map.
     */
    private NewsPagerFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NewsPagerFragmentArgs fromBundle(Bundle bundle) {
        NewsPagerFragmentArgs __result = new NewsPagerFragmentArgs();
        // Sets the class loader before any read, so unparcelling the Bundle can resolve the app's
        // classes.
        bundle.setClassLoader(NewsPagerFragmentArgs.class.getClassLoader());
        // Keys are checked in the order page, newsPerPage, newsId, psevd; the first missing one
        // raises IllegalArgumentException and no instance is returned.
        if (bundle.containsKey("page")) {
            int page;
            // getInt runs only once the key is known to exist, so getInt's fallback of 0 is never
            // used for an absent page.
            page = bundle.getInt("page");
            __result.arguments.put("page", page);
        } else {
            throw new IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("newsPerPage")) {
            int newsPerPage;
            newsPerPage = bundle.getInt("newsPerPage");
            __result.arguments.put("newsPerPage", newsPerPage);
        } else {
            throw new IllegalArgumentException("Required argument \"newsPerPage\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("newsId")) {
            int newsId;
            newsId = bundle.getInt("newsId");
            __result.arguments.put("newsId", newsId);
        } else {
            throw new IllegalArgumentException("Required argument \"newsId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("psevd")) {
            String psevd;
            // For psevd the key only has to be present; a key mapped to null passes the check and
            // is stored as null.
            psevd = bundle.getString("psevd");
            __result.arguments.put("psevd", psevd);
        } else {
            throw new IllegalArgumentException("Required argument \"psevd\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static NewsPagerFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        NewsPagerFragmentArgs __result = new NewsPagerFragmentArgs();
        // Same checks as fromBundle, but against the SavedStateHandle. get returns a boxed value
        // that is unboxed into the int local, so a key holding null would throw
        // NullPointerException here.
        if (savedStateHandle.contains("page")) {
            int page;
            page = savedStateHandle.get("page");
            __result.arguments.put("page", page);
        } else {
            throw new IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("newsPerPage")) {
            int newsPerPage;
            newsPerPage = savedStateHandle.get("newsPerPage");
            __result.arguments.put("newsPerPage", newsPerPage);
        } else {
            throw new IllegalArgumentException("Required argument \"newsPerPage\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("newsId")) {
            int newsId;
            newsId = savedStateHandle.get("newsId");
            __result.arguments.put("newsId", newsId);
        } else {
            throw new IllegalArgumentException("Required argument \"newsId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("psevd")) {
            String psevd;
            psevd = savedStateHandle.get("psevd");
            __result.arguments.put("psevd", psevd);
        } else {
            throw new IllegalArgumentException("Required argument \"psevd\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Getters unbox without checking presence; every way of building an instance either stores all
     * four keys or throws first.
     */
    @SuppressWarnings("unchecked")
    public int getPage() {
        return (int) arguments.get("page");
    }

    @SuppressWarnings("unchecked")
    public int getNewsPerPage() {
        return (int) arguments.get("newsPerPage");
    }

    @SuppressWarnings("unchecked")
    public int getNewsId() {
        return (int) arguments.get("newsId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPsevd() {
        return (String) arguments.get("psevd");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        // Writes the keys present in the map, and since all four always are,
        // fromBundle(toBundle()) yields an args object equal to this one.
        Bundle __result = new Bundle();
        if (arguments.containsKey("page")) {
            int page = (int) arguments.get("page");
            __result.putInt("page", page);
        }
        if (arguments.containsKey("newsPerPage")) {
            int newsPerPage = (int) arguments.get("newsPerPage");
            __result.putInt("newsPerPage", newsPerPage);
        }
        if (arguments.containsKey("newsId")) {
            int newsId = (int) arguments.get("newsId");
            __result.putInt("newsId", newsId);
        }
        if (arguments.containsKey("psevd")) {
            String psevd = (String) arguments.get("psevd");
            __result.putString("psevd", psevd);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle for a SavedStateHandle with the same key names, so fromSavedStateHandle
        // can read the result back.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("page")) {
            int page = (int) arguments.get("page");
            __result.set("page", page);
        }
        if (arguments.containsKey("newsPerPage")) {
            int newsPerPage = (int) arguments.get("newsPerPage");
            __result.set("newsPerPage", newsPerPage);
        }
        if (arguments.containsKey("newsId")) {
            int newsId = (int) arguments.get("newsId");
            __result.set("newsId", newsId);
        }
        if (arguments.containsKey("psevd")) {
            String psevd = (String) arguments.get("psevd");
            __result.set("psevd", psevd);
        }
        return __result;
    }

    /**
     * Matches key presence and then value for each argument, in getter order; unlike the
     * directions action, no action id takes part.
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
        NewsPagerFragmentArgs that = (NewsPagerFragmentArgs) object;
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
        // Null-aware psevd comparison: two nulls match, and null against a string does not.
        if (getPsevd() != null ? !getPsevd().equals(that.getPsevd()) : that.getPsevd() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in equals order with multiplier 31, so equal args hash equally; for
        // example, page 0, newsPerPage 10, newsId 3 and null psevd give 933224.
        int result = 1;
        result = 31 * result + getPage();
        result = 31 * result + getNewsPerPage();
        result = 31 * result + getNewsId();
        result = 31 * result + (getPsevd() != null ? getPsevd().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NewsPagerFragmentArgs{"
                + "page=" + getPage()
                + ", newsPerPage=" + getNewsPerPage()
                + ", newsId=" + getNewsId()
                + ", psevd=" + getPsevd()
                + "}";
    }

    /**
     * Mutable staging area for args. Its main constructor requires all four values up front,
     * matching the rule that no argument has a default.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(int page, int newsPerPage, int newsId, @NonNull String psevd) {
            this.arguments.put("page", page);
            this.arguments.put("newsPerPage", newsPerPage);
            this.arguments.put("newsId", newsId);
            this.arguments.put("psevd", psevd);
        }

        @SuppressWarnings("unchecked")
        public Builder(NewsPagerFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public NewsPagerFragmentArgs build() {
            // The private constructor copies the map, so calling build twice gives two independent
            // instances.
            NewsPagerFragmentArgs result = new NewsPagerFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setPage(int page) {
            this.arguments.put("page", page);
            return this;
        }

        @NonNull
        public Builder setNewsPerPage(int newsPerPage) {
            this.arguments.put("newsPerPage", newsPerPage);
            return this;
        }

        @NonNull
        public Builder setNewsId(int newsId) {
            this.arguments.put("newsId", newsId);
            return this;
        }

        @NonNull
        public Builder setPsevd(@NonNull String psevd) {
            this.arguments.put("psevd", psevd);
            return this;
        }

        /**
         * Builder getters return the staged values, reflecting any setter calls made so far.
         */
        @SuppressWarnings("unchecked")
        public int getPage() {
            return (int) arguments.get("page");
        }

        @SuppressWarnings("unchecked")
        public int getNewsPerPage() {
            return (int) arguments.get("newsPerPage");
        }

        @SuppressWarnings("unchecked")
        public int getNewsId() {
            return (int) arguments.get("newsId");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPsevd() {
            return (String) arguments.get("psevd");
        }
    }
}
