/*
 * Binds the list_item_loto_list layout, whose ConstraintLayout root holds a logo image and a name
 * text. bind requires both children. The root itself is exposed twice, through getRoot and through
 * clLotoListItemMainLayout.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

public final class ListItemLotoListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView: bind takes it from the root by a cast, not from a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout clLotoListItemMainLayout;

    @NonNull
    public final ImageView ivLotoListItemLogo;

    @NonNull
    public final TextView tvLotoListItemName;

    private ListItemLotoListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clLotoListItemMainLayout,
            @NonNull ImageView ivLotoListItemLogo,
            @NonNull TextView tvLotoListItemName) {
        this.rootView = rootView;
        this.clLotoListItemMainLayout = clLotoListItemMainLayout;
        this.ivLotoListItemLogo = ivLotoListItemLogo;
        this.tvLotoListItemName = tvLotoListItemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLotoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the view comes back detached and has no layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLotoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns this layout's root. Adding the view to
        // parent happens separately and needs parent to be non-null.
        View root = inflater.inflate(R.layout.list_item_loto_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLotoListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        missingId: {
            // The root is used directly instead of being searched for. A root of another type
            // throws ClassCastException here, before any child lookup runs.
            ConstraintLayout clLotoListItemMainLayout = (ConstraintLayout) rootView;

            id = R.id.iv_loto_list_item_logo;
            ImageView ivLotoListItemLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLotoListItemLogo == null) {
                break missingId;
            }

            // This is reached only after the logo was found, so a missing name view is reported
            // only when the logo exists.
            id = R.id.tv_loto_list_item_name;
            TextView tvLotoListItemName = ViewBindings.findChildViewById(rootView, id);
            if (tvLotoListItemName == null) {
                break missingId;
            }

            // This cast repeats the one above on the same object, so both references point to one
            // view.
            return new ListItemLotoListBinding((ConstraintLayout) rootView,
                    clLotoListItemMainLayout, ivLotoListItemLogo, tvLotoListItemName);
        }
        // The failure is a NullPointerException carrying the missing view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
