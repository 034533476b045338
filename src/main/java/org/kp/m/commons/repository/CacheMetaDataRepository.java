/*
 * Reads, writes and clears cache metadata keyed by CacheMetaDataType, each call returning a Single
 * that emits a DataResult with an unspecified payload type.
 */
package org.kp.m.commons.repository;

import io.reactivex.Single;
import org.kp.m.core.cache.CacheMetaData;
import org.kp.m.core.cache.CacheMetaDataType;

public interface CacheMetaDataRepository {

    Single<org.kp.mobile.core.DataResult<?>> getCacheMetaData(CacheMetaDataType cacheMetaDataType);

    Single<org.kp.mobile.core.DataResult<?>> writeMetaDataToDb(CacheMetaData cacheMetaData);

    Single<org.kp.mobile.core.DataResult<?>> clearMetaDataInDb(CacheMetaDataType metaDataType);

}
