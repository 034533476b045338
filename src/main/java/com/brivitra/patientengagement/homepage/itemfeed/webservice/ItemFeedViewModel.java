package com.brivitra.patientengagement.homepage.itemfeed.webservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.component.MessagesComponent;
import com.brivitra.patientengagement.core.model.LiveModel;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.exploremore.ExploreMoreGroup;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.exploremore.ExploreMoreItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.exploremore.ExploreMoreServiceLocator;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ErrorFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.NotificationPreferencesFeedItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * ItemFeedViewModel loads the home page item feed and publishes it as a {@link List<FeedSubject>} LiveData.
 */
public class ItemFeedViewModel extends LiveModel implements ObserverTrackingLiveData.OnActiveListener {

    public ObserverTrackingLiveData<List<FeedSubject>> feedData;
    public BroadcastReceiver invalidationReceiver;
    public LocalBroadcastManager broadcastManager;

    public Context context;
    public UserContext userContext;
    public List<PEOrganizationInfo> organizationInfos;

    public boolean invalidated;
    public Person selectedOrganization;
    public List<Person> selectableOrganizations;
    public boolean secondaryLoginAlertPrevented = false;

    /**
     * Observer class to extend Observer with the ability to have a change callback.
     * @param <T> The type of data the observer listens for.
     * @param <V> The type of data sent with the change notification.
     */
    public interface FeedObserver<T, V> extends Observer<T> {
        /**
         * Callback with new feed data and the FeedItem that has been modified.
         * @param data The list of FeedSubjects that are the feed.
         * @param modifiedItem The FeedItem that has been modified, can be null.
         */
        void onFeedChanged(T data, @Nullable V modifiedItem);
    }

    public @Nullable List<PEOrganizationInfo> getOrganizationInfos() {
        return organizationInfos;
    }

    public @Nullable Person getSelectedOrganization() {
        return selectedOrganization;
    }

    public boolean isSecondaryLoginAlertPrevented() {
        return secondaryLoginAlertPrevented;
    }

    public void setPreventSecondaryLoginAlert(boolean preventDisplayingAlert) {
        this.secondaryLoginAlertPrevented = preventDisplayingAlert;
    }

