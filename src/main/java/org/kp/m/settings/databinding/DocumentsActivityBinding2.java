/*
 * Concrete binding for the documents screen. It maps the app bar, toolbar and recycler view, and
 * copies a DocumentsViewState's title and accessibility title onto the toolbar. The view state is
 * held in the inherited viewModel field. setViewState stores it, sets dirty bit 0x1 and requests a
 * rebind. executeBindings clears the bits and updates the toolbar whenever 0x1 or the invalidate
 * bit 0x2 was set.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.documents.viewmodel.DocumentsViewState;

public class DocumentsActivityBinding2 extends DocumentsActivityBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Slots 2 and 3 are found by ID. Slot 0 (the root) and slot 1 (the toolbar) are read from the
   * bindings array and lose their tags in the constructor.
   */
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.app_toolbar, 2);
    viewsWithIds.put(R.id.documents_recyclerview, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public DocumentsActivityBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots cover indexes 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }

  public DocumentsActivityBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The app bar and recycler view receive no bindings here; executeBindings writes only to the
    // toolbar.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Sets the dirty bits to 0x2, so the first bind writes the toolbar, passing null title and
    // description while no view state is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only viewState is accepted; any other ID returns false.
    if (SettingsBR.viewState == variableId) {
      setViewState((DocumentsViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(@Nullable DocumentsViewState ViewState) {
    // The field is named viewModel but holds the DocumentsViewState, and executeBindings reads it
    // back from there.
    this.viewModel = ViewState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(SettingsBR.viewState);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    DocumentsViewState viewState = this.viewModel;
    java.lang.String viewStateTitleADA = null;
    java.lang.String viewStateTitle = null;

    // Mask 0x3 covers viewState (0x1) and invalidateAll (0x2), so every dirty bit this class sets
    // leads to a toolbar update.
    if ((dirtyFlags & 0x3L) != 0) {


      if (viewState != null) {
        // read viewState.titleADA
        viewStateTitleADA = viewState.getTitleADA();
        // read viewState.title
        viewStateTitle = viewState.getTitle();
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // The content description is written only when the build SDK level is at least 4; the title
      // below is set regardless.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        this.toolbar.setContentDescription(viewStateTitleADA);
      }
      // With a null view state, null is passed here as the title.
      this.toolbar.setTitle(viewStateTitle);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewState
      flag 1 (0x2L): null
    flag mapping end*/
}
