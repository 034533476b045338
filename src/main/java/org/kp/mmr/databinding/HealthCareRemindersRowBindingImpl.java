/*
 * Binds one health care reminder row: it fills the name, status and last-done text, styles the
 * status label and value, shows or hides the learn-more link, and forwards learn-more clicks to
 * the view model. Setters record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings then snapshots and clears those bits and updates only the views that depend on
 * them. Bit 1 marks a new item state, bit 2 a new view model and bit 4 a full refresh from
 * invalidateAll.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.generated.callback.CallbackClickListener;
import org.kp.m.mmr.mmrItems.viewmodel.HealthSummaryViewModel;
import org.kp.m.mmr.mmrItems.viewmodel.itemstate.MMRItemsHealthCareRemindersItemState;

public class HealthCareRemindersRowBindingImpl extends HealthCareRemindersRowBinding implements CallbackClickListener.CallbackClickHandler {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Maps the last-done label's view id to slot 6 of the bindings array; slots 0 to 5 are the
		// views mapBindings finds by their binding tags.
		sViewsWithIds.put(R.id.health_care_reminder_last_done_label_textview, 6);
	}

	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces it with 4, the
	 * full-refresh bit.
	 */
	public long mDirtyFlags = -1L;

	@NonNull
	public final ConstraintLayout mboundView0;

	@Nullable
	public final View.OnClickListener mCallback8;

	public HealthCareRemindersRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public HealthCareRemindersRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[4]
			, (TextView) bindings[6]
			, (TextView) bindings[2]
			, (TextView) bindings[5]
			, (TextView) bindings[3]
			, (TextView) bindings[1]
			);
		this.mboundView0 = ((ConstraintLayout) bindings[0]);
		// Clears the tags mapBindings used to locate these views, so View tags are free for other
		// use.
		this.mboundView0.setTag(null);
		this.learnMoreTextView.setTag(null);
		this.statusLabelTextView.setTag(null);
		this.statusTextView.setTag(null);
		this.lastDoneTextView.setTag(null);
		this.nameTextView.setTag(null);
		setRootTag(root);
		this.mCallback8 = new CallbackClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 4L;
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
		if (BR.mmrItemsHealthCareRemindersItemState == variableId) {
			setMmrItemsHealthCareRemindersItemState((MMRItemsHealthCareRemindersItemState) variable);
		}
		else if (BR.mmrItemsViewModel == variableId) {
			setMmrItemsViewModel((HealthSummaryViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setMmrItemsHealthCareRemindersItemState(@Nullable MMRItemsHealthCareRemindersItemState MmrItemsHealthCareRemindersItemState) {
		this.mMmrItemsHealthCareRemindersItemState = MmrItemsHealthCareRemindersItemState;
		synchronized(this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.mmrItemsHealthCareRemindersItemState);
		// Schedules executeBindings rather than running it, so several setters called in a row
		// lead to one binding pass.
		super.requestRebind();
	}

	public void setMmrItemsViewModel(@Nullable HealthSummaryViewModel MmrItemsViewModel) {
		this.mMmrItemsViewModel = MmrItemsViewModel;
		synchronized(this) {
			mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(BR.mmrItemsViewModel);
		// Bit 2 is not tested in executeBindings, so a new view model changes no view; the click
		// handler reads the field when a click arrives.
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered for this layout (local field count 0), so there is
		// never a field change to react to.
		return false;
	}

	/**
	 * Copies and clears the dirty bits under the lock, so a setter running during binding marks
	 * fresh bits for the next pass instead of losing them. Example: after invalidateAll the flags
	 * are 4, so 4 & 5 and 4 & 4 are both non-zero and every view plus the listener is set. After
	 * only setMmrItemsHealthCareRemindersItemState they are 1, so 1 & 5 updates the texts while 1
	 * & 4 is 0 and the listener is left as it was.
	 */
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		MMRItemsHealthCareRemindersItemState mmrItemsHealthCareRemindersItemState = mMmrItemsHealthCareRemindersItemState;
		String mmrItemsHealthCareRemindersItemStateGetStatusForDueViewGetContext = null;
		String mmrItemsHealthCareRemindersItemStateGetName = null;
		String mmrItemsHealthCareRemindersItemStateGetLearnMore = null;
		int RemindersMmrItemsHealthCareRemindersItemStateStatusColorForStatus = 0;
		String mmrItemsHealthCareRemindersItemStateGetLastDoneViewGetContext = null;
		boolean androidTextIsEmptyMmrItemsHealthCareRemindersItemStateGetLearnMore = true;
		boolean learnMoreTextViewAndroidVisibilityVISIBLE = false;

		if ((dirtyFlags & 5L) != 0) {
			// With a null item state every local keeps its default, so the three texts are set to
			// null and the learn-more link is hidden.
			if (mmrItemsHealthCareRemindersItemState != null) {
				// read mmrItemsHealthCareRemindersItemState.statusColorForStatus()
				RemindersMmrItemsHealthCareRemindersItemStateStatusColorForStatus = mmrItemsHealthCareRemindersItemState.statusColorForStatus();
				// read mmrItemsHealthCareRemindersItemState.getStatusForDue(root.getContext())
				mmrItemsHealthCareRemindersItemStateGetStatusForDueViewGetContext = mmrItemsHealthCareRemindersItemState.getStatusForDue(getRoot().getContext());
				// read mmrItemsHealthCareRemindersItemState.getLearnMore()
				mmrItemsHealthCareRemindersItemStateGetLearnMore = mmrItemsHealthCareRemindersItemState.getLearnMore();
				// read mmrItemsHealthCareRemindersItemState.getName()
				mmrItemsHealthCareRemindersItemStateGetName = mmrItemsHealthCareRemindersItemState.getName();
				// read mmrItemsHealthCareRemindersItemState.getLastDone(root.getContext())
				mmrItemsHealthCareRemindersItemStateGetLastDoneViewGetContext = mmrItemsHealthCareRemindersItemState.getLastDone(getRoot().getContext());
			}

			// Example: an empty string gives isEmpty true and a hidden link, while any non-empty
			// text shows it.
			if (mmrItemsHealthCareRemindersItemStateGetLearnMore != null) {
				// read mmrItemsHealthCareRemindersItemState.getLearnMore().isEmpty()
				androidTextIsEmptyMmrItemsHealthCareRemindersItemStateGetLearnMore = mmrItemsHealthCareRemindersItemStateGetLearnMore.isEmpty();
			}

			// the learn more link is hidden when its text is null or empty
			learnMoreTextViewAndroidVisibilityVISIBLE = !androidTextIsEmptyMmrItemsHealthCareRemindersItemStateGetLearnMore;
		}
		if ((dirtyFlags & 5L) != 0) {
			// setTextAppearance(int) exists only from API 23, so on older devices the label and
			// status keep the appearance given in the layout.
			if (getBuildSdkInt() >= 23) {
				this.statusLabelTextView.setTextAppearance(RemindersMmrItemsHealthCareRemindersItemStateStatusColorForStatus);
				this.statusTextView.setTextAppearance(RemindersMmrItemsHealthCareRemindersItemStateStatusColorForStatus);
			}
			TextViewBindingAdapter.setText(this.lastDoneTextView, mmrItemsHealthCareRemindersItemStateGetLastDoneViewGetContext);
			ViewBindingsKt.setVisibleOrGone(this.learnMoreTextView, (learnMoreTextViewAndroidVisibilityVISIBLE));
			TextViewBindingAdapter.setText(this.statusTextView, mmrItemsHealthCareRemindersItemStateGetStatusForDueViewGetContext);
			TextViewBindingAdapter.setText(this.nameTextView, mmrItemsHealthCareRemindersItemStateGetName);
		}
		if ((dirtyFlags & 4L) != 0) {
			this.learnMoreTextView.setOnClickListener(mCallback8);
		}
	}
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
		// localize variables for thread safety
		MMRItemsHealthCareRemindersItemState mmrItemsHealthCareRemindersItemState = mMmrItemsHealthCareRemindersItemState;
		HealthSummaryViewModel mmrItemsViewModel = mMmrItemsViewModel;
		// mmrItemsHealthCareRemindersItemState != null
		boolean mmrItemsHealthCareRemindersItemStateJavaLangObjectNull = false;
		// mmrItemsViewModel != null
		boolean mmrItemsViewModelJavaLangObjectNull = false;



		// The view model gets learnMoreHealthCareRemindersClick with the current learn-more text
		// only when both the view model and the item state are non-null; otherwise the click is
		// dropped. The source id is not checked because this binding registers a single callback,
		// id 1.
		mmrItemsHealthCareRemindersItemStateJavaLangObjectNull = (mmrItemsHealthCareRemindersItemState) != (null);
		mmrItemsViewModelJavaLangObjectNull = (mmrItemsViewModel) != (null);
		if (mmrItemsViewModelJavaLangObjectNull) {


			if (mmrItemsHealthCareRemindersItemStateJavaLangObjectNull) {

				// read mmrItemsHealthCareRemindersItemState.getLearnMore()
				mmrItemsViewModel.learnMoreHealthCareRemindersClick(mmrItemsHealthCareRemindersItemState.getLearnMore());
			}
		}
	}
}
