/*
 * Holds typed references to the views of the fragment_install_last_version layout, so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both routes end in bind, which looks
 * up nine child ids in a fixed order and calls the private constructor only after all of them are
 * found. A binding therefore exists only when every listed view is present, and its final fields
 * keep pointing at the same view objects. If any id is missing, bind throws rather than returning
 * a partial binding.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentInstallLastVersionBinding implements ViewBinding {
  /**
   * The layout root is kept private and handed out through getRoot; bind casts the view it
   * receives to ConstraintLayout, so the layout's root element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetPermissionAndInstall;

  @NonNull
  public final Button btnInstallFullVersionCopy;

  /**
   * A Group is a ConstraintLayout helper rather than a drawn view, yet bind requires it by id
   * exactly like the visible children.
   */
  @NonNull
  public final Group groupDownload;

  @NonNull
  public final Guideline guidelineInstallFullVersionHalfVertical;

  @NonNull
  public final ProgressBar ivInstallFullVersionLoading;

  @NonNull
  public final ImageView ivInstallFullVersionLogo;

  @NonNull
  public final TextView tvInstallFullVersionInstruction;

  @NonNull
  public final TextView tvInstallLastVersion;

  @NonNull
  public final TextView tvInstallLastVersionWaitWhileInstall;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * with non-null views.
   */
  private FragmentInstallLastVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetPermissionAndInstall, @NonNull Button btnInstallFullVersionCopy,
      @NonNull Group groupDownload, @NonNull Guideline guidelineInstallFullVersionHalfVertical,
      @NonNull ProgressBar ivInstallFullVersionLoading,
      @NonNull ImageView ivInstallFullVersionLogo,
      @NonNull TextView tvInstallFullVersionInstruction, @NonNull TextView tvInstallLastVersion,
      @NonNull TextView tvInstallLastVersionWaitWhileInstall) {
    this.rootView = rootView;
    this.btnGetPermissionAndInstall = btnGetPermissionAndInstall;
    this.btnInstallFullVersionCopy = btnInstallFullVersionCopy;
    this.groupDownload = groupDownload;
    this.guidelineInstallFullVersionHalfVertical = guidelineInstallFullVersionHalfVertical;
    this.ivInstallFullVersionLoading = ivInstallFullVersionLoading;
    this.ivInstallFullVersionLogo = ivInstallFullVersionLogo;
    this.tvInstallFullVersionInstruction = tvInstallFullVersionInstruction;
    this.tvInstallLastVersion = tvInstallLastVersion;
    this.tvInstallLastVersionWaitWhileInstall = tvInstallLastVersionWaitWhileInstall;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has no container
   * from which to build layout params for the root's layout attributes.
   */
  @NonNull
  public static FragmentInstallLastVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallLastVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested: the parent is passed only so the
    // root gets layout params suited to it, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_install_last_version, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the checks stop at the first miss, only one id is ever reported; if both
   * btn_install_full_version_copy and group_download are missing, the message names only
   * btn_install_full_version_copy.
   */
  @NonNull
  public static FragmentInstallLastVersionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns inside it when all are found.
    int id;
    missingId: {
      id = R.id.btn_get_permission_and_install;
      // findChildViewById is generic, so its result is cast to Button at this assignment; a view
      // with this id but another class fails here with ClassCastException rather than with the
      // missing-view error.
      Button btnGetPermissionAndInstall = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPermissionAndInstall == null) {
        break missingId;
      }

      id = R.id.btn_install_full_version_copy;
      Button btnInstallFullVersionCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnInstallFullVersionCopy == null) {
        break missingId;
      }

      id = R.id.group_download;
      Group groupDownload = ViewBindings.findChildViewById(rootView, id);
      if (groupDownload == null) {
        break missingId;
      }

      id = R.id.guideline_install_full_version_half_vertical;
      Guideline guidelineInstallFullVersionHalfVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInstallFullVersionHalfVertical == null) {
        break missingId;
      }

      id = R.id.iv_install_full_version_loading;
      ProgressBar ivInstallFullVersionLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallFullVersionLoading == null) {
        break missingId;
      }

      id = R.id.iv_install_full_version_logo;
      ImageView ivInstallFullVersionLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInstallFullVersionLogo == null) {
        break missingId;
      }

      id = R.id.tv_install_full_version_instruction;
      TextView tvInstallFullVersionInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallFullVersionInstruction == null) {
        break missingId;
      }

      id = R.id.tv_install_last_version;
      TextView tvInstallLastVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallLastVersion == null) {
        break missingId;
      }

      id = R.id.tv_install_last_version_wait_while_install;
      TextView tvInstallLastVersionWaitWhileInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallLastVersionWaitWhileInstall == null) {
        break missingId;
      }

      // This point is reached only after all nine lookups have succeeded; the cast throws
      // ClassCastException when the bound root is not a ConstraintLayout.
      return new FragmentInstallLastVersionBinding((ConstraintLayout) rootView,
          btnGetPermissionAndInstall, btnInstallFullVersionCopy, groupDownload,
          guidelineInstallFullVersionHalfVertical, ivInstallFullVersionLoading,
          ivInstallFullVersionLogo, tvInstallFullVersionInstruction, tvInstallLastVersion,
          tvInstallLastVersionWaitWhileInstall);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns that
    // number into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
