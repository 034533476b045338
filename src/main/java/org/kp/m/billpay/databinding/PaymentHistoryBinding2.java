/*
 * Binds the medical payment history screen to a MedicalPaymentHistoryViewModel. It covers a title
 * and section title with click actions, a subtitle with a clickable span, a RecyclerView, and six
 * included child bindings whose visibility follows the view model's MedicalPaymentHistoryViewState
 * LiveData. executeBindings reads bits 0x100 (initial pass), 0x80 (view model replaced) and 0x2
 * (view state changed), hands the view model to the children and toggles visibility, then runs
 * each child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner fan out
 * to the same children, so the parent and its includes rebind and observe together. Clicks and
 * span taps reach the view model only when one is set.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewModel;
import org.kp.m.billpay.paymenthistory.viewmodel.MedicalPaymentHistoryViewState;
import org.kp.mobile.core.ViewBindingsKt;

/**
 * Clicks from both listeners arrive at _internalCallbackOnClick, where source id 1 is the FAQ
 * action and 2 the sort and filter action.
 */
public class PaymentHistoryBinding2 extends PaymentHistoryBinding implements
		ClickCallback.ClickHandler {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	public static final SparseIntArray viewsWithIds;
	@NonNull
	public final CoordinatorLayout coordinatorLayout;
	@NonNull
	public final ConstraintLayout constraintLayout;
	@Nullable
	public final View.OnClickListener faqClickListener;
	@Nullable
	public final View.OnClickListener sortFilterClickListener;
	/**
	 * Created lazily in executeBindings and reused on later passes, retargeted to each new view
	 * model.
	 */
	@Nullable
	public SpanClickHandler spanClickHandler;
	/**
	 * Starts at -1, with every bit set, until the constructor's invalidateAll narrows it to 0x100.
	 */
	public long dirtyFlags = -1;

	static {
		// The six include tags sit inside the view at index 2, and their bindings fill slots 6 to
		// 11 in the order the names are listed. The size 14 matches the bindings array.
		includedLayouts = new ViewDataBinding.IncludedLayouts(14);
		includedLayouts.setIncludes(2,
				new String[]{"include_payment_history_description", "include_medical_payment_history_loading",
						"include_medical_payment_error", "include_selected_filter",
						"include_amount_history_paid_with_duration", "include_payment_history_error"},
				new int[]{6, 7, 8, 9, 10, 11},
				new int[]{R.layout.include_payment_history_description, R.layout.include_medical_payment_history_loading,
						R.layout.include_medical_payment_error, R.layout.include_selected_filter, R.layout.include_amount_history_paid_with_duration,
						R.layout.include_payment_history_error});
		// The app bar and toolbar carry no expressions and get fixed slots 12 and 13.
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.medical_payment_history_appbar, 12);
		viewsWithIds.put(R.id.medical_payment_history_toolbar, 13);
	}

	public PaymentHistoryBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
				includedLayouts, viewsWithIds));
	}

	public PaymentHistoryBinding2(final DataBindingComponent bindingComponent, final View root,
			final Object[] bindings) {
		// 7 is the number of observable local fields, ids 0 to 6, as dispatched in onFieldChange.
		super(bindingComponent, root, 7
				, (TextView) bindings[1], (AboutPaymentHistoryBaseBinding) bindings[6]
				, (AppBarLayout) bindings[12], (TextView) bindings[3]
				, (PaymentHistoryItemBinding) bindings[8], (AppCompatTextView) bindings[4]
				, (Toolbar) bindings[13]
				, (PaymentHistoryHeaderBaseBinding) bindings[11]
				, (LoadingBinding) bindings[7], (RecyclerView) bindings[5]
				, (PaymentHistoryBaseBinding) bindings[9]
                , (PaymentHistoryHeaderBinding) bindings[10]
		);
		this.titleTextView.setTag(null);
		// setContainedBinding ties each included binding to this one, so this binding tracks it as
		// a child.
		this.setContainedBinding(this.toolbarLayout);
		this.coordinatorLayout = (CoordinatorLayout) bindings[0];
		this.coordinatorLayout.setTag(null);
		this.constraintLayout = (ConstraintLayout) bindings[2];
		this.constraintLayout.setTag(null);
		this.subtitleTextView.setTag(null);
		this.setContainedBinding(this.reviewSection);
        this.sectionTitleTextView.setTag(null);
        this.setContainedBinding(this.emptyState);
		this.setContainedBinding(this.progressSection);
        this.recyclerView.setTag(null);
		this.setContainedBinding(this.progressIndicator);
        this.setContainedBinding(this.filterSection);
		this.setRootTag(root);
		// listeners
		this.faqClickListener = new ClickCallback(this, 1);
		this.sortFilterClickListener = new ClickCallback(this, 2);
		// Marks this binding and every child dirty, then requests the first pass.
		this.invalidateAll();
	}

	// Listener Stub Implementations
	@Override
	public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
		switch (sourceId) {
			case 1: {
				final MedicalPaymentHistoryViewModel viewModel = this.viewModel;
				final boolean viewModelJavaLangObjectNull = viewModel != null;
				if (viewModelJavaLangObjectNull) {
					viewModel.navigateToMedicalBillFAQ();
				}
				break;
			}
			case 2: {
				final MedicalPaymentHistoryViewModel viewModel = this.viewModel;
				final boolean viewModelJavaLangObjectNull = viewModel != null;
				if (viewModelJavaLangObjectNull) {
					// The view state is read at click time rather than taken from the last bound
					// pass. A missing view model, LiveData or state value makes the click do
					// nothing; otherwise the current isSortAndFilterPreferenceApplied goes to
					// navigateToSortAndFilter.
					final LiveData<?> viewStateLiveData = viewModel.getViewState();
					final boolean viewStateLiveDataJavaLangObjectNull = viewStateLiveData != null;
					if (viewStateLiveDataJavaLangObjectNull) {
						final Object valueVmViewStateGetValueObj = viewStateLiveData.getValue();
						final MedicalPaymentHistoryViewState vmViewStateGetValueObj = (MedicalPaymentHistoryViewState) valueVmViewStateGetValueObj;
						final boolean vmViewStateGetValueObjJavaLangObjectNull = vmViewStateGetValueObj != null;
						if (vmViewStateGetValueObjJavaLangObjectNull) {
							viewModel.navigateToSortAndFilter(vmViewStateGetValueObj.isSortAndFilterPreferenceApplied());
						}
					}
				}
			}
			default: {
				break;
			}
		}
		return;
	}

	@Override
	public void executeBindings() {
		// Reset the dirty flags before reading from bindables
		long dirtyFlagsCopy = 0;
		// Flags are copied and cleared under the lock first, so a change during the pass sets new
		// bits for another pass instead of being lost.
		synchronized (this) {
			dirtyFlagsCopy = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Setup Variables
		final MedicalPaymentHistoryViewModel viewModelLocal = this.viewModel;
		// For visibility / observable changes
        boolean viewStateJavaLangObjectNullViewStateLocalPaymentHistoryFailed = false;
        boolean viewStateLocalIsLoading = false;
        boolean viewStateLocalSortAndFilterPreferenceApplied = false;
        boolean spanHandlerLocal = false;
        boolean viewStateLocalShowSortAndFilterOption = false;
        boolean viewStateLocalShowPaymentHistorySummary = false;
        boolean viewStateLocalNoResultsFound = false;
		// misc variables
		boolean vmLocalViewModelIsPaymentHistoryEnhancementEnabled = false;
		SpanClickHandler spanClickHandler = null;

		// 0x100: initial pass, 0x80: view model replaced, 0x2: view state changed
		if (((dirtyFlagsCopy & 0x182L) != 0)) {
			// Values derived only from the view model are recomputed on the initial pass or when
			// the view model is replaced. A view state change alone leaves them at their defaults,
			// which is harmless because they are applied only under the same 0x180 test below.
			if (((dirtyFlagsCopy & 0x180L) != 0)) {
				if (viewModelLocal != null) {
					vmLocalViewModelIsPaymentHistoryEnhancementEnabled =
							viewModelLocal.isPaymentHistoryEnhancementEnabled();
					// The handler is created once and reused. The view model is non-null here, so
					// setValue returns the cached handler itself.
					if (this.spanClickHandler == null) {
						this.spanClickHandler = new SpanClickHandler();
					}
					spanClickHandler = this.spanClickHandler.setValue(viewModelLocal);
				}
				// For example, with enhancement enabled this gives false, so toolbarLayout shows
				// and subtitleTextView is gone. With no view model the flag stays false, so only
				// the subtitle shows, and its span handler is null.
				spanHandlerLocal = !vmLocalViewModelIsPaymentHistoryEnhancementEnabled;
			}
			// View state
			final LiveData<?> viewStateLiveData = viewModelLocal != null ? viewModelLocal.getViewState() : null;
			// The view state is registered as local field 1. Its changes arrive at onFieldChange
			// case 1 and set 0x2, and a new view model's LiveData replaces the old registration.
			updateLiveDataRegistration(1, viewStateLiveData);
			final Object valueViewStateGetValueObj = viewStateLiveData != null ? viewStateLiveData.getValue() : null;
			final MedicalPaymentHistoryViewState viewStateLocal = (MedicalPaymentHistoryViewState) valueViewStateGetValueObj;
			// A null state leaves all six flags false, which hides every section they drive below.
			if (viewStateLocal != null) {
				viewStateJavaLangObjectNullViewStateLocalPaymentHistoryFailed = viewStateLocal.isPaymentHistoryFailed();
				viewStateLocalSortAndFilterPreferenceApplied = viewStateLocal.isSortAndFilterPreferenceApplied();
				viewStateLocalIsLoading = viewStateLocal.isLoading();
				viewStateLocalShowSortAndFilterOption = viewStateLocal.getShowSortAndFilterOption();
				viewStateLocalShowPaymentHistorySummary = viewStateLocal.getShowPaymentHistorySummary();
				viewStateLocalNoResultsFound = viewStateLocal.getNoResultsFound();
			}
		}

		if (((dirtyFlagsCopy & 0x100L) != 0)) {
			// Click listeners are bound once, on the initial pass
			this.titleTextView.setOnClickListener(this.faqClickListener);
			this.sectionTitleTextView.setOnClickListener(this.sortFilterClickListener);
		}
		if (((dirtyFlagsCopy & 0x180L) != 0)) {
			// Children receive the view model only when it may have changed. They apply it during
			// the executeBindingsOn calls at the end of this pass.
			this.toolbarLayout.setViewModel(viewModelLocal);
			ViewBindingsKt.setVisibleOrGone(this.toolbarLayout.getRoot(), vmLocalViewModelIsPaymentHistoryEnhancementEnabled);
			ViewBindingsKt.setVisibleOrGone(this.subtitleTextView, spanHandlerLocal);
			// The description and member-service strings are passed with the handler. The handler
			// calls onClickSpanText when invoked.
			org.kp.m.billpay.paymenthistory.viewmodel.PaymentHistoryBindingAdapters.setOnSpanClick(this.subtitleTextView, this.subtitleTextView.getResources().getString(R.string.medical_payment_history_description), this.subtitleTextView.getResources().getString(R.string.member_service), spanClickHandler);
			this.reviewSection.setViewModel(viewModelLocal);
			this.emptyState.setViewModel(viewModelLocal);
			this.progressIndicator.setViewModel(viewModelLocal);
			this.filterSection.setViewModel(viewModelLocal);
		}

		if (((dirtyFlagsCopy & 0x182L) != 0)) {
			// Failure shows reviewSection, no results shows emptyState, and loading shows
			// progressSection. The summary flag shows both recyclerView and filterSection, and an
			// applied sort/filter preference shows progressIndicator.
			ViewBindingsKt.setVisibleOrGone(this.reviewSection.getRoot(), viewStateJavaLangObjectNullViewStateLocalPaymentHistoryFailed);
			ViewBindingsKt.setVisibleOrGone(this.sectionTitleTextView, viewStateLocalShowSortAndFilterOption);

			ViewBindingsKt.setVisibleOrGone(this.emptyState.getRoot(), viewStateLocalNoResultsFound);
			ViewBindingsKt.setVisibleOrGone(this.progressSection.getRoot(), viewStateLocalIsLoading);
			ViewBindingsKt.setVisibleOrGone(this.recyclerView, viewStateLocalShowPaymentHistorySummary);
			ViewBindingsKt.setVisibleOrGone(this.progressIndicator.getRoot(), viewStateLocalSortAndFilterPreferenceApplied);
			ViewBindingsKt.setVisibleOrGone(this.filterSection.getRoot(), viewStateLocalShowPaymentHistorySummary);
		}
		// Children are flushed on every pass, whatever the flags, so pending changes inside an
		// include are applied together with the parent.
		ViewDataBinding.executeBindingsOn(this.toolbarLayout);
		ViewDataBinding.executeBindingsOn(this.progressSection);
        ViewDataBinding.executeBindingsOn(this.reviewSection);
        ViewDataBinding.executeBindingsOn(this.progressIndicator);
        ViewDataBinding.executeBindingsOn(this.filterSection);
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only the initial bit is kept. It satisfies both the 0x182 and 0x180 tests, so the
			// next pass redoes everything.
			this.dirtyFlags = 0x100;
		}
		this.toolbarLayout.invalidateAll();
		this.progressSection.invalidateAll();
		this.reviewSection.invalidateAll();
		this.progressIndicator.invalidateAll();
        this.filterSection.invalidateAll();
		this.emptyState.invalidateAll();
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Reports pending work if this binding or any of the six children has any.
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (this.toolbarLayout.hasPendingBindings()) {
			return true;
		}
		if (this.progressSection.hasPendingBindings()) {
			return true;
		}
		if (this.reviewSection.hasPendingBindings()) {
			return true;
		}
		if (this.progressIndicator.hasPendingBindings()) {
			return true;
		}
        if (this.filterSection.hasPendingBindings()) {
            return true;
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object variable) {
		// Only BR.viewModel is accepted; returning false tells the caller this binding has no such
		// variable. A value of another type fails the cast.
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			this.setViewModel((MedicalPaymentHistoryViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable final MedicalPaymentHistoryViewModel Variable) {
		this.viewModel = Variable;
		synchronized (this) {
			// Bit 0x80 makes the next pass recompute the view-model values, hand the view model to
			// the children and register its LiveData.
			this.dirtyFlags |= 0x80L;
		}
		this.notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
		// Each child gets the same owner, so any LiveData it observes follows the same lifecycle
		// as this binding's view state.
		super.setLifecycleOwner(lifecycleOwner);
		this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
		this.progressSection.setLifecycleOwner(lifecycleOwner);
		this.reviewSection.setLifecycleOwner(lifecycleOwner);
		this.progressIndicator.setLifecycleOwner(lifecycleOwner);
		this.filterSection.setLifecycleOwner(lifecycleOwner);
		this.emptyState.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object,
			final int fieldId) {
		// Field n sets bit 1 << n; for example, field 5 (the loading binding) sets 0x20. Field 1
		// is the view state LiveData, and the others are included bindings.
		switch (localFieldId) {
			case 0:
				return this.onHistoryErrorBindingChanged((org.kp.m.billpay.databinding.PaymentHistoryHeaderBaseBinding) object, fieldId);
			case 1:
				return this.onViewStateChanged((LiveData<Object>) object, fieldId);
			case 2:
				return this.onSelectedFilterBindingChanged((org.kp.m.billpay.databinding.PaymentHistoryBaseBinding) object, fieldId);
			case 3:
				return this.onAmountHistoryBindingChanged((org.kp.m.billpay.databinding.PaymentHistoryHeaderBinding) object, fieldId);
			case 4:
				return this.onSummaryBindingChanged((org.kp.m.billpay.databinding.AboutPaymentHistoryBaseBinding) object, fieldId);
			case 5:
				return this.onLoadingBindingChanged((org.kp.m.billpay.databinding.LoadingBinding) object, fieldId);
			case 6:
				return this.onMedicalErrorBindingChanged((org.kp.m.billpay.databinding.PaymentHistoryItemBinding) object, fieldId);
		}
		return false;
	}

	/**
	 * Of the bits 0x1 to 0x40, executeBindings tests only 0x2. The others just keep
	 * hasPendingBindings true until the next pass clears them.
	 */
	public final boolean onMedicalErrorBindingChanged(
			final org.kp.m.billpay.databinding.PaymentHistoryItemBinding MedicalErrorBinding, final int fieldId)
	{
		// Only a whole-object change counts. Other field ids return false and schedule nothing,
		// and the same holds for the handlers below.
		if (fieldId == BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	public final boolean onHistoryErrorBindingChanged(
			final org.kp.m.billpay.databinding.PaymentHistoryHeaderBaseBinding HistoryErrorBinding,
			final int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x1;
			}
			return true;
		}
		return false;
	}

	public final boolean onViewStateChanged(final LiveData<Object> ViewState, final int fieldId) {
		// Set when the observed LiveData emits, so the next pass rereads the view state and
		// toggles the sections.
		if (fieldId == BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onLoadingBindingChanged(final LoadingBinding LoadingBinding, final int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}


	public final boolean onSelectedFilterBindingChanged(
			final org.kp.m.billpay.databinding.PaymentHistoryBaseBinding SelectedFilterBinding, final int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onAmountHistoryBindingChanged(
			final org.kp.m.billpay.databinding.PaymentHistoryHeaderBinding AmountHistoryBinding, final int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	public final boolean onSummaryBindingChanged(
			final org.kp.m.billpay.databinding.AboutPaymentHistoryBaseBinding SummaryBinding, final int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Adapts the view model's onClickSpanText to a Kotlin no-argument function so it can be passed
	 * to the span adapter. The binding keeps one instance and retargets it through setValue.
	 */
	public static class SpanClickHandler implements Function0<Unit> {
		public MedicalPaymentHistoryViewModel viewModel;

		@Override
		public Unit invoke() {
			// Uses whichever view model setValue stored last.
			this.viewModel.onClickSpanText();
			return null;
		}

		/**
		 * Stores the value either way, then returns this for a non-null view model and null
		 * otherwise, so the adapter gets no handler when there is no view model.
		 */
		public SpanClickHandler setValue(final MedicalPaymentHistoryViewModel value) {
			this.viewModel = value;
			return (value == null) ? null : this;
		}
	}
}
