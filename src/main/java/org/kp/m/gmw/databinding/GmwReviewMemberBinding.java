/*
 * Holds typed references to the views of the fragement_gmw_reviewmember_id layout and inflates
 * that layout through the data binding library. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which builds the concrete binding for that layout and returns
 * it, cast here to this type. The view model is then supplied through setGmwTaskViewModel, which a
 * subclass implements.
 */
package org.kp.m.gmw.databinding;

import org.kp.m.gmw.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.gmw.viewmodel.GmwReviewMemberIdViewModel;

public abstract class GmwReviewMemberBinding extends ViewDataBinding {
    public final Barrier taskBarrier;
    public final CardView cardView;
    public final ImageView iconView;
    public final TextView titleText;
    public final AppCompatButton previousButton;
    public final TextView progressText;
    public final AppCompatButton nextButton;
    public final TextView headerText;
    public final TextView subtitleText;
    /**
     * Only a subclass can fill this, as no code in this class assigns it.
     */
    public GmwReviewMemberIdViewModel taskViewModel;

    /**
     * The int is the count of observed local fields, passed on to ViewDataBinding; the views
     * arrive already looked up and are stored as given.
     */
    public GmwReviewMemberBinding(Object obj, View view, int i, Barrier taskBarrier, CardView cardView, ImageView iconView, TextView titleText, AppCompatButton previousButton,
                                  TextView progressText, AppCompatButton nextButton, TextView headerText,
                                  TextView subtitleText) {
        super(obj, view, i);
        this.taskBarrier = taskBarrier;
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.previousButton = previousButton;
        this.progressText = progressText;
        this.nextButton = nextButton;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static GmwReviewMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which is null when
        // none was set.
        return inflate(inflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GmwReviewMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is passed as attachToParent, so with true the inflated root is added to viewGroup.
        return (GmwReviewMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragement_gmw_reviewmember_id, viewGroup, z, obj);
    }

    public abstract void setGmwTaskViewModel(@Nullable GmwReviewMemberIdViewModel gmwReviewMemberIdViewModel);
}
