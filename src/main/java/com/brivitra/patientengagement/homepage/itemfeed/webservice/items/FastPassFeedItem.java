/*
 * FastPassFeedItem is the feed cell for an offer to swap an existing appointment for an offered
 * one, and it sends the patient's accept or decline back to the server. A caller picks one of the
 * respondToOffer overloads, and they all funnel into the PatientContext overload. That overload
 * marks the cell as in flight and hands the action URL to an IFastPassDataProvider, which is the
 * default one unless another is passed. On success, handleSuccessfulPostRequest copies most
 * serialized fields from the returned item into this instance by reflection. On failure, error
 * text is written into the header and details instead. In both cases the weakly held listener is
 * told last.
 */
package com.brivitra.patientengagement.homepage.itemfeed.webservice.items;

import android.content.Context;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.webservice.CompleteListener;
import com.brivitra.patientengagement.core.webservice.ErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.homepage.R;
import com.brivitra.patientengagement.homepage.itemfeed.views.StackedDateView;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.FastPassResponse;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.ItemFeedRequestProvider;
import com.google.gson.annotations.SerializedName;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * FastPass implementation of the feed cell
 */
public class FastPassFeedItem extends FeedItem {

    /**
     * Sticky cache for shouldForceYear: once set to true it never goes back to false, while a
     * false result is worked out again on every call.
     */
    private boolean _shouldForceYear;

    /**
     * Offer states keyed by the integer the server sends in "Status", which is kept raw in
     * _offerStatus.
     */
    public enum OfferStatus {
        UNKNOWN(-1),
        ACTIVE(0),
        ACCEPTED(1),
        DECLINED(2),
        EXPIRED(3),
        UNAVAILABLE(4),
        DELETED(5);

        private final int _value;

        OfferStatus(final int value) {
            _value = value;
        }

        public static int getValue(OfferStatus status) {
            return status._value;
        }

