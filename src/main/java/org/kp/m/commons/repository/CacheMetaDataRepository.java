package org.kp.m.commons.repository;

import io.reactivex.z;

import org.kp.m.core.cache.CacheMetaData;
import org.kp.m.core.cache.CacheMetaDataType;

public interface CacheMetaDataRepository {

    /**
     * Metadata is looked up by its CacheMetaDataType.
     */
    z getCacheMetaData(CacheMetaDataType cacheMetaDataType);

    z writeMetaDataToDb(CacheMetaData cacheMetaData);

    z clearMetaDataInDb(CacheMetaDataType metaDataType);

}
