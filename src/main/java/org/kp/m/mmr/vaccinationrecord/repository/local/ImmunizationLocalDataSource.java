package org.kp.m.mmr.vaccinationrecord.repository.local;

import io.reactivex.Single;
import java.util.List;
import org.kp.m.mmr.vaccinationrecord.repository.local.model.ImmunizationModel;
/**
 * Interface to be implemented by all
 * local data source in immunization vaccination.
 */
public interface ImmunizationLocalDataSource {
    /**
     * The only operation a local immunization data source has to provide.
     */
    Single<List<ImmunizationModel>> fetchImmunization();
}
