/*
 * Holds the results screen's one required argument, the lottery as a String under the key
 * "lottery", and moves it between a Bundle or SavedStateHandle and a typed object. Both factories
 * throw IllegalArgumentException when the key is missing or its value is null. toBundle and
 * toSavedStateHandle write the same key back. Equality and hashing depend only on that string, and
 * Builder assembles instances without going through a bundle.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CheckMyselfResultsFragmentArgs implements NavArgs {
  @SuppressWarnings("CannotInlineFieldInitializedWithLiteral")
  private final HashMap arguments = new HashMap();

  private CheckMyselfResultsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CheckMyselfResultsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CheckMyselfResultsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CheckMyselfResultsFragmentArgs __result = new CheckMyselfResultsFragmentArgs();
    bundle.setClassLoader(CheckMyselfResultsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("lottery")) {
      String lottery;
      // getString returns null both for a stored null and for a value of another type under this
      // key, so either case ends in the exception below.
      lottery = bundle.getString("lottery");
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lottery", lottery);
    } else {
      throw new IllegalArgumentException("Required argument \"lottery\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CheckMyselfResultsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CheckMyselfResultsFragmentArgs __result = new CheckMyselfResultsFragmentArgs();
    if (savedStateHandle.contains("lottery")) {
      String lottery;
      // Here a non-String value throws ClassCastException from the cast instead of becoming null
      // as it would in fromBundle.
      lottery = (String) savedStateHandle.get("lottery");
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lottery", lottery);
    } else {
      throw new IllegalArgumentException("Required argument \"lottery\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getLottery() {
    // Non-null for every instance built by the factories or by Builder.
    return (String) arguments.get("lottery");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Skipped only when the key is absent, which no construction path allows, so the bundle
    // carries the lottery in practice.
    if (arguments.containsKey("lottery")) {
      String lottery = (String) arguments.get("lottery");
      __outBundle.putString("lottery", lottery);
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("lottery")) {
      String lottery = (String) arguments.get("lottery");
      // Stored as a plain String, so no Parcelable or Serializable choice is needed, unlike the
      // Lottery-typed args.
      __outSavedStateHandle.set("lottery", lottery);
    }
    return __outSavedStateHandle;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CheckMyselfResultsFragmentArgs that = (CheckMyselfResultsFragmentArgs) object;
    // Key presence is checked first, then string equality. For "a" against "a" both checks pass
    // and the result is true.
    if (arguments.containsKey("lottery") != that.arguments.containsKey("lottery")) {
      return false;
    }
    if (getLottery() != null ? !getLottery().equals(that.getLottery()) : that.getLottery() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, this gives 31 + lottery.hashCode(); for "a" that is 31 + 97 = 128.
    result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CheckMyselfResultsFragmentArgs{"
        + "lottery=" + getLottery()
        + "}";
  }

  /**
   * Each build copies the builder's map into the new instance, so later setLottery calls do not
   * change objects already built.
   */
  public static final class Builder {
    @SuppressWarnings("CannotInlineFieldInitializedWithLiteral")
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull CheckMyselfResultsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String lottery) {
      // Runtime check backing the @NonNull annotation, which does not stop null by itself.
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    public CheckMyselfResultsFragmentArgs build() {
      CheckMyselfResultsFragmentArgs result = new CheckMyselfResultsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLottery(@NonNull String lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the previous value, so the last call before build wins.
      this.arguments.put("lottery", lottery);
      return this;
    }

    @NonNull
    public String getLottery() {
      return (String) arguments.get("lottery");
    }
  }
}
