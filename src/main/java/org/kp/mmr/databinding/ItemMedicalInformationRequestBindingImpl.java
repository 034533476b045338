/*
 * Fills one medical information request row from its item state, and sends clicks on the row and
 * on its info button to the list view model. Each setter stores its variable, marks a dirty bit
 * and requests a rebind. executeBindings reads and clears the bits, then redraws the row when the
 * item state changed or after a full invalidation. Clicks pass through two CallbackClickListener
 * instances, which call _internalCallbackOnClick with their source id. That method reads the view
 * model at click time. The bits are 0x1 for the view model, 0x2 for the item state and 0x4 for a
 * full invalidation.
 */
package org.kp.mmr.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.mmr.generated.callback.CallbackClickListener;
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel;
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRequestInfoItemState;

public class ItemMedicalInformationRequestBindingImpl extends ItemMedicalInformationRequestBinding implements CallbackClickListener.CallbackClickHandler {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // There is no id map, so every entry of the four-slot bindings array comes from the layout's
    // binding tags.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * The listeners are final and created once in the constructor. That is why they are attached
   * only on a full invalidation and not on every pass.
   */
  public final View.OnClickListener mCallback7;
  public final View.OnClickListener mCallback6;

  // dirty flag
  public long mDirtyFlags = -1L;

  public ItemMedicalInformationRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemMedicalInformationRequestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order: the title is slot 1, the description is slot 2 and
    // the info button is slot 3.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (ImageButton) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.descriptionText.setTag(null);
    this.remoteTitleText.setTag(null);
    this.infoButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new CallbackClickListener(this, 2);
    mCallback6 = new CallbackClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value 4 sets only the full-invalidation bit, which both the content mask 0x6 and the
      // listener mask 0x4 include.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.medicalRecordItemsListViewModel == variableId) {
      setMedicalRecordItemsListViewModel((MedicalRecordItemsListViewModel) variable);
    }
    else if (BR.medicalRequestInfoItemState == variableId) {
      setMedicalRequestInfoItemState((MedicalRequestInfoItemState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMedicalRecordItemsListViewModel(@Nullable MedicalRecordItemsListViewModel MedicalRecordItemsListViewModel) {
    this.mMedicalRecordItemsListViewModel = MedicalRecordItemsListViewModel;
    synchronized (this) {
      // Only the view model bit changes, and executeBindings redraws nothing for 0x1 alone,
      // because the view model is read only when a click happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.medicalRecordItemsListViewModel);
    super.requestRebind();
  }
  public void setMedicalRequestInfoItemState(@Nullable MedicalRequestInfoItemState MedicalRequestInfoItemState) {
    this.mMedicalRequestInfoItemState = MedicalRequestInfoItemState;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.medicalRequestInfoItemState);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MedicalRequestInfoItemState medicalRequestInfoItemState = mMedicalRequestInfoItemState;
    java.lang.String medicalRequestInfoItemStateDescription = null;
    Drawable medicalRequestInfoItemStateGetBackgroundDrawable = null;
    int medicalRequestInfoItemStateContentDescription = 0;
    java.lang.String medicalRequestInfoItemStateRemoteTitle = null;
    int medicalRequestInfoItemStateBackground = 0;

    if ((dirtyFlags & 0x6L) != 0) {

        // With a null item state, the strings stay null and the background and content description
        // ids stay 0.
        if (medicalRequestInfoItemState != null) {
          // read medicalRequestInfoItemState.background
          medicalRequestInfoItemStateBackground = medicalRequestInfoItemState.getBackground();
          // read medicalRequestInfoItemState.description
          medicalRequestInfoItemStateDescription = medicalRequestInfoItemState.getDescription();
          // read medicalRequestInfoItemState.remoteTitle
          medicalRequestInfoItemStateRemoteTitle = medicalRequestInfoItemState.getRemoteTitle();
          // read medicalRequestInfoItemState.contentDescription
          medicalRequestInfoItemStateContentDescription = medicalRequestInfoItemState.getContentDescription();
        }

        // read ContextCompat.getDrawable(getContext(), medicalRequestInfoItemState.background)
        medicalRequestInfoItemStateGetBackgroundDrawable = ContextCompat.getDrawable(getRoot().getContext(), medicalRequestInfoItemStateBackground);
    }
    // The drawable is resolved with the root view's context just above this block. It is then
    // applied as the row's background, together with both texts and the info button's content
    // description.
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindingAdapter.setBackground(this.mboundView0, medicalRequestInfoItemStateGetBackgroundDrawable);
      TextViewBindingAdapter.setText(this.descriptionText, medicalRequestInfoItemStateDescription);
      TextViewBindingAdapter.setText(this.remoteTitleText, medicalRequestInfoItemStateRemoteTitle);
      ViewBindingsKt.setContentDescriptionOrEmpty(this.infoButton, medicalRequestInfoItemStateContentDescription);
    }
    // Listeners are set only when bit 0x4 is present, which happens with the constructor's
    // invalidateAll or a later explicit full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView0.setOnClickListener(mCallback6);
      this.infoButton.setOnClickListener(mCallback7);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // both the item and its info button open the medical request info
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        MedicalRecordItemsListViewModel medicalRecordItemsListViewModel = mMedicalRecordItemsListViewModel;
        // The check uses the local copy and not the field, so a setter running concurrently cannot
        // null it between the check and the call. A null view model makes the click do nothing.
        boolean medicalRecordItemsListViewModelJavaLangObjectNull = (medicalRecordItemsListViewModel) != (null);
        if (medicalRecordItemsListViewModelJavaLangObjectNull) {
          medicalRecordItemsListViewModel.onMedicalRequestInfoItemClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        MedicalRecordItemsListViewModel medicalRecordItemsListViewModel = mMedicalRecordItemsListViewModel;
        boolean medicalRecordItemsListViewModelJavaLangObjectNull = (medicalRecordItemsListViewModel) != (null);
        if (medicalRecordItemsListViewModelJavaLangObjectNull) {
          medicalRecordItemsListViewModel.onMedicalRequestInfoItemClick();
        }
        break;
      }
    }
  }
}
