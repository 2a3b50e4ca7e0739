/*
 * Wraps the list_item_lottery_packages_list layout, which has a CardView root with one image and
 * two text views. Each inflate overload inflates the layout and passes the root to bind. bind
 * resolves the three children in a fixed order and throws, naming the first one not found.
 */
package ua.zenvazo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.zenvazo.R;

/**
 * Instances come only from bind, after all three lookups returned a view, so every field is
 * non-null.
 */
public final class ListItemLotteryPackagesListBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivListItemLotteryPackagesTickets;

    @NonNull
    public final TextView tvListItemLotteryPackagesSum;

    @NonNull
    public final TextView tvListItemLotteryPackagesVariants;

    private ListItemLotteryPackagesListBinding(@NonNull CardView rootView,
            @NonNull ImageView ivListItemLotteryPackagesTickets,
            @NonNull TextView tvListItemLotteryPackagesSum,
            @NonNull TextView tvListItemLotteryPackagesVariants) {
        this.rootView = rootView;
        this.ivListItemLotteryPackagesTickets = ivListItemLotteryPackagesTickets;
        this.tvListItemLotteryPackagesSum = tvListItemLotteryPackagesSum;
        this.tvListItemLotteryPackagesVariants = tvListItemLotteryPackagesVariants;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        // Returns the CardView root of the item, not any parent it was added to.
        return rootView;
    }

    @NonNull
    public static ListItemLotteryPackagesListBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with no parent and no attaching, producing a detached card without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLotteryPackagesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to inflate makes it return the card root itself. The later addView
        // requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_lottery_packages_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLotteryPackagesListBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the ID that was not found.
        int id;
        missingId: {
            // The image is looked up first, then the sum text, then the variants text. The first
            // of these that is absent is the one reported.
            id = R.id.iv_list_item_lottery_packages_tickets;
            ImageView ivListItemLotteryPackagesTickets = ViewBindings.findChildViewById(rootView, id);
            if (ivListItemLotteryPackagesTickets == null) {
                break missingId;
            }

            id = R.id.tv_list_item_lottery_packages_sum;
            TextView tvListItemLotteryPackagesSum = ViewBindings.findChildViewById(rootView, id);
            if (tvListItemLotteryPackagesSum == null) {
                break missingId;
            }

            // This is reached only when the image and the sum text both exist, so a missing
            // variants text is reported only in that case.
            id = R.id.tv_list_item_lottery_packages_variants;
            TextView tvListItemLotteryPackagesVariants = ViewBindings.findChildViewById(rootView, id);
            if (tvListItemLotteryPackagesVariants == null) {
                break missingId;
            }

            // The root must be a CardView; any other root class throws ClassCastException here.
            return new ListItemLotteryPackagesListBinding((CardView) rootView,
                    ivListItemLotteryPackagesTickets, tvListItemLotteryPackagesSum,
                    tvListItemLotteryPackagesVariants);
        }
        // On failure, id holds the last ID tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
