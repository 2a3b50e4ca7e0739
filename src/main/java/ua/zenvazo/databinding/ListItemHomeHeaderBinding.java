/*
 * Wraps the list_item_home_header layout, a LinearLayout root with two text views, in a typed
 * holder. The inflate overloads delegate to bind, which needs both text views and throws, naming
 * whichever is missing first.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

/**
 * Each field is set once through bind, which only constructs the holder after both lookups return
 * a view.
 */
public final class ListItemHomeHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvItemHomeHeaderAll;

    @NonNull
    public final AppCompatTextView tvItemHomeHeaderTitle;

    private ListItemHomeHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvItemHomeHeaderAll,
            @NonNull AppCompatTextView tvItemHomeHeaderTitle) {
        this.rootView = rootView;
        this.tvItemHomeHeaderAll = tvItemHomeHeaderAll;
        this.tvItemHomeHeaderTitle = tvItemHomeHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the result is a detached view without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the header root. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.list_item_home_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemHomeHeaderBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        // tv_item_home_header_all is checked before tv_item_home_header_title, so if both are
        // absent the error names the former.
        missingId: {
            id = R.id.tv_item_home_header_all;
            AppCompatTextView tvItemHomeHeaderAll = ViewBindings.findChildViewById(rootView, id);
            if (tvItemHomeHeaderAll == null) {
                break missingId;
            }

            id = R.id.tv_item_home_header_title;
            AppCompatTextView tvItemHomeHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvItemHomeHeaderTitle == null) {
                break missingId;
            }

            // This throws ClassCastException if the inflated root is not a LinearLayout.
            return new ListItemHomeHeaderBinding((LinearLayout) rootView, tvItemHomeHeaderAll,
                    tvItemHomeHeaderTitle);
        }
        // The message carries the resource's full name rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
