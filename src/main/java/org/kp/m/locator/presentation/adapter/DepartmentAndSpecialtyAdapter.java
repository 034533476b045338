/*
 * Shows a list of department and specialty titles, one tappable row per entry, and opens a detail
 * screen for the tapped entry. onCreateViewHolder inflates every row from a single layout and
 * wraps it in a DepartmentTitleHolder, and onBindViewHolder then fills that holder with the
 * entry's title. A tap first reports the shown title to the department view model. It then starts
 * the activity that LocatorIntentFactory builds from the tapped position, the whole list, and the
 * facility name, list position and directions flag given to the constructor.
 */
package org.kp.m.locator.presentation.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.kp.m.locationsprovider.locator.model.DepartmentAndSpecialtyList;
import org.kp.m.locator.LocatorIntentFactory;
import org.kp.m.locator.R;
import org.kp.m.locator.deparmentAndSpeciality.viewmodel.DepartmentViewModel;

/**
 * RecyclerView Adapter for Department and Specialty's
 */
public class DepartmentAndSpecialtyAdapter extends RecyclerView.Adapter {
	public final Context context;
	/**
	 * Backs both the row count and the titles and is handed whole to the detail intent, so it must
	 * stay in step with what the adapter last reported to the RecyclerView.
	 */
	public final ArrayList<DepartmentAndSpecialtyList> departments;
	public String facilityName;
	public int listPosition;
	public final boolean showDirections;
	public DepartmentViewModel departmentViewModel;

	/**
	 * Instantiates a new Department and specialty adapter.
	 *
	 * @param context         the context
	 */
	public DepartmentAndSpecialtyAdapter(Context context, @NonNull ArrayList<DepartmentAndSpecialtyList> departments, String facilityName,
										 int listPosition, boolean showDirections, DepartmentViewModel departmentViewModel) {
		this.context = context;
		this.departments = departments;
		this.facilityName = facilityName;
		this.listPosition = listPosition;
		this.showDirections = showDirections;
		this.departmentViewModel = departmentViewModel;
	}

	@Override
	public int getItemCount() {
		return departments.size();
	}

	@Override
	public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
		// The cast holds because onCreateViewHolder only ever creates DepartmentTitleHolder
		// instances.
		final DepartmentTitleHolder departmentTitleHolder = (DepartmentTitleHolder) holder;
		departmentTitleHolder.titleView.setText(departments.get(position).getTitle());
		departmentTitleHolder.titleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				departmentViewModel.recordDepartmentClickEvent(departmentTitleHolder.titleView.getText().toString());
				// The position is read from the holder at tap time rather than captured at bind
				// time, so the index still matches the list if rows have moved since binding.
				Intent intent = LocatorIntentFactory.buildIntentForDepartmentAndSpecialtyDetails(context,
						departmentTitleHolder.getAdapterPosition(), departments, facilityName, listPosition, showDirections);
				context.startActivity(intent);
			}
		});
	}

	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
		View row = LayoutInflater.from(context).inflate(R.layout.locator_additional_details_group_row, parent, false);
		return new DepartmentTitleHolder(row);
	}

	public class DepartmentTitleHolder extends RecyclerView.ViewHolder {
		public TextView titleView;

		public DepartmentTitleHolder(View itemView) {
			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.locator_additional_details_group_row_title);
		}
	}
}
