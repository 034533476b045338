/*
 * Binds a document item to a row. The image view shows a bitmap decoded from the item's file path,
 * the name text view shows its name, and the document layout gets a content description formatted
 * from a string resource with that name. A click on the document layout goes through a
 * ViewClickListener back to _internalCallbackOnClick, which hands the item's path, name and claim
 * id to the view model. Setters mark bit 1 for the item and bit 2 for the view model.
 * executeBindings redraws on bit 1 or the full-invalidate bit 4, and attaches the listener only on
 * bit 4.
 */
package org.kp.m.coverageandcosts.databinding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.DocumentItemState;
import org.kp.m.coverageandcosts.pendingclaims.viewmodel.PendingClaimAddInfoViewModel;

public class ItemRfiDocumentBindingImpl extends ItemRfiDocumentBinding implements ViewClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * documentImageRootView is found by id and placed in slot 3; slots 0 to 2 hold the tagged
     * document layout, image and name views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    /**
     * A single listener created once in the constructor; its callback id 1 comes back to
     * _internalCallbackOnClick, which does not branch on it.
     */
    public final View.OnClickListener mboundView2;

    static {
        sViewsWithIds.put(R.id.documentImageRootView, 3);
    }

    public ItemRfiDocumentBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ItemRfiDocumentBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[3], (ImageView) objArr[1], (ConstraintLayout) objArr[0], (TextView) objArr[2]);
        this.documentImageView.setTag(null);
        this.documentLayout.setTag(null);
        this.documentNameView.setTag(null);
        setRootTag(view);
        this.mboundView2 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 4, the only bit that attaches the click listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        if (BindingVariables.DOCUMENT_ITEM == i) {
            setDocumentItem((DocumentItemState) obj);
        } else if (BindingVariables.VIEW_MODEL != i) {
            return false;
        } else {
            setViewModel((PendingClaimAddInfoViewModel) obj);
        }
        return true;
    }

    @Override
    public void setDocumentItem(@Nullable DocumentItemState documentItemState) {
        this.mDocumentItem = documentItemState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.DOCUMENT_ITEM);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PendingClaimAddInfoViewModel pendingClaimAddInfoViewModel) {
        this.mViewModel = pendingClaimAddInfoViewModel;
        synchronized (this) {
            // The view model is only read at click time, so bit 2 alone causes no view updates in
            // executeBindings.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        Bitmap bitmap;
        String str2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DocumentItemState documentItemState = this.mDocumentItem;
        // 5 is the document item bit 1 plus the full-invalidate bit 4.
        long j2 = j & 5;
        String str4 = null;
        if (j2 != 0) {
            if (documentItemState != null) {
                str = documentItemState.getDocumentName();
            } else {
                str = null;
            }
            if (documentItemState != null) {
                str2 = documentItemState.getFilePath();
            } else {
                str2 = null;
            }
            // The document name is the single format argument for the string resource; the result
            // becomes the layout's content description.
            String string = this.documentLayout.getResources().getString(R.string.delete_or_rename_text);
            Object[] objArr = {str};
            String format = String.format(string, objArr);
            // Decodes on each pass with bit 1 or 4. decodeFile returns null when the file cannot
            // be decoded, and setImageBitmap with null clears the image.
            bitmap = BitmapFactory.decodeFile(str2);
            str4 = format;
        } else {
            bitmap = null;
            str = null;
        }
        if (j2 != 0) {
            this.documentImageView.setImageBitmap(bitmap);
            TextViewBindingAdapter.setText(this.documentNameView, str);
            // The content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.documentLayout.setContentDescription(str4);
            }
        }
        // Only a full invalidate attaches the listener, as happens from the constructor. Because
        // the callback reads the fields at click time, later setters need not reattach it.
        if ((j & 4) != 0) {
            this.documentLayout.setOnClickListener(this.mboundView2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Fields are read when the click happens, so the latest item and view model are used;
        // nothing happens if either one is null.
        DocumentItemState documentItemState = this.mDocumentItem;
        PendingClaimAddInfoViewModel pendingClaimAddInfoViewModel = this.mViewModel;
        boolean z = pendingClaimAddInfoViewModel != null;
        boolean z2 = documentItemState != null;
        if (z && z2) {
            pendingClaimAddInfoViewModel.onDocumentItemClicked(documentItemState.getFilePath(), documentItemState.getDocumentName(), documentItemState.getClaimId());
        }
    }
}
