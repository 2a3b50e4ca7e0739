package ua.zenvazo.ui.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import java.util.HashMap;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

/**
 * Arguments of MyTicketsFragment, in the form the Safe Args plugin writes them for nav_graph.xml.
 */
public class MyTicketsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private MyTicketsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MyTicketsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MyTicketsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MyTicketsFragmentArgs __result = new MyTicketsFragmentArgs();
    bundle.setClassLoader(MyTicketsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("status")) {
      String status;
      status = bundle.getString("status");
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("status", status);
    } else {
      throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("number")) {
      long number;
      number = bundle.getLong("number");
      __result.arguments.put("number", number);
    } else {
      throw new IllegalArgumentException("Required argument \"number\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MyTicketsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    MyTicketsFragmentArgs __result = new MyTicketsFragmentArgs();
    if (savedStateHandle.contains("status")) {
      String status;
      status = savedStateHandle.get("status");
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("status", status);
    } else {
      throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("number")) {
      Long number;
      number = savedStateHandle.get("number");
      if (number == null) {
        throw new IllegalArgumentException("Argument \"number\" of type long does not support null values");
      }
      __result.arguments.put("number", number);
    } else {
      throw new IllegalArgumentException("Required argument \"number\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getStatus() {
    return (String) arguments.get("status");
  }

  @SuppressWarnings("unchecked")
  public long getNumber() {
    return (Long) arguments.get("number");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("status")) {
      __result.putString("status", (String) arguments.get("status"));
    }
    if (arguments.containsKey("number")) {
      __result.putLong("number", (Long) arguments.get("number"));
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("status")) {
      __result.set("status", (String) arguments.get("status"));
    }
    if (arguments.containsKey("number")) {
      __result.set("number", (Long) arguments.get("number"));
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
    MyTicketsFragmentArgs that = (MyTicketsFragmentArgs) object;
    if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
      return false;
    }
    if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
      return false;
    }
    if (arguments.containsKey("number") != that.arguments.containsKey("number")) {
      return false;
    }
    if (getNumber() != that.getNumber()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
    result = 31 * result + (int)(getNumber() ^ (getNumber() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "MyTicketsFragmentArgs{"
        + "status=" + getStatus()
        + ", number=" + getNumber()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MyTicketsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String status, long number) {
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("status", status);
      this.arguments.put("number", number);
    }

    @NonNull
    public MyTicketsFragmentArgs build() {
      MyTicketsFragmentArgs result = new MyTicketsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setStatus(@NonNull String status) {
      if (status == null) {
        throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("status", status);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getStatus() {
      return (String) arguments.get("status");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setNumber(long number) {
      this.arguments.put("number", number);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getNumber() {
      return (Long) arguments.get("number");
    }
  }
}
