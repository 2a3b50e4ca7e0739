/*
 * Carries one required argument, a Lottery, kept in a HashMap under the key "lottery". fromBundle
 * and fromSavedStateHandle read it and reject both a missing key and a null value, and the Builder
 * rejects null in its constructor and setter. toBundle and toSavedStateHandle write it back as
 * Parcelable or Serializable, depending on which interface Lottery implements. Because each path
 * either stores a non-null lottery or throws, getLottery, equals and hashCode always find a value.
 */
package ua.zenvazo.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ua.zenvazo.mvp.model.entity.screen.Lottery;

public class AddFavouriteFragmentArgs implements NavArgs {
  /**
   * The only key ever stored is "lottery", and its value is non-null on every instance made
   * through the factories or the Builder.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private AddFavouriteFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private AddFavouriteFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public static ua.zenvazo.ui.fragment.AddFavouriteFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ua.zenvazo.ui.fragment.AddFavouriteFragmentArgs __result = new ua.zenvazo.ui.fragment.AddFavouriteFragmentArgs();
    // Set before reading, so a parcelled Lottery is unmarshalled with the class loader that loaded
    // this class.
    bundle.setClassLoader(ua.zenvazo.ui.fragment.AddFavouriteFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("lottery")) {
      Lottery lottery;
      // Checks at run time whether Lottery can travel in a bundle at all. If it implements neither
      // Parcelable nor Serializable, the read is refused with UnsupportedOperationException even
      // though the key exists.
      if (Parcelable.class.isAssignableFrom(Lottery.class) || Serializable.class.isAssignableFrom(Lottery.class)) {
        // The generic get followed by a cast covers both a parcelled and a serialized Lottery.
        lottery = (Lottery) bundle.get("lottery");
      } else {
        throw new UnsupportedOperationException(Lottery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is a separate failure from a missing key.
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("lottery", lottery);
    } else {
      throw new IllegalArgumentException("Required argument \"lottery\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public static ua.zenvazo.ui.fragment.AddFavouriteFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ua.zenvazo.ui.fragment.AddFavouriteFragmentArgs __result = new ua.zenvazo.ui.fragment.AddFavouriteFragmentArgs();
    if (savedStateHandle.contains("lottery")) {
      Lottery lottery;
      // No Parcelable or Serializable check happens here; the handle returns the stored object as
      // is.
      lottery = savedStateHandle.<Lottery>get("lottery");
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
  @SuppressLint("VisibleForTests")
  @NonNull
  public Lottery getLottery() {
    // Only a cast is done here; the result is non-null on every instance because each construction
    // path rejects null.
    return (Lottery) arguments.get("lottery");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @SuppressLint("VisibleForTests")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("lottery")) {
      Lottery lottery = (Lottery) arguments.get("lottery");
      // Parcelable is tried first. A null value also takes this branch, since
      // Parcelable.class.cast(null) returns null without any type check.
      if (Parcelable.class.isAssignableFrom(Lottery.class) || lottery == null) {
        __result.putParcelable("lottery", (Parcelable) Parcelable.class.cast(lottery));
      } else if (Serializable.class.isAssignableFrom(Lottery.class)) {
        __result.putSerializable("lottery", (Serializable) Serializable.class.cast(lottery));
      } else {
        throw new UnsupportedOperationException(Lottery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @SuppressLint("VisibleForTests")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("lottery")) {
      Lottery lottery = (Lottery) arguments.get("lottery");
      // Same type dispatch as toBundle, storing into a new handle.
      if (Parcelable.class.isAssignableFrom(Lottery.class) || lottery == null) {
        __result.set("lottery", (Parcelable) Parcelable.class.cast(lottery));
      } else if (Serializable.class.isAssignableFrom(Lottery.class)) {
        __result.set("lottery", (Serializable) Serializable.class.cast(lottery));
      } else {
        throw new UnsupportedOperationException(Lottery.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    ua.zenvazo.ui.fragment.AddFavouriteFragmentArgs that = (ua.zenvazo.ui.fragment.AddFavouriteFragmentArgs) object;
    // Presence is compared first, then the two lotteries through Lottery's own equals.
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
    // Gives 31 plus the lottery's hash; a lottery hashing to 5 yields 31*1+5 = 36.
    result = 31 * result + (getLottery() != null ? getLottery().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text of the lottery comes from Lottery's own toString.
    return "AddFavouriteFragmentArgs{"
        + "lottery=" + getLottery()
        + "}";
  }

  /**
   * Stages a lottery for a new instance. Both ways in, the constructor and setLottery, refuse
   * null, so build cannot produce an instance without a value.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Lottery lottery) {
      // Fails at once instead of letting a null reach build.
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ua.zenvazo.ui.fragment.AddFavouriteFragmentArgs original) {
      // Copies the original's map, so the setters here leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ua.zenvazo.ui.fragment.AddFavouriteFragmentArgs build() {
      // The new instance copies the map, so later setter calls on this builder do not affect it.
      ua.zenvazo.ui.fragment.AddFavouriteFragmentArgs result = new ua.zenvazo.ui.fragment.AddFavouriteFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public ua.zenvazo.ui.fragment.AddFavouriteFragmentArgs.Builder setLottery(@NonNull Lottery lottery) {
      // Applies the same null rule as the constructor, so replacing the value keeps the non-null
      // guarantee.
      if (lottery == null) {
        throw new IllegalArgumentException("Argument \"lottery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lottery", lottery);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public Lottery getLottery() {
      // Returns the lottery set most recently.
      return (Lottery) arguments.get("lottery");
    }
  }
}
