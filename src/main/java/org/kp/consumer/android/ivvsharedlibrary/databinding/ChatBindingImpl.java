/*
 * Concrete binding for the chat layout. It resolves the inflated tree into an array of views and
 * hands the slots to the parent in the parent's field order. The layout has no binding variables
 * or observed fields, so the dirty flags only record whether a rebind is pending, and
 * executeBindings clears them without touching any view.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.consumer.android.ivvsharedlibrary.R;

public class ChatBindingImpl extends ChatBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, with slot 0 kept for the root; for
   * example R.id.send_button goes to 13, so bindings[13] becomes sendButton.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.chat_participant_header, 1);
    sViewsWithIds.put(R.id.call_in_user_info_banner, 2);
    sViewsWithIds.put(R.id.chat_messages_list, 3);
    sViewsWithIds.put(R.id.clear_focus_view, 4);
    sViewsWithIds.put(R.id.private_picker_layout, 5);
    sViewsWithIds.put(R.id.to_text, 6);
    sViewsWithIds.put(R.id.private_picker, 7);
    sViewsWithIds.put(R.id.private_selector, 8);
    sViewsWithIds.put(R.id.participant_chat_list_layout, 9);
    sViewsWithIds.put(R.id.participant_chat_list, 10);
    sViewsWithIds.put(R.id.message_input_layout, 11);
    sViewsWithIds.put(R.id.message_input, 12);
    sViewsWithIds.put(R.id.send_button, 13);
  }

  public ChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 14 slots: one for the root plus the thirteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  public ChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing is observed, which also matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.EditText) bindings[12]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.Button) bindings[13]
        , (android.widget.TextView) bindings[6]
        );
    // The root layout has its tag cleared after mapping, and setRootTag then attaches this binding
    // to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting flags and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough here: it marks a pending pass, which hasPendingBindings reports until
        // executeBindings resets the flags to 0.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1; it is read
   * and written under this object's lock.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
}
