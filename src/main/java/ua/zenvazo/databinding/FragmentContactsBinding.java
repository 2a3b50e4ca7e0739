/*
 * Binds the fragment_contacts layout, whose root is a NestedScrollView, to typed fields for four
 * image views and four text views. inflate builds the tree and passes it to bind, which looks up
 * each child by id in a fixed order. bind stops at the first missing child with a
 * NullPointerException naming it, and otherwise passes all eight to the private constructor. The
 * fields are final and public, so callers read them directly and cannot reassign them.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentContactsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot returns it without a cast; bind's final cast makes this
   * the required root type of the layout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView ivContactsEmail;

  @NonNull
  public final AppCompatImageView ivContactsFacebook;

  @NonNull
  public final AppCompatImageView ivContactsInstagram;

  @NonNull
  public final AppCompatImageView ivContactsTelegram;

  @NonNull
  public final AppCompatTextView tvContactsAddress;

  @NonNull
  public final AppCompatTextView tvContactsHotLine;

  @NonNull
  public final AppCompatTextView tvContactsHotlineTitle;

  @NonNull
  public final AppCompatTextView tvContactsOffice;

  /**
   * Private, and called only from bind after every lookup has succeeded, so no argument is null
   * here.
   */
  private FragmentContactsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView ivContactsEmail, @NonNull AppCompatImageView ivContactsFacebook,
      @NonNull AppCompatImageView ivContactsInstagram,
      @NonNull AppCompatImageView ivContactsTelegram,
      @NonNull AppCompatTextView tvContactsAddress, @NonNull AppCompatTextView tvContactsHotLine,
      @NonNull AppCompatTextView tvContactsHotlineTitle,
      @NonNull AppCompatTextView tvContactsOffice) {
    this.rootView = rootView;
    this.ivContactsEmail = ivContactsEmail;
    this.ivContactsFacebook = ivContactsFacebook;
    this.ivContactsInstagram = ivContactsInstagram;
    this.ivContactsTelegram = ivContactsTelegram;
    this.tvContactsAddress = tvContactsAddress;
    this.tvContactsHotLine = tvContactsHotLine;
    this.tvContactsHotlineTitle = tvContactsHotlineTitle;
    this.tvContactsOffice = tvContactsOffice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null or addView fails; with false, parent only
    // supplies layout parameters and the caller attaches the view later.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Checks follow field order; if both iv_contacts_email and tv_contacts_office were missing,
    // only iv_contacts_email would be reported, because the first break ends the lookup.
    missingId: {
      id = R.id.iv_contacts_email;
      // findChildViewById is generic, so the cast to AppCompatImageView happens at this
      // assignment; a view with this id but another type throws ClassCastException instead of
      // reaching the missing-id path.
      AppCompatImageView ivContactsEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsEmail == null) {
        break missingId;
      }

      id = R.id.iv_contacts_facebook;
      AppCompatImageView ivContactsFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsFacebook == null) {
        break missingId;
      }

      id = R.id.iv_contacts_instagram;
      AppCompatImageView ivContactsInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsInstagram == null) {
        break missingId;
      }

      id = R.id.iv_contacts_telegram;
      AppCompatImageView ivContactsTelegram = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsTelegram == null) {
        break missingId;
      }

      id = R.id.tv_contacts_address;
      AppCompatTextView tvContactsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsAddress == null) {
        break missingId;
      }

      id = R.id.tv_contacts_hot_line;
      AppCompatTextView tvContactsHotLine = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsHotLine == null) {
        break missingId;
      }

      id = R.id.tv_contacts_hotline_title;
      AppCompatTextView tvContactsHotlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsHotlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_contacts_office;
      AppCompatTextView tvContactsOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsOffice == null) {
        break missingId;
      }

      return new FragmentContactsBinding((NestedScrollView) rootView, ivContactsEmail,
          ivContactsFacebook, ivContactsInstagram, ivContactsTelegram, tvContactsAddress,
          tvContactsHotLine, tvContactsHotlineTitle, tvContactsOffice);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