    /**
     * Creates the FeedLiveData and if it is not already created, causes the feed load to fire.
     * Also registers a receiver that reloads the feed when it is invalidated, or marks it for reloading
     * once it has active observers again.
     * @param context The Activity Context which will be holding the observer.
     * @param userContext The Users Context.
     * @return The FeedLiveData live data to observe.
     */
    public LiveData<List<FeedSubject>> observeFeed(Context context, UserContext userContext) {
        // The receiver is registered only once per view model and is unregistered in onCleared.
        if (invalidationReceiver == null) {
            invalidationReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // With active observers the feed reloads at once. Otherwise the reload waits
                    // for onActive, and the broadcast's context is kept together with the
                    // userContext captured when this receiver was first created.
                    if (feedData != null && feedData.hasActiveObservers()) {
                        loadFeed(context, userContext, new ItemFeedRequester());
                    } else  {
                        invalidated = true;
                        ItemFeedViewModel.this.userContext = userContext;
                        ItemFeedViewModel.this.context = context;
                    }
                }
            };
            broadcastManager = LocalBroadcastManager.getInstance(context);
            broadcastManager.registerReceiver(invalidationReceiver, new IntentFilter("FeedLiveModel.Feed_Invalidated"));
        }
        // Only the first call creates the LiveData and starts a load. Later calls return the
        // existing LiveData.
        return createFeedLiveData(context, userContext, new ItemFeedRequester());
    }

    /**
     * Cancels the ongoing load and shows the error feed.
     */
    public void cancelLoad() {
        _loadingStatus = LoadingStatus.CANCELED;
        showErrorFeed();
    }

    /**
     * Prepares FeedSubjects to be published by this LiveModel.
     * Orders them by organization, sets them as the value of the feed data and, after a successful load,
     * audits the explore more items of the first subject.
     * @param feed The list of FeedSubjects to publish
     */
    public void publishFeed(List<FeedSubject> feed) {
        if (feedData == null) {
            feedData = new ObserverTrackingLiveData<List<FeedSubject>>(this);
        }

        // orderFeedsByOrganization removes matched subjects from the list it is given, so the
        // caller's list loses those subjects.
        List<FeedSubject> orderedFeed = orderFeedsByOrganization(selectedOrganization, selectableOrganizations, feed);
        feedData.setValue(orderedFeed);

        // Auditing only follows a successful load. Error feeds published after FAILURE or CANCELED
        // are never audited. When the selected organization was matched, its subject is first.
        if (feedData.getValue().size() > 0 && _loadingStatus == LoadingStatus.SUCCESS) {
            ItemFeedRequester itemFeedRequester = new ItemFeedRequester();
            itemFeedRequester.auditExploreMore(selectedOrganization, feedData.getValue().get(0).getExploreMoreGroupItem());
        }
    }

    /**
     * Removes a FeedItem from the LiveData's list of FeedSubjects, notifies the observers and runs the item's action.
     * @param item The FeedItem to remove.
     * @param actionLink The link that successfully executed if there is one.
     */
    public void removeFeedItem(FeedItem item, @Nullable String actionLink) {
        if (item == null || feedData == null || feedData.getValue() == null) {
            return;
        }
        FeedSubject subject = null;
        boolean itemRemoved = false;

        // The loop stops at the first removal, so subject is the one whose list held the item, and
        // only one occurrence is removed.
        for (FeedSubject feedSubject : feedData.getValue()) {
            if (feedSubject.getFeedItems() != null) {
                subject = feedSubject;
                if (feedSubject.getFeedItems().remove(item)) {
                    itemRemoved = true;
                    break;
                }
            }
        }

        if (itemRemoved) {
            // Each observer still referenced receives the updated feed and the removed item.
            // References that have been cleared are skipped.
            for (WeakReference<FeedObserver> observerWeakReference : feedData.getObserverReferences()) {
                FeedObserver observer = observerWeakReference.get();
                if (observer != null && itemRemoved) {
                    observer.onFeedChanged(feedData.getValue(), item);
                }
            }
            // The item stays removed from the feed even when no action link was run.
            if (StringUtils2.isNullOrWhiteSpace(actionLink)) {
                return;
            }
            // The account person is resolved against the context of the first user in the current
            // session.
            Person accountPerson = subject.getAccountPerson(SessionManager.get().getContext(
                    SessionManager.get().getContext().getOrganization(), SessionManager.get().getContext().getUsers().get(0)));
            handleItemAction(accountPerson, item, actionLink, new ItemFeedRequester());
        }
    }

    /**
     * Orders the feed subjects by the given organizations and moves the selected one to the front.
     * @param subjects The selected organization, whose subject goes first.
     * @param organizations list used to order all the subjects. Could also be a singular organization.
     * @param feed feed subjects that are results of request calls.
     * @return list of feed subjects in proper order based on selected organization(s).
     */
    public static List<FeedSubject> orderFeedsByOrganization(Person subjects, List<Person> organizations, List<FeedSubject> feed) {
        // Without a selected organization or an organization list, the feed is returned in the
        // order it arrived.
        if (subjects == null || organizations == null) {
            return feed;
        } else {
            List<FeedSubject> feedsInProperOrder = new ArrayList<>();
            // Subjects are taken in organization order. For each organization only the first
            // subject whose account ID matches (ignoring case) is used. The break right after
            // feed.remove stops the for-each loop before it continues over the list it just
            // changed.
            for (Person person : organizations) {
                for (FeedSubject subject : feed) {
                    if ((subject.getAccountId() != null) && subject.getAccountId().equalsIgnoreCase(person.getIdentifier())) {
                        feedsInProperOrder.add(subject);
                        feed.remove(subject);
                        break;
                    }
                }
            }
            // Subjects with no matching organization, including those with a null account ID, keep
            // their relative order at the end.
            if (feed.size() > 0) {
                feedsInProperOrder.addAll(feed);
            }

            int pos = -1;
            for (int i = 0; i < feedsInProperOrder.size(); i++) {
                if (feedsInProperOrder.get(i).getAccountId() != null && feedsInProperOrder.get(i).getAccountId().equalsIgnoreCase(subjects.getIdentifier())) {
                    pos = i;
                    break;
                }
            }
            // A position of 0 needs no move, and -1 means the selected organization has no
            // subject. For example, organizations [A, B, C] with C selected give [A, B, C] and
            // then [C, A, B].
            if (pos > 0) {
                FeedSubject subj = feedsInProperOrder.get(pos);
                feedsInProperOrder.remove(pos);
                feedsInProperOrder.add(0, subj);
            }
            return feedsInProperOrder;
        }
    }

    /**
     * Creates the feed LiveData if it doesn't exist yet and makes the initial loading request for the FeedItems.
     * @param context Context used to access resources
     * @param userContext UserContext containing the session login information
     * @param requestHandler The interface by which to make the feed requests.
     * @return LiveData object for fragments to observe onto.
     */
    public LiveData<List<FeedSubject>> createFeedLiveData(Context context, UserContext userContext, FeedRequestHandler requestHandler) {
        // loadFeed calls feedData.setValue, so feedData must exist before the load starts.
        if (feedData == null) {
            feedData = new ObserverTrackingLiveData<List<FeedSubject>>(this);
            loadFeed(context, userContext, requestHandler);
        }

        return feedData;
    }

    /**
     * Loads the list of Feed items from the server and sets the feedData with the given FeedRequestHandler.
     * Clears the pending invalidation and the saved userContext and context.
     * @param context The Activity Context which will be holding the observer.
     * @param userContext The Users Context.
     * @param requestHandler The FeedRequestHandler to use in this LiveData.
     */
    public final void loadFeed(final Context context, final UserContext userContext, final FeedRequestHandler requestHandler) {
        // Only one load runs at a time. A call made while LOADING is dropped and does not queue
        // another load.
        if (_loadingStatus == LoadingStatus.LOADING) {
            return;
        }
        // Clearing these releases the context and user context saved for a deferred reload.
        // onActive reads them only while invalidated is true.
        invalidated = false;
        this.userContext = null;
        this.context = null;
        _loadingStatus = LoadingStatus.LOADING;
        // While the request runs, observers see an empty list instead of the previous feed.
        feedData.setValue(new LinkedList<FeedSubject>());

        requestHandler.requestFeed(userContext, buildRequestParams(context, userContext), new CompleteListener<FeedSubjectsResponse>() {
            @Override
            public void onWebServiceComplete(FeedSubjectsResponse response) {
                // A load canceled by cancelLoad has already published the error feed. A late
                // response must not replace it or set the status back to SUCCESS.
                if(_loadingStatus == LoadingStatus.CANCELED) {
                    return;
                }
                _loadingStatus = LoadingStatus.SUCCESS;

                List<FeedSubject> feed = response.getSubjects();

                //clean null objects from response
                if (feed != null) {
                    // Iterating backwards lets remove(i) shift only elements already visited, so
                    // no index is skipped. For example, [A, null, null] visits indexes 2 and then
                    // 1, and ends as [A].
                    for (int i = feed.size() - 1; i >= 0; i--) {
                        if (feed.get(i) == null) {
                            feed.remove(i);
                        } else {
                            for (int k = feed.get(i).getFeedItems().size() - 1; k >= 0; k--) {
                                if (feed.get(i).getFeedItems().get(k) == null) {
                                    feed.get(i).getFeedItems().remove(k);
                                }
                            }
                        }
                    }
                } else {
                    feed = new ArrayList<>();
                }
                publishFeed(feed);
            }
        }, new ErrorListener() {
            @Override
            public void onWebServiceError(WebServiceException error) {
                // A canceled load ignores late errors as well, so the status stays CANCELED.
                if(_loadingStatus == LoadingStatus.CANCELED) {
                    return;
                }
                _loadingStatus = LoadingStatus.FAILURE;
                if (error != null && error.getSourceException() != null) {
                    error.getSourceException().printStackTrace();
                }
                showErrorFeed();
            }
        }, new OrganizationsListener() {
            @Override
            public void onOrganizationsLoaded(List<PEOrganizationInfo> failedOrganizations) {
                // Failed organizations from a canceled load are ignored, which leaves
                // organizationInfos and the alert flag as they were.
                if (_loadingStatus == LoadingStatus.CANCELED) {
                    return;
                }
                boolean resetSecondaryLoginAlert = false;
                // The alert flag is reset when any failed organization is missing from the
                // previous failures, or when either list is null. For example, previous failures
                // {X} and new failures {X, Y} cause a reset, while new failures {X} alone do not.
                if (failedOrganizations != null && organizationInfos != null) {
                    for (PEOrganizationInfo orgInfo : failedOrganizations) {
                        boolean contains = false;
                        for (PEOrganizationInfo oldOrg : organizationInfos) {
                            if (oldOrg.getOrganizationID().equals(orgInfo.getOrganizationID())) {
                                contains = true;
                            }
                        }
                        if (!contains) {
                            resetSecondaryLoginAlert = true;
                            break;
                        }
                    }
                } else {
                    resetSecondaryLoginAlert = true;
                }
                if (resetSecondaryLoginAlert) {
                    setPreventSecondaryLoginAlert(false);
                }
                // This is stored after the comparison so that the next load compares against these
                // failures.
                organizationInfos = failedOrganizations;
            }
        });
    }

    /**
     * Reloads the feed if it was invalidated while it had no active observers.
     */
    @Override
    public void onActive() {
        // context and userContext were saved by the invalidation receiver, and loadFeed clears
        // them again.
        if(invalidated) {
            loadFeed(context, userContext, new ItemFeedRequester());
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Unregistering drops the receiver, which holds this view model. Setting both fields to
        // null lets a later observeFeed register again.
        if (invalidationReceiver != null && broadcastManager != null) {
            broadcastManager.unregisterReceiver(invalidationReceiver);
            invalidationReceiver = null;
            broadcastManager = null;
        }
    }

    public void setSelectedOrganization(Person person, List<Person> organizations) {
        Boolean newOrganization = selectedOrganization != null && person != null && selectedOrganization.getIdentifier() == person.getIdentifier();
        if (newOrganization) {
            return;
        }
        selectedOrganization = person;
        selectableOrganizations = organizations;
        // Publishing again reorders the current feed for the new selection without a new request.
        if (feedData != null && feedData.getValue() != null) {
            publishFeed(feedData.getValue());
        }
    }

    public final void showErrorFeed() {
        List<FeedItem> feedItemList = new ArrayList<>();
        feedItemList.add(new ErrorFeedItem());

        FeedSubject feedSubject = new FeedSubject(null, feedItemList);
        List<FeedSubject> feedSubjectList = new ArrayList<>();
        feedSubjectList.add(feedSubject);

        // The status here is FAILURE or CANCELED, so publishFeed runs no audit for the error feed.
        publishFeed(feedSubjectList);
    }

    /**
     * Runs the action of a removed item. Notification preferences, app review and secondary login items
     * are handled by the MyChartRef component, all others are sent to the server.
     * @param accountPerson person associated with the item.
     * @param item The item whose action is run.
     * @param actionLink The link that was executed.
     * @param requestHandler The interface by which to make the item action request.
     */
    public final void handleItemAction(Person accountPerson, FeedItem item, String actionLink, FeedRequestHandler requestHandler) {
        // Topics 15, 43 and 701 are handled through the MyChartRef component and never reach the
        // server. Every other topic goes to requestItemAction.
        int topicId = item.getTopicId();
        if (topicId == 15) {
            IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
            // For topic 15, preferences are saved only for a NotificationPreferencesFeedItem whose
            // link is the confirm action. Any other link does nothing.
            if (myChartRefComponentAPI != null && item instanceof NotificationPreferencesFeedItem
                    && actionLink.equals("epichttp://notificationPreferences/confirmAction")) {
                NotificationPreferencesFeedItem notificationPreferencesItem = (NotificationPreferencesFeedItem) item;
                myChartRefComponentAPI.saveNotificationPreferences(notificationPreferencesItem.getEmail(), notificationPreferencesItem.getPhone());
            }
        } else if (topicId == 43) {
            IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
            if (myChartRefComponentAPI != null) {
                myChartRefComponentAPI.setAppReviewCardDismiss(true);
            }
        } else if (topicId == 701) {
            IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
            if (myChartRefComponentAPI != null) {
                myChartRefComponentAPI.setPreventSecondaryLoginAlert();
            }
        } else {
            // Both listeners are empty because the item has already left the feed, whatever the
            // server returns.
            requestHandler.requestItemAction(accountPerson, actionLink, new CompleteListener<ExternalFeedResponse>() {
                @Override
                public void onWebServiceComplete(ExternalFeedResponse response) {
                }
            }, new ErrorListener() {
                @Override
                public void onWebServiceError(WebServiceException error) {
                }
            }, item);
        }
    }

    /**
     * Collects the client capabilities sent with the feed request.
     */
    public final ClientCapabilities buildRequestParams(Context context, UserContext userContext) {
        IMyChartRefComponentAPI myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        List<IMyChartRefComponentAPI.SecondaryLoginMethod> availableSLMs = new ArrayList<>();
        String appointmentInfoCsn = null;
        boolean shouldDisplayAppReviewCard = false;
        if (myChartRefComponentAPI != null) {
            availableSLMs = myChartRefComponentAPI.getAvailableSecondaryLoginMethodsToSetUp(context);
            appointmentInfoCsn = myChartRefComponentAPI.getMonitoredAppointmentCSN(context);
            shouldDisplayAppReviewCard = myChartRefComponentAPI.shouldDisplayAppReviewCard();
        }

        // With no MyChartRef component the list stays empty, so both flags are false.
        boolean canSetupPasscode = availableSLMs.contains(IMyChartRefComponentAPI.SecondaryLoginMethod.PASSCODE);
        boolean canSetupBiometrics = availableSLMs.contains(IMyChartRefComponentAPI.SecondaryLoginMethod.BIOMETRIC);
        String userId = "";

        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (applicationComponent != null) {
            userId = applicationComponent.getAppDisplayName(context);
        }

        IMyChartNowComponentAPI myChartNowComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
        String capabilities = "";
        if (myChartNowComponentAPI != null) {
            // Available contexts are sent as one comma-separated string, so [a, b] becomes "a,b".
            capabilities = TextUtils.join(",", myChartNowComponentAPI.getMyChartNowAvailableContexts());
        }

        String website = "";
        if (userContext != null && userContext.getOrganization() != null) {
            website = userContext.getOrganization().getWebsiteName();
        }

        MessagesComponent messagesComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Messages, MessagesComponent.class);
        boolean isSendMessageSupported = false;
        PatientContext patientContext = null;
        // Message access is checked only for the first patient of the user context.
        if (userContext != null && userContext.getPatients() != null && userContext.getPatients().size() > 0) {
            Patient2 patient = (Patient2) userContext.getPatients().get(0);
            patientContext = SessionManager.get().getContext(userContext.getOrganization(), userContext.getUser(), patient);
        }
        if (messagesComponent != null && patientContext != null) {
            ComponentAccessResult messagesFeatureAccess = messagesComponent.hasAccessForMOMessages(patientContext);
            isSendMessageSupported = messagesFeatureAccess == ComponentAccessResult.ACCESS_ALLOWED;
        }

        return new ClientCapabilities(context, canSetupPasscode, canSetupBiometrics, capabilities, website, appointmentInfoCsn, shouldDisplayAppReviewCard, isSendMessageSupported, userId);
    }

    public interface FeedRequestHandler {
        void requestFeed(UserContext userContext, ClientCapabilities params, CompleteListener completeListener,
                         ErrorListener errorListener, OrganizationsListener organizationsListener);

        void requestItemAction(Person accountPerson, String actionKey, CompleteListener onCompleteListener,
                               ErrorListener errorListener, FeedItem feedItem);
    }

    public interface OrganizationsListener {
        void onOrganizationsLoaded(List<PEOrganizationInfo> organizations);
    }

    public class ItemFeedRequester implements FeedRequestHandler {
        /**
         * Requests the feed and reports the failed organizations before completing.
         * @param userContext main user context.
         * @param params client capabilities parameters.
         * @param completeListener feed load complete listener.
         * @param errorListener feed load error listener.
         * @param organizationsListener listener for the failed organizations.
         */
        @Override
        public void requestFeed(UserContext userContext, ClientCapabilities params, final CompleteListener completeListener,
                                final ErrorListener errorListener, final OrganizationsListener organizationsListener) {
            // Without the HOME_PAGE feature the error listener receives null. onWebServiceError
            // skips the stack trace in that case.
            if (userContext.getOrganization() != null && userContext.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE)) {
                final HttpWebServiceRequest request = (HttpWebServiceRequest) ItemFeedRequestProvider.getFactory().createMixedFeedRequest(userContext, params);
                request.setCompleteListener(new CompleteListener<FeedSubjectsResponse>() {
                    @Override
                    public void onWebServiceComplete(FeedSubjectsResponse response) {
                        // Add failed organizations.
                        organizationsListener.onOrganizationsLoaded(request.getFailedOrganizations());
                        // The failed organizations are reported first, so organizationInfos is
                        // current before the feed is published.
                        completeListener.onWebServiceComplete(response);
                    }
                })
                        .setErrorListener(errorListener)
                        .run();
            } else {
                errorListener.onWebServiceError(null);
            }
        }

        /**
         * Requests an item action to be executed on the server.
         * @param accountPerson person associated with the item.
         * @param linkId link ID for the action.
         * @param onCompleteListener CompleteListener to handle the response.
         * @param errorListener ErrorListener to handle error responses.
         * @param feedItem pointer to the item associated with the action.
         */
        @Override
        public void requestItemAction(Person accountPerson, String linkId, CompleteListener onCompleteListener,
                                      ErrorListener errorListener, FeedItem feedItem) {
            OrganizationContext orgContext = SessionManager.get().getContext();
            if (orgContext != null && orgContext.getUsers() != null) {
                UserContext userContext = SessionManager.get().getContext(SessionManager.get().getContext().getOrganization(), SessionManager.get().getContext().getUsers().get(0));
                if (userContext.getOrganization() != null && userContext.getOrganization().isFeatureAvailable(SupportedFeature.HOME_PAGE)) {
                    UserContext localUserContext;
                    // Patient items run in that patient's context. Any other person uses the
                    // user's own context.
                    if (accountPerson instanceof Patient2) {
                        localUserContext = SessionManager.get().getContext(userContext.getOrganization(), userContext.getUser(), (Patient2) accountPerson);
                    } else {
                        localUserContext = userContext;
                    }

                    String formattedLinkId = "";
                    if (linkId.startsWith("epichttp://")) {
                        formattedLinkId = linkId.substring(11);
                    }
                    boolean isExternal = false;
                    if (feedItem.getCareEverywhereInformation() != null) {
                        isExternal = feedItem.getCareEverywhereInformation().isExternal();
                    }
                    String organizationID = "";
                    if (feedItem.getCareEverywhereInformation() != null) {
                        organizationID = feedItem.getCareEverywhereInformation().getOrganizationID();
                    }
                    ((HttpWebServiceRequest) ItemFeedRequestProvider.getFactory().createFeedRequest(localUserContext, formattedLinkId, isExternal, organizationID))
                            .setCompleteListener(onCompleteListener)
                            .setErrorListener(errorListener)
                            .run();
                }
            }
        }

        /**
         * Audits explore more items being viewed.
         * Check if feature for EM auditing is available.
         * @param person person associated with the item
         * @param exploreMoreGroup group of explore more items to audit
         */
        public void auditExploreMore(final Person person, final ExploreMoreGroup exploreMoreGroup) {
            if (person == null || exploreMoreGroup == null) {
                return;
            }

            OrganizationContext orgContext = SessionManager.get().getContext();
            // Auditing is skipped without a session, an organization or at least one user.
            if (orgContext == null || orgContext.getOrganization() == null || orgContext.getUsers() == null || orgContext.getUsers().size() <= 0) {
                return;
            }

            UserContext userCtx = SessionManager.get().getContext(orgContext.getOrganization(), SessionManager.get().getContext().getUsers().get(0));

            // Auditing also needs the EXPLORE_MORE_AUDITING feature for the first user's
            // organization.
            if (userCtx == null || userCtx.getOrganization() == null || !userCtx.getOrganization().isFeatureAvailable(SupportedFeature.EXPLORE_MORE_AUDITING)) {
                return;
            }
            ArrayList<String> encryptedCctIds = new ArrayList<>();
            for (ExploreMoreItem item : exploreMoreGroup.getExploreMoreItems()) {
                // Blank IDs are dropped, and the request is still built when none remain.
                if (!StringUtils2.isNullOrWhiteSpace(item.getEncryptedCctId())) {
                    encryptedCctIds.add(item.getEncryptedCctId());
                }
            }
            EncryptedCctIdsRequest request = new EncryptedCctIdsRequest(encryptedCctIds);
            WebServiceRequest webServiceRequest;
            // A person that is not a User2 is cast to Patient2, so the person must be one of the
            // two.
            if (person instanceof User2) {
                webServiceRequest = ExploreMoreServiceLocator.getService().buildUserRequest(userCtx, request);

            } else {
                PatientContext patientCtx = SessionManager.get().getContext(SessionManager.get().getContext().getOrganization(), userCtx.getUser(), (Patient2) person);
                webServiceRequest = ExploreMoreServiceLocator.getService().buildPatientRequest(patientCtx, request);
            }
            webServiceRequest.run();
        }
    }
}
