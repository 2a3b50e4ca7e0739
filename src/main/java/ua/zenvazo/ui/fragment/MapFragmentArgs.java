/*
 * Holds the two required String arguments, "region" and "city", for the map screen and converts
 * them to and from a Bundle or a SavedStateHandle. Both factories read region first and then city.
 * Each throws IllegalArgumentException at the first value that is missing or null, so a partly
 * filled instance is never returned. One raw map holds both values, and the getters, converters,
 * equals, hashCode and toString read from it. The Builder fills that map under the same null
 * rules.
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MapFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by "region" and "city"; each getter casts its value back to String.
   */
  private final HashMap arguments = new HashMap();

  private MapFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MapFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MapFragmentArgs __result = new MapFragmentArgs();
    bundle.setClassLoader(MapFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("region")) {
      String region;
      // Bundle.getString returns null when the key maps to a value that is not a String. Such a
      // value is reported as a null argument, not as a type error.
      region = bundle.getString("region");
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("region", region);
    } else {
      throw new IllegalArgumentException("Required argument \"region\" is missing and does not have an android:defaultValue");
    }
    // city is read only after region passes. A bundle missing both keys reports region.
    if (bundle.containsKey("city")) {
      String city;
      city = bundle.getString("city");
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("city", city);
    } else {
      throw new IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    MapFragmentArgs __result = new MapFragmentArgs();
    if (savedStateHandle.contains("region")) {
      String region;
      // The assignment casts the stored object to String. A non-String value therefore throws
      // ClassCastException here, rather than being treated as null as in fromBundle.
      region = savedStateHandle.get("region");
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("region", region);
    } else {
      throw new IllegalArgumentException("Required argument \"region\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("city")) {
      String city;
      city = savedStateHandle.get("city");
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("city", city);
    } else {
      throw new IllegalArgumentException("Required argument \"city\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRegion() {
    // Every instance from the factories or the Builder holds both keys, which is why this getter
    // and getCity can be marked @NonNull.
    return (String) arguments.get("region");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCity() {
    return (String) arguments.get("city");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only when present, so an absent argument is omitted rather than stored
    // as null.
    if (arguments.containsKey("region")) {
      __result.putString("region", (String) arguments.get("region"));
    }
    if (arguments.containsKey("city")) {
      __result.putString("city", (String) arguments.get("city"));
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("region")) {
      // Stores plain Strings, matching what fromSavedStateHandle reads back.
      __result.set("region", (String) arguments.get("region"));
    }
    if (arguments.containsKey("city")) {
      __result.set("city", (String) arguments.get("city"));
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
    MapFragmentArgs that = (MapFragmentArgs) object;
    // For each field, presence is compared before the value, and region is checked before city, in
    // the same order as hashCode.
    if (arguments.containsKey("region") != that.arguments.containsKey("region")) {
      return false;
    }
    if (getRegion() != null ? !getRegion().equals(that.getRegion()) : that.getRegion() != null) {
      return false;
    }
    if (arguments.containsKey("city") != that.arguments.containsKey("city")) {
      return false;
    }
    if (getCity() != null ? !getCity().equals(that.getCity()) : that.getCity() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: region "a" (hashCode 97) and city "b" (hashCode 98) give 31*(31*1+97)+98 =
    // 31*128+98 = 4066.
    result = 31 * result + (getRegion() != null ? getRegion().hashCode() : 0);
    result = 31 * result + (getCity() != null ? getCity().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapFragmentArgs{"
        + "region=" + getRegion()
        + ", city=" + getCity()
        + "}";
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String region, @NonNull String city) {
      // Checks region before city, so when both are null only the region error is reported.
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("region", region);
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("city", city);
    }

    @SuppressWarnings({"unchecked", "unused"})
    public Builder(@NonNull MapFragmentArgs original) {
      // Copies the original's entries, so the setters on this Builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public MapFragmentArgs build() {
      // The private constructor copies the map, so the Builder can be reused after build.
      MapFragmentArgs result = new MapFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRegion(@NonNull String region) {
      // A runtime guard, because the @NonNull annotation is not enforced.
      if (region == null) {
        throw new IllegalArgumentException("Argument \"region\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("region", region);
      return this;
    }

    @NonNull
    public Builder setCity(@NonNull String city) {
      // Same guard for city. The new value replaces the old one, and the method returns this for
      // chaining.
      if (city == null) {
        throw new IllegalArgumentException("Argument \"city\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("city", city);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRegion() {
      return (String) arguments.get("region");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCity() {
      return (String) arguments.get("city");
    }
  }
}
