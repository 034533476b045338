/*
 * Shows an EmailItemState's email address in footer, as both its text and its content description.
 * Taps on secondaryValue go to ContactInfoViewModel.onUpdateEmailClicked. Setters mark dirty bits
 * and request a rebind. executeBindings later applies the address when the item state or a full
 * pass is pending. It attaches the click listener only on a full pass.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.contactinfo.viewmodel.ContactInfoViewModel;
import org.kp.m.settings.contactinfo.viewmodel.itemstate.EmailItemState;
import org.kp.m.settings.generated.callback.ViewClickListener;

public class ItemContactEmailBinding extends ItemEmailAddressBinding implements ViewClickListener.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Maps ids of views without expressions to slots 3 to 10. Slots 0 to 2 hold the root,
   * secondaryValue and footer, which are the views whose tags are cleared. The array size is 11.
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
    viewIndexById.put(R.id.start_guideline, 3);
    viewIndexById.put(R.id.end_guideline, 4);
    viewIndexById.put(R.id.padding_guideline, 5);
    viewIndexById.put(R.id.header_email_textview, 6);
    viewIndexById.put(R.id.email_bg_view, 7);
    viewIndexById.put(R.id.dummy_space_top, 8);
    viewIndexById.put(R.id.email_title_textview, 9);
    viewIndexById.put(R.id.dummy_space_bottom, 10);
  }

  public ItemContactEmailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array length, covering slots 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIndexById));
  }

  public ItemContactEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Space) bindings[10]
        , (Space) bindings[8]
        , (View) bindings[7]
        , (TextView) bindings[9]
        , (Guideline) bindings[4]
        , (TextView) bindings[6]
        , (Guideline) bindings[5]
        , (Guideline) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the root and the two bound views had tags for mapBindings to find, so only those tags
    // are cleared.
    this.secondaryValue.setTag(null);
    this.footer.setTag(null);

    setRootTag(root);
    // listeners
    clickCallback = new ViewClickListener(this, 1);
    // Runs after clickCallback exists, so the first pass can install it on secondaryValue.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only bit 2, the full-rebind bit. That makes the next pass both attach the listener
      // and bind the address.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the itemState and viewModel ids are accepted; any other id returns false. A known id
    // with a mismatched type fails at the cast.
    if (SettingsBR.itemState == variableId) {
      setItemState((EmailItemState) variable);
    } else if (SettingsBR.viewModel == variableId) {
      setViewModel((ContactInfoViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemState(@Nullable EmailItemState ItemState) {
    this.mItemState = ItemState;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(SettingsBR.itemState);
    super.requestRebind();
  }

  public void setViewModel(@Nullable ContactInfoViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 1 is tested nowhere in executeBindings, so swapping the model changes no view. The
      // next tap uses whatever model is current.
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(SettingsBR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
// localize variables for thread safety
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    ContactInfoViewModel viewModel = this.mViewModel;

    // The tap ignores the item state and does nothing while no view model is set.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.onUpdateEmailClicked();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Reads and resets the flags under the lock. A setter called during the pass marks bits for
      // the next one.
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // itemState.emailAddress
    String ItemStateGetEmailAddress = null;
    // itemState
    EmailItemState itemState = this.mItemState;
    // itemState != null
    boolean ItemStateJavaLangObjectNull = false;
    // itemState.emailAddress
    String ItemStateEmailAddress = null;


    // True when bit 0 or bit 2 is set. For example, flags 1 from setItemState give 1 & 5 = 1, so
    // the address is rebound. Flags 2 from setViewModel give 2 & 5 = 0, so it is skipped.
    if ((dirtyFlags & 0b101) != 0) {
      ItemStateJavaLangObjectNull = ((itemState) != (null));
      if (ItemStateJavaLangObjectNull) {
        // read itemState.emailAddress
        ItemStateEmailAddress = itemState.getEmailAddress();
      }

      // With a null item state the address stays null, so the footer's text and content
      // description are cleared.
      ItemStateGetEmailAddress = ItemStateEmailAddress;
    }
    // batch finished
    if ((dirtyFlags & 0b100) != 0) {
      // Attached only on full passes. The callback object never changes, so setters do not need to
      // reattach it.
      this.secondaryValue.setOnClickListener(this.clickCallback);
    }
    if ((dirtyFlags & 0b101) != 0) {
      // Skips the content description below platform level 4.
      if(getBuildSdkInt() >= 4) {
        this.footer.setContentDescription(ItemStateGetEmailAddress);
      }
      // Sets the text through the binding adapter rather than directly on footer.
      TextViewBindingAdapter.setText(this.footer, ItemStateGetEmailAddress);
    }
  }
}
// flag mapping
//   flag 0 (0x1L): itemState
//   flag 1 (0x2L): viewModel
// end
