/*
 * Shows ongoing health condition rows from a List of HealthCondition objects that
 * MedicalRecordBusiness builds from a cursor. The constructor and swapCursor rebuild that list,
 * and getCount and getView read only from it. getView reuses or inflates a row that holds a name
 * view and a learn-more view. A learn-more tap reaches the LearnMoreClickListener through
 * onLearnMoreClicked with the ONGOING_HEALTH_CONDITIONS routing value.
 */
package org.kp.m.mmr.presentation.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.dynatrace.android.callback.Callback;

import java.util.List;

import org.kp.m.commons.util.StringUtil2;
import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.business.MedicalRecordBusiness;
import org.kp.m.mmr.data.model.HealthCondition;
import org.kp.m.mmr.learnmore.model.MMRLearnMoreRouting;
import org.kp.m.mmr.learnmore.view.LearnMoreClickListener;

public class HealthConditionsAdapter extends SimpleCursorAdapter {
	public final MedicalRecordBusiness business;
	public Context context;
	public Cursor cursor;
	public int layoutResId;
	public LearnMoreClickListener learnMoreListener;
	/**
	 * Index 0 is the name view and index 1 the learn-more view, so at least two ids are required.
	 */
	public int[] viewIds;
	/**
	 * May be null, which getCount treats as zero rows.
	 */
	public List conditions;

	public HealthConditionsAdapter(Context context, int layout, Cursor c,
								   String[] from, int[] to, int flags, MedicalRecordBusiness business, LearnMoreClickListener learnMoreListener) {
		// Layout 0 goes to the superclass because getView inflates layoutResId itself.
		super(context, 0, c, from, to, flags);
		this.context = context;
		cursor = c;
		layoutResId = layout;
		this.learnMoreListener = learnMoreListener;
		viewIds = to;
		this.business = business;
		conditions = business.getSortedHealthConditionList(c);
	}

	@Override
	public int getCount() {
		if (conditions == null) {
			return 0;
		}
		return conditions.size();
	}

	@Override
	public Cursor getCursor() {
		return cursor;
	}

	@Override
	public View getView(final int position, View convertView,
						ViewGroup parent) {
		ConditionViewHolder holder;
		// Reads the prepared list rather than the cursor, so position must be below getCount.
		HealthCondition condition = (HealthCondition) conditions.get(position);

		if (convertView != null) {
			// A reused row already holds the holder that was set as its tag below on first
			// inflation.
			holder = (ConditionViewHolder) convertView.getTag();
		} else {
			holder = new ConditionViewHolder();
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);

			View view = inflater.inflate(layoutResId, parent, false);

			holder.nameView =
					(TextView) view.findViewById(viewIds[0]);

			holder.learnMoreView =
					(TextView) view.findViewById(viewIds[1]);

			view.setTag(holder);
			convertView = view;
		}

		holder.nameView.setText(condition.getName());

		String learnMoreLink = condition.getLearnMoreLink();
		// Both branches set visibility because a recycled row keeps the previous condition's
		// state.
		if (!StringUtil2.isKpNull(learnMoreLink)) {
			bindLearnMore(learnMoreLink, holder);
			holder.learnMoreView.setVisibility(View.VISIBLE);
		} else {
			holder.learnMoreView.setVisibility(View.GONE);
		}

		// The row can take focus for keyboard or accessibility navigation, but not from a touch.
		convertView.setFocusable(true);
		convertView.setFocusableInTouchMode(false);
		return convertView;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Cursor swapCursor(Cursor cursor) {
		super.swapCursor(cursor);
		this.cursor = cursor;
		// The list is rebuilt before notifyDataSetChanged so redrawn rows see the new conditions.
		conditions = business.getSortedHealthConditionList(cursor);
		notifyDataSetChanged();
		return cursor;
	}

	public class ConditionViewHolder {
		public TextView nameView;
		public TextView learnMoreView;
	}

	/**
	 * Each bind replaces the listener, so a recycled row opens its current condition's link and
	 * not an earlier one.
	 */
	public final void bindLearnMore(String learnMoreLink, ConditionViewHolder holder) {
		holder.learnMoreView.setText(context.getString(R.string.learn_more));
		holder.learnMoreView.setOnClickListener(view -> onLearnMoreClicked(HealthConditionsAdapter.this, learnMoreLink, view));
	}

	public static void onLearnMoreClicked(HealthConditionsAdapter healthConditionsAdapter, String learnMoreLink, View view) {
		// The finally block pairs every Callback.onClick_enter with onClick_exit even if opening
		// the link throws.
		Callback.onClick_enter(view);
		try {
			healthConditionsAdapter.openLearnMore(learnMoreLink, view);
		} finally {
			Callback.onClick_exit();
		}
	}

	private void openLearnMore(String learnMoreLink, View view) {
		learnMoreListener.onLearnMoreClick(learnMoreLink, MMRLearnMoreRouting.ONGOING_HEALTH_CONDITIONS.toString());
	}


}
