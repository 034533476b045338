/*
 * Abstract binding for the activity_rx_prescription_transfer layout, exposing a divider, an
 * included progress-bar sub-binding, a continue button and a fragment container as final fields.
 * The inflate methods cast whatever the data-binding library creates for that layout id to this
 * type.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.rxtransfer.R;

public abstract class ActivityRxPrescriptionTransferBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;

    @NonNull
    public final RxHorizontalProgressBarBinding progressBarLayout;

    @NonNull
    public final Button rxLauncherContinue;

    @NonNull
    public final FrameLayout rxPrescriptionFragmentContainer;

    /**
     * Stores the view arguments as given; i goes to ViewDataBinding as the number of observed
     * local fields.
     */
    public ActivityRxPrescriptionTransferBinding(Object obj, View view, int i, View view2, RxHorizontalProgressBarBinding progressBarLayout, Button rxLauncherContinue, FrameLayout frameLayout) {
        super(obj, view, i);
        this.dividerView = view2;
        this.progressBarLayout = progressBarLayout;
        this.rxLauncherContinue = rxLauncherContinue;
        this.rxPrescriptionFragmentContainer = frameLayout;
    }

    @NonNull
    public static ActivityRxPrescriptionTransferBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses DataBindingUtil's default component; z is the attach-to-parent flag, passed through
        // unchanged.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRxPrescriptionTransferBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast assumes this layout id is bound to a subclass of this type.
        return (ActivityRxPrescriptionTransferBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_rx_prescription_transfer, viewGroup, z, obj);
    }
}
