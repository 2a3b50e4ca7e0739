/*
 * Carries the two optional arguments of the profile screen, openSettings and amountToRecharge, and
 * converts them between a Bundle, a SavedStateHandle and typed getters. Both readers fall back to
 * false and 0 when a key is absent, and both writers emit those same defaults for any key missing
 * from the map. The values sit in a private HashMap that equals, hashCode and toString also read.
 * The nested Builder starts empty or from a copy of an existing instance and produces a new
 * instance on build.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProfileFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ProfileFragmentArgs() {
    }

    private ProfileFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ProfileFragmentArgs fromBundle(Bundle bundle) {
        ProfileFragmentArgs __result = new ProfileFragmentArgs();
        bundle.setClassLoader(ProfileFragmentArgs.class.getClassLoader());
        // A missing openSettings becomes false and a missing amountToRecharge becomes 0; for
        // example, an empty Bundle yields openSettings=false and amountToRecharge=0.
        if (bundle.containsKey("openSettings")) {
            boolean openSettings;
            openSettings = bundle.getBoolean("openSettings");
            __result.arguments.put("openSettings", openSettings);
        } else {
            __result.arguments.put("openSettings", false);
        }
        if (bundle.containsKey("amountToRecharge")) {
            int amountToRecharge;
            amountToRecharge = bundle.getInt("amountToRecharge");
            __result.arguments.put("amountToRecharge", amountToRecharge);
        } else {
            __result.arguments.put("amountToRecharge", 0);
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ProfileFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        ProfileFragmentArgs __result = new ProfileFragmentArgs();
        // Same defaults as fromBundle; a key that is present but holds null would fail when
        // unboxed into the primitive local.
        if (savedStateHandle.contains("openSettings")) {
            boolean openSettings;
            openSettings = savedStateHandle.get("openSettings");
            __result.arguments.put("openSettings", openSettings);
        } else {
            __result.arguments.put("openSettings", false);
        }
        if (savedStateHandle.contains("amountToRecharge")) {
            int amountToRecharge;
            amountToRecharge = savedStateHandle.get("amountToRecharge");
            __result.arguments.put("amountToRecharge", amountToRecharge);
        } else {
            __result.arguments.put("amountToRecharge", 0);
        }
        return __result;
    }

    /**
     * Unboxes directly. fromBundle and fromSavedStateHandle always store both keys, so instances
     * built by them always have a value to read.
     */
    @SuppressWarnings("unchecked")
    public boolean getOpenSettings() {
        return (boolean) arguments.get("openSettings");
    }

    @SuppressWarnings("unchecked")
    public int getAmountToRecharge() {
        return (int) arguments.get("amountToRecharge");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The else branches write the defaults, so the Bundle always holds both keys, even when
        // the map lacks one, as with args built from an empty Builder.
        if (arguments.containsKey("openSettings")) {
            boolean openSettings = (boolean) arguments.get("openSettings");
            __result.putBoolean("openSettings", openSettings);
        } else {
            __result.putBoolean("openSettings", false);
        }
        if (arguments.containsKey("amountToRecharge")) {
            int amountToRecharge = (int) arguments.get("amountToRecharge");
            __result.putInt("amountToRecharge", amountToRecharge);
        } else {
            __result.putInt("amountToRecharge", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("openSettings")) {
            boolean openSettings = (boolean) arguments.get("openSettings");
            __result.set("openSettings", openSettings);
        } else {
            __result.set("openSettings", false);
        }
        if (arguments.containsKey("amountToRecharge")) {
            int amountToRecharge = (int) arguments.get("amountToRecharge");
            __result.set("amountToRecharge", amountToRecharge);
        } else {
            __result.set("amountToRecharge", 0);
        }
        return __result;
    }

    /**
     * Compares presence and then value for each key; instances read from a Bundle or
     * SavedStateHandle always have both keys, so only their values decide.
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
        ProfileFragmentArgs that = (ProfileFragmentArgs) object;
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
        return true;
    }

    @Override
    public int hashCode() {
        // Folds openSettings in as 1 or 0 and then adds the amount, with multiplier 31; for
        // example, true and 50 give (31+1)*31+50 = 1042.
        int result = 1;
        result = 31 * result + (getOpenSettings() ? 1 : 0);
        result = 31 * result + getAmountToRecharge();
        return result;
    }

    @Override
    public String toString() {
        return "ProfileFragmentArgs{"
                + "openSettings=" + getOpenSettings()
                + ", amountToRecharge=" + getAmountToRecharge()
                + "}";
    }

    /**
     * The no-argument constructor leaves the map empty. Unset keys are not filled in here; only
     * toBundle and toSavedStateHandle substitute defaults for them.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(ProfileFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public ProfileFragmentArgs build() {
            // The private constructor copies the map, so later setter calls do not change args
            // already built.
            ProfileFragmentArgs result = new ProfileFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setOpenSettings(boolean openSettings) {
            this.arguments.put("openSettings", openSettings);
            return this;
        }

        @NonNull
        public Builder setAmountToRecharge(int amountToRecharge) {
            this.arguments.put("amountToRecharge", amountToRecharge);
            return this;
        }

        /**
         * Returns the staged value; on a fresh builder, nothing has been stored yet for this key.
         */
        @SuppressWarnings("unchecked")
        public boolean getOpenSettings() {
            return (boolean) arguments.get("openSettings");
        }

        @SuppressWarnings("unchecked")
        public int getAmountToRecharge() {
            return (int) arguments.get("amountToRecharge");
        }
    }
}
