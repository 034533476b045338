/*
 * Serves a member's photo as a Bitmap for one relId, checking the bitmap cache first and calling
 * the remote data source only on a miss. A cache hit is wrapped in an already-completed Single.
 * Otherwise the first image detail's Base64 text is decoded into a bitmap, stored in the same
 * cache under relId and returned. Blank image data or a non-success result becomes an error
 * result, and errors thrown upstream or inside map are turned into DataResult.Error by
 * onErrorReturn, so the Single emits rather than fails.
 */
package org.kp.m.dmc.memberphoto.usecase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.m.dmc.emailcard.viewmodel.BitmapCache
import org.kp.m.dmc.memberidcard.details.view.CardDisplayUtils.calculateDeviceDpi
import org.kp.m.dmc.memberphoto.repository.remote.MemberPhotoRemoteDataSource
import org.kp.m.domain.isNotKpBlank
import org.kp.mdk.log.KaiserDeviceLog

class MemberPhotoUseCaseImpl constructor(
    private val memberPhotoRepository: MemberPhotoRemoteDataSource,
    private val dmcCardCache: BitmapCache,
    private val logger: KaiserDeviceLog
) : MemberPhotoUseCase {

    override fun fetchMemberPhoto(relId: String, density: Int): Single<DataResult<Bitmap>> {
        val cachedMemberPhoto = dmcCardCache.getCachedMemberPhoto(relId)
        // result stays null on a cache miss, which makes the elvis below start the remote call.
        val result = cachedMemberPhoto?.let {
            logger.i(TAG, "Member Photo Fetched From Cache.")
            Single.just<DataResult<Bitmap>>(DataResult.Success(cachedMemberPhoto))
        }
        return result ?: (
            memberPhotoRepository.fetchMemberPhoto(relId, calculateDeviceDpi(density))
                .map<DataResult<Bitmap>> {
                    logger.i(TAG, "Member Photo Fetched From Remote Repo Initiated.")
                    if (it is DataResult.Success) {
                        // Only the first image detail is read; an empty list throws here, and
                        // onErrorReturn below converts that into an error result.
                        val imageData = it.data.photoServiceResponse?.imageDetails?.get(0)?.imageData

                        if (imageData.isNotKpBlank()) {
                            val decodedByteArray = Base64.decode(imageData, Base64.DEFAULT)
                            val bitmapImage = BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.size)
                            // Caching under relId lets the next call for the same relId return
                            // from the cache lookup without a network request.
                            dmcCardCache.cacheMemberPhoto(relId, bitmapImage)
                            logger.i(TAG, "Member Photo Fetched Successfully.")
                            DataResult.Success(bitmapImage)
                        } else {
                            logger.e(TAG, "Member Photo Fetched Successfully, Image Data is Blank.")
                            DataResult.Error()
                        }
                    } else {
                        logger.e(TAG, "Error While Fetching Member Photo.")
                        DataResult.Error()
                    }
                }.onErrorReturn {
                    logger.e(TAG, "Error Returned While Fetching Member Photo.")
                    DataResult.Error(it)
                }
            )
    }

    companion object {
        private const val TAG = "dmc:MemberPhotoUseCaseImpl"
    }
}
