/*
 * Carries the check-myself screen's one required argument, a Lottery object stored under the key
 * "lottery", and converts it between a Bundle or SavedStateHandle and a typed object. fromBundle
 * and fromSavedStateHandle read and validate the key, throwing IllegalArgumentException when it is
 * absent or its value is null. toBundle and toSavedStateHandle write the value back under the same
 * key. Builder gives a second way to assemble an instance, and equality, hashing and the text form
 * depend only on the stored lottery.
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

public class CheckMyselfFragmentArgs implements NavArgs {
  @SuppressWarnings("CannotInlineFieldInitializedWithLiteral")
  private final HashMap arguments = new HashMap();

  private CheckMyselfFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CheckMyselfFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the builder's own map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CheckMyselfFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CheckMyselfFragmentArgs __result = new CheckMyselfFragmentArgs();
    // Set before any read so that a custom class such as Lottery can be restored when the bundle
    // is unparcelled.
    bundle.setClassLoader(CheckMyselfFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("lottery")) {
      // The check looks at the Lottery class, not the value, so it gives the same answer on every
      // call. It fails with UnsupportedOperationException when the type is neither Parcelable nor
      // Serializable.
      if (!Parcelable.class.isAssignableFrom(Lottery.class)
          && !Serializable.class.isAssignableFrom(Lottery.class)) {
        throw new UnsupportedOperationException(Lottery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Lottery lottery;
      // Untyped get followed by a cast, so a value of another type under this key throws
      // ClassCastException here.
      lottery = (Lottery) bundle.get("lottery");
      // A key that is present but holds null is rejected just like a missing key, which keeps
      // getLottery non-null.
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
  public static CheckMyselfFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CheckMyselfFragmentArgs __result = new CheckMyselfFragmentArgs();
    // Same contract as fromBundle: a missing key or a null value throws IllegalArgumentException.
    // There is no class-loader setup or type check on this path.
    if (savedStateHandle.contains("lottery")) {
      Lottery lottery;
      lottery = (Lottery) savedStateHandle.get("lottery");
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
  public Lottery getLottery() {
    // Unchecked cast that returns null only for an instance whose map lacks the key, and the
    // factories and Builder never produce such an instance.
    return (Lottery) arguments.get("lottery");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // The key is written only when present, so an empty map yields an empty Bundle.
    if (arguments.containsKey("lottery")) {
      Lottery lottery = (Lottery) arguments.get("lottery");
      // Parcelable is preferred whenever Lottery implements it. In the null case, Class.cast
      // passes null through, so null goes to putParcelable.
      if (Parcelable.class.isAssignableFrom(Lottery.class) || lottery == null) {
        __outBundle.putParcelable("lottery", (Parcelable) Parcelable.class.cast(lottery));
      } else if (Serializable.class.isAssignableFrom(Lottery.class)) {
        // Serializable is the fallback when Lottery is not Parcelable.
        __outBundle.putSerializable("lottery", (Serializable) Serializable.class.cast(lottery));
      } else {
        throw new UnsupportedOperationException(Lottery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("lottery")) {
      Lottery lottery = (Lottery) arguments.get("lottery");
      // Uses the same type choice as toBundle, so both outputs store the value in the same form.
      if (Parcelable.class.isAssignableFrom(Lottery.class) || lottery == null) {
        __outSavedStateHandle.set("lottery", (Parcelable) Parcelable.class.cast(lottery));
      } else if (Serializable.class.isAssignableFrom(Lottery.class)) {
        __outSavedStateHandle.set("lottery", (Serializable) Serializable.class.cast(lottery));
      } else {
        throw new UnsupportedOperationException(Lottery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    CheckMyselfFragmentArgs that = (CheckMyselfFragmentArgs) object;
    // Key presence is compared before the value, so holding the key counts alongside what it
    // holds.
    if (arguments.containsKey("lottery") != that.arguments.containsKey("lottery")) {
      return false;
    }
    // Null-safe comparison through Lottery.equals, so two args with equal but distinct Lottery
    // objects are equal.
    if (getLottery() != null ? !getLottery().equals(that.getLottery()) : that.getLottery() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, this gives 31 + lottery.hashCode(), or 31 when the lottery is null. It
    // agrees with equals because both depend only on the lottery.
    result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CheckMyselfFragmentArgs{"
        + "lottery=" + getLottery()
        + "}";
  }

  /**
   * Mutable builder that starts either from an existing args object or from a required lottery.
   * build copies the map, so one builder can produce several independent instances.
   */
  public static final class Builder {
    @SuppressWarnings("CannotInlineFieldInitializedWithLiteral")
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull CheckMyselfFragmentArgs original) {
      // Copies the original's entries, but the Lottery reference itself is shared, not cloned.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Lottery lottery) {
      // Explicit runtime check, because @NonNull is only an annotation and does not stop null by
      // itself.
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @NonNull
    public CheckMyselfFragmentArgs build() {
      CheckMyselfFragmentArgs result = new CheckMyselfFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLottery(@NonNull Lottery lottery) {
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier lottery and returns this so calls can be chained before build.
      this.arguments.put("lottery", lottery);
      return this;
    }

    @NonNull
    public Lottery getLottery() {
      return (Lottery) arguments.get("lottery");
    }
  }
}
