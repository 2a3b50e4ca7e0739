/*
 * Inflates or wraps the list_item_home layout and keeps typed references to its footer icon,
 * footer container, RecyclerView and footer text under a LinearLayout root. Both inflate overloads
 * end in bind. bind looks up every required child in a fixed order and either builds an instance
 * or throws, naming the first ID it could not find.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

/**
 * The constructor is private and only bind calls it, after every lookup has succeeded, so no field
 * here is ever null.
 */
public final class ListItemHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivItemHomeFooterIcon;

    @NonNull
    public final LinearLayout linLayListItemHomeFooter;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView tvItemHomeFooterText;

    private ListItemHomeBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivItemHomeFooterIcon,
            @NonNull LinearLayout linLayListItemHomeFooter,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView tvItemHomeFooterText) {
        this.rootView = rootView;
        this.ivItemHomeFooterIcon = ivItemHomeFooterIcon;
        this.linLayListItemHomeFooter = linLayListItemHomeFooter;
        this.recyclerView = recyclerView;
        this.tvItemHomeFooterText = tvItemHomeFooterText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the layout's own root, even when inflate also added it to a parent.
        return rootView;
    }

    @NonNull
    public static ListItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent returns a detached view that has no layout params taken from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root rather than the parent,
        // while parent still supplies layout params. Attaching is done by hand below, so
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.list_item_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHomeBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        // The block is left at the first null lookup, so only the earliest missing view is
        // reported. If both the icon and the text are absent, the message names
        // iv_item_home_footer_icon.
        missingId: {
            id = R.id.iv_item_home_footer_icon;
            AppCompatImageView ivItemHomeFooterIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivItemHomeFooterIcon == null) {
                break missingId;
            }

            id = R.id.lin_lay_list_item_home_footer;
            LinearLayout linLayListItemHomeFooter = ViewBindings.findChildViewById(rootView, id);
            if (linLayListItemHomeFooter == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_item_home_footer_text;
            AppCompatTextView tvItemHomeFooterText = ViewBindings.findChildViewById(rootView, id);
            if (tvItemHomeFooterText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and any other root type throws ClassCastException
            // here.
            return new ListItemHomeBinding((LinearLayout) rootView, ivItemHomeFooterIcon,
                    linLayListItemHomeFooter, recyclerView, tvItemHomeFooterText);
        }
        // getResourceName turns the integer ID into its full resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
