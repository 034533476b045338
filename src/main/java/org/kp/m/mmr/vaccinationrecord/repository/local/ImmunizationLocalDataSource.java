package org.kp.m.mmr.vaccinationrecord.repository.local;

import io.reactivex.Single;
/**
 * Interface to be implemented by all
 * local data source in immunization vaccination.
 */
public interface ImmunizationLocalDataSource {
    /**
     * The only operation a local immunization data source has to provide.
     */
    Single fetchImmunization();
}
