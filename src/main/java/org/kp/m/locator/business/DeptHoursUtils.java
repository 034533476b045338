/*
 * Works out from a cursor of hours rows and a cursor of department rows whether each facility
 * department is open right now, and records the result in a DepartmentCache.
 * determineOpenClosedStatus walks every hours row and resolves its department name through
 * getDeptName. It keeps only rows for today's weekday in the facility's own time zone. It then
 * files a status string either per department through addToDeptHash or per facility in the
 * Colorado hash. The time helpers give epoch seconds and weekday names for a time zone ID, and the
 * cache is changed in place while the returned list holds facilities judged open.
 */
package org.kp.m.locator.business;

import android.content.Context;
import android.database.Cursor;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.kp.m.commons.model.DepartmentCache;
import org.kp.m.commons.model.DepartmentHours;
import org.kp.m.commons.model.Facility2;
import org.kp.m.commons.usecase.model.FacilityOperatingHours;
import org.kp.m.commons.util.StringUtil2;
import org.kp.m.core.time.datetimeformats.DateTimeFormats;
import org.kp.m.locator.R;
import org.kp.m.locator.usecase.LocatorHoursUtils;

public abstract class DeptHoursUtils {

	/**
	 * Routes hours into the cache map that matches the department label, ignoring case. These are
	 * the labels getDeptName produces; any other label, including an empty one, stores nothing.
	 */
	public static void addToDeptHash(DepartmentCache deptCache, String currentDept, int deptId, DepartmentHours hours) {
		if (currentDept.equalsIgnoreCase("By Appointment")) {
			deptCache.addByApptDeptHoursToHash(deptId, hours);
		} else if (currentDept.equalsIgnoreCase("Urgent Care")) {
			deptCache.addUrgentCareDeptHoursToHash(deptId, hours);
		} else if (currentDept.equalsIgnoreCase("Emergency Services")) {
			deptCache.addEmergencyServicesDeptHoursToHash(deptId, hours);
		} else if (currentDept.equalsIgnoreCase("Pharmacy")) {
			deptCache.addPharmacyDeptToHash(deptId, hours);
		} else if (currentDept.equalsIgnoreCase("After-hours Care")) {
			deptCache.addAfterHoursDeptToHash(deptId, hours);
		}
	}

	/**
	 * Returns epoch seconds of 00:00:00 today in the given zone; an unrecognised ID makes TimeZone
	 * fall back to GMT, so the midnight is then GMT midnight.
	 */
	public static long getTodayMidNightTimeInSeconds(String timezoneID) {
		Calendar gcal = Calendar.getInstance();
		TimeZone tZone = TimeZone.getTimeZone(timezoneID);
		gcal.setTimeZone(tZone);

		// The fields are cleared after the zone is set, so the instant is truncated to midnight in
		// that zone's local time rather than the device's.
		gcal.set(Calendar.HOUR_OF_DAY, 0);
		gcal.set(Calendar.MINUTE, 0);
		gcal.set(Calendar.SECOND, 0);
		gcal.set(Calendar.MILLISECOND, 0);

		return (gcal.getTimeInMillis() / 1000);
	}

	/**
	 * Epoch time does not depend on a zone, so the result is the same for every ID; it only
	 * becomes zone-relative when a caller subtracts getTodayMidNightTimeInSeconds for the same
	 * zone.
	 */
	public static long getCurrentTimeInSeconds(String timezoneID) {
		Calendar gcal = Calendar.getInstance();
		TimeZone tzone = TimeZone.getTimeZone(timezoneID);
		gcal.setTimeZone(tzone);
		return (gcal.getTimeInMillis() / 1000);
	}

	/**
	 * Returns the full English weekday name, such as "Monday", for the current instant in the
	 * given zone; determineOpenClosedStatus compares it with a row's dayOfWeek using exact,
	 * case-sensitive equality.
	 */
	public static String getDayOfTheWeek(String timezoneID) {
		DateFormat formatter = new SimpleDateFormat("EEEE", Locale.US);
		Calendar gcal = Calendar.getInstance();
		TimeZone tZone = TimeZone.getTimeZone(timezoneID);
		gcal.setTimeZone(tZone);
		// The formatter's zone is what picks the weekday, because Calendar.getTime returns a
		// zone-free instant; near midnight two zones can yield different days.
		formatter.setTimeZone(tZone);
		return formatter.format(gcal.getTime());

	}

