/*
 * Binds the part_login_facebook_btn_layout layout: a ConstraintLayout root with one TextView, held
 * in btnFacebookBtn. bind requires that view and throws naming its ID if it is absent.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class PartLoginFacebookBtnLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is never null, because bind only builds the holder once the lookup succeeds.
     */
    @NonNull
    public final TextView btnFacebookBtn;

    private PartLoginFacebookBtnLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnFacebookBtn) {
        this.rootView = rootView;
        this.btnFacebookBtn = btnFacebookBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PartLoginFacebookBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PartLoginFacebookBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so it returns the layout root, not parent. Attaching is
        // then done by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.part_login_facebook_btn_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PartLoginFacebookBtnLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        missingId: {
            // This is the only lookup, so btn_facebook_btn is the only ID this method can report
            // missing.
            id = R.id.btn_facebook_btn;
            TextView btnFacebookBtn = ViewBindings.findChildViewById(rootView, id);
            if (btnFacebookBtn == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new PartLoginFacebookBtnLayoutBinding((ConstraintLayout) rootView, btnFacebookBtn);
        }
        // This converts the integer ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
