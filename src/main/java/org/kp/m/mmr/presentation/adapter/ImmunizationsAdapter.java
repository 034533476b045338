/*
 * Shows immunization rows straight from the cursor: getCount is the cursor's row count, and
 * getView moves the cursor to each position before reading the name and learn-more columns. Each
 * row shows the first date from MedicalRecordBusiness.getImmunizedDates. When there are more
 * dates, it also shows a summary line and a hidden list of the other dates, which a tap on the row
 * expands or collapses. Because the shared cursor moves for every row that is bound, the
 * learn-more listener stores its row's position and moves the cursor back before reading the link.
 * Tap handlers wrap their work in Dynatrace Callback enter and exit calls.
 */
package org.kp.m.mmr.presentation.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;

import com.dynatrace.android.callback.Callback;

import java.util.List;

import org.kp.m.medicalrecords.R;
import org.kp.m.mmr.business.MedicalRecordBusiness;
import org.kp.m.mmr.learnmore.model.MMRLearnMoreRouting;
import org.kp.m.mmr.learnmore.view.LearnMoreClickListener;

/**
 * Adapter which sets immunization rows
 */
public class ImmunizationsAdapter extends SimpleCursorAdapter {
	/**
	 * Created once in the constructor and reused for every row and every extra date view.
	 */
	public final LayoutInflater inflater;
	public MedicalRecordBusiness business;
	public Context context;
	public Cursor cursor;
	public LearnMoreClickListener learnMoreListener;

	/**
	 * Constructor which sets parameters that are used for the list view
	 *
	 * @param context  context from which this is extended
	 * @param layout   layout for view
	 * @param business provides the immunized dates of a row
	 * @param from     columns
	 * @param to       view id's
	 * @param flags    passed on to superclass
	 */
	public ImmunizationsAdapter(Context context, int layout, Cursor c,
	                            String[] from, int[] to, int flags, MedicalRecordBusiness business,
	                            LearnMoreClickListener learnMoreListener) {
		// getView inflates mmr_immunization_row directly, so the layout passed here is used only
		// by the superclass.
		super(context, layout, c, from, to, flags);
		this.context = context;
		cursor = c;
		this.learnMoreListener = learnMoreListener;
		this.business = business;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null cursor counts as zero rows.
		if (cursor != null) {
			return cursor.getCount();
		} else {
			return 0;
		}
	}

	@Override
	public Cursor getCursor() {
		return cursor;
	}

