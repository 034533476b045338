/*
 * Holds the check-in state of one appointment, which is a nested status object with an integer
 * code, plus the appointment and context identifiers. It is built either empty or from a remote
 * appointment response, whose pre-check-in details supply the code. The getter and setter reach
 * the code through the nested status and fall back to code 1 when that status is null. clone
 * copies the nested status, so a copy's code can change without touching the original.
 */
package org.kp.m.appts.model.appointments.ncal;

public class AppointmentCheckIn {

    public CheckInStatus checkInStatus;
    public String appointmentId;
    public String contextId;

	/**
	 * Creates a fresh nested status, so getStatusCode returns its default code 1 instead of taking
	 * the null branch.
	 */
	public AppointmentCheckIn() {
		checkInStatus = new CheckInStatus();
	}

    @Override
    public AppointmentCheckIn clone() {
        AppointmentCheckIn retval  = new AppointmentCheckIn();
        retval.checkInStatus = this.checkInStatus.clone();
        retval.appointmentId = this.appointmentId;
        retval.contextId = this.contextId;
        return retval;
    }    

    /**
     * When the response has no pre-check-in info, the status keeps its default code 1.
     * getAppointmentDetails must return non-null, or the first check throws NullPointerException.
     */
    public AppointmentCheckIn(org.kp.m.appts.appointmentlist.repository.remote.responsemodel.Appointment2 appointment,String appointmentId,String contextId) {
        if (appointment.getAppointmentDetails().getPreCheckInInfo()!=null) {
            checkInStatus = new CheckInStatus(appointment.getAppointmentDetails().getPreCheckInInfo().getPreCheckInDetails());
        }else{
            checkInStatus = new CheckInStatus();
        }
        this.appointmentId = appointmentId;
        this.contextId = contextId;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

	/**
	 * The null branch is reachable only if the public checkInStatus field was set to null from
	 * outside.
	 */
	public int getStatusCode() {
        if (checkInStatus!=null) {
            return checkInStatus.getStatusCode();
        }else{
            return 1;
        }

	}

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }



    /**
     * In the null branch a new status is created and given code 1, whatever statusCode was passed
     * in.
     */
    public void setStatusCode(int statusCode) {
        if (checkInStatus!=null) {
            CheckInStatus.setStatusCode2(checkInStatus, statusCode);
        }else{
            checkInStatus = new CheckInStatus();
            CheckInStatus.setStatusCode2(checkInStatus, 1);
        }


    }

    public static class CheckInStatus {
        /**
         * Default code 1 is also the value used when the response carries no status string.
         */
        public int statusCode = 1;
		public CheckInStatus() {
		}

        @Override
        public CheckInStatus clone() {
            CheckInStatus retval = new CheckInStatus();
            retval.statusCode = this.statusCode;
            return retval;
        }




        /**
         * Parses the status string as a decimal int, so a status of "3" gives code 3. A
         * non-numeric status throws NumberFormatException out of the constructor, and a null
         * argument throws NullPointerException.
         */
        public CheckInStatus(org.kp.m.appts.appointmentlist.repository.remote.responsemodel.PreCheckInDetails preCheckInInfo) {
            if (preCheckInInfo.getStatus() != null) {
                this.statusCode = Integer.parseInt(preCheckInInfo.getStatus());
            } else {
                this.statusCode = 1;
            }
        }



        public static void setStatusCode2(CheckInStatus checkInStatus, int statusCode) {
            checkInStatus.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}
