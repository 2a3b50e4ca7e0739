/*
 * Holds typed references to the blitz layout's back and full-screen image buttons, two play
 * buttons, a timer list, a title text and a WebView, under a ConstraintLayout root. The inflate
 * overloads inflate R.layout.fragment_blitz and call bind, which finds each child by id in field
 * order and throws a NullPointerException naming the first id it cannot find. One field,
 * clBlitzContainer, is not looked up at all: bind fills it from the root itself, so it and getRoot
 * return the same object.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class FragmentBlitzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnBlitzPlayWithCash;

  @NonNull
  public final Button btnBlitzPlayWithCashBig;

  @NonNull
  public final ImageButton btnFullScreen;

  @NonNull
  public final ImageButton btnFullScreenBig;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id among its
   * children.
   */
  @NonNull
  public final ConstraintLayout clBlitzContainer;

  @NonNull
  public final RecyclerView rvBlitzTimers;

  @NonNull
  public final AppCompatTextView tvGameTypeTitle;

  @NonNull
  public final WebView wvBlitzGame;

  private FragmentBlitzBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnBlitzPlayWithCash, @NonNull Button btnBlitzPlayWithCashBig,
      @NonNull ImageButton btnFullScreen, @NonNull ImageButton btnFullScreenBig,
      @NonNull ConstraintLayout clBlitzContainer, @NonNull RecyclerView rvBlitzTimers,
      @NonNull AppCompatTextView tvGameTypeTitle, @NonNull WebView wvBlitzGame) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBlitzPlayWithCash = btnBlitzPlayWithCash;
    this.btnBlitzPlayWithCashBig = btnBlitzPlayWithCashBig;
    this.btnFullScreen = btnFullScreen;
    this.btnFullScreenBig = btnFullScreenBig;
    this.clBlitzContainer = clBlitzContainer;
    this.rvBlitzTimers = rvBlitzTimers;
    this.tvGameTypeTitle = tvGameTypeTitle;
    this.wvBlitzGame = wvBlitzGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlitzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlitzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_blitz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlitzBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it naming the missing view; if rv_blitz_timers
    // is absent, the five button checks pass and the break reports that id.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_blitz_play_with_cash;
      Button btnBlitzPlayWithCash = ViewBindings.findChildViewById(rootView, id);
      if (btnBlitzPlayWithCash == null) {
        break missingId;
      }

      id = R.id.btn_blitz_play_with_cash_big;
      Button btnBlitzPlayWithCashBig = ViewBindings.findChildViewById(rootView, id);
      if (btnBlitzPlayWithCashBig == null) {
        break missingId;
      }

      id = R.id.btn_full_screen;
      ImageButton btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btn_full_screen_big;
      ImageButton btnFullScreenBig = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreenBig == null) {
        break missingId;
      }

      // Taken straight from the cast root with no lookup and no change to id, so it cannot cause a
      // break; if the root is not a ConstraintLayout, the cast throws a ClassCastException right
      // here, before the remaining lookups run.
      ConstraintLayout clBlitzContainer = (ConstraintLayout) rootView;

      id = R.id.rv_blitz_timers;
      RecyclerView rvBlitzTimers = ViewBindings.findChildViewById(rootView, id);
      if (rvBlitzTimers == null) {
        break missingId;
      }

      id = R.id.tv_game_type_title;
      AppCompatTextView tvGameTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTypeTitle == null) {
        break missingId;
      }

      id = R.id.wv_blitz_game;
      WebView wvBlitzGame = ViewBindings.findChildViewById(rootView, id);
      if (wvBlitzGame == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. Arguments must keep the constructor's
      // order, since btnFullScreen and btnFullScreenBig share a type and a swap would still
      // compile.
      return new FragmentBlitzBinding((ConstraintLayout) rootView, btnBack, btnBlitzPlayWithCash,
          btnBlitzPlayWithCashBig, btnFullScreen, btnFullScreenBig, clBlitzContainer, rvBlitzTimers,
          tvGameTypeTitle, wvBlitzGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
