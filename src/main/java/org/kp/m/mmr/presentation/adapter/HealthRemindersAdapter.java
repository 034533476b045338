/*
 * Shows health care reminder rows, each with a name, last-done date, due date, status and optional
 * learn-more link, from a List of HealthReminder objects that MedicalRecordBusiness builds from a
 * cursor. The constructor does not build the list, so it stays empty and getCount returns 0 until
 * swapCursor is called. getView reuses or inflates a row, resets the status and due-date styles,
 * and then lets bindReminder ask MedicalRecordBusiness for the status colour and each field's
 * text. Learn-more taps reach the LearnMoreClickListener through onLearnMoreClicked with the
 * HEALTH_CARE_REMINDER routing value.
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

import java.util.ArrayList;
import java.util.List;

import org.kp.m.commons.R;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.domain.TextUtils2;
import org.kp.m.mmr.business.MedicalRecordBusiness;
import org.kp.m.mmr.data.model.HealthReminder;
import org.kp.m.mmr.learnmore.model.MMRLearnMoreRouting;
import org.kp.m.mmr.learnmore.view.LearnMoreClickListener;

public class HealthRemindersAdapter extends SimpleCursorAdapter {
	/**
	 * Starts as an empty list and is replaced only by swapCursor.
	 */
	public List reminders = new ArrayList<>();
	public Context context;
	public Cursor cursor;
	public int layoutResId;
	public LearnMoreClickListener learnMoreListener;
	public MedicalRecordBusiness business;
	/**
	 * Read in the order name, last-done date, due date, status and learn-more view, so at least
	 * five ids are required.
	 */
	public int[] viewIds;

	public HealthRemindersAdapter(Context context, int layout, Cursor c,
								  String[] from, int[] to, int flags,
								  MedicalRecordBusiness business, LearnMoreClickListener learnMoreListener) {
		// Layout 0 goes to the superclass because getView inflates layoutResId itself.
		super(context, 0, c, from, to, flags);
		this.context = context;
		cursor = c;
		layoutResId = layout;
		this.learnMoreListener = learnMoreListener;
		viewIds = to;
		this.business = business;
	}

	@Override
	public int getCount() {
		return reminders.size();
	}

	@Override
	public Cursor getCursor() {
		return cursor;
	}

	@Override
	public View getView(final int position, View convertView,
						ViewGroup parent) {
		ReminderViewHolder holder;
		// Taken from the prepared list, so position must be below getCount.
		HealthReminder healthReminder = (HealthReminder) reminders.get(position);

		if (convertView != null) {
			holder = (ReminderViewHolder) convertView.getTag();
		} else {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);

			View view = inflater.inflate(layoutResId, parent, false);
			holder = new ReminderViewHolder();

			holder.nameView =
					(TextView) view.findViewById(viewIds[0]);
			holder.lastDoneDateView =
					(TextView) view.findViewById(viewIds[1]);
			holder.dueDateView =
					(TextView) view.findViewById(viewIds[2]);
			holder.statusView =
					(TextView) view.findViewById(viewIds[3]);

			holder.learnMoreView =
					(TextView) view.findViewById(viewIds[4]);

			view.setTag(holder);

			convertView = view;
		}

		// Default style for status and due date
		holder.statusView.setTextAppearance(context, R.style.body_small_text_book_inky);
		// Both views are reset because bindReminder changes the style only for Red or Green, and a
		// recycled row would otherwise keep the previous reminder's colour.
		holder.dueDateView.setTextAppearance(context, R.style.body_small_text_book_inky);

		// A blank name clears the text, so a recycled row shows nothing rather than the previous
		// name.
		if (!TextUtils2.isKpBlank(healthReminder.getName())) {
			holder.nameView.setText(healthReminder.getName());
		} else {
			holder.nameView.setText("");
		}
		// With no status, the status and both date fields are cleared; with a status, bindReminder
		// fills all three.
		if (!TextUtils2.isKpBlank(healthReminder.getStatus())) {
			bindReminder(holder, healthReminder);
		} else {
			holder.statusView.setText("");
			holder.dueDateView.setText("");
			holder.lastDoneDateView.setText("");
		}

		String learnMoreLink = healthReminder.getLearnMoreLink();
		// Visibility is set in both branches so a recycled row does not keep a stale link.
		if (!StringUtil2.isKpNull(learnMoreLink)) {
			bindLearnMore(learnMoreLink, holder);
			holder.learnMoreView.setVisibility(View.VISIBLE);
		} else {
			holder.learnMoreView.setVisibility(View.GONE);
		}

		convertView.setFocusable(true);
		convertView.setFocusableInTouchMode(false);

		return convertView;
	}

	@Override
	public Cursor swapCursor(Cursor cursor) {
		super.swapCursor(cursor);
		this.cursor = cursor;
		// The list is rebuilt from the new cursor before notifyDataSetChanged, so getCount and
		// getView use the new reminders.
		reminders = business.getSortedHealthRemindersList(cursor);
		notifyDataSetChanged();
		return cursor;
	}

	public class ReminderViewHolder {
		public TextView nameView;
		public TextView lastDoneDateView;
		public TextView dueDateView;
		public TextView statusView;
		public TextView learnMoreView;
	}

	public final void bindReminder(ReminderViewHolder holder, HealthReminder reminder) {
		// Only the values Red and Green change the style; for example, Red gives both status and
		// due date error_text_error, and any other string keeps the defaults set in getView.
		String status = business.getReminderStatusColor(reminder);
		if (status.equals("Red")) {
			holder.statusView.setTextAppearance(context, R.style.error_text_error);
			holder.dueDateView.setTextAppearance(context, R.style.error_text_error);
		} else if (status.equals("Green")) {
			holder.statusView.setTextAppearance(context, R.style.sub_header_caps_moss);
			holder.dueDateView.setTextAppearance(context, R.style.sub_header_caps_moss);
		}
		// The three texts come from MedicalRecordBusiness rather than being read from the reminder
		// here.
		holder.statusView.setText(business.getHealthReminderStatus(reminder));
		holder.dueDateView.setText(business.getHealthReminderDueDate(reminder));
		holder.lastDoneDateView.setText(business.getHealthReminderLastDoneDate(reminder));
	}

	public final void bindLearnMore(String learnMoreLink, ReminderViewHolder holder) {
		// The label comes from the medicalrecords resources, while this file's R import points at
		// the commons resources used for the styles.
		holder.learnMoreView.setText(context.getString(org.kp.m.medicalrecords.R.string.learn_more));
		holder.learnMoreView.setOnClickListener(view -> onLearnMoreClicked(HealthRemindersAdapter.this, learnMoreLink, view));
	}

	public static void onLearnMoreClicked(HealthRemindersAdapter healthRemindersAdapter, String learnMoreLink, View view) {
		// The try/finally pairs each Callback.onClick_enter with onClick_exit even if the listener
		// throws.
		Callback.onClick_enter(view);
		try {
			healthRemindersAdapter.openLearnMore(learnMoreLink, view);
		} finally {
			Callback.onClick_exit();
		}
	}

	private void openLearnMore(String learnMoreLink, View view) {
		learnMoreListener.onLearnMoreClick(learnMoreLink, MMRLearnMoreRouting.HEALTH_CARE_REMINDER.toString());
	}
}
