/*
 * Abstract binding for a document row driven by a DocumentItemState and a
 * PendingClaimAddInfoViewModel. It exposes an image view, a document layout, a name text view and
 * a root layout, and holds both values set through the abstract setters.
 */
package org.kp.m.coverageandcosts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.DocumentItemState;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimAddInfoViewModel;

public abstract class ItemRfiDocumentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView documentImageView;
    @NonNull
    public final ConstraintLayout documentLayout;
    @NonNull
    public final TextView documentNameView;
    @NonNull
    public final ConstraintLayout rootLayout;
    public DocumentItemState mDocumentItem;
    public PendingClaimAddInfoViewModel mViewModel;

    /**
     * Arguments arrive as root layout, image, document layout, then name text.
     * ItemRfiDocumentBindingImpl passes its id-mapped slot 3 as rootLayout and slot 0, the
     * inflated root, as documentLayout.
     */
    public ItemRfiDocumentBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView) {
        super(obj, view, i);
        this.rootLayout = constraintLayout;
        this.documentImageView = imageView;
        this.documentLayout = constraintLayout2;
        this.documentNameView = textView;
    }

    /**
     * Uses the default binding component; z decides whether the inflated root is attached to
     * viewGroup.
     */
    public static ItemRfiDocumentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRfiDocumentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // Inflates item_rfi_document and casts the result, so that layout must map to this binding
        // type.
        return (ItemRfiDocumentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_rfi_document, viewGroup, z, obj);
    }

    public abstract void setDocumentItem(@Nullable DocumentItemState documentItemState);

    public abstract void setViewModel(@Nullable PendingClaimAddInfoViewModel pendingClaimAddInfoViewModel);
}