	/**
	 * Scans the whole department cursor for the row whose _id equals facilityDeptId and maps its
	 * categoryId to a label: 1 Emergency Services, 10 Urgent Care, 11 After-hours Care, 3
	 * Pharmacy, any other value By Appointment. Returns an empty string when the cursor is null,
	 * closed or empty, or when no row matches. If several rows match, the last one wins, and the
	 * cursor is repositioned on every call.
	 */
	public static String getDeptName(int facilityDeptId, Cursor dceptCursor) {
		String deptName = "";
		if ((dceptCursor != null) && (!dceptCursor.isClosed()) && (dceptCursor.getCount() != 0)) { //check if cursor is valid
			dceptCursor.moveToFirst();
			while( !dceptCursor.isAfterLast() ) {
				int deptId = dceptCursor.getInt(dceptCursor.getColumnIndex("_id"));
				if (facilityDeptId == deptId) {
					int categoryId = dceptCursor.getInt(dceptCursor.getColumnIndex("categoryId"));
					if (categoryId == 1) {
						deptName = "Emergency Services";
					} else if (categoryId == 10) {
						deptName = "Urgent Care";
					}else if (categoryId == 11){
						deptName = "After-hours Care";
					}else if (categoryId == 3){
						deptName = "Pharmacy";
					}else {
						deptName = "By Appointment";
					}
				}
				dceptCursor.moveToNext();
			}
		}
		return deptName;
	}

	/**
	 * Adds secValue seconds to today's midnight in the device's default zone and formats the
	 * result as hour, minute and AM/PM; for example, 34200 seconds lands at 9:30 in the morning.
	 */
	public static String getFormattedTime(int secValue, String timeZone) {
		long time;
		String formattedTime = "";
		String timeZoneTofind = "";
		TimeZone phoneTimeZone = TimeZone.getDefault();
		String phoneTimeZoneId = phoneTimeZone.getID();
		timeZoneTofind = phoneTimeZoneId;
		long todayInSeconds = DeptHoursUtils.getTodayMidNightTimeInSeconds(timeZoneTofind);
		time = todayInSeconds + secValue;
		time = time * 1000;
		SimpleDateFormat sdf = new SimpleDateFormat(DateTimeFormats.Time.H_MM_AM.getText(), Locale.US);
		Date resultdate = new Date(time);
		formattedTime = sdf.format(resultdate);
		return formattedTime;

	}

