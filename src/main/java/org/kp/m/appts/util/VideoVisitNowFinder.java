/*
 * Contract for picking one video-visit-now appointment from a list against a given current date;
 * implementations may throw ParseException.
 */
package org.kp.m.appts.util;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.kp.m.appts.data.model.Appointment2;

public interface VideoVisitNowFinder {
    Appointment2 findSingleVideoVisitNowAppointment(List<Appointment2> appointmentList, Date currentDate) throws ParseException;
}
