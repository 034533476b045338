/*
 * Issues the server requests behind custom springboard entries: two list fetches that turn XML
 * into CustomFeature lists, and an extensible-link request built in two different ways.
 * fetchCustomFeatures and fetchCustomLinks each run a CustomAsyncTask command with a platform
 * string and the display locale, then report through their listener interfaces.
 * requestExtensibleLink writes the feature, an optional context dictionary, external-organization
 * info and theme colors into an XML document through buildExtensibleLinkRequest.
 * runExtensibleLinkRequest sends the same fields as parameters on a WebServiceRequest chosen from
 * the current session. Listeners of the three nested interfaces are null-checked before each
 * callback, so passing null simply discards the outcome.
 */
package epic.mychart.android.library.springboard;

import android.content.Context;
import android.os.AsyncTask;

import com.brivitra.patientengagement.core.extensibility.interfaces.ExtensibilityApiContract;
import com.brivitra.patientengagement.core.extensibility.interfaces.ExtensibilityApiProvider;
import com.brivitra.patientengagement.core.extensibility.models.SmartStyleModel;
import com.brivitra.patientengagement.core.extensibility.models.TypedNameValue;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType;
import com.brivitra.patientengagement.core.webservice.WebServiceRequest;

import epic.mychart.android.library.api.interfaces.IWPPatient;
import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;
import epic.mychart.android.library.utilities.XmlRequestBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static request methods and nested listener interfaces; there is no instance state, so
 * concurrent requests share nothing here.
 */
public final class ExtensibilityRequests {

    /**
     * Listener interface for callbacks associated with the loading/reception of
     * {@link CustomFeature} objects.
     *
     * @see #fetchCustomFeatures(CustomFeatureListener)
     */
    public interface CustomFeatureListener {
        /**
         * Callback for when {@link CustomFeature}s are successfully loaded from the server.
         *
         * @param customFeatures The loaded features
         */
        void onCustomFeaturesLoaded(ObjectListContainer<CustomFeature> customFeatures);

        /**
         * Callback for when an error is encountered trying to load {@link CustomFeature}.
         *
         * @param error The error encountered
         */
        void onCustomFeaturesError(ServiceError error);
    }

    /**
     * Listener interface for callbacks associated with the loading/receiption of {@link CustomFeature}
     *
     * @See {@link #fetchCustomLinks(CustomLinkListener)}
     */
    public interface CustomLinkListener {
        /**
         * Callback for when {@link CustomFeature}s are successfully loaded from the server.
         *
         * @param customFeatures The loaded features
         */
        void onCustomLinksLoaded(ObjectListContainer<CustomFeature> customFeatures);

        /**
         * Callback for when an error is encountered trying to load {@link CustomFeature}.
         *
         * @param error The error encountered
         */
        void onCustomLinksError(ServiceError error);
    }

    /**
     * Listener interface for callbacks associated with the loading/reception of an ExtensibleLink
     *
     * @See {@link #requestExtensibleLink(Context, IWPPatient, CustomFeature, Map, ExtensibleLinkListener, OrganizationInfo)}
     */
    public interface ExtensibleLinkListener {
        /**
         * Receives the parsed response only when its URL is non-empty; an empty URL, a transport
         * error or an IOException while building the request all go to onFailGetExtensibleLink
         * instead.
         */
        void onGetExtensibleLink(GetExtensibleLinkResponse extensibleLink);
        void onFailGetExtensibleLink(ServiceError error);
    }