	/**
	 * Sets view for each row of immunization list
	 *
	 * @param position    position of item
	 * @param convertView Current view
	 * @param parent      parent viewgroup for row row
	 * @return view for current item
	 */
	@Override
	public View getView(int position, View convertView,
	                    ViewGroup parent) {
		if ((convertView != null) && (convertView.getId() == R.layout.mmr_immunization_row)) {
			return convertView;
		}
		// The cursor must sit on this row before bindAdditionalDates and the column reads below,
		// since they all read its current row.
		cursor.moveToPosition(position);
		View view = inflater.inflate(R.layout.mmr_immunization_row, parent, false);
		TextView nameView = view.findViewById(R.id.immunization_row_name);
		TextView dateView = view.findViewById(R.id.immunization_row_date);
		TextView learnMoreView = view.findViewById(R.id.immunization_learn_more_textview);

		bindAdditionalDates(parent, view, dateView);

		// Columns are looked up by the names name and learnMoreLink, and getColumnIndex gives -1
		// when a name is absent.
		int name = cursor.getColumnIndex("name");
		nameView.setText(cursor.getString(name));

		int learnMoreColumnIndex = cursor.getColumnIndex("learnMoreLink");
		// An empty link hides the learn-more view; otherwise bindLearnMore sets its label and tap
		// handler.
		if (!cursor.getString(learnMoreColumnIndex).isEmpty()) {
			bindLearnMore(learnMoreView, cursor, learnMoreColumnIndex);
		} else {
			learnMoreView.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Cursor swapCursor(Cursor cursor) {
		super.swapCursor(cursor);
		// Only the field is updated; getCount and getView read the cursor directly, so there is no
		// list to rebuild.
		this.cursor = cursor;
		return cursor;
	}

	public final void bindAdditionalDates(final ViewGroup parent, final View view, TextView dateView) {

		// The returned list is changed below, so it must be mutable.
		List<String> dates = business.getImmunizedDates(cursor);
		String firstDate = "";
		// Example: dates A, B, C put A in dateView and leave B and C, so the summary is formatted
		// with 2 and two date views go into the hidden layout; a single date leaves the extra
		// views untouched.
		if (dates.size() > 0) {
			firstDate = dates.get(0);
			dates.remove(0);
		}
		dateView.setText(firstDate);

		if (dates.size() > 0) {
			TextView moreDatesTextView = view.findViewById(R.id.immunization_row_additional_dates);
			moreDatesTextView.setVisibility(View.VISIBLE);
			String moreDates = String.format(context.getResources().getString(R.string.immunizations_more_dates),
					dates.size());
			moreDatesTextView.setText(moreDates);
			final LinearLayout additionalDatesLayout = view.findViewById(R.id.immunization_row_additional_dates_layout);
			for (String additionalDate : dates) {
				// Each extra date is inflated against parent for its layout params but attached to
				// the row's own layout.
				TextView moreDateTextView = (TextView) inflater.inflate(R.layout.mmr_immunization_additional_date, parent, false);
				moreDateTextView.setText(additionalDate);
				additionalDatesLayout.addView(moreDateTextView);
			}
			additionalDatesLayout.setVisibility(View.GONE);

			// The listener is set on the whole row, so a tap anywhere in it toggles the list.
			view.setOnClickListener(clickedView -> toggleAdditionalDates(additionalDatesLayout, moreDatesTextView, clickedView));
		}
	}

	public static void toggleAdditionalDates(LinearLayout additionalDatesLayout, TextView moreDatesTextView, View view) {
		// The try/finally pairs each Callback.onClick_enter with onClick_exit even if the toggle
		// throws.
		Callback.onClick_enter(view);
		try {
			toggleVisibility(additionalDatesLayout, moreDatesTextView, view);
		} finally {
			Callback.onClick_exit();
		}
	}

	public static void onLearnMoreClicked(ImmunizationsAdapter immunizationsAdapter, Cursor cursor, int learnMoreColumnIndex, View view) {
		Callback.onClick_enter(view);
		try {
			immunizationsAdapter.openLearnMore(cursor, learnMoreColumnIndex, view);
		} finally {
			Callback.onClick_exit();
		}
	}

	/**
	 * Exactly one of the expanded list and the summary line is visible: the first tap shows the
	 * dates and hides the summary, and the next tap reverses that.
	 */
	public static void toggleVisibility(LinearLayout additionalDatesLayout, TextView moreDatesTextView, View view) {

		if (additionalDatesLayout.getVisibility() == View.VISIBLE) {
			additionalDatesLayout.setVisibility(View.GONE);
			moreDatesTextView.setVisibility(View.VISIBLE);
		} else {
			additionalDatesLayout.setVisibility(View.VISIBLE);
			moreDatesTextView.setVisibility(View.GONE);
		}
	}

	public final void bindLearnMore(TextView learnMoreView, Cursor cursor, int learnMoreColumnIndex) {
		learnMoreView.setText(context.getString(R.string.learn_more));
		// The cursor moves on while other rows are bound, so remember this row's position
		final int rowPosition = cursor.getPosition();
		learnMoreView.setOnClickListener(view -> {
			// The cursor stays at this position after the tap, and getView moves it again before
			// any later read.
			cursor.moveToPosition(rowPosition);
			onLearnMoreClicked(ImmunizationsAdapter.this, cursor, learnMoreColumnIndex, view);
		});
	}

	private void openLearnMore(Cursor cursor, int learnMoreColumnIndex, View view) {
		// Reads the link from the cursor's current row, which the listener has just moved to the
		// tapped row.
		learnMoreListener.onLearnMoreClick(cursor.getString(learnMoreColumnIndex), MMRLearnMoreRouting.IMMUNIZATIONS.toString());
	}
}
