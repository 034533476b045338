package org.kp.m.mmr.vaccinationrecord.repository.remote;

/**
 * Interface to be implemented by all
 * remote data source in immunization vaccination.
 */
public interface RemoteDataSource {
	//No method needed here
}
