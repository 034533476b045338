package epic.mychart.android.library.billing;

import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.IOException;

/**
 * Sends billing requests to the MyChart service.
 *
 */
public class BillingRequests {

    /** Callback for loading a billing account's details. */
    public interface BillDetailListener {
        /**
         * Called when a bill's details have been loaded.
         * @param billDetail Detailed bill information.
         */
        void onBillDetailLoaded(BillDetail billDetail);

        /**
         * Called when there is an error loading bill details
         * @param error Service error.
         */
        void onBillDetailError(ServiceError error);
    }

    /** Loads the details of a billing account. */
    public static void loadBillingAccountDetails(final BillDetailListener listener, final boolean allowReauth,  String billingAccountId, int billingAccountType, String encryptedBillingAccountId, String encryptedBillingAccountType) {
        // Stays empty if building the XML throws, and the request below is sent with it anyway.
        String params = "";

        CustomAsyncTask task = new CustomAsyncTask(new ResponseCallback<String>(){
            @Override
            public void onRequestSucceeded(String response) {
                BillDetail billDetail = (BillDetail)XmlParser.parseResponse(response, "BillingAccountDetailsResponse", BillDetail.class);
                // A response that parses to null is reported as an error with a null ServiceError.
                if (listener != null && billDetail != null) {
                    listener.onBillDetailLoaded(billDetail);
                } else if (listener != null) {
                    listener.onBillDetailError((ServiceError)null);
                }
            }

            @Override
            public void onRequestFailed(ServiceError serviceError) {
                if (listener != null) {
                    listener.onBillDetailError(serviceError);
                }
            }
        });

        // Reauthentication is left to the caller here. The paperless calls below fix it instead:
        // off for the settings load, on for the status update.
        task.setAllowReauth(allowReauth);
        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2012_Service);
        try {
            XmlRequestBuilder builder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2012_Service);
            builder.startDocument();
            builder.startElement("BillingAccountDetailsRequest");
            builder.addElement("BillingAccountId", billingAccountId);
            builder.addElement("BillingAccountType", Integer.toString(billingAccountType));
            // Proxy sessions send an empty patient index. Otherwise the local user's index is
            // sent. The statement requests in this package follow the same rule.
            builder.addElement("BillingPatientIndex", SessionUtil.isProxyLogin() ? "" : Integer.toString(SessionUtil.getLocalUserIndex()));
            builder.addElement("EncryptedBillingAccountId", encryptedBillingAccountId);
            builder.addElement("EncryptedBillingAccountType", encryptedBillingAccountType);
            builder.endElement("BillingAccountDetailsRequest");
            builder.endDocument();
            params = builder.toString();
        } catch (IOException ignore) {
        }

        task.executeRequest("billing/accountdetails", params);
    }

    /** Callback for loading paperless billing settings. */
    public interface PaperlessSettingsListener {
        /**
         * Called when paperless billing settings have been loaded.
         * @param settings paperless billing signup settings.
         */
        void onSettingsLoaded(final PaperlessBillingSignupSettings settings);

        /**
         * Called when paperless billing settings failed to load.
         * @param error Service error.
         */
        void onSettingsError(final ServiceError error);
    }

    /** Load Paperless Billing Settings */
    public static void loadPaperlessSettings(final PaperlessSettingsListener listener) {
        CustomAsyncTask task = new CustomAsyncTask<>(new ResponseCallback<PaperlessBillingSignupSettings>() {
            @Override
            public void onRequestSucceeded(PaperlessBillingSignupSettings paperlessBillingSignupSettings) {
                // listener is not null-checked here, unlike in loadBillingAccountDetails.
                listener.onSettingsLoaded(paperlessBillingSignupSettings);
            }

            @Override
            public void onRequestFailed(ServiceError serviceError) {
                listener.onSettingsError(serviceError);
            }
        });
        task.setAllowReauth(false);
        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2012_Service);

        // The task parses the response itself into PaperlessBillingSignupSettings, starting from
        // the named root element. No request body is sent.
        task.executeAndParse("billing/paperless/signupsettings", null, PaperlessBillingSignupSettings.class, "PaperlessBillingSignupSettings", -1);
    }

    /** Callback for updating the status of paperless billing. */
    public interface PaperlessStatusListener {
        /**
         * Called when the paperless billing status has been updated.
         * @param response Updated paperless billing status data.
         */
        void onStatusUpdated(final UpdatePaperlessStatusResponse response);

        /**
         * Called when there is an error updating paperless billing status.
         * @param error Service error.
         */
        void onStatusError(final ServiceError error);
    }

    /** Updates the status of paperless billing. */
    public static void updatePaperlessStatus(String params, final PaperlessStatusListener listener) {
        CustomAsyncTask task = new CustomAsyncTask<>(
                new ResponseCallback<String>() {
                    @Override
                    public void onRequestSucceeded(String response) {
                        UpdatePaperlessStatusResponse updatePaperlessStatusResponse
                                = (UpdatePaperlessStatusResponse)XmlParser.parseResponse(response,
                                "UpdatePaperlessStatusResponse", UpdatePaperlessStatusResponse.class);
                        if (updatePaperlessStatusResponse != null) {
                            listener.onStatusUpdated(updatePaperlessStatusResponse);
                        } else {
                            // A response that does not parse is reported as an error with a null
                            // ServiceError, so onStatusError must accept null.
                            listener.onStatusError((ServiceError)null);
                        }
                    }

                    @Override
                    public void onRequestFailed(ServiceError serviceError) {
                        listener.onStatusError(serviceError);
                    }
                });
        task.setAllowReauth(true);
        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2012_Service);
        task.executeRequest("billing/paperless/updatestatus", params, -1);
    }

    /** Callback for marking a statement as viewed. */
    public interface StatementViewedListener {
        /**
         * Called when the statement has been marked as viewed.
         */
        void onStatementViewed();

        /** Called when there is an error marking a statement as viewed */
        void onStatementViewError();
    }


    /**
     * Marks a statement as viewed on the server.
     * @param statement statement to be marked as viewed
     */
    public static void markStatementViewed(Statement statement, final StatementViewedListener listener) {
        String params = "";

        CustomAsyncTask task = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onRequestSucceeded(String response) {
                StatementViewedStatusResponse viewedResponse = (StatementViewedStatusResponse) XmlParser.parseResponse(response, "UpdateStatementViewedStatusResponse", StatementViewedStatusResponse.class);

                // Only a parsed status of 1 counts as success. A null parse or any other status
                // goes to onStatementViewError.
                if (viewedResponse != null && viewedResponse.getStatus() == 1) {
                    listener.onStatementViewed();
                } else {
                    listener.onStatementViewError();
                }
            }

            @Override
            public void onRequestFailed(ServiceError serviceError) {
                // The ServiceError is dropped. This listener receives no failure detail.
                listener.onStatementViewError();
            }
        });

        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2012_Service);
        try {
            XmlRequestBuilder builder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2012_Service);
            builder.startDocument();
            builder.startElement("UpdateStatementViewedStatusRequest");
            builder.addElement("BillingAccountId", statement.getBillingAccountId());
            builder.addElement("StatementRecordId", statement.getRecordId());
            // The account type is sent as its enum ordinal, so reordering the BillingAccountType
            // constants changes the value sent.
            builder.addElement("BillingAccountType", Integer.toString(statement.getBillingAccountType().ordinal()));
            builder.addElement("BillingPatientIndex", SessionUtil.isProxyLogin() ? "" : Integer.toString(SessionUtil.getLocalUserIndex()));
            builder.endElement("UpdateStatementViewedStatusRequest");
            builder.endDocument();
            params = builder.toString();
        } catch (IOException ignore) {
        }

        // If building the XML failed and params stayed empty, no request is made and the listener
        // is never called.
        if (!TextHelper.isEmpty(params)) {
            task.executeRequest("billing/statement/updateviewedstatus", params, -1);
        }
    }
}
