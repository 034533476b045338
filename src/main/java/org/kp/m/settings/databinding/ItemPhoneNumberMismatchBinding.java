/*
 * Binds a PhoneNumberOptionsItemState and a PhoneNumberMismatchViewModel to a screen with two
 * radio buttons and a submit button. firstRadioButton shows the epp number and passes it to
 * selectNumberFromRadioButton when tapped. secondRadioButton does the same with the ping number.
 * The submit button calls onAddPhoneNumberButtonClick. The three listeners share one handler and
 * are told apart by source id. The same dirty-bit cycle as the other item bindings decides when
 * text is rebound and when listeners are attached.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.core.textresource.TextResource;
import org.kp.m.core.textresource.TextResourceBindingsKt;
import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.generated.callback.ViewClickListener;
import org.kp.m.settings.phonenumbermismatch.viewmodel.PhoneNumberMismatchViewModel;
import org.kp.m.settings.phonenumbermismatch.viewmodel.itemstate.PhoneNumberOptionsItemState;

public class ItemPhoneNumberMismatchBinding extends ItemPhoneNumberOptionsBinding implements ViewClickListener.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  /**
   * Maps ids of the dividers and the radio group to slots 5 to 8. Slots 0 to 4 hold the root,
   * label, both radio buttons and the submit button. The array size is 9.
   */
  @Nullable
  public static final SparseIntArray viewIndexById;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // variables
  public long dirtyFlags = -1L;
  /**
   * Each callback carries a source id: 3 for add, 1 for ping and 2 for epp.
   * _internalCallbackOnClick switches on that id, so the id decides the action, not the field the
   * callback is stored in.
   */
  @Nullable
  public final View.OnClickListener addPhoneNumberClickCallback;
  @Nullable
  public final View.OnClickListener pingNumberClickCallback;
  @Nullable
  public final View.OnClickListener eppNumberClickCallback;

  static {
    includedLayouts = null;
    viewIndexById = new SparseIntArray();
    viewIndexById.put(R.id.top_divider_view, 5);
    viewIndexById.put(R.id.radioGroup, 6);
    viewIndexById.put(R.id.middle_divider_view, 7);
    viewIndexById.put(R.id.bottom_divider_view, 8);
  }

  public ItemPhoneNumberMismatchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the array length, covering slots 0 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIndexById));
  }

  public ItemPhoneNumberMismatchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the parent constructor's parameter order. A misplaced index would hand
    // a view to the wrong field or fail the cast.
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (View) bindings[8]
        , (TextView) bindings[1]
        , (View) bindings[7]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[2]
        , (RadioGroup) bindings[6]
        , (View) bindings[5]
    );
    this.submitButton.setTag(null);
    this.label.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tags on the root and the four bound views, the ones mapBindings located by tag.
    this.rootLayout.setTag(null);
    this.firstRadioButton.setTag(null);
    this.secondRadioButton.setTag(null);

    setRootTag(root);
    // listeners
    addPhoneNumberClickCallback = new ViewClickListener(this, 3);
    pingNumberClickCallback = new ViewClickListener(this, 1);
    eppNumberClickCallback = new ViewClickListener(this, 2);
    // Runs after all three callbacks exist, so the first full pass can attach them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 2 is set. executeBindings reads it both for attaching the listeners (0b100) and
      // for binding the texts (0b101).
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
    // Unknown ids return false. The casts fail if a known id gets an object of another type.
    if (SettingsBR.itemState == variableId) {
      setItemState((PhoneNumberOptionsItemState) variable);
    } else if (SettingsBR.viewModel == variableId) {
      setViewModel((PhoneNumberMismatchViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemState(@Nullable PhoneNumberOptionsItemState ItemState) {
    this.mItemState = ItemState;
    synchronized (this) {
      // OR leaves other pending bits intact, so several setter calls before a pass merge into one
      // rebind.
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(SettingsBR.itemState);
    super.requestRebind();
  }

  public void setViewModel(@Nullable PhoneNumberMismatchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // No mask in executeBindings includes bit 2's neighbour bit 1, so a new view model updates
      // no view. Clicks read the current model.
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(SettingsBR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because this layout observes no fields.
    return false;
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
  // Any id other than 1, 2 or 3 falls through and does nothing.
  switch(sourceId) {
    case 1: {
      // itemState
      PhoneNumberOptionsItemState itemState = this.mItemState;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      PhoneNumberMismatchViewModel viewModel = this.mViewModel;
      // itemState != null
      boolean itemStateJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        itemStateJavaLangObjectNull = (itemState) != (null);
        if (itemStateJavaLangObjectNull) {

          // The ping number is read at tap time. The tap is ignored when either the model or the
          // item state is null.
          viewModel.selectNumberFromRadioButton(itemState.getPingNumber());
        }
      }
      break;
    }
    case 2: {
      // itemState
      PhoneNumberOptionsItemState itemState = this.mItemState;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      PhoneNumberMismatchViewModel viewModel = this.mViewModel;
      // itemState != null
      boolean itemStateJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        itemStateJavaLangObjectNull = (itemState) != (null);
        if (itemStateJavaLangObjectNull) {

          // Sends the epp number, the same value that firstRadioButton shows as its text.
          viewModel.selectNumberFromRadioButton(itemState.getEppNumber());
        }
      }
      break;
    }
    case 3: {
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      PhoneNumberMismatchViewModel viewModel = this.mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        // Only the model is required here, so the button works even while the item state is null.
        viewModel.onAddPhoneNumberButtonClick();
      }
      break;
    }
  }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      // Snapshots and resets the flags under the lock, so a setter racing with this pass marks
      // bits for the next one.
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // itemState.getDescription()
    TextResource ItemStateDescription = null;
    // itemState.eppNumber
    String ItemStateEppNumber = null;
    // itemState.pingNumber
    String ItemStatePingNumber = null;
    // itemState != null
    boolean ItemStateJavaLangObjectNull = false;
    // itemState
    PhoneNumberOptionsItemState itemState = this.mItemState;
    // itemState.addPhoneNumber
    TextResource ItemStateAddPhoneNumber = null;


    // The 0b101 mask means the item state bit or the full bit. For example, flags 1 give 1 & 5 =
    // 1, so all four values are read.
    if ((dirtyFlags & 0b101) != 0) {
      ItemStateJavaLangObjectNull = ((itemState) != (null));
      // With a null item state, all four values stay null and the four views are bound with nulls.
      if (ItemStateJavaLangObjectNull) {
        // read itemState.getDescription()
        ItemStateDescription = itemState.getDescription();
        // read itemState.pingNumber
        ItemStatePingNumber = itemState.getPingNumber();
        // read itemState.eppNumber
        ItemStateEppNumber = itemState.getEppNumber();
        // read itemState.addPhoneNumber
        ItemStateAddPhoneNumber = itemState.getAddPhoneNumber();
      }
    }
    // batch finished

    if ((dirtyFlags & 0b100) != 0) {
      // Attached only on full passes. The mapping here pairs the first button with id 2 (epp) and
      // the second with id 1 (ping), matching the texts set below.
      this.submitButton.setOnClickListener(this.addPhoneNumberClickCallback);
      this.firstRadioButton.setOnClickListener(this.eppNumberClickCallback);
      this.secondRadioButton.setOnClickListener(this.pingNumberClickCallback);
    }
    if ((dirtyFlags & 0b101) != 0) {
      // Button and label take TextResource values. The radio buttons take plain strings through
      // the binding adapter.
      TextResourceBindingsKt.setTextResource(this.submitButton, ItemStateAddPhoneNumber);
      TextResourceBindingsKt.setTextResource(this.label, ItemStateDescription);
      TextViewBindingAdapter.setText(this.firstRadioButton, ItemStateEppNumber);
      TextViewBindingAdapter.setText(this.secondRadioButton, ItemStatePingNumber);
    }
  }
}
// flag mapping
//   flag 0 (0x1L): itemState
//   flag 1 (0x2L): viewModel
// end