        /**
         * Linear scan over the constants; any value without a match, such as 7, maps to UNKNOWN,
         * as does -1, which is UNKNOWN's own code.
         */
        public static OfferStatus getEnumForValue(int value) {
            for (OfferStatus status : OfferStatus.values()) {
                if (status._value == value) {
                    return status;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Kind of post a response describes; handleSuccessfulPostRequest compares it against ACCEPT
     * and DECLINE to decide which fields to copy.
     */
    public enum RequestType {
        UNKNOWN(0),
        ACCEPT(1),
        DECLINE(2);

        private final int _value;

        RequestType(final int value) {
            _value = value;
        }

        public static RequestType getEnumForValue(int value) {
            for (RequestType condition : RequestType.values()) {
                if (condition._value == value) {
                    return condition;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Seam for sending the offer response, so a caller can supply its own transport in place of
     * DefaultFastPassDataProvider.
     */
    public interface IFastPassDataProvider {
        void respondToOffer(final PatientContext patientContext,
                            final String actionUrl,
                            final CompleteListener<FastPassResponse> completeListener,
                            final ErrorListener errorListener);
    }

    /**
     * Private constructor, so outside code cannot create one; respondToOffer creates it when no
     * provider is given.
     */
    public static class DefaultFastPassDataProvider implements IFastPassDataProvider {

        private DefaultFastPassDataProvider() {
        }

        @Override
        public void respondToOffer(final PatientContext patientContext,
                                   final String actionUrl,
                                   final CompleteListener<FastPassResponse> completeListener,
                                   final ErrorListener errorListener) {
            String usableActionUrl = "";
            if (actionUrl.startsWith("epichttp://")) {
                usableActionUrl = actionUrl.substring(11);
            }

            ItemFeedRequestProvider.getFactory().createPatientRequest(patientContext,
                    usableActionUrl)
                    .setCompleteListener(completeListener)
                    .setErrorListener(errorListener)
                    .run();
        }
    }

    /**
     * handlePostResponse is called whenever the web service completes, even if the response status
     * is FAILURE; handlePostFailure is called only when the web service itself reports an error.
     */
    public interface IFeedCellPostResponseListener {
        void handlePostResponse(Object response, AbstractFeedItem feedItem);

        void handlePostFailure(AbstractFeedItem feedItem);
    }

    @SerializedName("HeaderDisplayText")
    private String _headerDisplayText;
    @SerializedName("NewHeaderDisplayText")
    private String _newHeaderDisplayText;
    @SerializedName("ExistingHeaderDisplayText")
    private String _existingHeaderDisplayText;
    @SerializedName("DetailsDisplayText")
    private String _detailsDisplayText;
    /**
     * Raw offer code; read it through getOfferStatus, which turns unknown codes into UNKNOWN.
     */
    @SerializedName("Status")
    private int _offerStatus;
    @SerializedName("NewAccessibleText")
    private String _newAccessibleText;
    @SerializedName("ExistingAccessibleText")
    private String _existingAccessibleText;
    @SerializedName("OfferedAppointment")
    private VisitDisplayDetails _offeredAppointment;
    @SerializedName("ExistingAppointment")
    private VisitDisplayDetails _existingAppointment;
    @SerializedName("ExistingAppointmentCsn")
    private String _existingAppointmentCsn;
    /**
     * Stays UNKNOWN until a post finishes; afterwards it holds the server's status, or FAILURE
     * after a web service error.
     */
    private FastPassResponse.ResponseStatus _postResponseStatus = FastPassResponse.ResponseStatus.UNKNOWN;
    /**
     * Set to true before the request is sent and back to false in both callbacks, so views can
     * tell that a response is pending.
     */
    private boolean _postRequestInFlight = false;

    public void respondToOffer(final Context context,
                               final Person person,
                               final String actionUrl,
                               final IFeedCellPostResponseListener listener) {
        // No custom data provider, so the default one is used.
        respondToOffer(context, person, actionUrl, listener, null);
    }

    /**
     * Given a response listener and actionURL, this call will build a request for the feed cell
     * with the appropriate patientContext.  This method will set the cell to post request in flight
     * immediately
     */
    public void respondToOffer(final Context context,
                               final Person person,
                               final String actionUrl,
                               final IFeedCellPostResponseListener listener,
                               @Nullable final IFastPassDataProvider dataProvider) {
        // If we are a patient, build the patient context from the app's current context
        if (person instanceof Patient2) {
            // Builds the context from the session's current organization and its first user, so
            // the session must hold at least one user; a Person that is not a Patient2 sends
            // nothing and leaves the in-flight flag untouched.
            respondToOffer(context, SessionManager.get().getContext(
                    SessionManager.get().getContext().getOrganization(),
                    SessionManager.get().getContext().getUsers().get(0),
                    (Patient2) person), actionUrl, listener, dataProvider);
        }
    }

    public void respondToOffer(final Context context,
                               final PatientContext patientContext,
                               final String actionUrl,
                               final IFeedCellPostResponseListener listener,
                               @Nullable IFastPassDataProvider dataProvider) {
        // The flag is set before dispatch so that a provider calling back synchronously still ends
        // with the flag cleared by its callback.
        _postRequestInFlight = true;
        if (dataProvider == null) {
            dataProvider = new DefaultFastPassDataProvider();
        }

        // A weak reference lets the listener, often a view, be collected while the request runs;
        // both callbacks check it for null before using it.
        final WeakReference<IFeedCellPostResponseListener> listenerRef = new WeakReference<>(listener);

        dataProvider.respondToOffer(patientContext, actionUrl, new CompleteListener<FastPassResponse>() {
            @Override
            public void onWebServiceComplete(FastPassResponse result) {
                handleSuccessfulPostRequest(result, listenerRef.get());
            }
        }, new ErrorListener() {
                    @Override
                    public void onWebServiceError(WebServiceException e) {
                        // Error path: the cell is shown again, with a generic error title and
                        // message in place of the offer text, and it is marked FAILURE.
                        _postRequestInFlight = false;

                        setHidden(false);
                        _headerDisplayText = context.getResources().getString(R.string.wp_core_permissions_error_title);
                        _detailsDisplayText = context.getResources().getString(R.string.wp_generic_servererror);
                        _postResponseStatus = FastPassResponse.ResponseStatus.FAILURE;

                        IFeedCellPostResponseListener responseListener = listenerRef.get();
                        if (responseListener != null) {
                            responseListener.handlePostFailure(FastPassFeedItem.this);
                        }
                    }
                }
        );
    }

    /**
     * Applies a completed response. The status is always recorded, but the fields are copied only
     * when the result changes the offer. For example, a successful DECLINE, or a FAILURE whose
     * returned item is still ACTIVE, keeps the current display. The listener is told in every
     * case.
     */
    private void handleSuccessfulPostRequest(final FastPassResponse response,
                                             @Nullable IFeedCellPostResponseListener responseListener) {
        _postRequestInFlight = false;
        _postResponseStatus = response.getStatus();

        // Don't apply the returned values when a still active offer failed or a decline succeeded
        if ((response.getStatus() == FastPassResponse.ResponseStatus.FAILURE
                && response.getFeedItem()._offerStatus == OfferStatus.getValue(OfferStatus.ACTIVE))
                || (response.getStatus() == FastPassResponse.ResponseStatus.SUCCESS
                && response.getRequestType() == RequestType.DECLINE)) {

        } else {
            // Copy in the serialized fields
            List<Field> fields = new ArrayList<>();

            // Only fields declared directly on these two classes are copied, so serialized fields
            // of AbstractFeedItem, if any, are never refreshed.
            Collections.addAll(fields, FastPassFeedItem.class.getDeclaredFields());
            Collections.addAll(fields, FeedItem.class.getDeclaredFields());

            for (Field field : fields) {
                // Only Gson-mapped fields are copied. The offered appointment is kept on ACCEPT,
                // and the stored appointment CSN and new accessible text are always kept.
                if (field.isAnnotationPresent(SerializedName.class)
                        && !(field.getName().equals("_offeredAppointment") && response.getRequestType() == RequestType.ACCEPT)
                        && !field.getName().equals("_existingAppointmentCsn")
                        && !field.getName().equals("_postResponseStatus")
                        && !field.getName().equals("_newAccessibleText")) {
                    try {
                        field.setAccessible(true);
                        // Overwrites with whatever the response item holds, including nulls; a
                        // field missing from the response clears the local value.
                        field.set(this, field.get(response.getFeedItem()));
                    } catch (IllegalAccessException e) {
                        // A field that cannot be read or written keeps its old value; the stack
                        // trace is printed only on internal builds.
                        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
                        if (appComponent != null && appComponent.isInternalBuild()) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (responseListener != null) {
            responseListener.handlePostResponse(response, this);
        }
    }

    public String getDetailsDisplayText() {
        return _detailsDisplayText;
    }

    public String getExistingAccessibleText() {
        return _existingAccessibleText;
    }

    public VisitDisplayDetails getExistingAppointment() {
        return _existingAppointment;
    }

    public String getExistingAppointmentCsn() {
        return _existingAppointmentCsn;
    }

    public String getExistingHeaderDisplayText() {
        return _existingHeaderDisplayText;
    }

    public String getHeaderDisplayText() {
        return _headerDisplayText;
    }

    public String getNewAccessibleText() {
        return _newAccessibleText;
    }

    public String getNewHeaderDisplayText() {
        return _newHeaderDisplayText;
    }

    public OfferStatus getOfferStatus() {
        return OfferStatus.getEnumForValue(_offerStatus);
    }

    public VisitDisplayDetails getOfferedAppointment() {
        return _offeredAppointment;
    }

    public FastPassResponse.ResponseStatus getPostResponseStatus() {
        return _postResponseStatus;
    }

    @Override
    public int getViewHolderLayoutId() {
        return R.layout.wp_hmp_feed_fast_pass;
    }

    public boolean isPostRequestInFlight() {
        return _postRequestInFlight;
    }

    /**
     * Decides whether dates should show the year. It returns true when both appointments exist and
     * either they fall in different years, such as December and the following January, or one of
     * them is far from today by StackedDateView's test.
     */
    public boolean shouldForceYear() {
        if (_shouldForceYear) {
            return true;
        }

        // If either appointment is missing, the year is not forced unless an earlier call already
        // cached true.
        if (getOfferedAppointment() != null && getExistingAppointment() != null) {
            if (getOfferedAppointment().getYear() != getExistingAppointment().getYear()) {
                _shouldForceYear = true;
                return true;
            }

            if (StackedDateView.isFarFromToday(getOfferedAppointment().getDate(), false)
                    || StackedDateView.isFarFromToday(getExistingAppointment().getDate(), false)) {
                _shouldForceYear = true;
                return true;
            }
        }

        return false;
    }
}
