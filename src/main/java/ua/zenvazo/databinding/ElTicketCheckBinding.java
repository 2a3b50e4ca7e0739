/*
 * Binds the el_ticket_check layout, whose root is a CardView holding a Button, an
 * AppCompatEditText, an ImageButton and an AppCompatTextView. inflate creates the tree and defers
 * to bind, which resolves the four children by id in order and either returns a holder with all of
 * them or throws naming the first absent id.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ElTicketCheckBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns a CardView and bind casts to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnTicketCheck;

  @NonNull
  public final AppCompatEditText etTicketCheckNumber;

  @NonNull
  public final ImageButton ivTicketCheckNumberScan;

  @NonNull
  public final AppCompatTextView tvElTicketCheckTicketNumber;

  /**
   * Stores already validated references; it is private and called only from bind.
   */
  private ElTicketCheckBinding(@NonNull CardView rootView, @NonNull Button btnTicketCheck,
      @NonNull AppCompatEditText etTicketCheckNumber,
      @NonNull ImageButton ivTicketCheckNumberScan,
      @NonNull AppCompatTextView tvElTicketCheckTicketNumber) {
    this.rootView = rootView;
    this.btnTicketCheck = btnTicketCheck;
    this.etTicketCheckNumber = etTicketCheckNumber;
    this.ivTicketCheckNumberScan = ivTicketCheckNumberScan;
    this.tvElTicketCheckTicketNumber = tvElTicketCheckTicketNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: no parent to derive layout params from, and nothing is attached.
   */
  @NonNull
  public static ElTicketCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false, and attachment happens through addView afterwards, which throws
   * if attachToParent is true but parent is null.
   */
  @NonNull
  public static ElTicketCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.el_ticket_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a CardView containing these ids; a different root type throws
   * a ClassCastException at the return, after all four lookups pass.
   */
  @NonNull
  public static ElTicketCheckBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Example: a layout lacking only the scan ImageButton passes the button and edit-text lookups,
    // then breaks with id set to R.id.iv_ticket_check_number_scan, and the text view is never
    // looked up.
    missingId: {
      id = R.id.btn_ticket_check;
      Button btnTicketCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnTicketCheck == null) {
        break missingId;
      }

      id = R.id.et_ticket_check_number;
      AppCompatEditText etTicketCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTicketCheckNumber == null) {
        break missingId;
      }

      id = R.id.iv_ticket_check_number_scan;
      ImageButton ivTicketCheckNumberScan = ViewBindings.findChildViewById(rootView, id);
      if (ivTicketCheckNumberScan == null) {
        break missingId;
      }

      id = R.id.tv_el_ticket_check_ticket_number;
      AppCompatTextView tvElTicketCheckTicketNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvElTicketCheckTicketNumber == null) {
        break missingId;
      }

      return new ElTicketCheckBinding((CardView) rootView, btnTicketCheck, etTicketCheckNumber,
          ivTicketCheckNumberScan, tvElTicketCheckTicketNumber);
    }
    // The message carries the full resource name, e.g. "ua.zenvazo:id/btn_ticket_check".
    final String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the prefix
    // concatenated with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
