/*
 * Fills an intent option row from a ClickToChatIntentItemState. setItemState stores the state and
 * raises a dirty bit. executeBindings then reads every value of the state in one pass and hands
 * them to ViewBindingsKt and ChatBindingAdapters helpers, which set each view's visibility and
 * text. The dirtyFlags word, changed only under the instance lock, tells executeBindings whether
 * anything needs to be redrawn.
 */
package org.kp.m.memberserviceschat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.memberserviceschat.BR;
import org.kp.m.memberserviceschat.R;
import org.kp.m.memberserviceschat.clicktochat.viewmodel.itemstate.ClickToChatIntentItemState;
import org.kp.m.memberserviceschat.repository.remote.responsemodel.ChatWithKpSubCategory;
import org.kp.app.memberserviceschat.view.ChatBindingAdapters;

public class ClickToChatIntentOptionBindingImpl
  extends ClickToChatIntentOptionBinding
{
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewsWithIds;
  /**
   * The row's root layout. It is captured from slot 0 only so that its tag can be cleared; no
   * binding writes to it.
   */
  public final ConstraintLayout rootLayout;
  /**
   * Bit 1 marks a new item state and bit 2 a full invalidation. executeBindings rebinds on either
   * one.
   */
  public long dirtyFlags = -1L;
  
  static
  {
    SparseIntArray idMap = new SparseIntArray();
    viewsWithIds = idMap;
    // Slots 7 and 8 come from id lookup. Slots 0 to 6 are, in order, the root, header, sub-header,
    // timing, estimated time, cost disclaimer and divider.
    idMap.put(R.id.accessibility_view, 7);
    viewsWithIds.put(R.id.chevron_imageview, 8);
  }
  
  public ClickToChatIntentOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root)
  {
    // Nine slots, matching the highest index, 8, used by the other constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }

  public ClickToChatIntentOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (View)bindings[7], (ImageView)bindings[8], (TextView)bindings[5], (View)bindings[6], (TextView)bindings[4], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[3]);
    this.costDisclaimerTextView.setTag(null);
    this.dividerView.setTag(null);
    this.estimatedTimeTextView.setTag(null);
    this.intentHeaderTextView.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.intentSubHeaderTextView.setTag(null);
    this.timingTextView.setTag(null);
    setRootTag(root);
    // This sets bit 2, so the first pass binds every view even if no state has been set yet.
    invalidateAll();
  }

  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ClickToChatIntentItemState itemState = this.itemState;
    // Mask 3 covers bit 1 from setItemState and bit 2 from invalidateAll. For example, after
    // setItemState alone the flags are 1, and 1 & 3 = 1, so the row rebinds.
    long bindDirty = dirtyFlags & 3L;
    String intentSubHeader;
    String costDisclaimer;
    List<ChatWithKpSubCategory> subCategoryList;
    boolean subHeaderVisible;
    boolean showEstimateWaitTime;
    boolean chatServiceOpen;
    boolean dynamicOperationHoursEnabled;
    boolean dividerVisible;
    String estimatedTimeHeader;
    String intentHeader;
    String timing;
    // Values are read only when a rebind is due and the state is non-null. Otherwise the helpers
    // below receive null texts and false flags.
    if (bindDirty != 0L && itemState != null)
    {
      intentSubHeader = itemState.getIntentSubHeader();
      costDisclaimer = itemState.getCostDisclaimer();
      subCategoryList = itemState.getSubCategoryList();
      subHeaderVisible = itemState.isSubHeaderVisible();
      showEstimateWaitTime = itemState.showEstimateWaitTime();
      chatServiceOpen = itemState.isChatServiceOpen();
      dynamicOperationHoursEnabled = itemState.isDynamicOperationHoursEnabled();
      dividerVisible = itemState.isDividerVisible();
      estimatedTimeHeader = itemState.getEstimatedTimeHeader();
      intentHeader = itemState.getIntentHeader();
      timing = itemState.getTiming();
    }
    else
    {
      subHeaderVisible = false;
      intentSubHeader = null;
      costDisclaimer = null;
      subCategoryList = null;
      timing = null;
      estimatedTimeHeader = null;
      intentHeader = null;
      showEstimateWaitTime = false;
      chatServiceOpen = false;
      dynamicOperationHoursEnabled = false;
      dividerVisible = false;
    }
    if (bindDirty != 0L)
    {
      // The cost disclaimer's visibility follows its text through the String-taking
      // setVisibleOrGone. The divider, estimated time and sub-header use boolean flags instead.
      ViewBindingsKt.setVisibleOrGone(this.costDisclaimerTextView, costDisclaimer);
      // The header, sub-header, timing and disclaimer texts all pass through
      // setHoursOfOperationText with the same chatServiceOpen and dynamicOperationHoursEnabled
      // values, so all four reflect one open or closed state.
      ChatBindingAdapters.setHoursOfOperationText(this.costDisclaimerTextView, costDisclaimer, chatServiceOpen, dynamicOperationHoursEnabled);
      ViewBindingsKt.setVisibleOrGone(this.dividerView, dividerVisible);
      ViewBindingsKt.setVisibleOrGone(this.estimatedTimeTextView, showEstimateWaitTime);
      // The estimated time text is built from its header together with the sub-category list, not
      // from a single string.
      ChatBindingAdapters.setEstimatedTime(this.estimatedTimeTextView, estimatedTimeHeader, subCategoryList);
      ChatBindingAdapters.setHoursOfOperationText(this.intentHeaderTextView, intentHeader, chatServiceOpen, dynamicOperationHoursEnabled);
      ViewBindingsKt.setVisibleOrGone(this.intentSubHeaderTextView, subHeaderVisible);
      ChatBindingAdapters.setHoursOfOperationText(this.intentSubHeaderTextView, intentSubHeader, chatServiceOpen, dynamicOperationHoursEnabled);
      // timingTextView gets three helper calls in this order, all driven by the same timing
      // string: text and bottom padding, then visibility, then the hours-of-operation handling.
      ChatBindingAdapters.setTimingTextAndAddPaddingFromBottom(this.timingTextView, timing);
      ViewBindingsKt.setVisibleOrGone(this.timingTextView, timing);
      ChatBindingAdapters.setHoursOfOperationText(this.timingTextView, timing, chatServiceOpen, dynamicOperationHoursEnabled);
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      boolean pending;
      if (this.dirtyFlags != 0L)
      {
        pending = true;
      }
      else
      {
        pending = false;
      }
      return pending;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Overwriting drops any pending bit 1, which is harmless because bit 2 alone causes a full
      // rebind.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public void setItemState(@Nullable ClickToChatIntentItemState itemState)
  {
    this.itemState = itemState;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.itemState);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean handled;
    if (BR.itemState == variableId)
    {
      setItemState((ClickToChatIntentItemState)variable);
      handled = true;
    }
    else
    {
      // Any variable id other than the item state is reported as unhandled.
      handled = false;
    }
    return handled;
  }
}