    /**
     * Requests {@link CustomFeature} objects from the server.
     *
     * @param listener Request listener callback object
     */
    public static void fetchCustomFeatures(final CustomFeatureListener listener) {
        // The callback runs when the command finishes and either filters and delivers the parsed
        // list or forwards the error.
        CustomAsyncTask customFeatureTask = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Each "Feature" element of the response XML becomes one CustomFeature in the
                // container.
                ObjectListContainer<CustomFeature> customFeatures =
                        XmlParser.parseObjectList(response, "Feature", CustomFeature.class);
                // Ensure all custom features are valid
                for (int i = customFeatures.getObjectList().size() - 1; i >= 0; i--) {
                    // Walks the list from the end so a removal never shifts entries still to be
                    // checked; e.g. with three items where 0 and 2 are invalid, index 2 is removed
                    // first, then 0, and item 1 survives.
                    if (!customFeatures.getObjectList().get(i).isValid()) {
                        customFeatures.getObjectList().remove(i);
                    }
                }
                if (listener != null) {
                    listener.onCustomFeaturesLoaded(customFeatures);
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (listener != null) {
                    listener.onCustomFeaturesError(error);
                }
            }
        });
        // An empty locale command code is replaced by the literal "default", so the locale
        // argument sent to the server is never empty.
        String locale = LocaleUtil.getDisplayLocale().getCommandCode();
        if (TextHelper.isEmpty(locale)) {
            locale = "default";
        }
        customFeatureTask.setNamespace(CustomAsyncTask.Namespace.MyChart_2014_Service);
        customFeatureTask.executeCommand("customFeatures", -1, new String[]{"Android", locale});
    }

    /**
    * Requests {@link CustomFeature} objects from the server.
    *
    * @param listener Request listener callback object
    */
    public static void fetchCustomLinks(final CustomLinkListener listener) {
        CustomAsyncTask customFeatureTask = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Unlike fetchCustomFeatures, links are read from "Link" elements and are passed
                // on without the isValid filter.
                ObjectListContainer<CustomFeature> customLinks =
                        XmlParser.parseObjectList(response, "Link", CustomFeature.class);
                if (listener != null) {
                    listener.onCustomLinksLoaded(customLinks);
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (listener != null) {
                    listener.onCustomLinksError(error);
                }
            }
        });
        String locale = LocaleUtil.getDisplayLocale().getCommandCode();
        if (TextHelper.isEmpty(locale)) {
            locale = "default";
        }
        // The links command uses a different service namespace than the features command, so the
        // two fetches cannot share one task setup.
        customFeatureTask.setNamespace(CustomAsyncTask.Namespace.MyChart_2017_Service);
        customFeatureTask.executeCommand("customLinks", -1, new String[]{"Android", locale});
    }

    /**
     * Chooses the request by session state: a patient context gets the patient-context request;
     * otherwise the NPP request with the user context, but only when the current organization
     * supports NPP_FDI_LINK. With neither, a WebClientError is reported to extContract and nothing
     * is sent.
     */
    public static void runExtensibleLinkRequest(final Context context, CustomFeature customEntry, final ExtensibilityApiContract extContract, List<ContextDictionaryItem> contextDictionary, final OrganizationInfo organizationInfo) {
        WebServiceRequest webServiceRequest;
        PatientContext patientContext = SessionUtil.getPatientContext();
        if(patientContext != null) {
            webServiceRequest = ExtensibilityApiProvider.getApi().getExtensibleLinkPatientContext(patientContext);
        }
        else {
            OrganizationContext orgContext = SessionManager.get().getContext();

            if(orgContext != null && orgContext.getOrganization() != null && orgContext.getOrganization().isFeatureAvailable(SupportedFeature.NPP_FDI_LINK)) {
                UserContext userContext = SessionUtil.getUserContext();
                webServiceRequest = ExtensibilityApiProvider.getApi().getNPPExtensibleLink(userContext);
            }
            else {
                // Failing early keeps webServiceRequest from being used unassigned below and still
                // gives the caller a single error callback.
                WebServiceException errorToSend = new WebServiceException(WebServiceExceptionType.WebClientError);
                extContract.onWebServiceError(errorToSend);
                return;
            }

        }
        // The FDI parameters are always sent, with fdiIDType and serverUniqueID as empty strings,
        // mirroring the XML request built in buildExtensibleLinkRequest.
        webServiceRequest.addParameter("fdiID", customEntry.getFdiId()).
                addParameter("fdiIDType", "").
                addParameter("serverUniqueID", "").
                addParameter("FDIIDEncrypted", Boolean.toString(customEntry.isShowInline()));

        //add contextDictionary items
        if (contextDictionary != null) {
            // Each ContextDictionaryItem is copied into a TypedNameValue with its type, name,
            // value and encrypted flag; when the list is null no ContextDictionary parameter is
            // added at all.
            ArrayList<TypedNameValue> contextItems = new ArrayList<TypedNameValue>();
            for (ContextDictionaryItem item : contextDictionary) {
                contextItems.add(new TypedNameValue(item.getType(), item.getName(), item.getValue(), item.isEncrypted()));
            }
            webServiceRequest.addParameter("ContextDictionary", contextItems);
        }

        //add Organization Info
        if (organizationInfo != null && organizationInfo.isExternal() && organizationInfo.getOrganizationID() != null) {
            // IsExternal and OrgID are added together and only when the organization is external
            // and has an ID, so the server never sees one without the other.
            webServiceRequest.addParameter("IsExternal", "true");
            webServiceRequest.addParameter("OrgID", organizationInfo.getOrganizationID());
        }

        //encounter info
        if (!TextHelper.isEmpty(customEntry.getEncounterCsn())) {
            webServiceRequest.addParameter("NowEncounterCSN", customEntry.getEncounterCsn());
        }

        if (!TextHelper.isEmpty(customEntry.getEncounterUci())) {
            webServiceRequest.addParameter("NowEncounterUCI", customEntry.getEncounterUci());
        }

        //document id
        if (!TextHelper.isEmpty(customEntry.getTitle2())) {
            webServiceRequest.addParameter("DocumentID", customEntry.getTitle2());
        }

        //linkable key id
        if (!TextHelper.isEmpty(customEntry.getAlternateName())) {
            webServiceRequest.addParameter("ltkID", customEntry.getAlternateName());
        }

        //order id
        if (!TextHelper.isEmpty(customEntry.getExtra())) {
            webServiceRequest.addParameter("ordID", customEntry.getExtra());
        }

        // Add SmartStyle
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // The theme-derived style model needs both a theme and a Context; if either is missing the
        // request goes out without styling.
        if (theme != null && context != null) {
            webServiceRequest.addParameter("SmartStyleModel",
                    SmartStyleModel.getSmartStyleModelFromTheme(context, theme));
        }

        //run extensible link
        webServiceRequest.setCompleteListener(extContract);
        // The same contract object receives completion and errors, and both listeners are set
        // before run() is called.
        webServiceRequest.setErrorListener(extContract);

        webServiceRequest.run();
    }


    /**
     * Requests an extensible link for the given feature from the server.
     *
     * @param listener Request listener callback object
     */
    public static AsyncTask requestExtensibleLink(Context context,
                                                  IWPPatient patient,
                                                  CustomFeature customFeature,
                                                  Map<String, String> contextDictionary,
                                                  final ExtensibleLinkListener listener,
                                                  OrganizationInfo organizationInfo) {
        // A null or empty map leaves the list null, which the list overload turns into an empty
        // ContextDictionary element.
        List<ContextDictionaryItem> contextDictionaryItems = null;
        if (contextDictionary != null && !contextDictionary.isEmpty()) {
            contextDictionaryItems = new ArrayList<>();
            for (Map.Entry<String, String> entry : contextDictionary.entrySet()) {
                // Every map entry becomes an item of type "1"; the map's iteration order decides
                // the order of ContextItem elements.
                contextDictionaryItems.add(new ContextDictionaryItem(
                        "1", entry.getKey(), entry.getValue()));
            }
        }

        // Delegates to the list overload, so both entry points build and send the identical
        // request.
        return requestExtensibleLink(context, patient, customFeature, contextDictionaryItems, listener, organizationInfo);
    }

    /**
     * Requests an extensible link for the given feature from the server.
     *
     * @param listener Request listener callback object
     */
    public static AsyncTask requestExtensibleLink(Context context,
                                                  IWPPatient patient,
                                                  CustomFeature customFeature,
                                                  List<ContextDictionaryItem> contextDictionary,
                                                  final ExtensibleLinkListener listener,
                                                  OrganizationInfo organizationInfo) {
        // The returned task lets callers hold or cancel the request; results arrive only through
        // the listener.
        CustomAsyncTask task = new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                if (listener != null) {
                    // The response is parsed only when someone is listening, so a null listener
                    // skips parsing entirely.
                    GetExtensibleLinkResponse extensibleLinkResponse = XmlParser.parseResponse(response,
                            "GetExtensibleLinkResponse", GetExtensibleLinkResponse.class);
                    final String url = extensibleLinkResponse.getUrl();

                    // A successful HTTP result with an empty URL is still treated as a failure and
                    // reported with a default ServiceError.
                    if (!TextHelper.isEmpty(url)) {
                        listener.onGetExtensibleLink(extensibleLinkResponse);
                    } else {
                        listener.onFailGetExtensibleLink(new ServiceError());
                    }
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (listener != null) {
                    listener.onFailGetExtensibleLink(error);
                }
            }
        });

        task.setNamespace(CustomAsyncTask.Namespace.MyChart_2016_Service);
        try {
            // The patient's index in the session selects who the request is for; when the patient
            // is not found (-1) the path is prefixed with "-1/" and -1 is passed through as the
            // index.
            int patientIdx = SessionUtil.indexOfPatient(patient);
            task.execute((patientIdx == -1 ? "-1/" : "") + "Extensibility/GetExtensibleLink",
                    buildExtensibleLinkRequest(context, customFeature, contextDictionary, organizationInfo), patientIdx);
        } catch (IOException e) {
            // The request XML is built as an argument before execute runs, so an IOException here
            // means the task was never started; it is still returned.
            if (listener != null) {
                listener.onFailGetExtensibleLink(new ServiceError(e));
            }
        }
        return task;
    }

    private static String buildExtensibleLinkRequest(Context context,
                                                     CustomFeature customFeature,
                                                     List<ContextDictionaryItem> contextDictionary,
                                                     OrganizationInfo organizationInfo) throws IOException {
        // The builder uses the same service namespace the task is set to, and every startElement
        // below must be closed with a matching endElement.
        XmlRequestBuilder requestBuilder = new XmlRequestBuilder(CustomAsyncTask.Namespace.MyChart_2016_Service);
        requestBuilder.startDocument();
        requestBuilder.startElement("GetExtensibleLinkRequest");
        //fdi info
        requestBuilder.addElement("fdiID", customFeature.getFdiId());
        requestBuilder.addElement("fdiIDType", "");
        requestBuilder.addElement("serverUniqueID", "");

        //add contextDictionary
        requestBuilder.startElement("ContextDictionary");
        // The ContextDictionary element is always written; with a null list it is simply empty.
        if (contextDictionary != null) {
            for (ContextDictionaryItem item : contextDictionary) {
                requestBuilder.startElement("ContextItem");
                requestBuilder.addElement("Type", item.getType());
                requestBuilder.addElement("Name", item.getName());
                requestBuilder.addElement("Value", item.getValue());
                requestBuilder.addElement("IsEncrypted", Boolean.toString(item.isEncrypted()));
                requestBuilder.endElement("ContextItem");
            }
        }
        requestBuilder.endElement("ContextDictionary");

        //add organizationInfo
        if (organizationInfo != null && organizationInfo.isExternal() && organizationInfo.getOrganizationID() != null) {
            // As in runExtensibleLinkRequest, IsExternal and OrgID appear together only for an
            // external organization that has an ID.
            requestBuilder.addElement("IsExternal", "true");
            requestBuilder.addElement("OrgID", organizationInfo.getOrganizationID());
        }

        // FDIIDEncrypted is written after the organization fields, and its value comes from the
        // feature's isShowInline flag.
        requestBuilder.addElement("FDIIDEncrypted", Boolean.toString(customFeature.isShowInline()));

        //encounter info
        if (!TextHelper.isEmpty(customFeature.getEncounterCsn())) {
            requestBuilder.addElement("NowEncounterCSN", customFeature.getEncounterCsn());
        }

        if (!TextHelper.isEmpty(customFeature.getEncounterUci())) {
            requestBuilder.addElement("NowEncounterUCI", customFeature.getEncounterUci());
        }

        //document id
        if (!TextHelper.isEmpty(customFeature.getTitle2())) {
            requestBuilder.addElement("DocumentID", customFeature.getTitle2());
        }

        //linkable key id
        if (!TextHelper.isEmpty(customFeature.getAlternateName())) {
            requestBuilder.addElement("ltkID", customFeature.getAlternateName());
        }

        //order id
        if (!TextHelper.isEmpty(customFeature.getExtra())) {
            requestBuilder.addElement("ordID", customFeature.getExtra());
        }

        // Add SmartStyle context
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        // SmartStyleProperties is written only when both a theme and a Context are available;
        // otherwise the element is omitted.
        if (theme != null && context != null) {
            requestBuilder.startElement("SmartStyleProperties");
            requestBuilder.addElement("ColorBackground", toHexColor(theme.getBrandedColor(context, IPETheme.BrandedColor.BACKGROUND_COLOR)));
            requestBuilder.addElement("ColorError", toHexColor(theme.getBrandedColor(context, IPETheme.BrandedColor.NEGATIVE_TEXT_COLOR)));
            requestBuilder.addElement("ColorHighlight", toHexColor(theme.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BACKGROUND_COLOR)));
            // Backdrop, text color, dimensions and font families are fixed literals; only the
            // background, error, highlight and success colors come from the theme.
            requestBuilder.addElement("ColorModalBackdrop", "#ffffff");
            requestBuilder.addElement("ColorSuccess", toHexColor(theme.getBrandedColor(context, IPETheme.BrandedColor.POSITIVE_BACKGROUND_COLOR)));
            requestBuilder.addElement("ColorText", "#000000");
            requestBuilder.addElement("DimBorderRadius", "6px");
            requestBuilder.addElement("DimFontSize", "17px");
            requestBuilder.addElement("DimSpacingSize", "8px");
            requestBuilder.addElement("FontFamilyBody", "Source Sans Pro, Roboto");
            requestBuilder.addElement("FontFamilyHeading", "Source Sans Pro, Roboto");
            requestBuilder.endElement("SmartStyleProperties");
        }

        // Closes the root element opened at the start; endDocument must follow before toString
        // returns the finished XML.
        requestBuilder.endElement("GetExtensibleLinkRequest");
        requestBuilder.endDocument();
        return requestBuilder.toString();
    }

    /**
     * Masks off the alpha byte and formats the remaining 24 bits as six uppercase hex digits; e.g.
     * 0xFF336699 becomes "#336699", and 0x0000000A becomes "#00000A".
     */
    private static String toHexColor(int color) {
        return String.format("#%06X", (0xFFFFFF & color));
    }
}
