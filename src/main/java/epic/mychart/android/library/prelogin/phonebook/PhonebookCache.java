package epic.mychart.android.library.prelogin.phonebook;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.UserAgentInfo;
import com.brivitra.patientengagement.core.webservice.WebServiceException;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.processor.MyChartJsonResponseProcessor;

import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.customobjects.ObjectListContainer;
import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.CustomStrings;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.prelogin.WebServerPreferences;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.PrefsStore;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Contains logic for caching & querying the phone book. The cache is stored in the app preferences.
 */
public final class PhonebookCache {

    /**
     * Org IDs in login order, oldest first. The list is static, so one copy is shared by the whole
     * process. loadOrganizationIds fills it from preferences and rememberOrganizationId reorders
     * it.
     */
    private static final List<String> organizationIdList = new ArrayList<>();
    /**
     * Makes loadOrganizationIds read preferences only once per process. Reading again would append
     * every saved ID a second time.
     */
    private static boolean organizationIdsLoaded = false;

    /**
     * Listens for results of loading the phonebook.
     */
    public interface PhonebookListener {
        // Called when the phonebook is loaded; includes the list of allowed servers
        void onPhonebookLoaded(ObjectListContainer<WebServer> webServerList, boolean refreshListOnNotifyComplete);

        // Called when the phonebook could not be loaded and no cached phonebook is available.
        void onPhonebookError(ServiceError error);
    }

    /**
     * Handles the parameters map from the webservice response. The parameters are currently ignored.
     *
     * @param params The parameters from the webservice response.
     */
    private static void handleParams(Map<String, String> params) {
        /* ignore */
    }

    public static void processParams(Map params) {
        handleParams(params);
    }

    /**
     * Moves the current organization ID to the end of the remembered organization ID list and saves the list.
     */
    public static void rememberOrganizationId() {
        String orgId = CustomStrings.getOrgId();
        // Removing before adding moves an existing ID to the end, so IDs added here are never
        // duplicated. For example, remembering A in [A, B, C] gives [B, C, A], saved as "B^C^A".
        organizationIdList.remove(orgId);
        organizationIdList.add(orgId);
        // The caret separator must match the split in loadOrganizationIds.
        PrefsStore.putString("KeyLoginOrganizationIdList", TextUtils.join("^", organizationIdList));
    }

    /**
     * Returns the currently cached list of webservers without hitting the webserver.
     *
     * @return The webservers from the cache.
     */
    @Nullable
    public static ObjectListContainer<WebServer> getCachedWebServers() {
        return loadCachedWebServers();
    }

    /**
     * Parses the provided webserver xml, and then returns a map of webserver xml, with the org id being used for the
     * key in the map.
     *
     * @param serverXml The xml representing the webservers.
     * @return A map of webserver xml, keyed by org id.
     * @throws ParserConfigurationException Thrown if the web server xml could not be parsed.
     * @throws SAXException Thrown if the web server xml could not be parsed.
     * @throws IOException Thrown if the web server xml could not be parsed.
     */
    private static Map<String, Node> parseWebServersByOrgId(String serverXml) throws ParserConfigurationException,
            SAXException,
            IOException {
        Document xml = parseXml(serverXml);
        NodeList webServers = xml.getElementsByTagName("WebServer");
        Map<String, Node> webServerMap = new HashMap<>();

        for (int i = 0; i < webServers.getLength(); i++) {
            Element webServer = (Element) webServers.item(i);
            NodeList webServerOrgTags = webServer.getElementsByTagName("orgID");
            // Only the first orgID under each WebServer is read. If two servers share an org ID,
            // the later one replaces the earlier in the map.
            String orgId = webServerOrgTags.item(0).getFirstChild().getNodeValue();
            // A deep copy, so each map value carries the server's whole subtree.
            webServerMap.put(orgId, webServer.cloneNode(true));
        }

        return webServerMap;
    }

    /**
     * Load a preference specifying the order in which this patient has logged in to various servers.
     */
    public static void loadOrganizationIds() {
        if (!organizationIdsLoaded) {
            String savedOrgIds = PrefsStore.getString("KeyLoginOrganizationIdList", "");
            if (!StringUtils2.isNullOrWhiteSpace(savedOrgIds)) {
                // split takes a regex, so the caret is escaped. Blank pieces, such as the middle
                // of "A^^B", are skipped.
                for (String orgId : savedOrgIds.split("\\^")) {
                    if (!StringUtils2.isNullOrWhiteSpace(orgId)) {
                        organizationIdList.add(orgId);
                    }
                }
            }

            // This is set even when nothing was saved, so an empty preference is not read again.
            organizationIdsLoaded = true;
        }
    }

