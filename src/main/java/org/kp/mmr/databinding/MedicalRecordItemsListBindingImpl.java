/*
 * Binds the medical record items list screen, which has no data variables. Its only work is one
 * call to CollapsingToolbarBindings.setCollapsingToolbarTitleText with the collapsing toolbar, the
 * title text and the app bar. That call runs on the first executeBindings after invalidateAll,
 * because bit 1 is the only dirty bit and only invalidateAll sets it.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.kp.m.core.view.CollapsingToolbarBindings;
import org.kp.m.medicalrecords.R;

public class MedicalRecordItemsListBindingImpl extends MedicalRecordItemsListBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 2 to 5 are found by view id; slot 0 is the root coordinator layout and slot 1 the
		// collapsing toolbar, both found by binding tag.
		sViewsWithIds.put(R.id.medical_record_appbar_layout, 2);
		sViewsWithIds.put(R.id.medical_record_appbar_title_textview, 3);
		sViewsWithIds.put(R.id.medical_record_toolbar, 4);
		sViewsWithIds.put(R.id.medical_record_item_recyclerview, 5);
	}

	public long mDirtyFlags = -1L;

	/**
	 * Collapsing toolbar from slot 1, held only in this class because the abstract binding exposes
	 * no field for it.
	 */
	@NonNull
	public final CollapsingToolbarLayout mcboundView1;

	public MedicalRecordItemsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	public MedicalRecordItemsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (CoordinatorLayout) bindings[0]
			, (AppBarLayout) bindings[2]
			, (TextView) bindings[3]
			, (RecyclerView) bindings[5]
			, (Toolbar) bindings[4]
			);
		this.coordinatorLayout.setTag(null);
		this.mcboundView1 = ((CollapsingToolbarLayout) bindings[1]);
		this.mcboundView1.setTag(null);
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
		// Accepts any id and reports true while storing nothing, since there are no variables to
		// set.
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Runs again only if invalidateAll is called again; no setter or field change marks bit 1.
		if ((dirtyFlags & 1L) != 0) {
			CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.mcboundView1, this.appBarTitleTextView, this.appBarLayout);
		}
	}
}
