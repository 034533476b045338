/*
 * Fills a care team card item from an item state. The texts and accessibility labels come from the
 * state's CareTeamCard, while the accordion flag drives the title's selected state and the slots
 * group's visibility. The two setters store their value, OR a dirty bit under the lock and request
 * a rebind. executeBindings later takes and clears the bits in one locked step and applies only
 * the groups those bits mark. A tap on the title goes through the shared click listener to
 * _internalCallbackOnClick, which reads the current view model at that moment.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.CareTeamCard;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.itemstate.HowCanWeHelpYouOtherClinicianSlotsUnavailableItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

/**
 * Binds the other-clinician card shown when slots are unavailable. Dirty bits: 0x1 state, 0x2
 * mViewModel, 0x4 full refresh.
 */
public class CareTeamCardBinding4
  extends ItemHowCanWeHelpYouOtherClinicianSlotsUnavailableBinding
  implements ViewClickListener.ViewClickHandler
{
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The two dividers are found by resource id rather than by binding tag, and mapBindings stores
   * them in slots 6 and 7.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public final View.OnClickListener clickListener;
  public final ConstraintLayout rootLayout;
  /**
   * Starts at -1 so every bit reads as pending; the constructor's invalidateAll then replaces it
   * with 0x4.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.divider_top, 6);
    sViewsWithIds.put(R.id.divider_footer, 7);
  }

  public CareTeamCardBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0, the five tagged views at 1 to 5, and the two dividers at 6 and
    // 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public CareTeamCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView)bindings[1], (TextView)bindings[2], (View)bindings[7], (View)bindings[6], (Group)bindings[5]
      , (ImageView)bindings[3], (TextView)bindings[4]
    );

    // Clears the binding tags that mapBindings used to locate each view.
    titleText.setTag(null);
    messageText.setTag(null);
    slotsGroup.setTag(null);
    iconView.setTag(null);
    rootLayout = (ConstraintLayout)bindings[0];
    rootLayout.setTag(null);
    actionText.setTag(null);
    setRootTag(root);

    // Source id 1 is what the callback receives; since it is the only id here, the callback never
    // checks it.
    clickListener = new ViewClickListener(this, 1);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs. Every branch in executeBindings tests bit 0x4, so a full refresh
      // covers any bits this overwrites.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * Returns false for any id other than state or viewModel, and then changes nothing.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean bool = true;
    if (BindingVariables.state == variableId) {
      setState((HowCanWeHelpYouOtherClinicianSlotsUnavailableItemState)variable);
    } else {
      if (BindingVariables.viewModel == variableId) {
        setViewModel((HowCanWeHelpYouViewModel)variable);
      } else {
        bool = false;
      }
    }
    return bool;
  }

  public void setState(@Nullable HowCanWeHelpYouOtherClinicianSlotsUnavailableItemState state) {
    // Stored before the dirty bit is set so the rebind it triggers reads the new state.
    mItemState = state;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.state);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable HowCanWeHelpYouViewModel mViewModel) {
    // Only the click callback reads this field, so a new view model takes effect at the next tap
    // without rebinding the listener.
    this.mViewModel = mViewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no field change ever causes a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long flags;

    String otherCliniciansHeader = null;
    String otherCliniciansAdaLabel = null;
    String nextAvailableRoutineAppointmentTitle = null;
    String nextAvailableAppointmentADA = null;
    String noAvailabilityClinicianText = null;
    boolean primaryCareTeamAccordionOpen = false;
    CareTeamCard careTeamCard = null;

    synchronized (this) {
      // Taking and clearing the flags in one locked step means a setter that runs during this pass
      // sets fresh bits and requests another rebind, so its change is not lost.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }

    // Read once so every getter below works on the same state object even if setState runs
    // meanwhile.
    HowCanWeHelpYouOtherClinicianSlotsUnavailableItemState slotsUnavailableItemState = mItemState;

    // 0x5 means state changed or full refresh. A mViewModel-only change skips all text and
    // visibility work.
    if ((flags & 0x5L) != 0L) {
      if (slotsUnavailableItemState != null) {
        careTeamCard = slotsUnavailableItemState.getCareTeamCard();
        primaryCareTeamAccordionOpen = slotsUnavailableItemState.isPrimaryCareTeamAccordionOpen();
        noAvailabilityClinicianText = slotsUnavailableItemState.getNoAvailabilityClinicianText();
      }

      // With a state but no card, the four card strings stay null while the accordion flag and
      // action text still come from the state. The title, message and descriptions are cleared,
      // but the accordion can still be open.
      if (careTeamCard != null) {
        otherCliniciansAdaLabel = careTeamCard.getOtherCliniciansAdaLabel();
        nextAvailableRoutineAppointmentTitle = careTeamCard.getNextAvailableRoutineAppointmentTitle();
        otherCliniciansHeader = careTeamCard.getOtherCliniciansHeader();
        nextAvailableAppointmentADA = careTeamCard.getNextAvailableAppointmentADA();
      }
    }
    if ((flags & 0x5L) != 0L) {
      TextViewBindingAdapter.setText(titleText, otherCliniciansHeader);
      // Uses the same flag as the slots group, so an open accordion both selects the title and
      // shows the group.
      CareTeamBindingAdapters.setSelected(titleText, primaryCareTeamAccordionOpen);
      TextViewBindingAdapter.setText(messageText, nextAvailableRoutineAppointmentTitle);
      ViewBindingsKt.setVisibleOrGone(slotsGroup, primaryCareTeamAccordionOpen);
      TextViewBindingAdapter.setText(actionText, noAvailabilityClinicianText);

      // Below build SDK 4 the descriptions keep their previous values.
      if (ViewDataBinding.getBuildSdkInt() >= 4) {
        titleText.setContentDescription(otherCliniciansAdaLabel);
        iconView.setContentDescription(nextAvailableAppointmentADA);
      }
    }
    // The title listener is attached only on a full refresh. It fetches mViewModel when clicked.
    if ((flags & 0x4L) != 0L) {
      titleText.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    HowCanWeHelpYouViewModel howCanWeHelpYouViewModel = mViewModel;
    // With no view model set, the tap does nothing.
    if (howCanWeHelpYouViewModel != null) {
      howCanWeHelpYouViewModel.onOtherClinicianSlotsUnavailableAccordionClick();
    }
  }
}
