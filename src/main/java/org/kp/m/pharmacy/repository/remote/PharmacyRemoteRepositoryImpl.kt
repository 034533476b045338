/*
 * Talks to the pharmacy backend to read and change auto-refill enrollment and to check whether the
 * cart's prescriptions are eligible, wrapping each response in a DataResult. Every call builds a
 * request config from the session manager and build configuration, then runs it through the
 * request executor, tagged with the session guId. The eligibility request body comes from the
 * shopping cart held by the prescriptions delegate, grouped by who each prescription is for, plus
 * the zip code of the selected address. Outside this class, instances can only be obtained through
 * the companion factory, which returns them as the data source interface.
 */
package org.kp.m.pharmacy.repository.remote

import org.kp.m.pharmacy.repository.remote.responsemodel.RxAutoRefillEnrollmentResponse
import org.kp.m.pharmacy.repository.remote.responsemodel.AutoRefillEnrollmentResponse
import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.network.RequestExecutor
import org.kp.m.pharmacy.business.PrescriptionsDelegate
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.data.model.PrescriptionItem
import org.kp.m.pharmacy.data.model.isRARCheckRequired
import org.kp.m.pharmacy.repository.remote.requestmodel.AutoRefillEnrollmentRequest
import org.kp.m.pharmacy.repository.remote.requestmodel.RxAutoRefill
import org.kp.m.pharmacy.repository.remote.requestmodel.RxAutoRefillEnrollmentRequest
import org.kp.m.pharmacy.repository.remote.requestmodel.RxAutoRefillEnrollmentRequestModel
import org.kp.m.pharmacy.repository.remote.resquestmodel.PharmacyEligibilityRequestConfig
import org.kp.m.pharmacy.repository.remote.responsemodel.PharmacyEligibilityResponse
import org.kp.m.pharmacy.repository.remote.resquestmodel.PharmacyEligibilityRequestModel
import org.kp.m.pharmacy.repository.remote.resquestmodel.RxInfoRequest
import org.kp.m.pharmacy.repository.remote.resquestmodel.RxRequestModel
import org.kp.mdk.log.KaiserDeviceLog

