/*
 * Binds the number picker dialog layout: a continue button and a framework NumberPicker under a
 * LinearLayout root. Either inflate overload builds the tree and passes it to bind. bind resolves
 * both children before any instance exists. Callers then reach the picker and the button through
 * the two public fields.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ElDialogNumberPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogNumberPickerContinue;

  /**
   * Typed as the framework NumberPicker, so the view with this ID must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final NumberPicker numberPickerDialog;

  private ElDialogNumberPickerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogNumberPickerContinue, @NonNull NumberPicker numberPickerDialog) {
    this.rootView = rootView;
    this.btnDialogNumberPickerContinue = btnDialogNumberPickerContinue;
    this.numberPickerDialog = numberPickerDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElDialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElDialogNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. attachToParent true requires a non-null
    // parent, since addView follows.
    View root = inflater.inflate(R.layout.el_dialog_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElDialogNumberPickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The button is checked first. When both views are missing, the error names the button's ID,
      // not the picker's.
      id = R.id.btn_dialog_number_picker_continue;
      Button btnDialogNumberPickerContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNumberPickerContinue == null) {
        break missingId;
      }

      id = R.id.number_picker_dialog;
      NumberPicker numberPickerDialog = ViewBindings.findChildViewById(rootView, id);
      if (numberPickerDialog == null) {
        break missingId;
      }

      // Built only after both lookups succeed. The cast requires a LinearLayout root.
      return new ElDialogNumberPickerBinding((LinearLayout) rootView, btnDialogNumberPickerContinue,
          numberPickerDialog);
    }
    // id names the view that was not found, and getResourceName makes it readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
