/*
 * Binds the message-moved status layout, and its only bound work is turning the contact-doctor
 * text into a link through MyChartLinkBindingAdapter. The constructor calls invalidateAll, which
 * sets the invalidate-all bit, and the first executeBindings passes the string resource to the
 * adapter. setViewModel stores the model without marking anything dirty or asking for a rebind,
 * and no binding here reads it.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.BindingVariables;
import org.kp.app.messages.R;
import org.kp.m.messages.messagecentermailbox.view.MyChartLinkBindingAdapter;
import org.kp.m.messages.messagecentermailbox.viewmodel.MessageCenterMailboxViewModel;

public class MessageMovedStatusBindingImpl extends MessageMovedStatusBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	@Nullable
	public static final SparseIntArray viewIdsMap;

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Only bit 0x2 (invalidate-all) is tested; starting at -1 keeps it set until the first pass.
	 */
	public long dirtyFlags = -1L;

	static {
		viewIdsMap = new SparseIntArray();
		// The listed ids take slots 2 and 3; slot 0 is the root and slot 1 the contact text view.
		viewIdsMap.put(R.id.status_icon_imageview, 2);
		viewIdsMap.put(R.id.message_moved_textview, 3);
	}

	public MessageMovedStatusBindingImpl(
			@Nullable DataBindingComponent component,
			@NonNull View root) {
		// Four slots, 0 through 3, cover the root and the three views.
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, viewIdsMap));
	}

	public MessageMovedStatusBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		// Slot 1 becomes contactDoctorTextView, slot 3 messageMovedTextView and slot 2
		// statusIconImageView.
		super(
				component,
				root,
				0,
				(TextView) bindings[1],
				(TextView) bindings[3],
				(AppCompatImageView) bindings[2]);
		this.contactDoctorTextView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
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
		if (BindingVariables.viewModel == variableId) {
			setViewModel((MessageCenterMailboxViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable MessageCenterMailboxViewModel viewModel) {
		// No dirty bit is set, so a new model triggers no binding pass.
		this.viewModel = viewModel;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// True only after construction or invalidateAll, so the link is applied once per full
		// invalidate.
		if ((dirtyFlags & 0x2L) != 0) {

			MyChartLinkBindingAdapter.myChartTextLinkClick(this.contactDoctorTextView, this.contactDoctorTextView.getResources().getString(R.string.you_can_contact_your_doctor_and_care_team));
		}
	}
	// flag mapping
	// flag 1 (0x2L): invalidate all
}
