/*
 * Holds direct references to the six views of the camera-and-gallery bottom sheet layout and
 * inflates that layout into a binding. Both inflate methods end in ViewDataBinding.inflateInternal
 * with the bottom_sheet_camera_gallery layout id, and the cast relies on the object returned for
 * that layout being of this type.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;

public abstract class BottomSheetCameraGalleryBinding extends ViewDataBinding {

    public final CardView cardView;
    public final View divider;
    public final TextView descriptionTextView;
    public final TextView footerTextView;
    public final ConstraintLayout rootLayout;
    public final TextView titleTextView;

    /**
     * Passes the binding component, root and local field count straight to ViewDataBinding, then
     * keeps each view reference exactly as the caller found it in the inflated tree.
     */
    public BottomSheetCameraGalleryBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView titleTextView, View divider, TextView descriptionTextView, CardView cardView, TextView footerTextView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
        this.divider = divider;
        this.descriptionTextView = descriptionTextView;
        this.cardView = cardView;
        this.footerTextView = footerTextView;
    }

    /**
     * Uses the library's default binding component; as with LayoutInflater, a non-null root with
     * attachToRoot false only supplies layout parameters.
     */
    @NonNull
    public static BottomSheetCameraGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller pick the binding component, which may be null.
     */
    @Deprecated
    @NonNull
    public static BottomSheetCameraGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BottomSheetCameraGalleryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_camera_gallery, root, attachToRoot, bindingComponent);
    }
}
