/*
 * Binds the subject-selection bottom sheet to a SubjectSelectionViewModel, and its one live
 * binding is the close button's click handler. The constructor captures the inflated views, hands
 * them to the parent and calls invalidateAll, which sets the invalidate-all bit and asks for a
 * rebind. executeBindings then attaches the shared click listener. At click time the callback
 * reads subjectViewModel and forwards to onCloseClick, so the model may be set before or after the
 * first binding pass.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.app.messages.BindingVariables;
import org.kp.app.messages.R;
import org.kp.m.messages.createmessage.viewmodel.SubjectSelectionViewModel;
import org.kp.m.messages.generated.callback.OnClickCallback;

public class FragmentMessageSubjectBottomsheetBindingImpl extends FragmentMessageSubjectBottomsheetBinding implements OnClickCallback.ClickHandler {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	/**
	 * Maps layout view ids to their slots in the bindings array; slots 0 and 1, the root and the
	 * close button, are not listed here.
	 */
	@Nullable
	public static final SparseIntArray viewIdsMap;

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final View.OnClickListener onClickListener;

	/**
	 * Bit 0x1 marks a new subjectViewModel and 0x2 marks invalidate-all; starting at -1 keeps
	 * every bit set until the first executeBindings clears them.
	 */
	public long dirtyFlags = -1L;

	static {
		viewIdsMap = new SparseIntArray();
		viewIdsMap.put(R.id.start_guide_line, 2);
		viewIdsMap.put(R.id.title_text_view, 3);
		viewIdsMap.put(R.id.end_guide_line, 4);
		viewIdsMap.put(R.id.message_subjects_recyclerview, 5);
	}

	public FragmentMessageSubjectBottomsheetBindingImpl(
			@Nullable DataBindingComponent component,
			@NonNull View root) {
		// The count of 6 sizes the array for slots 0 through 5, which the constructor below reads.
		this(component, root, ViewDataBinding.mapBindings(component, root, 6, includedLayouts, viewIdsMap));
	}

	public FragmentMessageSubjectBottomsheetBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		super(
				component,
				root,
				0,
				(AppCompatButton) bindings[1],
				(Guideline) bindings[4],
				(RecyclerView) bindings[5],
				(Guideline) bindings[2],
				(TextView) bindings[3]);
		// The views are now held in fields, so their tags are cleared.
		this.closeButton.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// listeners
		onClickListener = new OnClickCallback(this, 1);
		invalidateAll();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// subjectViewModel
		SubjectSelectionViewModel subjectViewModel = this.subjectViewModel;
		// subjectViewModel != null
		boolean subjectViewModelJavaLangObjectNull = false;
		subjectViewModelJavaLangObjectNull = (subjectViewModel) != (null);
		// With no view model set, the click is dropped without effect.
		if (subjectViewModelJavaLangObjectNull) {
			subjectViewModel.onCloseClick();
		}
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
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, leaving only the invalidate-all bit, and that is the only
			// bit executeBindings tests.
			dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BindingVariables.subjectViewModel == variableId) {
			setSubjectViewModel((SubjectSelectionViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setSubjectViewModel(@Nullable SubjectSelectionViewModel subjectViewModel) {
		this.subjectViewModel = subjectViewModel;
		synchronized (this) {
			// executeBindings tests only 0x2, so this rebind changes no view; the click callback
			// reads the field directly when clicked.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BindingVariables.subjectViewModel);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Flags are copied and cleared under the lock, so bits set while binding runs wait for
			// the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Example: after construction the flags are 2, 2 & 0x2 is nonzero and the listener is
		// attached; a later setSubjectViewModel leaves the flags at 1, which skips this step.
		if ((dirtyFlags & 0x2L) != 0) {

			this.closeButton.setOnClickListener(onClickListener);
		}
	}
	// dirty flag
	// flag mapping
	// flag 0 (0x1L): subjectViewModel
	// flag 1 (0x2L): invalidate all
}
