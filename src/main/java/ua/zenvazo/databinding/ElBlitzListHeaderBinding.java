package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import ua.zenvazo.R;

/**
 * Holds the views of el_blitz_list_header, in the form the ViewBinding generator writes.
 */
public final class ElBlitzListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGoToLogin;

  @NonNull
  public final TabLayout tlCategories;

  @NonNull
  public final AppCompatTextView tvBlitzListNotAuthMessage;

  @NonNull
  public final AppCompatTextView tvBlitzListTitle;

  private ElBlitzListHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnGoToLogin, @NonNull TabLayout tlCategories, @NonNull AppCompatTextView tvBlitzListNotAuthMessage, @NonNull AppCompatTextView tvBlitzListTitle) {
    this.rootView = rootView;
    this.btnGoToLogin = btnGoToLogin;
    this.tlCategories = tlCategories;
    this.tvBlitzListNotAuthMessage = tvBlitzListNotAuthMessage;
    this.tvBlitzListTitle = tvBlitzListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElBlitzListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElBlitzListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.el_blitz_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElBlitzListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_go_to_login;
      AppCompatButton btnGoToLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToLogin == null) {
        break missingId;
      }

      id = R.id.tl_categories;
      TabLayout tlCategories = ViewBindings.findChildViewById(rootView, id);
      if (tlCategories == null) {
        break missingId;
      }

      id = R.id.tv_blitz_list_not_auth_message;
      AppCompatTextView tvBlitzListNotAuthMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBlitzListNotAuthMessage == null) {
        break missingId;
      }

      id = R.id.tv_blitz_list_title;
      AppCompatTextView tvBlitzListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlitzListTitle == null) {
        break missingId;
      }

      return new ElBlitzListHeaderBinding((LinearLayout) rootView, btnGoToLogin, tlCategories, tvBlitzListNotAuthMessage, tvBlitzListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
