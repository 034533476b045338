/*
 * Base binding for the pending-claims add-image layout. It holds the add-photo and cancel text
 * views, the scroll view, the guideline and the photo image view, plus the AddImageViewModel in
 * mViewModel. Subclasses such as ClaimsFragmentBinding pass the views in from their bindings array
 * and implement setViewModel, which stores the model and schedules a rebind.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.pendingclaims.viewmodel.AddImageViewModel;

public abstract class PendingClaimsBaseBinding extends ViewDataBinding {
    /**
     * Read by the subclass both when binding and at click time; null until setViewModel is called.
     */
    public AddImageViewModel mViewModel;
    @NonNull
    public final TextView addPhotoTextView;
    @NonNull
    public final TextView cancelTextView;
    @NonNull
    public final ScrollView claimsScrollView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView photoImageView;

    public PendingClaimsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , final TextView addPhotoTextView
            , final TextView cancelTextView
            , final ScrollView claimsScrollView
            , final Guideline guideline
            , final ImageView photoImageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addPhotoTextView = addPhotoTextView;
        this.cancelTextView = cancelTextView;
        this.claimsScrollView = claimsScrollView;
        this.guideline = guideline;
        this.photoImageView = photoImageView;
    }

    public abstract void setViewModel(@Nullable AddImageViewModel viewModel);
}
