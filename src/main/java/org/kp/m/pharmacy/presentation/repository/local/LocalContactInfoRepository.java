package org.kp.m.pharmacy.presentation.repository.local;

import io.reactivex.z;

/**
 * Local source of contact info data, read through a single getter.
 */
public interface LocalContactInfoRepository {
    z getContactInfoData();
}