	/**
	 * Fills departmentCache with today's status and hours for every hours row and returns the
	 * facilities from filteredList that are considered open now. A row whose department resolves
	 * to a name is stored per department. A row whose department is not found is stored per
	 * facility, and that facility joins the result when it is open and the Colorado open switch is
	 * selected. Returns an empty list when the hours cursor is null, closed or empty.
	 */
	public static List<Facility2> determineOpenClosedStatus(Context context, Cursor facilityOpenHoursCursor,
	                                                       DepartmentCache departmentCache,
	                                                       List<Facility2> filteredList,
	                                                       Cursor dceptCursor) {
		List<Facility2> openNowFacilitiesList = new ArrayList<Facility2>();
		String timezoneId;
		String currentDay;
		String strDayOfWeek;

		int closedNow;
		int open24Hours;
		int shift1StartTime;
		int shift1EndTime;
		int shift2StartTime;
		int shift2EndTime;
		int currentTime;
		int facilityId;
		int facilityDeptId;

		String currentDept = "";
		String strClosedNow;
		String strOpen24Hrs;
		String strShiftStatus;
		String openHoursOutput = "";
		// Records the department IDs that received per-department hours; after the loop, a
		// non-empty map means the result comes from filterOpenNowClosedNowData instead.
		HashMap<Integer, String> DeptNameList = new HashMap<Integer, String>();

		/** Check if cursor passed is valid **/

		if ((facilityOpenHoursCursor != null) && (!facilityOpenHoursCursor.isClosed()) && (facilityOpenHoursCursor.getCount() != 0))  // check if cursor is valid
		{
			facilityOpenHoursCursor.moveToFirst();  // move cursor to first element in cursor
			while (!facilityOpenHoursCursor.isAfterLast()) {   // loop until cursor reaches last element
				timezoneId = facilityOpenHoursCursor.getString(facilityOpenHoursCursor.getColumnIndex("timezone"));
				// The weekday is taken in this row's own zone, so in one pass rows for facilities
				// in different zones can be matched against different days.
				currentDay = DeptHoursUtils.getDayOfTheWeek(timezoneId);

				facilityId = facilityOpenHoursCursor.getInt(facilityOpenHoursCursor.getColumnIndex("facilityId"));

				facilityDeptId = facilityOpenHoursCursor.getInt(facilityOpenHoursCursor.getColumnIndex("departmentId"));
				// Resolved for every row, not only today's rows, because the Urgent Care step at
				// the end of the loop uses it whatever the day.
				currentDept = getDeptName(facilityDeptId, dceptCursor);
				strDayOfWeek = facilityOpenHoursCursor.getString(facilityOpenHoursCursor.getColumnIndex("dayOfWeek"));
				// Only today's hours decide the open/closed status
				if (currentDay.equals(strDayOfWeek)) {

					closedNow = facilityOpenHoursCursor.getInt(facilityOpenHoursCursor.getColumnIndex("closed"));
					// A closed flag of 1 overrides the open-24-hours and shift columns, which are
					// not read in this branch.
					if (closedNow == 1) {
						strClosedNow = context.getResources().getString(R.string.closed_now_label);

						if (StringUtil2.isNotBlank(currentDept)) {
							DepartmentHours hours = new DepartmentHours(currentDept, null, strClosedNow);
							DeptHoursUtils.addToDeptHash(departmentCache, currentDept, facilityDeptId, hours);
							DeptNameList.put(facilityDeptId, currentDept);
						}else{
							departmentCache.addColoradoFacilityHoursToHash(facilityId, strClosedNow);
						}

						// Closed rows pass no hours text, zero shift bounds and a final argument
						// of true, whereas the open-24-hours and shift branches pass false.
						departmentCache.addFacilityOperatingHours(facilityId, LocatorHoursUtils.getFacilityOperatingHours("",strClosedNow,0,0,0,0,true));
					} else {
						open24Hours = facilityOpenHoursCursor.getInt(facilityOpenHoursCursor.getColumnIndex("open24hours"));
						if (open24Hours == 1) {
							strOpen24Hrs = context.getResources().getString(R.string.locator_dept_open_24_hours);
							if (StringUtil2.isNotBlank(currentDept)) {
								DeptNameList.put(facilityDeptId, currentDept);
								DepartmentHours hours = new DepartmentHours(currentDept, null, strOpen24Hrs);
								DeptHoursUtils.addToDeptHash(departmentCache, currentDept, facilityDeptId, hours);
							}else{
								departmentCache.addColoradoFacilityHoursToHash(facilityId, strOpen24Hrs);
								// Only facility-level rows add to the result here, and only while
								// the switch is set; a facility listed more than once in
								// filteredList is added once per listing.
								if(departmentCache.getColoradoOpenSwitchSelected()){
									for (int i = 0; i < filteredList.size(); i++) {
										Facility2 nearbyFacs = (Facility2) filteredList.get(i);
										int currentFacID = nearbyFacs.getID();
										if (currentFacID == facilityId) {
											openNowFacilitiesList.add(nearbyFacs);
										}
									}// for-loop
								}
							}

							departmentCache.addFacilityOperatingHours(facilityId, LocatorHoursUtils.getFacilityOperatingHours("",strOpen24Hrs,0,0,0,0,false));
						} else // specific hours
						{
							shift1StartTime = facilityOpenHoursCursor.getInt(facilityOpenHoursCursor.getColumnIndex("shift1StartTime"));
							shift1EndTime = facilityOpenHoursCursor.getInt(facilityOpenHoursCursor.getColumnIndex("shift1EndTime"));
							shift2StartTime = facilityOpenHoursCursor.getInt(facilityOpenHoursCursor.getColumnIndex("shift2StartTime"));
							shift2EndTime = facilityOpenHoursCursor.getInt(facilityOpenHoursCursor.getColumnIndex("shift2EndTime"));
							// seconds elapsed since local midnight in the facility's time zone
							currentTime = (int) (getCurrentTimeInSeconds(timezoneId) - getTodayMidNightTimeInSeconds(timezoneId));
							// Bounds are inclusive at both ends. For example, with shift1 from
							// 28800 to 43200 and shift2 from 46800 to 61200, a time of 34200 falls
							// in shift1, while 45000 falls in neither, so the facility counts as
							// closed during the midday gap.
							if (((currentTime >= shift1StartTime) && (currentTime <= shift1EndTime)) ||
									((currentTime >= shift2StartTime) && (currentTime <= shift2EndTime))) {
								strShiftStatus = context.getResources().getString(R.string.locator_filter_open_now);
								// Shift 1 is tested first, so when both shifts contain the current
								// time the range shown is shift 1's.
								if ((currentTime >= shift1StartTime) && (currentTime <= shift1EndTime)) {
									openHoursOutput = LocatorHoursUtils.getShiftTime(timezoneId, context, shift1StartTime, shift1EndTime);
								} else if ((currentTime >= shift2StartTime) && (currentTime <= shift2EndTime)) {
									openHoursOutput = LocatorHoursUtils.getShiftTime(timezoneId, context, shift2StartTime, shift2EndTime);
								} else {
									openHoursOutput = "";
								}
								if (StringUtil2.isNotBlank(currentDept)) {
									DeptNameList.put(facilityDeptId, currentDept);
									DepartmentHours hours = new DepartmentHours(currentDept, openHoursOutput, strShiftStatus);
									DeptHoursUtils.addToDeptHash(departmentCache, currentDept, facilityDeptId, hours);
								} else {
									departmentCache.addColoradoFacilityHoursToHash(facilityId, strShiftStatus);
									if (departmentCache.getColoradoOpenSwitchSelected()) {
										for (int i = 0; i < filteredList.size(); i++) {
											Facility2 nearbyFacs = (Facility2) filteredList.get(i);
											int currentFacID = nearbyFacs.getID();
											if (currentFacID == facilityId) {
												openNowFacilitiesList.add(nearbyFacs);
											}
										}
									}
								}


							} else {
								strShiftStatus = context.getResources().getString(R.string.closed_now_label);
								// When closed, a second shift with both bounds nonzero makes the
								// range shown run from shift 1's start to shift 2's end. Otherwise
								// shift 1 alone is shown, and a closed facility-level row is never
								// added to the result.
								if ((shift2StartTime != 0) && (shift2EndTime != 0)) {
									openHoursOutput = LocatorHoursUtils.getShiftTime(timezoneId, context, shift1StartTime, shift2EndTime);
								} else {
									openHoursOutput = LocatorHoursUtils.getShiftTime(timezoneId, context, shift1StartTime, shift1EndTime);
								}
								if (StringUtil2.isNotBlank(currentDept)) {
									DeptNameList.put(facilityDeptId, currentDept);
									DepartmentHours hours = new DepartmentHours(currentDept, openHoursOutput, strShiftStatus);
									DeptHoursUtils.addToDeptHash(departmentCache, currentDept, facilityDeptId, hours);
								} else {
									departmentCache.addColoradoFacilityHoursToHash(facilityId, strShiftStatus);
								}
							}
							// Shift rows store the chosen range text, the status and all four raw
							// bounds, so the cache keeps both the open-or-closed decision and the
							// times it was made from.
							departmentCache.addFacilityOperatingHours(facilityId, LocatorHoursUtils.getFacilityOperatingHours(openHoursOutput, strShiftStatus, shift1StartTime, shift1EndTime, shift2StartTime, shift2EndTime,false));
						}   /** If current Time Else end **/

					}  // 24- hour If Else

				} //current Day Check closing Brace

				//Colorado Care To display Urgent Care Hours
				if (currentDept.equals("Urgent Care")) {
					// Runs for every Urgent Care row whatever its dayOfWeek, passing that row's
					// day along with its extracted hours, zone and department ID.
					FacilityOperatingHours extractedUCHours = LocatorHoursUtils.getFacilityHours(facilityOpenHoursCursor,null);
					LocatorHoursUtils.setUrgentCareHoursData(facilityOpenHoursCursor, context, departmentCache,
							extractedUCHours,timezoneId,facilityDeptId,strDayOfWeek);
				}
				/* End --> Colorado Care To display Urgent Care Hours */
				facilityOpenHoursCursor.moveToNext();   //    move to next element
			}// While loop
			// Once any department row has been processed, the list built from facility-level rows
			// is replaced by the result of filterOpenNowClosedNowData over the whole filteredList.
			if (!DeptNameList.isEmpty())
				openNowFacilitiesList = LocatorHoursUtils.filterOpenNowClosedNowData(departmentCache, filteredList, context);

		}  //Cursor check closing brace
		return openNowFacilitiesList;
	}  //Open Close Valid Function ending brace

}//Class closing Brace
