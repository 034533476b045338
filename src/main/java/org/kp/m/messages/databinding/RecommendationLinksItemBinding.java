/*
 * Holds the views of a recommendation link card with an icon and a label, and carries a
 * RecommendationLinksItemState and a RecommendationsViewModel for subclasses to bind. The inflate
 * methods build it from R.layout.item_recommendation_links, and the three-argument form supplies
 * the default binding component.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.R;
import org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel;
import org.kp.m.messages.recommendations.viewmodel.itemstate.RecommendationLinksItemState;

public abstract class RecommendationLinksItemBinding extends ViewDataBinding {
    @Nullable
    public final androidx.cardview.widget.CardView cardView;
    @Nullable
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @Nullable
    public final android.widget.TextView labelText;
    /**
     * This type declares no setters for these, so they are assigned directly or by a subclass and
     * are null until then.
     */
    public RecommendationLinksItemState mItemState;
    public RecommendationsViewModel mViewModel;

    public RecommendationLinksItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , android.widget.TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

                    @NonNull
                    public static RecommendationLinksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
                    // Delegates to the four-argument form with the app-wide default component,
                    // which may be null.
                    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
                    }
                    @Deprecated
                    @NonNull
                    public static RecommendationLinksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                        // The cast assumes the item_recommendation_links layout is bound by this
                        // class or a subclass; any other binding type throws ClassCastException.
                        return (RecommendationLinksItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recommendation_links, root, attachToRoot, component);
                    }
                    }
