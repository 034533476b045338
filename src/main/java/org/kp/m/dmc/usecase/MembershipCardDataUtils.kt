package org.kp.m.dmc.usecase

import io.reactivex.Single
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.dmc.memberidcard.repository.remote.MemberIdCardRemoteSource
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData
import org.kp.m.dmc.repository.local.DmcLocalDataSource

/**
 * Class That Holds The MembershipCardData Fetch Utilities.
 */
abstract class MembershipCardDataUtils {
    companion object {
        /**
         * Fetches The MembershipCardData From The Local Repository If Available, Fetches From Remote Repository If Not.
         * @param membershipCardDataRepository - Remote Repository For Fetching MembershipCardData.
         * @param memberIdCardLocalRepository - Local Repository For Retrieving The MembershipCardData.
         * @param relIds - RelIds Corresponding To Whom The MembershipCardData Needs To Be Fetched.
         * @param guid - Logged-In UserSession's Guid.
         * @return Mapped Result As MembershipCardData.
         */
        fun fetchMembershipCardDataWithRelIds(
            membershipCardDataRepository: MemberIdCardRemoteSource,
            memberIdCardLocalRepository: DmcLocalDataSource,
            relIds: List<String>,
            guid: String
        ): Single<DataResult<List<MembershipCardData>>> {
            // Any non-null local list, even an empty one, is returned as is, and no remote call is
            // made.
            val localCards = memberIdCardLocalRepository.getMembershipCardData()

            // The header gets the guid first, then the relIds, so it has one more entry than the
            // relIds sent in the request.
            val tempListOfIds = mutableListOf(guid)
            tempListOfIds.addAll(relIds)
            val formattedPhotoStampHeaderParam = getFormattedPhotoStampHeaderParam(tempListOfIds)

            return if (localCards == null) {
                membershipCardDataRepository.fetchMembershipCardData(relIds.joinToString(","), formattedPhotoStampHeaderParam).map<DataResult<List<MembershipCardData>>> {
                    when (it) {
                        is DataResult.Success -> {
                            // The raw value, possibly null, is stored, while the caller gets an
                            // empty list instead of null.
                            memberIdCardLocalRepository.setMembershipCardData(it.data.membershipCardData)
                            DataResult.Success<List<MembershipCardData>>(it.data.membershipCardData ?: emptyList())
                        }
                        is DataResult.Error -> DataResult.Error(it.exception)
                        else -> DataResult.Error()
                    }.exhaustive
                }
            } else {
                Single.just(DataResult.Success(localCards))
            }
        }

        fun getFormattedPhotoStampHeaderParam(relIds: List<String>): String {
            // One comma-separated entry per id: the guid plus two relIds gives three entries.
            return relIds.map { null }.toList().joinToString(",")
        }
    }
}
