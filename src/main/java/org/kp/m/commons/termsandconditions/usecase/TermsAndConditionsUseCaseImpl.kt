/*
 * Fetches terms and conditions from the AEM repository and maps each result into a DataResult for
 * the view model. Valid content has its body wrapped in the HTML header. Invalid content and
 * non-success results are logged and become DataResult.Error values, so they reach the subscriber
 * as results.
 */
package org.kp.m.commons.termsandconditions.usecase

import android.content.Context
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.repository.AemContentRepository
import org.kp.m.commons.termsandconditions.repository.remote.responsemodels.TermsAndConditions
import org.kp.m.commons.termsandconditions.repository.remote.responsemodels.isValidResponse
import org.kp.m.commons.util.CommonsUtil
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive

internal class TermsAndConditionsUseCaseImpl private constructor(
    private val repository: AemContentRepository,
    private val context: Context,
    private val htmlResource: CommonsUtil,
    private val logger: KaiserDeviceLog
) : TermsAndConditionsUseCase {

    override fun fetchTermsAndConditions(): Single<DataResult<TermsAndConditions>> {
        // The anonymous TypeToken subclass captures the full type, which the repository uses to
        // deserialize the content into TermsAndConditions.
        val dataType = object : TypeToken<TermsAndConditions>() {}.type

        return repository.fetchTypedAemContent<TermsAndConditions>(
            AEMContentType.MOBILE_TERMS_AND_CONDITIONS,
            dataType
        )
            .map {
                val termsAndConditionsDataResult: DataResult<TermsAndConditions> = when (it) {
                    is DataResult.Success -> {
                        // Validation must happen here, because convertNew wraps whatever body it
                        // receives.
                        if (it.data.isValidResponse()) {
                            DataResult.Success(
                                TermsAndConditions.convertNew(context, it.data, htmlResource)
                            )
                        } else {
                            logger.e(
                                TAG,
                                "Error while parsing terms and conditions AEM content: ${it.data}"
                            )
                            // The string form of the invalid data becomes the exception message.
                            DataResult.Error(IllegalArgumentException(it.data.toString()))
                        }
                    }
                    else -> {
                        // Every DataResult other than Success lands here and is logged without
                        // detail.
                        logger.e(
                            TAG,
                            "Error while fetching terms and conditions"
                        )
                        // Built with no arguments, so no cause is attached.
                        DataResult.Error()
                    }
                }
                termsAndConditionsDataResult.exhaustive
            }
    }

    companion object {
        private const val TAG = "Commons:TermsAndConditionsUseCaseImpl"

        /**
         * Factory used in place of the private constructor; it passes the collaborators straight
         * through.
         */
        fun create(
            aemContentRepository: AemContentRepository,
            appContext: Context,
            htmlResource: CommonsUtil,
            logger: KaiserDeviceLog
        ) = TermsAndConditionsUseCaseImpl(
            aemContentRepository, appContext, htmlResource, logger
        )
    }
}
