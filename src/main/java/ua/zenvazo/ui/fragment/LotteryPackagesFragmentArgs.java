/*
 * Carries the one required "lottery" argument, a Lottery object, for the lottery packages screen
 * and converts it to and from a Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle
 * reject a missing or null value, so any instance they return holds a non-null Lottery. The
 * Builder applies the same null rule in its constructor and setter. One untyped map keyed by
 * argument name holds the value, and getLottery, both converters, equals, hashCode and toString
 * all read from it.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ua.zenvazo.mvp.model.entity.screen.Lottery;

public class LotteryPackagesFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the argument name "lottery", so every read casts the value back to Lottery.
   */
  private final HashMap arguments = new HashMap();

  private LotteryPackagesFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private LotteryPackagesFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LotteryPackagesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LotteryPackagesFragmentArgs __result = new LotteryPackagesFragmentArgs();
    // Sets the class loader before the first read so the bundle can unmarshal a custom Lottery
    // class.
    bundle.setClassLoader(LotteryPackagesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("lottery")) {
      // The type check runs at runtime. If Lottery is neither Parcelable nor Serializable, the
      // read fails with UnsupportedOperationException even though the key exists.
      if (Parcelable.class.isAssignableFrom(Lottery.class) || Serializable.class.isAssignableFrom(Lottery.class)) {
        Lottery lottery = (Lottery) bundle.get("lottery");
        // A key that is present but null is rejected just like a missing key, so the result never
        // holds null.
        if (lottery == null) {
          throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("lottery", lottery);
      } else {
        throw new UnsupportedOperationException(Lottery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"lottery\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LotteryPackagesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LotteryPackagesFragmentArgs __result = new LotteryPackagesFragmentArgs();
    // No class loader or type check is done here. The handle returns the stored object, and the
    // assignment casts it to Lottery.
    if (savedStateHandle.contains("lottery")) {
      Lottery lottery = savedStateHandle.get("lottery");
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lottery", lottery);
    } else {
      throw new IllegalArgumentException("Required argument \"lottery\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Lottery getLottery() {
    // The factories and the Builder always store a Lottery under this key, which is why the getter
    // can be marked @NonNull.
    return (Lottery) arguments.get("lottery");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("lottery")) {
      Lottery lottery = (Lottery) arguments.get("lottery");
      // Parcelable is preferred when Lottery implements it. A null value also takes this branch
      // because casting null succeeds for any type.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("lottery")) {
      Lottery lottery = (Lottery) arguments.get("lottery");
      // Uses the same type preference as toBundle, so both round trips store the value the same
      // way.
      if (Parcelable.class.isAssignableFrom(Lottery.class) || lottery == null) {
        __result.set("lottery", Parcelable.class.cast(lottery));
      } else if (Serializable.class.isAssignableFrom(Lottery.class)) {
        __result.set("lottery", Serializable.class.cast(lottery));
      } else {
        throw new UnsupportedOperationException(Lottery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LotteryPackagesFragmentArgs that = (LotteryPackagesFragmentArgs) object;
    // Key presence is compared first, then the Lottery values are compared with equals. An
    // instance lacking the key therefore never equals one that has it.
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
    // With a null lottery the result is 31*1+0 = 31.
    result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LotteryPackagesFragmentArgs{"
        + "lottery=" + getLottery()
        + "}";
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Lottery lottery) {
      // This check is needed because the @NonNull annotation is not enforced at runtime.
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @SuppressWarnings({"unchecked", "unused"})
    public Builder(@NonNull LotteryPackagesFragmentArgs original) {
      // Copies the original's entries, so calling setLottery on this Builder leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public LotteryPackagesFragmentArgs build() {
      // The private constructor copies the map, so the Builder can keep being changed and reused
      // after build.
      LotteryPackagesFragmentArgs result = new LotteryPackagesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLottery(@NonNull Lottery lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value and returns this so calls can be chained.
      this.arguments.put("lottery", lottery);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Lottery getLottery() {
      return (Lottery) arguments.get("lottery");
    }
  }
}
