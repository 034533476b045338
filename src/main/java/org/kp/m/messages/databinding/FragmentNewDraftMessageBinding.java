/*
 * Binds the drafts screen to a NewDraftMessageViewModel and a NewDraftMessageViewState, and drives
 * an included pull-to-refresh list binding. Setters and LiveData callbacks set bits in dirtyFlags
 * and request a rebind. executeBindings takes and clears those bits, derives values only for the
 * groups whose bits are set, and writes them to the send button, title, secondary text, toolbar
 * and load-more view. viewState is set directly, while load-more visibility comes from the
 * LiveData returned by viewModel.getViewState(), observed through slot 0. Each pass ends by
 * running the included binding.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.textresource.TextResource;
import org.kp.app.messages.BindingVariables;
import org.kp.app.messages.R;
import org.kp.m.messages.generated.callback.OnClickCallback;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewState;
import org.kp.m.messages.newInboxMessageFlow.view.ToolbarBindingAdapters;

public class FragmentNewDraftMessageBinding extends NewDraftMessageBinding implements OnClickCallback.ClickHandler {

	/**
	 * Declares that the view at index 0 holds the pull-to-refresh include, whose binding lands in
	 * slot 6.
	 */
	public static final ViewDataBinding.IncludedLayouts includedLayouts;

	public static final SparseIntArray viewIdsMap;

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final View.OnClickListener onClickListener;

	public long dirtyFlags = -1L;

	static {
		includedLayouts = new ViewDataBinding.IncludedLayouts(7);
		includedLayouts
				.setIncludes(
						0,
						new String[] {"pull_to_refresh_layout_for_draft_include"},
						new int[] {6},
						new int[] {R.layout.pull_to_refresh_layout_for_draft_include});
		viewIdsMap = new SparseIntArray();
		viewIdsMap.put(R.id.load_more_layout, 5);
	}

	public FragmentNewDraftMessageBinding(
			@Nullable DataBindingComponent component,
			@NonNull View root) {
		// Seven slots: 0 for the root, 1 to 5 for views, 6 for the include binding.
		this(component, root, ViewDataBinding.mapBindings(component, root, 7, includedLayouts, viewIdsMap));
	}

	public FragmentNewDraftMessageBinding(DataBindingComponent component, View root, Object[] bindings) {
		// A local field count of 2 reserves the observer slots that onFieldChange handles: 0 for
		// the view-state LiveData and 1 for the include binding.
		super(
				component,
				root,
				2,
				(AppCompatButton) bindings[4],
				(TextView) bindings[2],
				(View) bindings[5],
				(TextView) bindings[3],
				(DraftMessageListBinding) bindings[6],
				(Toolbar) bindings[1]);
		this.sendButton.setTag(null);
		this.titleTextView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.secondaryTextView.setTag(null);
		// Links the included binding to this one as its container.
		setContainedBinding(this.includeBinding);
		this.toolbar.setTag(null);
		setRootTag(root);
		// listeners
		onClickListener = new OnClickCallback(this, 1);
		invalidateAll();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// viewModel
		NewDraftMessageViewModel viewModel = this.viewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		viewModelJavaLangObjectNull = (viewModel) != (null);
		// With no view model set, a compose click does nothing.
		if (viewModelJavaLangObjectNull) {
			viewModel.onComposeButtonClick();
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding counts as pending here too.
		if (includeBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 16 is 0x10, the invalidate-all bit; the included binding is invalidated as well, so
			// both redraw in full.
			dirtyFlags = 16;
		}
		includeBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Slot 0 fires when the observed LiveData changes, setting 0x1, which lies in the
				// 0x19 mask and so refreshes load-more visibility.
				return onViewStateChanged((LiveData<Object>) object, fieldId);
			case 1:
				return onPullToRefreshChanged((DraftMessageListBinding) object, fieldId);
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the lifecycle owner down so the included layout can observe LiveData too.
		includeBinding.setLifecycleOwner(lifecycleOwner);
	}

	public final boolean onViewStateChanged(LiveData<Object> ViewState, int fieldId) {
		// Only the catch-all field id counts as a change; any other id returns false and sets no
		// bit.
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	public final boolean onPullToRefreshChanged(DraftMessageListBinding PullToRefresh, int fieldId) {
		if (fieldId == BindingVariables.all) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BindingVariables.viewState == variableId) {
			setViewState((NewDraftMessageViewState) variable);
		} else if (BindingVariables.viewModel == variableId) {
			setViewModel((NewDraftMessageViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewState(@Nullable NewDraftMessageViewState viewState) {
		this.viewState = viewState;
		synchronized (this) {
			// 0x4 lies in the 0x14 mask, so the next pass recomputes every view-state value.
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BindingVariables.viewState);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable NewDraftMessageViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// 0x8 lies in both 0x19, which re-reads viewModel.getViewState(), and 0x18, which
			// passes the model to the include.
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BindingVariables.viewModel);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String composeMessageSendBtnTxtStringComposeMessage = null;
		boolean viewStateShowMyChartContent = false;
		boolean viewStateIsNoDraftMassages = false;
		boolean isLoadMoreLiveDataGetValueIsLoadMore = false;
		LiveData<?> viewStateViewModelViewState = null;
		NewDraftMessageViewState isLoadMoreLiveDataGetValue = null;
		float composeMessageSendBtnTxtDimen240dpDimenLayoutDimen10 = 0f;
		NewDraftMessageViewState viewState = this.viewState;
		TextResource viewStateTitleText = null;
		NewDraftMessageViewModel viewModel = this.viewModel;
		boolean viewModelViewStateGetShowMyChartTransitionInfo = false;
		boolean inverseVisibilityViewStateShowMyChartContent = false;

		// Mask 0x14 means viewState changed (0x4) or invalidate-all (0x10). With a null viewState
		// the three reads keep their defaults of false, false and null, so the button shows
		// compose_message and the margin uses layout_dimen_10.
		if ((dirtyFlags & 0x14L) != 0) {

			if (viewState != null) {
				// read viewState.noDraftMassages
				viewStateIsNoDraftMassages = viewState.isNoDraftMassages();
				// read viewState.showMyChartContent
				viewStateShowMyChartContent = viewState.getShowMyChartContent();
				// read viewState.titleText
				viewStateTitleText = viewState.getTitleText();
			}
			if ((dirtyFlags & 0x14L) != 0) {
				// These bits record which branch of showMyChartContent was taken, following the
				// flag mapping at the end of the class; of them, only 0x40 is tested later.
				if (viewStateShowMyChartContent) {
					dirtyFlags |= 0x100L;
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x80L;
					dirtyFlags |= 0x200L;
				}
			}
			// read !viewState.showMyChartContent
			inverseVisibilityViewStateShowMyChartContent = !viewStateShowMyChartContent;
			// read viewState.showMyChartContent ? @string/contact_customer_service : @string/compose_message
			composeMessageSendBtnTxtStringComposeMessage = ((viewStateShowMyChartContent) ? (sendButton.getResources().getString(R.string.contact_customer_service)) : (sendButton.getResources().getString(R.string.compose_message)));
			// read viewState.showMyChartContent ? @dimen/dimen_240dp : @dimen/layout_dimen_10
			composeMessageSendBtnTxtDimen240dpDimenLayoutDimen10 = ((viewStateShowMyChartContent) ? (secondaryTextView.getResources().getDimension(R.dimen.dimen_240dp)) : (secondaryTextView.getResources().getDimension(R.dimen.layout_dimen_10)));
			if ((dirtyFlags & 0x14L) != 0) {
				// 0x40 is set when showMyChartContent is false, the only case in which
				// showMyChartTransitionInfo is read below.
				if (inverseVisibilityViewStateShowMyChartContent) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}
		}
		// Mask 0x19 means the observed LiveData changed (0x1), the view model was replaced (0x8),
		// or everything was invalidated (0x10).
		if ((dirtyFlags & 0x19L) != 0) {

			// read viewModel.getViewState()
			if (viewModel != null) {
				viewStateViewModelViewState = viewModel.getViewState();
			}
			// Points observer slot 0 at the current LiveData, null included, so changes to
			// whichever LiveData the model now returns come back through onViewStateChanged.
			updateLiveDataRegistration(0, viewStateViewModelViewState);

			if (viewStateViewModelViewState != null) {
				// read viewModel.getViewState().getValue()
				isLoadMoreLiveDataGetValue = (NewDraftMessageViewState) viewStateViewModelViewState.getValue();
			}

			// A null model, LiveData or value leaves isLoadMore false, and the load-more view is
			// then hidden.
			if (isLoadMoreLiveDataGetValue != null) {
				// read viewModel.getViewState().getValue().isLoadMore()
				isLoadMoreLiveDataGetValueIsLoadMore = isLoadMoreLiveDataGetValue.isLoadMore();
			}
		}
		// Example: showMyChartContent false and showMyChartTransitionInfo false set 0x40, the
		// value becomes !false = true, and the title is shown; with showMyChartContent true the
		// title is gone whatever the transition flag is.
		if ((dirtyFlags & 0x40L) != 0) {

			if (viewState != null) {
				// read viewState.showMyChartTransitionInfo
				viewModelViewStateGetShowMyChartTransitionInfo = viewState.getShowMyChartTransitionInfo();
			}
			// read !viewState.showMyChartTransitionInfo
			viewModelViewStateGetShowMyChartTransitionInfo = !viewModelViewStateGetShowMyChartTransitionInfo;
		}
		boolean viewStateShowMyChartTransitionInfoViewModelViewStateGetShowMyChartTransitionInfo1 = false;
		if ((dirtyFlags & 0x14L) != 0) {

			// read inverseVisibilityViewStateShowMyChartContent ? !viewState.showMyChartTransitionInfo : false
			viewStateShowMyChartTransitionInfoViewModelViewStateGetShowMyChartTransitionInfo1 = ((inverseVisibilityViewStateShowMyChartContent) ? (viewModelViewStateGetShowMyChartTransitionInfo) : (false));
		}

		// Only on a full invalidate: the click listener and the title's content description are
		// set once.
		if ((dirtyFlags & 0x10L) != 0) {

			this.sendButton.setOnClickListener(onClickListener);
			if (getBuildSdkInt() >= 4) {
				// The description is the heading label string formatted with the drafts text as
				// its argument.
				this.titleTextView.setContentDescription(String.format(this.titleTextView.getResources().getString(R.string.regular_heading_access_label), this.titleTextView.getResources().getString(R.string.text_drafts)));
			}
		}
		if ((dirtyFlags & 0x14L) != 0) {
			TextViewBindingAdapter.setText(this.sendButton, composeMessageSendBtnTxtStringComposeMessage);
			ViewBindingsKt.setVisibleOrGone(this.titleTextView, viewStateShowMyChartTransitionInfoViewModelViewStateGetShowMyChartTransitionInfo1);
			ViewBindingsKt.setLayoutMarginTop(this.secondaryTextView, composeMessageSendBtnTxtDimen240dpDimenLayoutDimen10);
			ViewBindingsKt.setVisibleOrGone(this.secondaryTextView, viewStateIsNoDraftMassages);
			ToolbarBindingAdapters.titleTextResource(this.toolbar, viewStateTitleText);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			ViewBindingsKt.setVisibleOrGone(this.sendIncludeView, isLoadMoreLiveDataGetValueIsLoadMore);
		}
		// Mask 0x18 means the view model changed or everything was invalidated.
		if ((dirtyFlags & 0x18L) != 0) {

			this.includeBinding.setViewModel(viewModel);
		}
		// Runs the included binding's pending work at the end of every pass, even when no bit here
		// was set.
		executeBindingsOn(includeBinding);
	}
	// dirty flag
	// flag mapping
	// flag 0 (0x1L): viewModel.viewState
	// flag 1 (0x2L): pullToRefresh
	// flag 2 (0x4L): viewState
	// flag 3 (0x8L): viewModel
	// flag 4 (0x10L): invalidate all
	// flags 5, 6 (0x20L, 0x40L): !viewState.showMyChartContent false / true
	// flags 7, 9 (0x80L, 0x200L): viewState.showMyChartContent false
	// flags 8, 10 (0x100L, 0x400L): viewState.showMyChartContent true
}
