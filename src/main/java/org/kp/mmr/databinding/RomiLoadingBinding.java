/*
 * Holds the progress bar and loading text of the Romi loading item layout and inflates that layout
 * into a concrete binding. The three-argument inflate supplies the default binding component and
 * passes the call to the four-argument one, which inflates the loading item resource through the
 * data binding library.
 */
package org.kp.mmr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.R;

public abstract class RomiLoadingBinding extends ViewDataBinding {
	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final TextView loadingTextView;

	public RomiLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ProgressBar progressBar, @NonNull TextView loadingTextView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.progressBar = progressBar;
		this.loadingTextView = loadingTextView;
	}

	@NonNull
	public static RomiLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static RomiLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// The component argument is handed unchanged to inflateInternal.
		return ViewDataBinding.<RomiLoadingBinding>inflateInternal(inflater, R.layout.item_romi_loading, root, attachToRoot, component);
	}
}