class PharmacyRemoteRepositoryImpl private constructor(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson,
    private val userAddress: PharmacyCartState,
    private val delegate: PrescriptionsDelegate,
    private val logger: KaiserDeviceLog
) : AutoRefillEnrollmentRemoteDataSource {
    override fun fetchAutoRefillEnrollmentStatus(): Single<DataResult<*>> {
        // The no-content executor can finish without a value; toSingle turns that empty case into
        // an Error carrying NO_CONTENT, and onErrorReturn turns upstream failures into an Error
        // value instead of an error signal.
        return remoteApiExecutor.executeNoContent<AutoRefillEnrollmentResponse>(
            AutoRefillEnrollmentRequest(kpSessionManager, buildConfiguration),
            "Pharmacy:PharmacyRemoteRepositoryImpl",
            kpSessionManager.guId
        ).map<DataResult<*>> {
            DataResult.Success(it)
        }.onErrorReturn {
            DataResult.Error(it)
        }.toSingle(
            DataResult.Error(
                RemoteApiException(RemoteApiError.NO_CONTENT)
            )
        )
    }

    /**
     * Builds at most one self group keyed by guid, one group per distinct relID and one group per
     * distinct mrn among dependents without a relID, leaving out items that need the RAR check.
     * For example, two self items, three items for relID "A" and one item for mrn "M" yield three
     * RxInfoRequest entries holding 2, 3 and 1 prescriptions.
     */
    private fun buildEligibilityRequestModel(): PharmacyEligibilityRequestModel {
        val rxInfoList = mutableListOf<RxInfoRequest>()
        val shoppingCartList = delegate.shoppingCartList
        val guId = kpSessionManager.guId

        // Cart item(s) where user is for self
        val selfRxList = shoppingCartList.filter { it.isSelf() && !it.isRARCheckRequired() }
        if (selfRxList.isNotEmpty()) {
            rxInfoList.add(RxInfoRequest("guid", guId, selfRxList.map {
                RxRequestModel(
                    it.medicineName,
                    it.rxNumber
                )
            }))
        }

        // Cart item(s) where user is for other person i.e. shareable relId is available for eligibility check
        val dependentsRxList = shoppingCartList.filter {
            !it.isSelf() && !it.relID.isNullOrEmpty() && !it.isRARCheckRequired()
        }.distinctBy { it.relID }
        rxInfoList.addAll(dependentsRxList.map {
            buildRxRequestGroup("relID", it.relID, shoppingCartList)
        })

        // Cart item(s) where user is for other person and shareable relId is not available
        val dependentsRxListWithoutRelId = shoppingCartList.filter {
            !it.isSelf() && it.relID.isNullOrEmpty() && !it.isRARCheckRequired()
        }.distinctBy { it.mrnValue }
        rxInfoList.addAll(dependentsRxListWithoutRelId.map {
            buildRxRequestGroup("mrn", it.mrnValue, shoppingCartList)
        })

        // When no address is selected, the zip code is sent as an empty string rather than null.
        val zipCode = userAddress.getSelectedUserAddress()?.zipCode ?: ""
        return PharmacyEligibilityRequestModel(rxInfoList, zipCode)
    }

    /**
     * Matching is case-sensitive. It uses mrnValue only when idType is exactly "mrn"; any other
     * idType matches on relID.
     */
    private fun buildRxRequestGroup(
        idType: String,
        idValue: String,
        shoppingCartList: MutableList<PrescriptionItem>
    ) =
        RxInfoRequest(idType, idValue, shoppingCartList.filter {
            (if (idType == "mrn") it.mrnValue.equals(
                idValue,
                ignoreCase = false
            ) else it.relID.equals(
                idValue,
                ignoreCase = false
            ))
                    && !it.isRARCheckRequired()
        }
            .mapNotNull {
                // Items without a medicine name are dropped from dependent groups, while the self
                // group passes medicineName through unchecked.
                it.medicineName?.let { medicineName -> RxRequestModel(medicineName, it.rxNumber) }
            })

    override fun requestEligibility(): Single<DataResult<*>> {
        val requestModel = buildEligibilityRequestModel()
        return when {
            // An empty cart, or a cart where every item needs the RAR check, produces no rx
            // groups, so an Error is returned without any network call.
            requestModel.rxInfo.isEmpty() -> {
                Single.just(
                    DataResult.Error(
                        IllegalStateException(
                            "Eligibility API not required since rx information is not available"
                        )
                    )
                )
            }
            else -> {
                // There is no onErrorReturn here, so network failures reach the subscriber as
                // Single errors rather than as DataResult.Error.
                remoteApiExecutor.execute<PharmacyEligibilityResponse>(
                    PharmacyEligibilityRequestConfig(
                        kpSessionManager, buildConfiguration, requestModel, gson, logger
                    ), "Pharmacy:PharmacyRemoteRepositoryImpl", kpSessionManager.guId
                ).map<DataResult<*>> {
                    DataResult.Success(it)
                }
            }
        }
    }

    override fun setAutoRefillEnrollmentStatus(
        phoneNumber: String, enrolledRxList: List<RxAutoRefill>, unEnrolledRxList: List<RxAutoRefill>
    ): Single<DataResult<*>> {
        // Enrolled and unenrolled prescriptions are sent together with the phone number in a
        // single request, and failures are returned as an Error value.
        return remoteApiExecutor.execute<RxAutoRefillEnrollmentResponse>(
            RxAutoRefillEnrollmentRequest(
                kpSessionManager,
                buildConfiguration,
                RxAutoRefillEnrollmentRequestModel(phoneNumber, enrolledRxList, unEnrolledRxList),
                gson
            ), "Pharmacy:PharmacyRemoteRepositoryImpl", kpSessionManager.guId
        ).map<DataResult<*>> {
            DataResult.Success(it)
        }.onErrorReturn {
            DataResult.Error(it)
        }
    }

    /**
     * The factory is the only way to construct this class from outside, and callers see only the
     * AutoRefillEnrollmentRemoteDataSource type.
     */
    companion object {
        fun create(
            remoteApiExecutor: RequestExecutor,
            kpSessionManager: SessionManager,
            buildConfiguration: BuildConfiguration,
            gson: Gson,
            userAddress: PharmacyCartState,
            delegate: PrescriptionsDelegate,
            logger: KaiserDeviceLog
        ): AutoRefillEnrollmentRemoteDataSource =
            PharmacyRemoteRepositoryImpl(
                remoteApiExecutor,
                kpSessionManager,
                buildConfiguration,
                gson,
                userAddress,
                delegate,
                logger
            )
    }
}
