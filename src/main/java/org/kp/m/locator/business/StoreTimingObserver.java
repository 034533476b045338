package org.kp.m.locator.business;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.TimeZone;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.locator.data.model.StoreDetailsCallback;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.domain.models.business.ScheduleOverride;
import org.kp.m.domain.models.business.StoreOverrideInformation;
import org.kp.m.locator.observables.LocatorObservable;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * A one-shot listener on LocatorObservable that hands the result to the delegate.
 */
public class StoreTimingObserver implements Observer {
	public Context context;
	public BuildConfiguration configuration;
	/** StoreDetailsCallback object */
	public StoreDetailsCallback delegate;

	public StoreTimingObserver(Context mContext, BuildConfiguration aConfiguration) {
		// The Context must implement StoreDetailsCallback, or this cast throws ClassCastException.
		this.delegate = (StoreDetailsCallback) mContext;
		this.context = mContext;
		this.configuration = aConfiguration;
	}

	/**
	 * Latest end time across the overrides, shown in storeTimeZone. For example, "05:00PM" and
	 * "09:00PM" with offset "-0800" in "PST8PDT" give "09:00 PM". An empty list throws on get(size
	 * - 1).
	 */
	public static String getStoreEndTiming(List<ScheduleOverride> schedularOverride, String timeZoneOffset, String storeTimeZone) {
		String earliestTime = "N/A";

		SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mmaa Z", Locale.US);
		List<Date> dateList = new ArrayList<Date>();
		// on a parse failure the previously parsed date is added again
		Date date = null;
		for (int i = 0; i < schedularOverride.size(); i++) {
			String endTime = schedularOverride.get(i).getEndTime();
			try {
				date = dateFormat.parse(endTime + " " + timeZoneOffset);
			} catch (ParseException e1) {
				KaiserLogComponentProvider.getKaiserDeviceLog().e("Locator:DepartmentDetailDelegate", e1.getMessage(), e1);
			}

			dateList.add(date);
		}
		if (!dateList.isEmpty()) {
			Collections.sort(dateList);
		}
		date = dateList.get(dateList.size() - 1);

		SimpleDateFormat dateFormatUS = new SimpleDateFormat("hh:mm aa", Locale.US);

		dateFormatUS.setTimeZone(TimeZone.getTimeZone(storeTimeZone));
		earliestTime = dateFormatUS.format(date);
		return earliestTime;
	}

	/**
	 * Earliest start time across the overrides; sorting puts it at index 0. An empty list throws
	 * on get(0).
	 */
	public static String getStoreStartTiming(List<ScheduleOverride> schedularOverride, String timeZoneOffset, String storeTimeZone) {
		String earliestTime = "N/A";

		SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mmaa Z", Locale.US);
		List<Date> dateList = new ArrayList<Date>();
		// on a parse failure the previously parsed date is added again
		Date date = null;
		for (int i = 0; i < schedularOverride.size(); i++) {
			String startTime = schedularOverride.get(i).getStartTime();
			try {
				date = dateFormat.parse(startTime + " " + timeZoneOffset);
			} catch (ParseException e1) {
				KaiserLogComponentProvider.getKaiserDeviceLog().e("Locator:DepartmentDetailDelegate", e1.getMessage(), e1);
			}

			dateList.add(date);
		}
		if (!dateList.isEmpty()) {
			Collections.sort(dateList);
		}
		date = dateList.get(0);

		SimpleDateFormat dateFormatUS = new SimpleDateFormat("hh:mm aa", Locale.US);
		dateFormatUS.setTimeZone(TimeZone.getTimeZone(storeTimeZone));
		earliestTime = dateFormatUS.format(date);
		return earliestTime;
	}

	/**
	 * Returns the first known time zone ID that contains the given key
	 *
	 * @return the matching time zone ID, or "N/A" if none matches
	 */
	public static String getTimeZoneID(String aKey) {
		// Matching is a substring test, and the first entry in this order wins, e.g. "PST" gives
		// "PST8PDT". A null key throws.
		String[] ids = {"MST7MDT", "EST5EDT", "PST8PDT", "US/Hawaii", "CST6CDT"};
		int i;
		for (i = 0; i < 5; i++) {
			if (ids[i].contains(aKey))
				break;
		}
		if (i == 5)
			return "N/A";
		return ids[i];

	}

	/**
	 * Dispatches success and failure methods
	 * according to response
	 */
	public final void notifyStoreDetailsSuccess(ArrayList storeDetailsResponse) {
		// A null response is reported to the delegate as a failure.
		if (storeDetailsResponse != null) {
			delegate.onStoreDetailsDataSuccess(storeDetailsResponse);
		} else {
			delegate.onStoreDetailsDataFailure("no data found");
		}
	}

	/**
	 * Only the first element's type is checked.
	 */
	public final boolean isStoreListResponse(Object storeDetailsResponse) {
		return storeDetailsResponse instanceof ArrayList
				&& ((ArrayList) storeDetailsResponse).size() > 0
				&& (((ArrayList) storeDetailsResponse).get(0) instanceof StoreOverrideInformation);
	}

	/**
	 * Reports to the delegate that no store details data is available
	 */
	public void getStoreDetailsData() {
		delegate.onStoreDetailsDataFailure("no data found");
	}

	/**
	 * Stops observing the locator observable and forwards the received
	 * result to the delegate.
	 */
	@Override
	public void update(Observable observable, Object data) {
		LocatorObservable locatorObservable;
		locatorObservable = LocatorObservable.getInstance();
		// Removes every observer of the shared instance, not just this one, before the delegate
		// check.
		locatorObservable.deleteObservers();
		/**
		 * Proceed only if the delegate is still set.
		 */
		if (delegate != null) {
			/**
			 * Data can be an http error, kp error or business object
			 */
			if (data != null) {
				if (data instanceof HttpError) {
					delegate.onStoreDetailsDataFailure((HttpError) data);
				} else if (data instanceof KpError) {
					delegate.onStoreDetailsDataFailure((KpError) data);
				} else if (isStoreListResponse(data)) {
					notifyStoreDetailsSuccess((ArrayList) data);
				} else {
					// Any other payload, including an empty list, is reported as no data.
					delegate.onStoreDetailsDataFailure("no data found");
				}
			} else {
				delegate.onStoreDetailsDataFailure("no data found");
			}
		}
	}
}//class closing
