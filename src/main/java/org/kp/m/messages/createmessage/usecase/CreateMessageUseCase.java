package org.kp.m.messages.createmessage.usecase;

import io.reactivex.Single;
import org.kp.m.messages.categories.repository.remote.responsemodel.MessageCategory;
import org.kp.m.messages.replymessage.repository.responsemodel.MessageRecipientsResponse;
import org.kp.mobile.core.DataResult;
import java.util.List;

import org.kp.m.messages.categories.repository.remote.responsemodel.QuickLinks;
import org.kp.m.messages.fasterwaystogetcare.repository.remote.responsemodel.FasterCareOptions;

/**
 * Use case interface to provide abstraction bw view model + repo layers on Compose Msg flow.
 */
public interface CreateMessageUseCase {

    /**
     * Calls service layer to load message recipients.
     *
     * @param userId user id
     * @return message recipients
     */
    Single<DataResult<MessageRecipientsResponse>> loadRecipients(String userId);

    /**
     * Gets categories.
     *
     * @return categories
     */
    Single<MessageCategory> getCategories();

    /**
     * Gets help links.
     *
     * @param myLocation location as set by user
     * @param myCoords   coords
     * @param categoryId category id selected by user
     * @return List of help links
     */
    List<QuickLinks> getRecommendationLinks(int myLocation, int myCoords, String categoryId);

    /**
     * Gets help links from ada for selected category by the user.
     *
     * @param category routing name
     * @return ada
     */
    String getRecommendationLinksAda(String category);

    /**
     * Checks if logged in user is from NCAL.
     *
     * @return true/false
     */
    boolean isLoggedInUserFromNcalRegion();

    /**
     * Checks if logged in user is from SCAL.
     *
     * @return true/false
     */
    boolean isLoggedInUserFromScalRegion();

    /**
     * Fetches region of the logged in user.
     *
     * @return region
     */
    String fetchLoggedInUserRegion();

    /**
     * Gets faster ways to get care links.
     *
     * @return faster care options
     */
    FasterCareOptions fetchFasterWaysToGetCareLinks();

    /**
     * Gets covid-19 url.
     *
     * @return url
     */
    String getCovidFaqUrl();

    /**
     * Checks if logged in user is from colorado region.
     *
     * @return true/false
     */
    boolean isLoggedInUserFromColoradoRegion();
}
