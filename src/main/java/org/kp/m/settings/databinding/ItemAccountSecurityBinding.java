/*
 * Binds a UserIdItemState and an AccountSecurityViewModel to a user-ID row. Each setter records a
 * dirty bit and requests a rebind. executeBindings later snapshots and clears the bits. When the
 * item state or a full pass is pending, it sends the subheading to userIdLabel and the heading to
 * userIdValue, and the clickable flag to userIdValue and divider. A divider tap goes through
 * clickCallback to _internalCallbackOnClick, which passes the current heading to the view model.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel;
import org.kp.m.settings.accountsecurity.viewmodel.itemstate.UserIdItemState;
import org.kp.m.settings.generated.callback.ViewClickListener;

public class ItemAccountSecurityBinding extends ItemAccountSecurityUseridBinding implements ViewClickListener.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Maps layout ids of views without binding expressions to slots 4 to 7 of the array that
   * mapBindings fills. Slots 0 to 3 receive the root and the three views the constructor untags.
   */
  @Nullable
  public static final SparseIntArray viewIndexById;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // variables
  public long dirtyFlags = -1L;
  @Nullable
  public final View.OnClickListener clickCallback;

  static {
    includedLayouts = null;
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.dummy_space_top, 4);
    viewIndexById.put(R.id.dummy_space_bottom, 5);
    viewIndexById.put(R.id.guideline_start, 6);
    viewIndexById.put(R.id.guideline_end, 7);
  }

  public ItemAccountSecurityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size, covering slots 0 to 7, one per view cast in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIndexById));
  }

  public ItemAccountSecurityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Space) bindings[5]
        , (Space) bindings[4]
        , (Guideline) bindings[7]
        , (Guideline) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (View) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tags that let mapBindings locate the bound views, so those tags are not left on
    // the views.
    this.rootLayout.setTag(null);
    this.userIdLabel.setTag(null);
    this.userIdValue.setTag(null);
    this.divider.setTag(null);

    // Associates this binding with the root view so it can later be looked up from that view.
    setRootTag(root);
    // listeners
    clickCallback = new ViewClickListener(this, 1);
    // Runs last, after the views and clickCallback exist, so the first binding pass can attach the
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR leaves only bit 2 set. executeBindings tests it through the
      // 0b101 mask, so the item state views refresh even if no setter has run.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true after any setter or invalidateAll until executeBindings clears the flags.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Unknown ids return false, so a caller can tell the variable is not part of this layout. A
    // known id with the wrong type fails at the cast.
    if (SettingsBR.itemState == variableId) {
      setItemState((UserIdItemState) variable);
    } else if (SettingsBR.viewmodel == variableId) {
      setViewmodel((AccountSecurityViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemState(@Nullable UserIdItemState ItemState) {
    this.mItemState = ItemState;
    synchronized (this) {
      // OR keeps bits that other setters left pending. Calling both setters before one pass yields
      // 0b011, which is handled by a single executeBindings.
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(SettingsBR.itemState);
    super.requestRebind();
  }

  public void setViewmodel(@Nullable AccountSecurityViewModel viewModel) {
    this.mViewmodel = viewModel;
    synchronized (this) {
      // Bit 1 is in no mask that executeBindings tests, so changing only the view model updates no
      // view. The new model is used at the next click.
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(SettingsBR.viewmodel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, which matches the local field count of 0 given to the
    // superclass.
    return false;
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
// localize variables for thread safety
    // itemState
    UserIdItemState itemState = this.mItemState;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    AccountSecurityViewModel viewModel = this.mViewmodel;

    // Both fields are read at click time, not from the last bind. A tap does nothing if either is
    // null.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      boolean itemStateJavaLangObjectNull = (itemState) != (null);
      if (itemStateJavaLangObjectNull) {

        viewModel.onMfaOrUserIdItemClick(itemState.getHeading());
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Takes the snapshot and clears it under the lock, so a setter running during this pass sets
      // fresh bits for a later pass.
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // itemState
    UserIdItemState itemState = this.mItemState;
    // itemState.heading
    TextResource ItemStateHeading = null;
    // itemState.isUserIdClickable()
    boolean ItemStateIsUserIdClickable = false;
    // itemState != null
    boolean ItemStateJavaLangObjectNull = false;
    // itemState.subHeading
    TextResource ItemStateSubHeading = null;


    // The 0b101 mask means the item state bit or the full bit. After the constructor, flags are 4
    // and 4 & 5 = 4, so the row binds. After only setViewmodel, flags are 2 and 2 & 5 = 0, so
    // nothing is bound.
    if ((dirtyFlags & 0b101) != 0) {
      ItemStateJavaLangObjectNull = ((itemState) != (null));
      // With a null item state, the heading and subheading stay null and clickable stays false.
      // The views then receive nulls and the row is not clickable.
      if (ItemStateJavaLangObjectNull) {
        // read itemState.subHeading
        ItemStateSubHeading = itemState.getSubHeading();
        // read itemState.isUserIdClickable()
        ItemStateIsUserIdClickable = itemState.isUserIdClickable();
        // read itemState.heading
        ItemStateHeading = itemState.getHeading();
      }
    }
    // batch finished

    if ((dirtyFlags & 0b101) != 0) {
      ViewBindingsKt.setContentDescriptionFromTextResource(this.userIdLabel, ItemStateSubHeading);
      TextResourceBindingsKt.setTextResource(this.userIdLabel, ItemStateSubHeading);
      TextResourceBindingsKt.setVisibleOrGone(this.userIdLabel, ItemStateSubHeading);
      ViewBindingsKt.setContentDescriptionFromTextResource(this.userIdValue, ItemStateHeading);
      ViewBindingsKt.enableDoubleTapToActivateReadout(this.userIdValue, ItemStateIsUserIdClickable);
      TextResourceBindingsKt.setTextResource(this.userIdValue, ItemStateHeading);
      ViewBindingsKt.enableDoubleTapToActivateReadout(this.divider, ItemStateIsUserIdClickable);
      // Installs clickCallback on divider and sets its clickable state from the flag, so a row
      // whose state is not clickable does not react to taps.
      ViewBindingAdapter.setOnClick(this.divider, this.clickCallback, ItemStateIsUserIdClickable);
    }
  }
}
// flag mapping
//   flag 0 (0x1L): itemState
//   flag 1 (0x2L): viewModel
// end
