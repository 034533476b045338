/*
 * Sends pharmacy delivery-address add/update and delete calls through the shared request executor
 * and turns each response into a DataResult. For add or update, it builds a PUT request whose JSON
 * body comes from the address, crud type and flags. It runs that request with
 * executeAndReturnResponseData and passes the result to FailedDependencyResultMapper, which reads
 * both the body and the HTTP status. For delete, it builds a DELETE request that carries the
 * address only in headers, runs it with execute, and wraps the body as Success. Both calls pass
 * the same TAG and the session guId to the executor, and request errors stay in the executor's
 * Single.
 */
package org.kp.m.pharmacy.addupdateaddress.repository.remote

import com.google.gson.Gson
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RequestExecutor
import org.kp.m.pharmacy.addupdateaddress.repository.remote.requestmodel.AddUpdateAddressRequest
import org.kp.m.pharmacy.addupdateaddress.repository.remote.requestmodel.DeleteAddressRequest
import org.kp.m.pharmacy.addupdateaddress.repository.remote.responsemodel.AddUpdateAddressResponse
import org.kp.m.pharmacy.addupdateaddress.repository.remote.responsemodel.DeleteAddressResponse
import org.kp.m.pharmacy.data.model.UserAddressItem
import org.kp.m.pharmacy.deliveryaddresslist.AddressCrudType

class AddUpdateAddressRemoteRepositoryImpl(
    private val remoteApiExecutor: RequestExecutor,
    private val kpSessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val gson: Gson
) :
    AddressRemoteDataSource {

    companion object {
        /**
         * Label handed to the executor with every request made by this class.
         */
        private const val TAG = "Pharmacy:AddUpdateAddressRemoteRepositoryImpl"
    }

    override fun requestToAddOrUpdateAddress(
        isValidationRequired: Boolean,
        addressItem: UserAddressItem,
        addressCrudType: AddressCrudType,
        preferredIn: Boolean
    ): Single<DataResult<Any>> {
        // The request sets its headers and serialises its body in its own init block, so building
        // it is all that is needed before execution.
        val addUpdateAddressRequest = AddUpdateAddressRequest(
            kpSessionManager,
            buildConfiguration,
            isValidationRequired,
            addressCrudType,
            addressItem,
            preferredIn,
            gson
        )
        // This executor call emits the parsed body together with the status code, which the mapper
        // needs in order to tell a partial result from a full one.
        return remoteApiExecutor.executeAndReturnResponseData<AddUpdateAddressResponse>(
            addUpdateAddressRequest,
            TAG,
            kpSessionManager.guId
        ).map(FailedDependencyResultMapper)
    }

    override fun requestToDeleteAddress(addressInfo: UserAddressItem): Single<DataResult<Any>> {
        val deleteAddressRequest = DeleteAddressRequest(
            kpSessionManager,
            buildConfiguration,
            addressInfo
        )
        // This executor call emits only the parsed body, so no status is seen here and every
        // emission becomes Success.
        return remoteApiExecutor.execute<DeleteAddressResponse>(
            deleteAddressRequest,
            TAG,
            kpSessionManager.guId
        ).map(SuccessResultMapper)
    }

    // A FAILED_DEPENDENCY status turns the response into a partial result.
    private object FailedDependencyResultMapper :
        (Any) -> DataResult<Any> {
        override fun invoke(response: Any): DataResult<Any> {
            // The first element is the parsed body and the third is the HTTP status. The second
            // element is not used.
            val responseData = response as Triple<AddUpdateAddressResponse, *, Int>
            // If the status equals FAILED_DEPENDENCY's code, the same body is wrapped as Partial.
            // Any other status that reaches this map, such as 200, gives Success.
            return if (responseData.third == RemoteApiError.FAILED_DEPENDENCY.httpStatusCode)
                DataResult.Partial(
                    responseData.first
                ) else DataResult.Success(responseData.first)
        }
    }

    private object SuccessResultMapper :
        (Any) -> DataResult<Any> {
        override fun invoke(response: Any): DataResult<Any> {
            return DataResult.Success(response as DeleteAddressResponse)
        }
    }
}