    /**
     * Parses the given xml string into a document.
     *
     * @return The parsed document.
     * @throws SAXException
     * @throws IOException
     * @throws ParserConfigurationException
     */
    private static Document parseXml(String webserverXml) throws IOException, SAXException, ParserConfigurationException {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        try {
            // Reject DOCTYPE declarations so external entities are never resolved.
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // The parser does not support this feature.
        }
        DocumentBuilder db = dbf.newDocumentBuilder();
        InputSource is = new InputSource(new StringReader(webserverXml));

        return db.parse(is);
    }

    /**
     * Methods for loading the phonebook asynchronously for each listener.
     *
     * @param context Current content, used to check for a saved test server.
     * @param listener Listens for result.
     */
    public static void loadPhonebook(Context context, PhonebookListener listener) {
        // If test server has been saved, use that.
        WebServer testServer = WebServer.loadServer(context);
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        // A custom phonebook URL wins over a saved test server. In that case fetchWebServers adds
        // the test server to the fetched list. Without a custom URL, the test server is the only
        // entry.
        if (WebServer.getCustomServerType() == WebServer.CustomServerType.CUSTOM_SERVER_PHONEBOOK) {
            String customizedPhoneBookLocation = PrefsStore.getDefaultString(MyChartManager.sPrefKeyCustomServerUrl);
            fetchWebServers(customizedPhoneBookLocation, listener, testServer);
        } else if (testServer != null) {
            ObjectListContainer<WebServer> webServerContainer = new ObjectListContainer<>(1);
            webServerContainer.getObjectList().add(testServer);
            // Marks the test server's org as preferred before the listener is told.
            WebServerPreferences.addPreferredOrgId(testServer.getOrgId());
            listener.onPhonebookLoaded(webServerContainer, false);
        } else if (applicationComponent != null && !applicationComponent.isInternalBuild()) {
            downloadPhonebook("https://phonebook.example/web/Phonebook/GetPhonebook", "https://phonebook.example/orginfo.xml", "orginfo.xml", listener);
        } else {
            loadPhonebookFromPrefs(listener);
        }
    }

    /**
     * Uses the xml stored in app preferences to construct a list of webservers.
     * @return The cached webservers.
     */
    private static ObjectListContainer<WebServer> loadCachedWebServers() {
        return XmlParser.parseObjectList(PrefsStore.getString("PHONEBOOK_CACHE_KEY", ""), "WebServer", WebServer.class);
    }

