/*
 * Binds the Romi loading item, a layout with no expressions: it maps the root, progress bar and
 * loading text from the inflated tree and otherwise only tracks whether a rebind is pending.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;

public class RomiLoadingBindingImpl extends RomiLoadingBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.romi_loading_progressbar, 1);
		// The progress bar and text are found by id at slots 1 and 2; slot 0 is the root, found by
		// its binding tag.
		sViewsWithIds.put(R.id.romi_loading_textview, 2);
	}

	public long mDirtyFlags = -1L;

	@NonNull
	public final ConstraintLayout mboundView0;

	public RomiLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public RomiLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ProgressBar) bindings[1]
			, (TextView) bindings[2]
			);
		this.mboundView0 = ((ConstraintLayout) bindings[0]);
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 1L;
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
		// There are no variables, so any id is accepted and nothing is stored.
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		// Clearing the flags is the whole binding pass; it makes hasPendingBindings return false
		// until invalidateAll sets bit 1 again.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
