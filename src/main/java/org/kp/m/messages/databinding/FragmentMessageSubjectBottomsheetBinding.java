package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.app.messages.R;
import org.kp.m.messages.createmessage.viewmodel.SubjectSelectionViewModel;

/**
 * Typed holder for the views of fragment_message_subject_bottomsheet. The view fields are set once
 * in the constructor and never reassigned. The binding logic lives in the subclass.
 */
public abstract class FragmentMessageSubjectBottomsheetBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatButton closeButton;

	@NonNull
	public final Guideline endGuideline;

	@NonNull
	public final RecyclerView messageSubjectsRecyclerView;

	/**
	 * The close button's click handler reads this field at click time. A null value makes the
	 * click do nothing.
	 */
	public SubjectSelectionViewModel subjectViewModel;

	@NonNull
	public final Guideline startGuideline;

	@NonNull
	public final TextView titleTextView;

	/**
	 * @param _bindingComponent
	 * 		The binding component responsible for this binding.
	 * @param _root
	 * 		The root view for this binding.
	 * @param _localFieldCount
	 * 		The number of fields in this binding
	 */
	public FragmentMessageSubjectBottomsheetBinding(
			Object _bindingComponent,
			View _root,
			int _localFieldCount,
			AppCompatButton closeButton,
			Guideline endGuideline,
			RecyclerView messageSubjectsRecyclerView,
			Guideline startGuideline,
			TextView titleTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.closeButton = closeButton;
		this.endGuideline = endGuideline;
		this.messageSubjectsRecyclerView = messageSubjectsRecyclerView;
		this.startGuideline = startGuideline;
		this.titleTextView = titleTextView;
	}

	/**
	 * This method receives DataBindingComponent instance as type Object instead of
	 * type DataBindingComponent.
	 *
	 * @param inflater
	 * 		The LayoutInflater used to inflate the View.
	 * @param root
	 * 		The optional parent to be used for the inflated View's LayoutParams.
	 * @param attachToRoot
	 * 		True to have the inflated View attached to the root View.
	 * @param component
	 * 		The DataBindingComponent whose bound methods are used in the binding expressions within the layout.
	 */
	@Deprecated
	@NonNull
	public static FragmentMessageSubjectBottomsheetBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot,
			@Nullable Object component) {
		// The cast holds only while R.layout.fragment_message_subject_bottomsheet maps to this
		// binding class. If the layout id changes, this throws ClassCastException.
		return (FragmentMessageSubjectBottomsheetBinding) ViewDataBinding
				.inflateInternal(
						inflater,
						R.layout.fragment_message_subject_bottomsheet,
						root,
						attachToRoot,
						component);
	}

	/**
	 * @param inflater
	 * 		The LayoutInflater used to inflate the View.
	 * @param root
	 * 		The optional parent to be used for the inflated View's LayoutParams.
	 * @param attachToRoot
	 * 		True to have the inflated View attached to the root View.
	 */
	@NonNull
	public static FragmentMessageSubjectBottomsheetBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root,
			boolean attachToRoot) {
		// Uses whatever component was last installed through DataBindingUtil.setDefaultComponent,
		// so binding adapters come from that global setting.
		return inflate(
				inflater,
				root,
				attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}
}
