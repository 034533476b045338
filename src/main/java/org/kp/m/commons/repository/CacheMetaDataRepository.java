package org.kp.m.commons.repository;

import io.reactivex.Single;
import org.kp.m.core.cache.CacheMetaData;
import org.kp.m.core.cache.CacheMetaDataType;

public interface CacheMetaDataRepository {

    /**
     * Metadata is looked up by its CacheMetaDataType.
     */
    Single getCacheMetaData(CacheMetaDataType cacheMetaDataType);

    Single writeMetaDataToDb(CacheMetaData cacheMetaData);

    Single clearMetaDataInDb(CacheMetaDataType metaDataType);

}