    /**
     * Creates and configures a phonebook request.
     * @param url The url to make the phonebook request to.
     * @return The configured Phonebook request.
     */
    @NonNull
    private static HttpWebServiceRequest createRequest(@NonNull String url) {
        HttpWebServiceRequest webServiceRequest = new HttpWebServiceRequest(true);
        webServiceRequest.setUrl(url);
        webServiceRequest.setUserAgent(UserAgentInfo.getInstance().getUserAgentString());
        webServiceRequest.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.Get));
        webServiceRequest.setResponseProcessor(new MyChartJsonResponseProcessor(PhonebookResponse.class, null));
        return webServiceRequest;
    }

    /**
     * Loads the phonebook from the location saved in the preferences.
     * @param listener The listener.
     */
    private static void loadPhonebookFromPrefs(final PhonebookListener listener) {
        String phoneBookLocation = PrefsStore.getDefaultString(MyChartManager.sPrefKeyPhoneBook);
        // The file name is the text after the last slash, or the whole string if there is none.
        // For example, ".../orginfo-qa.xml" gives "orginfo-qa.xml". The name picks the download
        // service and is also the cache key, so changing it resets the cache.
        final String fileName = phoneBookLocation.substring(phoneBookLocation.lastIndexOf('/') + 1);
        if (fileName.equals("orginfo.xml")) {
            downloadPhonebook("https://phonebook.example/web/Phonebook/GetPhonebook", phoneBookLocation, fileName, listener);
        } else if (fileName.equals("orginfo-dev.xml") || fileName.equals("orginfo-qa.xml")) {
            downloadPhonebook("https://preview-phonebook.example/PhonebookCache/Phonebook/GetPhonebook", phoneBookLocation, fileName, listener);
        } else {
            fetchWebServers(phoneBookLocation, listener, null);
        }
    }

    /**
     * Caches the response.
     * @param response The response.
     * @throws IOException Thrown if the web server xml could not be parsed.
     * @throws ParserConfigurationException Thrown if the web server xml could not be parsed.
     * @throws SAXException Thrown if the web server xml could not be parsed.
     * @throws TransformerException Thrown if issues with serialization occurred.
     */
    private static void cacheResponse(PhonebookResponse response) throws
            IOException,
            ParserConfigurationException,
            SAXException,
            TransformerException {
        // When the cache is still valid, both the stored list and the stored date are left
        // unchanged.
        if (response.getCacheValid()) {
            // The cache is still valid.
            return;
        }
        // The date is sent back as the "date" query parameter on the next download.
        PrefsStore.putString("PHONEBOOK_CACHE_DATE_UPDATED_KEY", response.getDateUpdated());
        // clearCache replaces the whole list. Otherwise the response holds only changed servers,
        // which are merged in.
        if (response.getClearCache()) {
            PrefsStore.putString("PHONEBOOK_CACHE_KEY", response.getArrayOfWebserverXml());
        } else {
            // Merge the updated webservers into the cached ones.
            mergeWebServers(PrefsStore.getString("PHONEBOOK_CACHE_KEY", ""), response.getArrayOfWebserverXml());
        }
    }

    /**
     * Replaces the webservers in the existingWebServers xml that have the same org id as one in the newWebServers xml,
     * appends the newWebServers and caches the result.
     * @param existingWebServers The existing webservers xml.
     * @param newWebServers The new webservers xml.
     * @throws ParserConfigurationException Thrown if the web server xml could not be parsed.
     * @throws SAXException Thrown if the web server xml could not be parsed.
     * @throws IOException Thrown if the web server xml could not be parsed.
     * @throws TransformerException Thrown if issues with serialization occurred.
     */
    private static void mergeWebServers(String existingWebServers, String newWebServers) throws
            ParserConfigurationException,
            SAXException,
            IOException,
            TransformerException {
        // Remove the newWebServers from the existingWebServers.
        Document existingDocument = parseXml(existingWebServers);
        // Get all the webservers.
        NodeList xmlServers = existingDocument.getElementsByTagName("WebServer");

        Map<String, Node> newWebServersMap = parseWebServersByOrgId(newWebServers);
        // Walks backwards because getElementsByTagName returns a live NodeList. Removing while
        // walking forwards would shift the indices and skip the next server.
        for (int i = xmlServers.getLength() - 1; i >= 0; i--) {
            Element webServer = (Element) xmlServers.item(i);
            NodeList webServerOrgTags = webServer.getElementsByTagName("orgID");
            String orgId = webServerOrgTags.item(0).getFirstChild().getNodeValue();
            if (newWebServersMap.containsKey(orgId)) {
                // This server is duplicated by new one, remove.
                webServer.getParentNode().removeChild(webServer);
            }
        }

        // New and updated servers go after the kept ones, in HashMap order, so their incoming
        // order is not kept. For example, cached A, B, C merged with B', D gives A, C, then B' and
        // D in either order.
        Node phoneBook = existingDocument.getDocumentElement();
        // Append the newWebServers to the end of the list.
        for (Map.Entry<String, Node> newServerEntry : newWebServersMap.entrySet()) {
            // importNode is required because the map's nodes belong to a different Document.
            // appendChild rejects a node from another document.
            phoneBook.appendChild(existingDocument.importNode(newServerEntry.getValue(), true));
        }

        // Cache the new list.
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        // The stored string begins at the root element, with no XML declaration.
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        DOMSource source = new DOMSource(phoneBook);
        StreamResult result = new StreamResult(new StringWriter());
        transformer.transform(source, result);

        String resultStr = result.getWriter().toString();
        PrefsStore.putString("PHONEBOOK_CACHE_KEY", resultStr);
    }

    /**
     * Downloads the phonebook and passes along the parameters from the phonebook download.
     */
    private static void fetchWebServers(
            final String phonebookLocation,
            final PhonebookListener listener,
            final WebServer testServer) {
        // Fetches the phonebook XML straight from the location, with no date-based delta.
        new CustomAsyncTask<>(new ResponseCallback<String>() {
            @Override
            public void onSuccess(String phonebook) {
                // Extract webserver objects from xml.
                ObjectListContainer<WebServer> webServers = XmlParser.parseObjectList(phonebook, "WebServer", WebServer.class);

                // Notify the listeners
                if (listener != null) {
                    processParams(webServers.getExtraElements());

                    try {
                        // The test server is added only when a MyChartManager exists. Any
                        // exception here is printed and the list is still delivered.
                        if (testServer != null && MyChartManager.getMyChartManager() != null) {
                            webServers.getObjectList().add(testServer);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    listener.onPhonebookLoaded(webServers, false);
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (listener != null) {
                    // On failure the cached servers are delivered, with refresh set to true. The
                    // error is reported only when the cache is empty.
                    ObjectListContainer<WebServer> webServerCache = getWebServerCache();

                    if (webServerCache.hasObjects()) {
                        listener.onPhonebookLoaded(webServerCache, true);
                    } else {
                        // Otherwise, report the error.
                        listener.onPhonebookError(error);
                    }
                }
            }
        }).requestUrl(phonebookLocation, 500);
    }

    /**
     * Downloads the phonebook.
     * @param downloadUrl The phonebook download url.
     * @param phoneBookLocation The phonebook location.
     * @param fileName The file name to be used for the phonebook file.
     * @param listener The listener.
     */
    private static void downloadPhonebook(String downloadUrl, final String phoneBookLocation, String fileName, final PhonebookListener listener) {
        // The cache belongs to one phonebook file. Resetting it on a file change stops one file's
        // delta from being merged into another file's list.
        String oldFileName = PrefsStore.getString("PHONEBOOK_CACHE_FILENAME_KEY", "");
        if (!oldFileName.equals(fileName)) {
            // The cache was built from a different phonebook file, so reset it.
            resetCache(fileName);
        }

        // Attempt to load the cached date_updated value so that when we go to the database, we don't return the whole phonebook if not necessary.
        String dateUpdated = PrefsStore.getString("PHONEBOOK_CACHE_DATE_UPDATED_KEY", "");
        Uri.Builder builder = new Uri.Builder();
        builder.encodedPath(downloadUrl);

        builder.appendQueryParameter("date", dateUpdated);
        builder.appendQueryParameter("filename", fileName);
        // The request has both query parameters, for example
        // ".../GetPhonebook?date=...&filename=orginfo.xml".
        HttpWebServiceRequest request = createRequest(builder.build().toString());
        request.setCompleteListener(response -> handleDownloadResult(phoneBookLocation, listener, (PhonebookResponse) response));
        request.setErrorListener(error -> handleDownloadError(phoneBookLocation, listener, error));
        request.run();
    }

    /**
     * Handles the response from the phonebook webservice.
     * @param phoneBookLocation The phonebook location.
     * @param listener The listener.
     * @param response The response
     */
    private static void handleDownloadResult(
            final String phoneBookLocation,
            final PhonebookListener listener,
            PhonebookResponse response) {
        if (response.getExtraElements() != null) {
            handleParams(response.getExtraElements());
        }
        try {
            // If caching throws, this response is dropped and the phonebook is fetched directly
            // from the location instead.
            cacheResponse(response);
        } catch (IOException | ParserConfigurationException | SAXException | TransformerException e) {
            fetchWebServers(phoneBookLocation, listener, null);
            return;
        }

        // The listener gets the cache as reread from preferences, not the raw response, so merged
        // and unchanged servers are included.
        listener.onPhonebookLoaded(loadCachedWebServers(), true);
    }

    /**
     * Handles the error response from the phonebook webservice.
     * @param phoneBookLocation The phonebook location.
     * @param listener The listener.
     * @param error The error that occurred.
     */
    private static void handleDownloadError(
            final String phoneBookLocation,
            final PhonebookListener listener,
            WebServiceException error) {
        // Any web service error falls back to the direct fetch, which in turn falls back to the
        // cache.
        fetchWebServers(phoneBookLocation, listener, null);
    }

    /**
     * Resets the cache by resetting the date_updated value and cached entities.
     * @param fileName The new cache filename.
     */
    private static void resetCache(String fileName) {
        // Clearing the date and the list together means the next request carries an empty date.
        PrefsStore.removeEntry("PHONEBOOK_CACHE_DATE_UPDATED_KEY");
        PrefsStore.removeEntry("PHONEBOOK_CACHE_KEY");
        PrefsStore.putString("PHONEBOOK_CACHE_FILENAME_KEY", fileName);
    }

    /**
     * Returns the cached webservers.
     */
    public static ObjectListContainer getWebServerCache() {
        return loadCachedWebServers();
    }
}
