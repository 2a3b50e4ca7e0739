/*
 * Holds typed references to the views of the fragment_parent_control layout: a NestedScrollView
 * root holding a button, two image views and six text views. inflate creates the tree and passes
 * it to bind. bind looks up each of the nine views by ID and builds the binding only if none is
 * missing; otherwise it throws a NullPointerException naming the first missing ID.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentParentControlBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, while the nine child views are public
   * final fields read directly.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnParContLoadPdf;

  @NonNull
  public final AppCompatImageView ivParContProg1;

  @NonNull
  public final AppCompatImageView ivParContProg2;

  @NonNull
  public final AppCompatTextView tvParContDescription;

  @NonNull
  public final AppCompatTextView tvParContInstructionTitle;

  @NonNull
  public final AppCompatTextView tvParContProg1;

  @NonNull
  public final AppCompatTextView tvParContProg2;

  @NonNull
  public final AppCompatTextView tvParContProgramList;

  @NonNull
  public final AppCompatTextView tvParContTitle;

  /**
   * Stores the references as given; only bind calls it, after checking each one for null.
   */
  private FragmentParentControlBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnParContLoadPdf, @NonNull AppCompatImageView ivParContProg1,
      @NonNull AppCompatImageView ivParContProg2,
      @NonNull AppCompatTextView tvParContDescription,
      @NonNull AppCompatTextView tvParContInstructionTitle,
      @NonNull AppCompatTextView tvParContProg1, @NonNull AppCompatTextView tvParContProg2,
      @NonNull AppCompatTextView tvParContProgramList,
      @NonNull AppCompatTextView tvParContTitle) {
    this.rootView = rootView;
    this.btnParContLoadPdf = btnParContLoadPdf;
    this.ivParContProg1 = ivParContProg1;
    this.ivParContProg2 = ivParContProg2;
    this.tvParContDescription = tvParContDescription;
    this.tvParContInstructionTitle = tvParContInstructionTitle;
    this.tvParContProg1 = tvParContProg1;
    this.tvParContProg2 = tvParContProg2;
    this.tvParContProgramList = tvParContProgramList;
    this.tvParContTitle = tvParContTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root is inflated detached and without
   * container layout params.
   */
  @NonNull
  public static FragmentParentControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be made for the root. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_parent_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView at this layout's root, since the return casts it; all
   * lookups search beneath it.
   */
  @NonNull
  public static FragmentParentControlBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the exception.
    int id;
    // The label lets any null lookup jump straight to the throw below. id is assigned before each
    // lookup, so it names the view that failed.
    missingId: {
      id = R.id.btn_par_cont_load_pdf;
      AppCompatButton btnParContLoadPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnParContLoadPdf == null) {
        break missingId;
      }

      id = R.id.iv_par_cont_prog_1;
      AppCompatImageView ivParContProg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivParContProg1 == null) {
        break missingId;
      }

      id = R.id.iv_par_cont_prog_2;
      AppCompatImageView ivParContProg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivParContProg2 == null) {
        break missingId;
      }

      id = R.id.tv_par_cont_description;
      AppCompatTextView tvParContDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvParContDescription == null) {
        break missingId;
      }

      id = R.id.tv_par_cont_instruction_title;
      AppCompatTextView tvParContInstructionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParContInstructionTitle == null) {
        break missingId;
      }

      id = R.id.tv_par_cont_prog_1;
      AppCompatTextView tvParContProg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvParContProg1 == null) {
        break missingId;
      }

      id = R.id.tv_par_cont_prog_2;
      AppCompatTextView tvParContProg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvParContProg2 == null) {
        break missingId;
      }

      id = R.id.tv_par_cont_program_list;
      AppCompatTextView tvParContProgramList = ViewBindings.findChildViewById(rootView, id);
      if (tvParContProgramList == null) {
        break missingId;
      }

      id = R.id.tv_par_cont_title;
      AppCompatTextView tvParContTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParContTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. Argument order must match the constructor's
      // parameter order: six of them share the type AppCompatTextView, so a swap would still
      // compile.
      return new FragmentParentControlBinding((NestedScrollView) rootView, btnParContLoadPdf,
          ivParContProg1, ivParContProg2, tvParContDescription, tvParContInstructionTitle,
          tvParContProg1, tvParContProg2, tvParContProgramList, tvParContTitle);
    }
    // getResourceName gives a form like package:id/tv_par_cont_title, which follows the fixed
    // prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
