package com.brivitra.patientengagement.authentication.login.models;

import java.util.ArrayList;

/**
 * The patients a signed-in user may act for, as the server lists them.
 */
public class GetPatientAccessesResponse extends ArrayList<PatientAccess> {
}
