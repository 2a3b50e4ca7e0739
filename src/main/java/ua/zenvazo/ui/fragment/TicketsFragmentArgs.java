/*
 * Holds the single string argument "page" for the tickets screen and moves it between a Bundle, a
 * SavedStateHandle and a Builder. fromBundle and fromSavedStateHandle both reject an explicit null
 * and fill in "all" when the key is missing, so arguments read either way always have a non-null
 * page. The Builder copies its map into a new instance on build. A Builder that never had setPage
 * called gives arguments with no page key: getPage then returns null, while toBundle and
 * toSavedStateHandle still write "all".
 */
package ua.zenvazo.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TicketsFragmentArgs implements NavArgs {
  @NonNull
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two readers, which fill the map themselves.
   */
  private TicketsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TicketsFragmentArgs(@NonNull HashMap argumentsMap) {
    // Entries are copied into this instance's own map, so later setPage calls on the Builder do
    // not change arguments already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TicketsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TicketsFragmentArgs __result = new TicketsFragmentArgs();
    // The class loader is set before any read so that values needing app classes can be
    // unmarshalled.
    bundle.setClassLoader(TicketsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("page")) {
      String page;
      page = bundle.getString("page");
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("page", page);
    } else {
      // A missing key falls back to "all"; only a key that is present but null is an error.
      __result.arguments.put("page", "all");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TicketsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TicketsFragmentArgs __result = new TicketsFragmentArgs();
    if (savedStateHandle.contains("page")) {
      String page;
      page = savedStateHandle.get("page");
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("page", page);
    } else {
      // Same default as fromBundle, so both sources give equal arguments for the same input.
      __result.arguments.put("page", "all");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPage() {
    return (String) arguments.get("page");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("page")) {
      String page = (String) arguments.get("page");
      __result.putString("page", page);
    } else {
      // This branch is reached only for arguments built from an empty Builder.
      __result.putString("page", "all");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("page")) {
      String page = (String) arguments.get("page");
      __result.set("page", page);
    } else {
      __result.set("page", "all");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TicketsFragmentArgs that = (TicketsFragmentArgs) object;
    // Key presence is compared before the values, so an instance without a page key differs from
    // one holding "all".
    if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
      return false;
    }
    if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For page "all" the result is 31 + "all".hashCode(); a missing page counts as 0.
    result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TicketsFragmentArgs{"
        + "page=" + getPage()
        + "}";
  }

  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TicketsFragmentArgs original) {
      // The original's entries are copied, so editing the Builder leaves the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TicketsFragmentArgs build() {
      TicketsFragmentArgs result = new TicketsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPage(@NonNull String page) {
      // Null is rejected here as well, so a built page can only be missing, never null.
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("page", page);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPage() {
      return (String) arguments.get("page");
    }
  }
}
