/*
 * Gives typed access to the title and two document text views of the fragment_materials layout,
 * whose root is a NestedScrollView. Both inflate overloads inflate the layout and pass its root to
 * bind, which can also be called on an existing view. bind throws with the resource name of the
 * first child it cannot find, so a binding it returns never holds a null field.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentMaterialsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView tvMaterialsDoc1;

  @NonNull
  public final AppCompatTextView tvMaterialsDoc2;

  @NonNull
  public final AppCompatTextView tvMaterialsTitle;

  /**
   * Private, so only bind creates instances, once all three text views have been found.
   */
  private FragmentMaterialsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView tvMaterialsDoc1, @NonNull AppCompatTextView tvMaterialsDoc2,
      @NonNull AppCompatTextView tvMaterialsTitle) {
    this.rootView = rootView;
    this.tvMaterialsDoc1 = tvMaterialsDoc1;
    this.tvMaterialsDoc2 = tvMaterialsDoc2;
    this.tvMaterialsTitle = tvMaterialsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from it. addView
    // below attaches it only on request, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_materials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in the order doc 1, doc 2, title, and id keeps the last one tried. If several
    // views are missing, the message names only the first; for example, it names
    // tv_materials_doc_2 when both it and the title are absent.
    missingId: {
      id = R.id.tv_materials_doc_1;
      AppCompatTextView tvMaterialsDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialsDoc1 == null) {
        break missingId;
      }

      id = R.id.tv_materials_doc_2;
      AppCompatTextView tvMaterialsDoc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialsDoc2 == null) {
        break missingId;
      }

      id = R.id.tv_materials_title;
      AppCompatTextView tvMaterialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialsTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, or it throws
      // ClassCastException.
      return new FragmentMaterialsBinding((NestedScrollView) rootView, tvMaterialsDoc1,
          tvMaterialsDoc2, tvMaterialsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
