/*
 * Builds the endpoint and web-page URLs the app calls, all derived from one
 * EnvironmentConfiguration read in the constructor. The constructor copies the environment
 * objects, sets the optional injectable port, derives the client id and the secure and non-secure
 * BFF bases, and finally runs applyEnvironmentModel for the web, service and keep-alive bases;
 * later steps read fields set by earlier ones, so that order matters. Most service URLs pass
 * through buildEsbBffUrl or buildBffUrlRaw, which pick a labelled, plain or unconfigured base
 * layout, and buildBffUrl then adds an envlbl query when hasEnvironmentLabel holds. Web-view URLs
 * prefix a path with the English or Spanish web base chosen from the app language. Region-specific
 * pages derive a two-character region code from a deployment descriptor and throw when it is
 * malformed.
 */
package org.kp.m.configuration.environment;

import static org.kp.m.configuration.environment.local.EnvironmentUtilsKt.getUrlWithScheme;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.regex.Pattern;

import org.kp.m.configuration.LocaleUtil;
import org.kp.m.configuration.environment.local.EnvironmentUtilsKt;
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig;

@SuppressWarnings("PMD.TooManyMethods")
public class EnvironmentUrlsImpl implements EnvironmentUrls {

    /**
     * Path prefix that buildScalSecureAppointmentUrl puts before "/secure/appointments/", so every
     * SCAL scheduling web view shares it.
     */
    private static final String SOUTHERNCA = "/southern-california";
    private static final String NCAL_SCHEDULE_DIRECTORY = "/schedule-appointment.mobile.html#/";
    /**
     * Path segment of ApiVersion.ONE_ZERO, resolved once; getPharmacyCenterUserProfile places it
     * between "accounting/" and "/profile".
     */
    private static final String DEFAULT_MYCARE_BFF_VERSION = ApiVersion.ONE_ZERO.getUrlPath();
    /**
     * Zero works as the "no port configured" marker: setInjectablePort keeps it when the
     * configuration supplies null, and both injectable checks throw when a base URL is injectable
     * while the port still equals this value.
     */
    private static final int DEFAULT_INJECTABLE_PORT = 0;
    /**
     * Query key that appendEnvLabel and several getters join to a URL with '?' or '&'; its value
     * is urlPathParam in some URLs and a bluemix space parameter in others.
     */
    private static final String ENVIRONMENT_LABEL = "envlbl=";
    private static final String AMPERSAND = "&";
    private static final String QUESTION_MARK = "?";
    private static final String APPOINTMENT_CENTER_PATH = "appointment-center/";

    private static final String MESSAGE_CENTER_PATH = "message-center/";
    /**
     * Path segments swapped by the rewrite helpers: "/qa/" becomes "/uat/" in the HPP and HPPIDC
     * checks, and "/dit/" becomes "/dev/" for dev variants in chat URLs. Each is bounded by
     * slashes, so only whole segments match.
     */
    private static final String UAT = "/uat/";
    private static final String DIT = "/dit/";
    private static final String DEV = "/dev/";
    private static final String QA = "/qa/";
    private static final String COVERAGE_SUMMARY_URL = "/coverage-summary";
    private static final String BILLING_SUMMARY_URL = "/billing-summary";
    private static final String BILLING_HISTORY_URL = "/billing-history";

    /**
     * getServiceWorkerUrl appends this to the locale web base; the "?flush=1" query is part of the
     * constant, so callers must not add another '?'.
     */
    private static final String SERVICE_WORKER_PATH = "/kpdl-status?flush=1";
    private static final String NCAL_FILTER_EPIC_VIDEO = "/session";
    private static final String SERVICE_KANA_CHAT_PATH = "api/kpd/genesyschat/";
    private static final String MESSAGE_CENTER_PATH_ATTACHMENT = "message-center/messagesmgmt-bff/";
    /**
     * Ends with an open "envlbl=" query. buildEsbCareUrl appends urlPathParam right after its
     * namespace argument, so in getBuildCIAMLoginInterruptUrl that trailing urlPathParam becomes
     * the value of this query.
     */
    private static final String CIAM_LOAD_PATH = "ciam/signon_service/v2/interrupt?envlbl=";
    public final String serviceWorkerPath = SERVICE_WORKER_PATH;

    /**
     * Field initializers run before this body, so injectablePort already holds 0 here. The steps
     * below read fields set by the steps before them, so reordering them changes the URLs that are
     * built.
     */
    public EnvironmentUrlsImpl(@NonNull EnvironmentConfiguration environmentConfig) {
        apigeeEnvironment = environmentConfig.getApigeeEnvironment();
        pexipEnvironment = environmentConfig.getPexipEnvironment();
        // bluemixEnvironment is null whenever apigeeEnvironment is null. A check that finds
        // bluemixEnvironment non-null therefore also proves apigeeEnvironment non-null, and
        // initIbmClientId depends on this.
        bluemixEnvironment = apigeeEnvironment != null ? apigeeEnvironment.getBmxValue() : null;
        attachmentEnvironment = environmentConfig.getFlagshipEnvironmentExtras().getAttachmentEnvironment();
        // This must run before initApigeeBffBaseUrl, because isApigeeUrlInjectable reads
        // injectablePort; a null port from the extras leaves the default 0.
        setInjectablePort(environmentConfig.getFlagshipEnvironmentExtras().getInjectablePort());
        // The three init calls read the same Mario configuration but use it only when the
        // environment objects above are missing.
        initIbmClientId(environmentConfig.getMarioEnvironmentConfiguration());
        initApigeeBffBaseUrl(environmentConfig.getMarioEnvironmentConfiguration());
        // This comes after initApigeeBffBaseUrl because its labelled branch builds on
        // getApigeeBffBaseUrl, which would still be null if the order were swapped.
        initNonSecureApigeeBffBaseUrl(environmentConfig.getMarioEnvironmentConfiguration());
        kanaEmailAddress = environmentConfig.getKanaEmailAddress();

        // Runs last and sets urlPathParam, so hasEnvironmentLabel stays false until this returns;
        // none of the init steps above call it, so their results are not affected by the label.
        applyEnvironmentModel(environmentConfig.getMarioEnvironmentConfiguration());
    }

    /**
     * Returns the region code from a deployment descriptor: the first two of its last three characters.
     *
     * @param mDeploymentDescriptor a descriptor of the form abc:de:fghijkl
     * @return @type String
     */
    public static String getRegionCodeFromDescriptor(String mDeploymentDescriptor) {
        // The descriptor must be exactly three lowercase letters, a colon, two lowercase letters,
        // a colon, and seven lowercase letters or digits. Null, uppercase input or any other
        // length falls to the throw below.
        if (mDeploymentDescriptor != null && Pattern.matches("[a-z]{3}:[a-z]{2}:[a-z0-9]{7}", mDeploymentDescriptor)) {
            int lastIndex = mDeploymentDescriptor.length();
            // Worked example from "abc:de:fghijkl": the length is 14, substring(11) gives "jkl",
            // and its first two characters give "jk". The code comes from the last segment, not
            // from the middle "de".
            return mDeploymentDescriptor.substring((lastIndex - 3)).substring(0, 2);
        } else {
            throw new IllegalArgumentException("Invalid deployment descriptor format");
        }
    }

    /**
     * These fields are public and mutable. The constructor and the apply and init methods write
     * them, and the getters and builders read them on every call, so a later write changes every
     * URL built afterwards.
     */
    public PexipEnvironment pexipEnvironment;
    public ApigeeEnvironment apigeeEnvironment;
    /**
     * Secure BFF base chosen by initApigeeBffBaseUrl. buildEsbBffUrl, buildBffUrlRaw,
     * buildInterconnectUrl and the click-to-chat path all concatenate paths directly onto it, so
     * it must already end with the separator they expect.
     */
    public String apigeeBffBaseUrl;
    public BluemixEnvironment bluemixEnvironment;
    public AttachmentEnvironment attachmentEnvironment;
    public String nonSecureApigeeBffBaseUrl;
    public String ibmClientId;
    /**
     * This may be a format pattern when the service URL is injectable. Read it through getBaseURL,
     * which fills in the port, and not directly.
     */
    public String baseUrl;
    public String medImpactUrl;
    public String optumUrl;
    public String truvenUrl;
    public String submitClaimUrl;
    public String submitClaimSelfFundedUrl;
    public String selfServiceBaseUrl;

    public int injectablePort = DEFAULT_INJECTABLE_PORT;

    public String webBaseEnglishUrl;
    public String webBaseSpanishUrl;
    public String environmentTitle;
    /**
     * The environment label. Together with a non-null bluemixEnvironment it makes
     * hasEnvironmentLabel true, and it appears both as a path segment after "kp/esb-envlbl/" and
     * as the envlbl query value.
     */
    public String urlPathParam;
    public String environmentHeaderValue;
    public String uisEnvironmentHeaderValue;
    /**
     * Derived by applyKeepAliveUrl from keepAliveBaseUrl plus a fixed keepalive path; it is null
     * until applyEnvironmentModel has run.
     */
    public String sessionKeepAliveUrl;
    public String keepAliveBaseUrl;
    public int displayIconRes;
    public String oauthBaseUrl;
    public KanaEmailAddress kanaEmailAddress;
    public String harringtonHealthUrl;

    /**
     * Base for service URLs with no query added. With a label the base is apigeeBffBaseUrl +
     * "kp/esb-envlbl/" + urlPathParam + "/mycare/" + space. With neither environment object it is
     * apigeeBffBaseUrl alone. Otherwise it is apigeeBffBaseUrl + "kp/mycare/". Namespace, version
     * path and endpoint are then appended without separators, so namespaces end with '/' and
     * endpoints start with '/'.
     */
    public final String buildEsbBffUrl(String namespace, ApiVersion apiVersion, String endpoint) {
        StringBuilder urlBuilder = new StringBuilder();
        // For example, with label "P" and space "S", the namespace "n/", version path "V" and
        // endpoint "/e" give base + "kp/esb-envlbl/P/mycare/S" + "n/" + "V" + "/e". Without the
        // label, the middle part is just "kp/mycare/".
        String baseUrl = hasEnvironmentLabel()? getApigeeBffBaseUrl() + "kp/esb-envlbl/" + urlPathParam + "/mycare/" + bluemixEnvironment.getSpace():
                (apigeeEnvironment == null && bluemixEnvironment == null)? getApigeeBffBaseUrl() :getApigeeBffBaseUrl() + "kp/mycare/";
        urlBuilder.append(baseUrl).append(namespace).append(apiVersion.getUrlPath()).append(endpoint);
        return urlBuilder.toString();
    }

    @VisibleForTesting
    public final String buildUrl(boolean isVersioned, String endpoint) {
        // Shorthand that pins the version to ONE_ZERO; the flag only chooses between the
        // "/mycare/" and "/care/" directories.
        return buildMycareUrl(isVersioned, ApiVersion.ONE_ZERO, endpoint);
    }

    public final String buildMycareUrl(boolean isVersioned, @Nullable ApiVersion apiVersion, String endpoint) {
        // A null version falls back to ONE_ZERO instead of failing, so callers may omit it.
        String versionDirectory = apiVersion == null ? ApiVersion.ONE_ZERO.getUrlPath() : apiVersion.getUrlPath();
        // The root comes from getBaseURL, not the BFF base. For example, buildUrl(false,
        // "/facilities?region=") yields service base + "/care/" + ONE_ZERO path +
        // "/facilities?region=".
        String baseDir = isVersioned ? "/mycare/" : "/care/";
        StringBuilder buf = new StringBuilder();
        buf.append(getBaseURL()).append(baseDir).append(versionDirectory).append(endpoint);
        return buf.toString();
    }

    public final String buildMessageUrl() {
        return buildMycareUrl(true, ApiVersion.TWO_ZERO, "/message");
    }

    public final String buildNcalAppointmentUrl(String child) {
        String endPoint = "/ncal/appointment" + child;
        return buildMycareUrl(true, ApiVersion.ONE_ZERO, endPoint);
    }

    // HREG variants use the LOAD space as environment label
    public final String getEnvSpaceParam() {
        if (!hasEnvironmentLabel()) {
            return "";
        }
        if (urlPathParam.equals(DevelopmentEnvironmentVariant.HREG_1.getUrlVariant())
                || urlPathParam.equals(DevelopmentEnvironmentVariant.HREG_2.getUrlVariant())) {
            return BluemixEnvironment.LOAD.getSpaceAsUrlParam();
        }
        return bluemixEnvironment.getSpaceAsUrlParam();
    }

    public final String buildPharmacyUrl(String endPoint) {
        // A slash is added here because the mycare builder joins the version path and endpoint
        // without a separator.
        String endPointFinal = "/" + endPoint;
        return buildMycareUrl(true, ApiVersion.TWO_ZERO, endPointFinal);
    }

    public final String buildCoverageUrl(String endPoint) {
        String namespace = "my-coverage-and-costs/mcc-bff-benefitsummary/";
        // Goes through buildBffUrl, so labelled environments get "envlbl=" + urlPathParam added to
        // the query; the endpoint must already start with '/'.
        return buildBffUrl(namespace, ApiVersion.ONE, endPoint);
    }

    public final String getMycareBaseUrl() {
        return getBaseURL() + "/mycare/";
    }

    public final String buildPharmacyRttUrl(String child) {
        String namespace = "pharmacy-microservices/kpmobilebff-rtt/";
        return buildBffUrl(namespace, ApiVersion.ONE, child);
    }

    public final String buildDeductibleUrl(String endPoint) {
        String namespace = "my-coverage-and-costs/mcc-bff-deductibletracker/";
        return buildBffUrl(namespace, ApiVersion.ONE, endPoint);
    }

    public final String buildPharmacyWebUrl(String endPoint) {
        // The endpoint is appended to "/secure/pharmacy" without a separator, so callers pass
        // paths that begin with '/'.
        String url = "/secure/pharmacy" + endPoint;
        return buildAEMUrl(url);
    }

    public final String buildDmcUrl(String endPoint) {
        String namespace = "dmc-sts/dmc-bff-kpmobiledmc/";
        endPoint = "/" + endPoint;
        return buildBffUrl(namespace, ApiVersion.ONE, endPoint);
    }

    public final String buildDoctorUrl(String endPoint) {
        String namespace = "pnl/pnl-bff-mobiledoctor/";
        endPoint = "/" + endPoint;
        // Uses the non-secure BFF base, so the doctor search, details and review URLs work without
        // the authenticated host; the slash is added here for bare names such as "doctorSearch".
        return buildNonSecureUrl(namespace, ApiVersion.ONE, endPoint);
    }

    public final String buildEmpanelmentUrl(String suffix) {
        String namespace = "pnl/empanelmentmobilebff/";
        suffix = "/" + suffix;
        return buildBffUrl(namespace, ApiVersion.ONE, suffix);
    }

    public final String buildMedicalRecordUrl(String endPoint) {
        endPoint = "/secure/medical-record/" + endPoint;
        return buildAEMUrl(endPoint);
    }

    public final String buildAppointmentCenterUrl(String endPoint) {
        String namespace = APPOINTMENT_CENTER_PATH + "apptctr-bff-kpmobileappts/";
        endPoint = "/" + endPoint;
        // Unlike buildIvvPexipUrl, this calls buildEsbBffUrl directly, so no envlbl query is added
        // even in labelled environments.
        return buildEsbBffUrl(namespace, ApiVersion.ONE, endPoint);
    }

    public final String buildIvvPexipUrl(String endPoint) {
        String namespace = APPOINTMENT_CENTER_PATH + "ivv-pexip-bff/";
        endPoint = "/" + endPoint;
        return buildBffUrl(namespace, ApiVersion.ONE, endPoint);
    }

    public final String buildSecureAppointmentUrl(String path) {
        path = "/secure/appointments/" + path;
        return buildAEMUrl(path);
    }

    public final String buildAppConfigUrl(String endPoint) {
        // The app configuration lives on the non-secure base under ApiVersion.TWO. The endpoint is
        // appended after "/configurations", so getAppUpgradeUrl yields
        // ".../configurations/app-config".
        return buildNonSecureUrl("foundation-services/mobile-bff-kpmobileappconfig/", ApiVersion.TWO, "/configurations" + endPoint);
    }

    public final String buildBillDetailsUrl(String namespace) {

        String serviceName = "revenue-management-technology/rmis-bff-mobilebilldetails/";
        return buildBffUrl(serviceName, ApiVersion.ONE, namespace);
    }

    public final String buildPharmacyRxUrl(String s) {
        String namespace = "pharmacy-microservices/rx-bff-kpmobilepharmacy/";
        return buildBffUrl(namespace, ApiVersion.ONE, s);
    }

    public final String buildMessagesUrl(String endPoint) {
        endPoint = "/messages" + endPoint;
        return buildMessageCenterUrl(endPoint);
    }

    public final String buildComposeMessageUrl(String namespace) {
        String bff = MESSAGE_CENTER_PATH + "mc-bff-kpmobilecomposemsg/";
        return buildBffUrl(bff, ApiVersion.ONE, namespace);
    }

    public final String buildMessageCenterUrl(String endPoint) {
        String bff = MESSAGE_CENTER_PATH + "mc-bff-kpmobilemsg/";
        return buildBffUrl(bff, ApiVersion.ONE, endPoint);
    }

    public final String buildFoundationUrl(String namespace) {
        String bffModule = "foundation-services/kpmobile-foundation-bff-pnp/";
        return buildBffUrl(bffModule, ApiVersion.ONE, namespace);
    }

    public final String buildHealthAccountUrl(String endPoint) {
        // Trace with label "P" and space "S": buildBffUrl returns ".../balance?envlbl=P". That
        // contains '?', so the result becomes ".../balance?envlbl=P&esb-envlbl=S". Without a
        // label, buildBffUrl adds no query and the URL is returned unchanged.
        String url = buildBffUrl("payment_sts/paymentsts_biz_healthaccountservice/", ApiVersion.ONE_R, endPoint);
        String envLabelPrefix = url.contains(QUESTION_MARK) ? "&esb-envlbl=" : "?esb-envlbl=";
        return hasEnvironmentLabel() ? url + envLabelPrefix + bluemixEnvironment.getSpaceAsUrlParam() : url;
    }

    /**
     * Copies the per-environment values from the Mario configuration into the public fields. It is
     * public, so calling it again replaces every web, service and keep-alive base for all URLs
     * built later.
     */
    public final void applyEnvironmentModel(EnvironmentConfig project) {
        this.environmentTitle = project.getEnvironmentTitle();
        // Every absolute URL taken from the configuration passes through getUrlWithScheme before
        // it is stored; urlPathParam, the header values and the oauth and self-service bases are
        // stored as given.
        this.baseUrl = getUrlWithScheme(project.getBaseURL());
        this.webBaseEnglishUrl = getUrlWithScheme(project.getEnglishWebURL());
        this.webBaseSpanishUrl = getUrlWithScheme(project.getSpanishWebURL());
        this.medImpactUrl = getUrlWithScheme(project.getFssoUrls().getMedImpact());
        this.optumUrl = getUrlWithScheme(project.getFssoUrls().getOptum());
        this.truvenUrl = getUrlWithScheme(project.getFssoUrls().getTruven());
        this.submitClaimUrl = getUrlWithScheme(project.getFssoUrls().getSubmitClaim());
        this.submitClaimSelfFundedUrl = getUrlWithScheme(project.getFssoUrls().getSubmitClaimSelfFunded());
        this.urlPathParam = project.getUrlPathParam();
        this.environmentHeaderValue = project.getEnvironmentHeaderValue();
        this.uisEnvironmentHeaderValue = project.getUisEnvironmentHeaderValue();
        this.displayIconRes = project.getDisplayIconRes();
        this.oauthBaseUrl = project.getPingFederateBaseURL();
        this.selfServiceBaseUrl = project.getSelfServiceBaseURL();
        harringtonHealthUrl = getUrlWithScheme(project.getFssoUrls().getHarringtonHealth());
        // Must stay after webBaseEnglishUrl is set, because the keep-alive fallback reads that
        // field.
        applyKeepAliveUrl(project);
    }

    public final void applyKeepAliveUrl(EnvironmentConfig project) {
        // A configuration with no keep-alive URL falls back to the English web base. For example,
        // a web base "W" gives sessionKeepAliveUrl "W/health/mycare/consumer/keepalive".
        if (project.getKeepAliveURL() != null) {
            keepAliveBaseUrl = getUrlWithScheme(project.getKeepAliveURL());
        } else {
            keepAliveBaseUrl = getWebBaseEnglishUrl();
        }
        sessionKeepAliveUrl = keepAliveBaseUrl + "/health/mycare/consumer/keepalive";
    }

    public final boolean hasEnvironmentLabel() {
        // Both parts are needed: urlPathParam supplies the label text and bluemixEnvironment
        // supplies the space, and the builders dereference both on the labelled path.
        return !(urlPathParam == null || bluemixEnvironment == null);
    }

    public final boolean isAbsoluteUrl(String url) {
        try {
            URI uri = new URI(url);
            return uri.isAbsolute();
        } catch (URISyntaxException e) {
            return false;
        }
    }

    public final String replaceRegionPlaceholders(String url, String deploymentDescriptor, String hcplId) {
        String replacedUrl = url;
        // At most one kind of placeholder is filled: if "{regionName}" is present every occurrence
        // of it is replaced and any "{regionCode}" is left as is. The deploymentDescriptor
        // argument is inserted as given; getEVisits30WebViewUrl passes it an already-derived
        // region code.
        if (replacedUrl.contains("{regionName}")) {
            replacedUrl = replacedUrl.replace("{regionName}", hcplId);
        } else if (replacedUrl.contains("{regionCode}")) {
            replacedUrl = replacedUrl.replace("{regionCode}", deploymentDescriptor);
        }
        return replacedUrl;
    }

    public final void initApigeeBffBaseUrl(EnvironmentConfig project) {
        // Three cases, checked in order: an injectable base URL filled with the port; both
        // environment objects present, giving the environment's own base URL; otherwise the BFF
        // base from the Mario configuration. isApigeeUrlInjectable may throw here when the port is
        // unset.
        if (isApigeeUrlInjectable()) {
            // The environment's base URL serves as a format pattern with injectablePort as its
            // single argument.
            apigeeBffBaseUrl = String.format(apigeeEnvironment.getBaseUrl(), injectablePort);
        } else if (apigeeEnvironment != null && bluemixEnvironment != null) {
            apigeeBffBaseUrl = apigeeEnvironment.getBaseUrl();
        } else {
            apigeeBffBaseUrl = getUrlWithScheme(project.getBffBaseUrl(), true);
        }
    }

    public final void initIbmClientId(EnvironmentConfig project) {
        // When both environment objects are absent the client id comes from the configuration.
        // Otherwise apigeeEnvironment is non-null, because the constructor leaves
        // bluemixEnvironment null whenever apigeeEnvironment is null, so the else branch can
        // dereference it.
        if (apigeeEnvironment == null && bluemixEnvironment == null) {
            ibmClientId = project.getBffClientId();
        } else {
            ibmClientId = apigeeEnvironment.getIbmClient().getId();
        }
    }

    public final void setInjectablePort(Integer port) {
        // A null port keeps the current value, which is 0 on first construction, so the injectable
        // checks can tell that no port was given.
        if (port != null) {
            injectablePort = port;
        }
    }

    public final void initNonSecureApigeeBffBaseUrl(EnvironmentConfig project) {
        // Uses || where the secure base uses &&: if either environment object is missing, the
        // unauthenticated base comes from the configuration.
        if (apigeeEnvironment == null || bluemixEnvironment == null) {
            nonSecureApigeeBffBaseUrl = getUrlWithScheme(project.getBffUnAuthenticatedBaseUrl(), true);
        } else {
            // With both objects present the non-secure base is derived from the secure one, for
            // example secure base "B" and space "S" give "Bkp/care/S".
            nonSecureApigeeBffBaseUrl = getApigeeBffBaseUrl() + "kp/care/" + bluemixEnvironment.getSpace();
        }
    }

    public final String applyAttachmentUatRewrite(String attachmentUrl) {
        // The || short-circuits, so environmentTitle is read only when attachmentEnvironment is
        // not HPP_IDC; it must then be non-null. Spaces are removed and case is ignored, so a
        // title "Hpp Idc" matches "HPPIDC".
        if (attachmentEnvironment == AttachmentEnvironment.HPP_IDC || "HPPIDC".equalsIgnoreCase(environmentTitle.replace(" ", ""))) {
            return attachmentUrl.replace(QA, UAT);
        }
        return attachmentUrl;
    }

    public final String applyChatEnvironmentRewrite(String url) {

        // The HPP variant must match exactly, but any label containing the DEV variant text
        // triggers the "/dit/" to "/dev/" swap.
        if (urlPathParam != null) {
            if (urlPathParam.equals(DevelopmentEnvironmentVariant.HPP.getUrlVariant()))
                url = url.replace(QA, UAT);
            else if (urlPathParam.contains(DevelopmentEnvironmentVariant.DEV.getUrlVariant()))
                url = url.replace(DIT, DEV);
        } else if (isEnvironmentProd()) {
            url = url.replace("/mycare/", "/mycare/");
        }
        return url;
    }

    public final String applyHppIdcRewrite(String url) {
        // Uses the same title test as applyAttachmentUatRewrite without the attachmentEnvironment
        // check, so environmentTitle must be non-null whenever this runs.
        if ("HPPIDC".equalsIgnoreCase(environmentTitle.replace(" ", ""))) {
            url = url.replace(QA, UAT);
        }
        return url;
    }

    public final String toHttpsUrl(String url) {
        return url.trim().replaceFirst("http://", "https://");
    }

    public final String appendEnvLabel(String url) {
        if (hasEnvironmentLabel()) {
            // If the URL already has a query, the label is joined with '&', otherwise with '?'.
            // For example "x/a?b=1" becomes "x/a?b=1&envlbl=P", and "x/a" becomes "x/a?envlbl=P".
            // Without a label the URL is returned untouched.
            char linkChar = "?".charAt(0);
            if (url.indexOf(linkChar) != -1) {
                url += AMPERSAND + ENVIRONMENT_LABEL + urlPathParam;
            } else {
                url += QUESTION_MARK + ENVIRONMENT_LABEL + urlPathParam;
            }
        }
        return url;
    }

    public final String buildBffUrlConditional(String namespace, ApiVersion version, String endPoint, boolean isEnvLabel) {
        // The flag decides the base layout: true builds on buildBffUrlRaw, whose labelled base has
        // no space segment, while false uses buildEsbBffUrl, which appends the space after
        // "/mycare/". Both then add the envlbl query in labelled environments.
        if (isEnvLabel) {
            return buildBffUrlWithEnvLabel(namespace, version, endPoint);
        }
        return buildBffUrl(namespace, version, endPoint);
    }

    public final String buildBffUrlWithEnvLabel(String namespace, ApiVersion version, String endPoint) {
        // Same label handling as buildBffUrl, but built on the raw base without the space segment.
        String bffBaseUrl = buildBffUrlRaw(namespace, version, endPoint);
        return hasEnvironmentLabel() ? appendEnvLabel(bffBaseUrl) : bffBaseUrl;
    }

    public final String buildBffUrl(String namespace, ApiVersion version, String endPoint) {
        // The general builder for authenticated BFF calls; most endpoint getters below go through
        // it, so changing it affects them all.
        String bffBaseUrl = buildEsbBffUrl(namespace, version, endPoint);
        return hasEnvironmentLabel() ? appendEnvLabel(bffBaseUrl) : bffBaseUrl;
    }

    public final String buildBffUrlRaw(String namespace, ApiVersion version, String endPoint) {
        // The same three-way base choice as buildEsbBffUrl, except that the labelled base ends at
        // "/mycare/" with no space appended. No query is added here; getWaitTimeUrl relies on
        // that.
        String baseUrl = hasEnvironmentLabel()? getApigeeBffBaseUrl() + "kp/esb-envlbl/" + urlPathParam + "/mycare/" :
                (apigeeEnvironment == null && bluemixEnvironment == null) ? getApigeeBffBaseUrl() : getApigeeBffBaseUrl() + "kp/mycare/" ;
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(baseUrl);
        urlBuilder.append(namespace);
        urlBuilder.append(version.getUrlPath());
        urlBuilder.append(endPoint);
        return urlBuilder.toString();
    }

    @NonNull
    @Override
    public  String getAttachmentUrl(@NonNull String messageId) {
        // Both attachment overloads build on the messagesmgmt namespace, so the message id and
        // attachment id become path segments; ids containing '/' or '?' would change the path.
        String endPoint = "/messages/" + messageId + "/attachments";
        return buildBffUrl(MESSAGE_CENTER_PATH_ATTACHMENT, ApiVersion.ONE, endPoint);
    }

    @Override
    public String getAttachmentUrl(@NonNull String messageId, @NonNull String attachmentId) {
        String endPoint = "/messages/" + messageId + "/attachments/" + attachmentId;
        return buildBffUrl(MESSAGE_CENTER_PATH_ATTACHMENT, ApiVersion.ONE, endPoint);
    }

    @Override
    public final String buildAEMUrl(@NonNull String path) {
        // No separator is inserted between the web base and the path, so every caller passes a
        // path that starts with '/'.
        return getWebBaseUrlForCurrentLocale() + path;
    }

    @Override
    @NonNull
    public String buildClickToChatHoursOfOperationPath() {
        // Unlike buildEsbBffUrl, the unlabelled branch always adds "kp/mycare/", even when no
        // environment objects are configured.
        if (hasEnvironmentLabel()) {
            return getApigeeBffBaseUrl() + "kp/esb-envlbl/" + urlPathParam + "/mycare/api/hp/mhpo/c2choursofoperation/v1r";
        }
        return getApigeeBffBaseUrl() + "kp/mycare/api/hp/mhpo/c2choursofoperation/v1r";
    }

    @Override
    @NonNull
    public String buildGetMessageEpicAttachmentUrl(@NonNull String endPoint) {
        String url = buildEsbBffUrl(MESSAGE_CENTER_PATH + "mc-adpt-mychartproxy/", ApiVersion.ONE, endPoint);
        return applyAttachmentUatRewrite(url + "&envlbl=" + bluemixEnvironment);
    }

    @NonNull
    @Override
    public String getWebBaseEnglishUrl() {
        return webBaseEnglishUrl;
    }

    @Override
    @NonNull
    public String getWebBaseSpanishUrl() {
        return webBaseSpanishUrl;
    }

    @Override
    @NonNull
    public String getWebBaseUrlForCurrentLocale() {
        // The English base is used both for English and when no language is set; any other app
        // language gets the Spanish base.
        return LocaleUtil.isAppLanguageEnglishOrDefault() ? getWebBaseEnglishUrl() : getWebBaseSpanishUrl();
    }

    @NonNull
    @Override
    public String getEnvironmentTitle() {
        return environmentTitle;
    }

    @NonNull
    @Override
    public String getSelfRegistrationUrl() {
        return getWebBaseUrlForCurrentLocale() + "/register.mobile.html";
    }

    @NonNull
    @Override
    public String getForgotPasswordUrl() {
        return getWebBaseUrlForCurrentLocale() + "/forgot-password.mobile.html";
    }

    @NonNull
    public String getSelfServiceBaseURL() {
        // Returns an empty string instead of null, so the premium URLs below degrade to relative
        // paths rather than containing the text "null".
        return selfServiceBaseUrl == null ? "" : selfServiceBaseUrl;
    }

    @NonNull
    @Override
    public String getPharmacyCenterUserProfile() {
        // Built on the service base, not the BFF base, for example service base +
        // "/mycare/accounting/" + ONE_ZERO path + "/profile".
        return getMycareBaseUrl() + "accounting/" + DEFAULT_MYCARE_BFF_VERSION + "/profile";
    }

    @NonNull
    @Override
    public String getPharmacyCenterGetUserAddresses() {
        return buildPharmacyUrl("address");
    }

    @NonNull
    @Override
    public String getPharmacyCenterManagePaymentType() {
        return getWebBaseEnglishUrl() + "/managecreditcard";
    }

    @NonNull
    @Override
    public String getRxMailabilityInfo() {
        String endPoint = "/rxMOEligibilityCheck";
        // Uses buildEsbBffUrl, which adds no query, so the label is appended here with '?', and
        // its value is the space parameter from getEnvSpaceParam rather than urlPathParam.
        String namespace = buildEsbBffUrl("pharmacy-microservices/rx-cost-inventory-bff/", ApiVersion.ONE, endPoint);

        if (hasEnvironmentLabel()) {
            namespace += "?" + ENVIRONMENT_LABEL + getEnvSpaceParam();
        }
        return namespace;
    }

    @NonNull
    @Override
    public String getMedReconBaseUrl() {
        return getWebBaseEnglishUrl() + "/secure/appointments/appointment-details/medication-list.mobile.html?apptId=";
    }

    @NonNull
    @Override
    public String getCignaUrlPath() {
        return getWebBaseUrlForCurrentLocale() + "/get-care/traveling";
    }

    @NonNull
    @Override
    public String getRxDetailsUrl(boolean isRetryCost){
        // The retry variant already carries a query, so the label must be joined with '&'. For
        // example, with space param "S", retry yields "/rxDetails?retry_cost=true&envlbl=S" and
        // non-retry yields "/rxDetails?envlbl=S".
        String namespace = isRetryCost?"/rxDetails?retry_cost=true":"/rxDetails";
        StringBuilder sb = new StringBuilder(buildEsbBffUrl("pharmacy-microservices/rx-cost-inventory-bff/", ApiVersion.ONE, namespace));
        if(hasEnvironmentLabel()){
            sb.append(sb.indexOf(QUESTION_MARK) == -1 ? "?" : AMPERSAND);
            sb.append(ENVIRONMENT_LABEL);
            sb.append(bluemixEnvironment.getSpaceAsUrlParam());
        }

        return sb.toString();
    }

    @NonNull
    @Override
    public String getRegisterBrowserVisitForMemberBff() {
        // The five browser-visit getters differ only in the last path segment passed to
        // buildIvvPexipUrl, which adds the slash and, in labelled environments, the envlbl query.
        return buildIvvPexipUrl("register");
    }

    @NonNull
    @Override
    public String getRegisterBrowserVisitForGuestBff() {
        return buildIvvPexipUrl("guestvvregistration");
    }

    @NonNull
    @Override
    public String getZoomUrlGroupVisitUrl() {
        return buildIvvPexipUrl("vvemeeting");
    }

    @NonNull
    @Override
    public String getBrowserVisitInviteesListBff() {
        return buildIvvPexipUrl("inviteelist");
    }

    @NonNull
    @Override
    public String getBrowserVisitInviteGuestBff() {
        return buildIvvPexipUrl("invite");
    }

    @NonNull
    @Override
    public String getCostEstimatesUrl() {
        return buildBffUrl("costestimation/", ApiVersion.ONE, "/costestimate");
    }

    @NonNull
    @Override
    public String getAutoRefill() {
        // The pharmacy RTT getters pass endpoints that already start with '/', because
        // buildPharmacyRttUrl does not add one.
        return buildPharmacyRttUrl("/autorefill");
    }

    @NonNull
    @Override
    public String getRttmscheduleUrl() {
        return buildPharmacyRttUrl("/rttmschedule");
    }

    @NonNull
    @Override
    public String getDefaultPharmacyUrl() {
        return buildPharmacyRttUrl("/pharmacy");
    }

    @NonNull
    @Override
    public String getBenefitDataApiUrl() {
        return buildCoverageUrl("/benefitdata");
    }

    @NonNull
    @Override
    public String getAccumulatorApiUrl() {
        return buildDeductibleUrl("/accumulator");
    }

    @NonNull
    @Override
    public String getTempusSelectPaymentUrl() {
        return buildPharmacyWebUrl("/select-payment.mobile.html");
    }

    @NonNull
    @Override
    public String getPharmacyCenterHealthPaymentEligibilityCheckUrl() {
        String endPoint = "/eligibility";
        // Shares the health-account builder with getHealthPaymentBalanceUrl, so labelled URLs get
        // both an envlbl and an esb-envlbl parameter.
        return buildHealthAccountUrl(endPoint);
    }

    @NonNull
    @Override
    public String getAutoRefillExclusionList() {
        return buildPharmacyRttUrl("/autoRefillExclusionList");
    }

    @NonNull
    @Override
    public String getHowYourPlanWorksMobileUrl() {
        return getWebBaseUrlForCurrentLocale() + "/secure/coverage-costs/how-your-plan-works.mobile.html";
    }

    @NonNull
    @Override
    public String getBenefitSummaryMobileUrl() {
        return getWebBaseUrlForCurrentLocale() + "/secure/coverage-costs/benefit-summary.mobile.html";
    }

    @NonNull
    @Override
    public String getDataSharingAuthUrl() {
        return getWebBaseUrlForCurrentLocale() + "/secure/profile/data-sharing-authorization.mobile.html";
    }

    @NonNull
    @Override
    public String getMessageCenterBffUrlNewMessage() {
        String namespace = "/createmessage";
        return buildComposeMessageUrl(namespace);
    }

    @NonNull
    @Override
    public String getMessageCenterBffUrlGetMessageList() {
        // An empty endpoint makes this the bare "/messages" resource of the message-center BFF.
        return buildMessagesUrl("");
    }

    @NonNull
    @Override
    public String getMessageCenterBffUrlGetMessageDetails(int messageId) {
        String endPoint = "/message/" + messageId;
        return buildMessageCenterUrl(endPoint);
    }

    @NonNull
    @Override
    public String getMessageCenterBffUrlGetMessageAttachment() {
        ApiVersion version = ApiVersion.ONE;
        // Priority order: an explicit attachment environment parameter, then the bluemix space
        // when labelled, then the plain BFF URL. Every branch passes through the attachment UAT
        // rewrite.
        if (attachmentEnvironment != null){
            return applyAttachmentUatRewrite(buildAttachmentUrl(version, attachmentEnvironment.getEnvironmentParam()));
        }
        else if(hasEnvironmentLabel()){
            return applyAttachmentUatRewrite(buildAttachmentUrl(version, bluemixEnvironment.getSpaceAsUrlParam()));
        } else {
            return applyAttachmentUatRewrite(buildBffUrl(MESSAGE_CENTER_PATH + "mc-bff-attachment/", version, "/message/attachment"));
        }
    }

    public final String buildAttachmentUrl(ApiVersion version, String spaceOrEnvLabel){
        String endPoint = "/message/attachment";
        String namespace = buildEsbBffUrl(MESSAGE_CENTER_PATH + "mc-bff-attachment/", version, endPoint);
        // Always appends "?envlbl=", so this assumes buildEsbBffUrl produced a URL with no query
        // yet, which holds for the fixed endpoint used here.
        return namespace + "?envlbl=" + spaceOrEnvLabel;
    }

    @NonNull
    @Override
    public String getMessageCenterUrlGetMessageHeader() {
        // Uses the versioned service base with ONE_ONE rather than a BFF namespace.
        return buildMycareUrl(true, ApiVersion.ONE_ONE, "/messages");
    }

    @NonNull
    @Override
    public String getMessageCenterBffUrlGetAdvice() {
        return buildMessagesUrl("/recipients");
    }

    @NonNull
    @Override
    public String getMessageCenterBffUrlGetMessageConfig() {
        return buildMessageCenterUrl("/messageConfig");
    }

    @NonNull
    @Override
    public String getMessageCenterUrlNewFeedback() {
        return buildMessageUrl();
    }

    @NonNull
    @Override
    public String getMessageCenterWebviewBaseUrl() {
        return getWebBaseEnglishUrl() + "/";
    }

    @NonNull
    @Override
    public String getMessageKanaEmailAddress() {
        // kanaEmailAddress is taken from the configuration as is; this call dereferences it and
        // fails if it is null.
        return kanaEmailAddress.getEmailAddress();
    }

    @NonNull
    @Override
    public String getMessageManagementUrl() {
        return buildBffUrl(MESSAGE_CENTER_PATH_ATTACHMENT, ApiVersion.ONE, "/messages");
    }

    @NonNull
    @Override
    public String getBuildCIAMLoginInterruptUrl() {
        // The HQAB variant is redirected to the LOAD base URL and LOAD space. Any other
        // environment uses apigeeBffBaseUrl and requires bluemixEnvironment to be non-null.
        String base = urlPathParam != null && urlPathParam.equals(DevelopmentEnvironmentVariant.HQAB.getUrlVariant()) ?
                ApigeeEnvironment.LOAD.getBaseUrl() : getApigeeBffBaseUrl();
        String space = urlPathParam != null && urlPathParam.equals(DevelopmentEnvironmentVariant.HQAB.getUrlVariant()) ?
                BluemixEnvironment.LOAD.getSpace() : bluemixEnvironment.getSpace();
        // Trace with label "P", base "B" and space "S": buildEsbCareUrl returns
        // "Bkp/esb-envlbl/P/care/" + "S" + CIAM_LOAD_PATH + "P", so the interrupt URL ends with
        // "?envlbl=P".
        return buildEsbCareUrl(base, space + CIAM_LOAD_PATH);
    }

    @NonNull
    @Override
    public String getMemberTransitionURL() {
        String endPoint = "/member-transition";
        String namespace = "ehpe-member-transition-bff/";
        return buildBffUrl(namespace, ApiVersion.ONE, endPoint);
    }

    @VisibleForTesting
    public String getNonSecureApigeeBffBaseUrl() {
        return nonSecureApigeeBffBaseUrl;
    }

    @Override
    @Nullable
    public String getEnvironmentHeaderValue() {
        return environmentHeaderValue;
    }

    @Override
    @Nullable
    public String getUisEnvironmentHeaderValue() {
        return uisEnvironmentHeaderValue;
    }

    @NonNull
    @Override
    public String getMyCareTeamBffUrl() {
        return buildBffUrl("wlcmctr/wlcmctr-bff-mycareteam/", ApiVersion.ONE, "/mycareteam");
    }

    @NonNull
    @Override
    public String getKpathScheduleMultipleApptUrl() {
        // Reuses the SCAL builder, so this path is prefixed with the southern-california
        // directory.
        return buildScalSecureAppointmentUrl("multibooking/choose-patient.mobile.html");
    }

    @NonNull
    @Override
    public String getGmwTaskUrl() {
        return buildBffUrl("tasktracker/", ApiVersion.ONE, "/tasks");
    }

    @NonNull
    @Override
    public String getGmwSetTaskUrl() {
        return buildBffUrl("tasktracker/", ApiVersion.ONE, "/updateTasks");
    }

    @NonNull
    @Override
    public String getProfileUrl() {
        return buildBffUrl("foundation-services/kpmobile-foundation-bff-pnp/", ApiVersion.ONE, "/profile");
    }

    @NonNull
    @Override
    public String getPreferencesUrl(boolean isMetadata) {
        return buildFoundationUrl(isMetadata ? "/metadata" : "/preferences");
    }

    @NonNull
    @Override
    public String getMemberSignOnUrl() {
        return buildBffUrl("foundation-services/mobile-bff-kpmobileuserentitlements/", ApiVersion.ONE, "/membersignon");
    }

    @NonNull
    @Override
    public String getUnlinkAccountUrl() {
        return buildBffUrl("foundation-services/mobile-bff-kpmobileuserentitlements/", ApiVersion.ONE, "/unlinkedaocs");
    }

    @NonNull
    @Override
    public String getLinkAccountUrl() {
        return buildBffUrl("foundation-services/mobile-bff-kpmobileuserentitlements/", ApiVersion.ONE, "/linkaocs");
    }

    @NonNull
    @Override
    public String getCrossRegionRoleMapping() {
        return buildBffUrl("foundation-services/mobile-bff-kpmobileuserentitlements/", ApiVersion.ONE, "/rolemapping");
    }

    @NonNull
    @Override
    public String getProxyPreferencesUrl() {
        return buildBffUrl("foundation-services/kpmobile-foundation-bff-pnp/", ApiVersion.ONE, "/getProxyPreferences");
    }

    @NonNull
    @Override
    public String getIbmClientId() {
        return ibmClientId;
    }

    @NonNull
    @Override
    public String getOauthBaseURL() {
        return oauthBaseUrl;
    }

    @Override
    @NonNull
    public String getMsgsScheduleAppointmentUrl() {
        return buildAEMUrl("/secure/appointments/schedule.mobile.html");
    }

    @NonNull
    @Override
    public String getWaitListsWebViewUrl() {
        return buildSecureAppointmentUrl("waitlists.mobile.html");
    }

    @NonNull
    @Override
    public String getPastVisitWebViewUrl() {
        return buildSecureAppointmentUrl("past-visits.mobile.html");
    }

    @NonNull
    @Override
    public String getDirectScheduleWebViewUrl() {
        return buildSecureAppointmentUrl("schedule.mobile.html");
    }

    @Override
    @NonNull
    public String evisitsWebViewUrl(String evisitsDeeplinkUrl) {
        // A null deeplink gives the default e-visits page; a non-null deeplink is treated as a
        // path and appended to the locale web base, so it must start with '/'.
        return evisitsDeeplinkUrl == null
                ? buildSecureAppointmentUrl("e-visits.mobile.html")
                : buildAEMUrl(evisitsDeeplinkUrl);
    }

    @NonNull
    @Override
    public String getReferralHistoryWebViewUrl() {
        return buildSecureAppointmentUrl("referrals.mobile.html");
    }

    @NonNull
    @Override
    public String getKpathScheduleAnAppointmentWebViewUrl() {
        return buildSecureAppointmentUrl("medical.mobile.html?choosePCP=yes&native_eVisits=yes");
    }

    @NonNull
    @Override
    public String getMCBillPayWebViewUrl(@NonNull final String deploymentDescriptor) {
        // The region code comes from getRegionCodeFromDescriptor, so a descriptor that does not
        // match its pattern throws IllegalArgumentException instead of producing a URL.
        final String region = getRegionCodeFromDescriptor(deploymentDescriptor);
        return buildAEMUrl("/hconline/" + region + "/inside.asp?mode=accountsummary&mobile=1");
    }

    @NonNull
    @Override
    public String getSubmitClaimUrl() {
        return submitClaimUrl;
    }

    @NonNull
    @Override
    public String getSubmitClaimSelfFundedUrl() {
        return submitClaimSelfFundedUrl;
    }

    @NonNull
    @Override
    public String getKpathScheduleAHealthClassWebViewUrl() {
        return buildSecureAppointmentUrl("class.mobile.html");
    }

    @NonNull
    @Override
    public String getDrugEncyclopediaUrl(@NonNull String drugName) {
        // The "%s%s" format only concatenates, so the drug name directly follows "drug.mobile."
        // with no escaping.
        String hscNumber = String.format("%s%s", "/health-wellness/drug-encyclopedia/drug.mobile.", drugName);
        return buildAEMUrl(hscNumber);
    }

    @NonNull
    @Override
    public String getFindDoctorBffSearchUrl() {
        String pnlBffName = "doctorSearch";
        return buildDoctorUrl(pnlBffName);
    }

    @NonNull
    @Override
    public String getFindDoctorBffProviderDetails() {
        String pnlBffName = "doctorDetails";
        return buildDoctorUrl(pnlBffName);
    }

    @NonNull
    @Override
    public String getFindDoctorBffFetchEmpanelment() {
        String pnlBffName = "empanelment";
        return buildEmpanelmentUrl(pnlBffName);
    }

    @NonNull
    @Override
    public String getFindDoctorBffUpdateEmpanelment() {
        String pnlBffName = "updateempanelment";
        return buildEmpanelmentUrl(pnlBffName);
    }

    @NonNull
    @Override
    public String getFindDoctorBffSubmitProxyEmpanelment() {
        String pnlBffName = "kanaempanelment";
        return buildEmpanelmentUrl(pnlBffName);
    }

    @NonNull
    @Override
    public String getFindDoctorBffProviderReviews() {
        String pnlBffName = "doctorReview";
        return buildDoctorUrl(pnlBffName);
    }

    @Override
    @NonNull
    public String getRxPlaceOrder(@NonNull String path) {
        // The label is always joined with '?', so the path argument is expected to carry no query
        // of its own; the value comes from getEnvSpaceParam, which switches HREG variants to the
        // LOAD space.
        String url = buildEsbBffUrl("pharmacy-microservices/rx-place-order-bff/", ApiVersion.ONE, "/" + path);
        if (hasEnvironmentLabel()) {
            url += QUESTION_MARK + ENVIRONMENT_LABEL + getEnvSpaceParam();
        }
        return url;
    }

    @NonNull
    @Override
    public String getFindDoctorPhotoUrl() {
        // Relative doctor photo paths are resolved against the English web base regardless of app
        // language.
        return getWebBaseEnglishUrl();
    }

    @NonNull
    @Override
    public String getCareGapsDashboardBffUrl() {
        return buildBffUrl("pnl/mobile-bff-kpmobilecaregaps/", ApiVersion.ONE, "/checkcaregaps");
    }

    @NonNull
    @Override
    public String getDynamicCareGapsUrl() {
        return buildBffUrl("pnl/mobile-bff-kpmobilecaregaps/", ApiVersion.ONE, "/caregaps");
    }

    @NonNull
    @Override
    public String getOnPremCareGapsUnAuthenticatedBffUrl() {
        return buildNonSecureUrl("pnl/mobile-bff-kpmobilecaregaps/", ApiVersion.ONE, "/verify_care_gaps");
    }

    @NonNull
    @Override
    public String getSingleBillingOfficeFaqWebUrl() {
        return getWebBaseUrlForCurrentLocale() + "/support/pay-bills/medical-bills";
    }

    @NonNull
    @Override
    public String getHelpPayingYourBillsUrl() {
        return getWebBaseUrlForCurrentLocale() + "/help-paying-your-bill";
    }

    @NonNull
    @Override
    public String getPharmacyTrialClaimsBffUrl(boolean isEligibilityCallNeeded) {
        // The flag only selects the BFF namespace; the endpoint and version are the same for both
        // branches, and the order status and prescriptions getters below follow the same pattern.
        String namespace = isEligibilityCallNeeded ? "pharmacy-microservices/rx-bff-kpmobilecostestimates/" : "pharmacy-microservices/rx-bff-kpmobilepharmacy/";
        String endPoint = "/costestimates";
        return buildBffUrl(namespace, ApiVersion.ONE, endPoint);
    }

    @NonNull
    @Override
    public String getPharmacyOrderStatusUrl(boolean isEligibilityCallNeeded) {
        String endPoint = "/orderstatus";
        String namespace = isEligibilityCallNeeded ? "orderstatus-microservices/rx-bff-kpmobileorderstatus/"
                : "pharmacy-microservices/rx-bff-kpmobilepharmacy/";
        return buildBffUrl(namespace, ApiVersion.ONE, endPoint);
    }

    @NonNull
    @Override
    public String getPharmacyBffGetPrescriptions(boolean isEligibilityCallNeeded) {
        String namespace = isEligibilityCallNeeded ? "pharmacy-microservices/rx-bff-kpmobile-prescriptions/"
                : "pharmacy-microservices/rx-bff-kpmobilepharmacy/";
        String endPoint = "/prescriptions";
        return buildBffUrl(namespace, ApiVersion.ONE, endPoint);
    }

    @NonNull
    @Override
    public String getPharmacyFindByRxBffUrl() {
        String endPoint = "/rxdetails";
        return buildPharmacyRxUrl(endPoint);
    }

    @NonNull
    @Override
    public String getSubmitRfiUrl() {
        String endPoint = "/rfi";
        String namespace = "my-coverage-and-costs/mcc-claim-bff/";
        return buildBffUrl(namespace, ApiVersion.ONE, endPoint);
    }

    @NonNull
    @Override
    public String getPharmacyPaymentBFFUrl() {
        String endPoint = "/payment";
        return buildPharmacyRxUrl(endPoint);
    }

    @NonNull
    @Override
    public String getPharmacyOrderPaymentBFFUrl() {
        String path = "/orderpayment";
        return buildPharmacyRxUrl(path);
    }

    @NonNull
    @Override
    public String getPlaceOrderBffUrl() {
        return buildPharmacyRxUrl("/placeorder");
    }

    @NonNull
    @Override
    public String getShareEverywhereUrl(@NonNull String deploymentDescriptor) {
        String regionCode = getRegionCodeFromDescriptor(deploymentDescriptor);
        // For example, with region code "jk" the path becomes "/jk/ShareEverywhere/GenerateCode"
        // on the locale web base.
        return getWebBaseUrlForCurrentLocale() + String.format("/%s/ShareEverywhere/GenerateCode", regionCode);
    }

    @NonNull
    @Override
    public String getPharmacyAddressBFFUrl(){
        String namespace = "digital-shared-services/fs-adpt-addressvalidation/";
        return buildBffUrl(namespace, ApiVersion.ONE, "/address");
    }

    @Override
    @NonNull
    public String getGetPreventiveCareGapsBffUrl() {
        String endPoint = "/caregaps";
        String namespace = "bhprvntcaregapsbff/";
        return buildEsbBffUrl(namespace, ApiVersion.ONE, endPoint);
    }

    @Override
    @NonNull
    public String getMmrTestResultListDataTileUrl(@NonNull final String deploymentDescriptor) {
        String url = "clinical/testresults?lang=%s";
        // The full language name is lowercased with the device's default locale and inserted into
        // the lang query, and the region code is put in front by getEpicDataTilePath.
        String language = LocaleUtil.getFullLanguageOrDefaultFromIdentifier(LocaleUtil.getAppLanguageOrDefault()).toLowerCase(Locale.getDefault());
        language = String.format(url, language);
        return getWebBaseUrlForCurrentLocale() + getEpicDataTilePath(language, deploymentDescriptor);
    }

    @NonNull
    @Override
    public String getMmrEyewearPrescriptionsDataTileUrl() {
        return getWebBaseUrlForCurrentLocale() + "/secure/medical-record/vision-prescriptions.mobile.html";
    }

    @NonNull
    @Override
    public String getMMRUpcomingTestsWebViewUrl(@NonNull String regionCode) {
        final String hostedContent = "inside.asp?lang=%s&mode=showrep&submode=upcomingorders&mobile=1";
        // regionCode is passed where getEpicDataTilePath expects a deployment descriptor, so it
        // must match the descriptor pattern or the call throws; the result adds "/hconline" before
        // the region segment.
        return getWebBaseUrlForCurrentLocale() + "/hconline" + getEpicDataTilePath(String.format(hostedContent, LocaleUtil.getAppLanguageOrDefaultQueryString()), regionCode);
    }

    @NonNull
    @Override
    public String getMMRLettersUrl(@NonNull final String deploymentDescriptor) {
        String hostedContent = "inside.asp?lang=%s&mode=letters&mobile=1";
        hostedContent = String.format(hostedContent, LocaleUtil.getAppLanguageOrDefaultQueryString());
        return getWebBaseUrlForCurrentLocale() + getEpicDataTilePath(hostedContent, deploymentDescriptor);
    }

    @VisibleForTesting
    public String getApigeeBffBaseUrl() {
        return apigeeBffBaseUrl;
    }

    @VisibleForTesting
    public String getEpicDataTilePath(String dataTilePath, String deploymentDescriptor) {
        // Yields "/" + region + "/" + path. For example, descriptor "abc:de:fghijkl" with path "x"
        // gives "/jk/x".
        return String.format("/%s/%s", getRegionCodeFromDescriptor(deploymentDescriptor) ,dataTilePath);
    }

    @NonNull
    @Override
    public String getMMRLearnMoreWebViewUrl(@NonNull String partUrl) {
        return getWebBaseUrlForCurrentLocale() + partUrl;
    }

    @Override
    @NonNull
    public String getPharmacyBffLastDispensedRxDetails() {
        String endPoint = "/lastdispensedrx";
        return buildPharmacyRxUrl(endPoint);
    }

    @NonNull
    @Override
    public String getRescheduleDataTileUrl(@NonNull final String deploymentDescriptor,@NonNull final String message) {
        final String path = "Scheduling?workflow=reschedule&csn=%s";
        // The csn is formatted into the query unencoded and placed after the region segment.
        return getWebBaseUrlForCurrentLocale() + getEpicDataTilePath(String.format(path, message), deploymentDescriptor);
    }

    @NonNull
    @Override
    public String getDetailedMedicalRecordUrl() {
        return getWebBaseUrlForCurrentLocale() + "/secure/request-medical-info.mobile.html#/medicalrecords";
    }

    @Override
    @NonNull
    public String getDetailedMedicalRecordUrlForRomi() {
        return getWebBaseUrlForCurrentLocale() + "/secure/request-medical-info/patient-record-request.mobile.html#/medicalrecords";
    }

    @Override
    @NonNull
    public String getEstimatedWaitChatUrl() {
        // The chat URLs are built without an envlbl query and are then only adjusted by the chat
        // path rewrites.
        return applyChatEnvironmentRewrite(buildEsbBffUrl(SERVICE_KANA_CHAT_PATH, ApiVersion.ONE, "/internal_statistic/queue_wait_time"));
    }

    @NonNull
    @Override
    public String getEpicAppointmentBffUrl() {
        return buildBffUrl("appointment-center/apptctr-bff-kpmobileappts/", ApiVersion.ONE,"/" + "appointments");
    }

    @NonNull
    @Override
    public String getEpicAppointmentBffUrlCancel() {
        return buildBffUrl("appointment-center/apptctr-bff-kpmobileappts/", ApiVersion.ONE,"/" + "cancelAppointment");
    }

    @NonNull
    @Override
    public String getEpicAppointmentBffUrlCancelReasons() {
        return buildBffUrl("appointment-center/apptctr-bff-kpmobileappts/", ApiVersion.ONE,"/" + "cancelAppointmentReasons");
    }

    @NonNull
    @Override
    public String getEpicAppointmentBffUrlConfirm() {
        return buildBffUrl("appointment-center/apptctr-bff-kpmobileappts/", ApiVersion.ONE,"/" + "confirmAppointment");
    }

    @NonNull
    @Override
    public String getPviUrl() {
        return buildBffUrl("appointment-center/apptctr-bff-kpmobileappts/", ApiVersion.ONE, "/" + "postVisitInfo");
    }

    @NonNull
    @Override
    public String getPatientVisitGuideBffUrl() {
        return buildAppointmentCenterUrl("patientvisitguide");
    }

    @NonNull
    @Override
    public String getReScheduleAppointmentNcalUrl(@NonNull String csn) {
        String path = NCAL_SCHEDULE_DIRECTORY +"northern-california/secure/appointments/schedule-appointment/appointment?uri=appt:reschedule" + csn;
        return buildAEMUrl("/northern-california/secure" + "/appointments" + path);
    }

    @NonNull
    @Override
    public String getReScheduleHealthClassNcalUrl(@NonNull String csn) {
        // The Spanish page is selected by inserting "es/" right after "#/" in the fragment;
        // English or default leaves that part empty. The csn is appended after "appt:reschedule"
        // with no separator.
        String path = String.format("/northern-california/secure/appointments/schedule-appointment.mobile.html#/%snorthern-california/secure/appointments/schedule-appointment/class?uri=appt:reschedule",
                LocaleUtil.isAppLanguageEnglishOrDefault() ? "" : "es/");
        return buildAEMUrl(path + csn);
    }

    @NonNull
    @Override
    public String getScheduleAppointmentNcalUrl() {
        return buildAEMUrl("/northern-california/secure/appointments/schedule-appointment.mobile.html");
    }

    @NonNull
    @Override
    public String getScheduleHealthClassNcalUrl() {
        return buildAEMUrl("/northern-california/secure/appointments/schedule-appointment.mobile.html#/class");
    }

    @NonNull
    @Override
    public String getEncryptedCsnIdUrl() {
        return buildBffUrl("appointment-center/apptctr-bff-kpmobileappts/", ApiVersion.ONE,"/" + "encryptidentifier");
    }

    @NonNull
    @Override
    public String getArrivalStatusBffUrl() {
        return buildBffUrl("appointment-center/apptctr-bff-kpmobileappts/", ApiVersion.ONE,"/" + "patientarrivalstatus");
    }

    @Override
    @NonNull
    public String getChatWithMemberServicesUrl() {
        return applyChatEnvironmentRewrite(buildEsbBffUrl(SERVICE_KANA_CHAT_PATH, ApiVersion.ONE, "/chat/ChatInbound"));
    }

    @Override
    @NonNull
    public String getChatWithMemberServicesFileUploadDownloadUrl() {
        return applyChatEnvironmentRewrite(buildEsbBffUrl(SERVICE_KANA_CHAT_PATH, ApiVersion.ONE, "/chat/ChatInbound"));
    }

    @Override
    @NonNull
    public String getActiveChatUrl() {
        return applyChatEnvironmentRewrite(buildEsbBffUrl(SERVICE_KANA_CHAT_PATH, ApiVersion.ONE, "/chat/activeChat"));
    }

    @Override
    @NonNull
    public String getUserPhoneNumbers() {
        return buildUrl(true, "/phone");
    }

    @NonNull
    @Override
    public String getDmcBffDetailsUrl() {
        return buildDmcUrl("memcard");
    }

    @Override
    @NonNull
    public String getDmcBffPhotoUrl() {
        return buildDmcUrl("memberphoto");
    }

    @Override
    @NonNull
    public String getDmcCoBrandedLogoImageBaseUrl() {
        return getWebBaseEnglishUrl();
    }

    @NonNull
    @Override
    public String getDmcBffEmailConsentLoggingUrl() {
        return buildDmcUrl("emailconsent");
    }

    @NonNull
    @Override
    public String getMigrationStatus() {
        String namespace = "my-coverage-and-costs/mcc-bff-envconfig/";
        String endPoint = "/migrationstatus";
        return buildBffUrl(namespace, ApiVersion.ONE, endPoint);
    }

    @NonNull
    @Override
    public String getCompleteWebUrlFromPartUrl(@NonNull String endPoint) {
        return getWebBaseUrlForCurrentLocale() + endPoint;
    }

    @Override
    @NonNull
    public String getNcalAppointmentListBffUrl() {
        return buildBffUrl("appointment-center/apptctr-bff-kpmobilenams/", ApiVersion.ONE, "/" + "appointments");
    }

    @Override
    @NonNull
    public String getNcalAppointmentUrl() {
        return buildMycareUrl(true, ApiVersion.TWO_ZERO, "/ncal/session");
    }

    @Override
    @NonNull
    public String getNcalAppointmentUrlSchedule() {
        return buildNcalAppointmentUrl("");
    }

    @Override
    @NonNull
    public String getNcalAppointmentUrlReschedule() {
        return buildNcalAppointmentUrl("");
    }

    @Override
    @NonNull
    public String getNcalAppointmentUrlDemographic() {
        return buildNcalAppointmentUrl("/demographic");
    }

    @Override
    @NonNull
    public String getNcalAppointmentUrlFacility() {
        // Uses the unversioned "/care/" directory and ends with "region=" so the caller appends
        // the region value.
        return buildUrl(false, "/facilities" + "?region=");
    }

    @Override
    @NonNull
    public String getNcalAppointmentUrlGetPurpose() {
        return buildNcalAppointmentUrl("/purposescripts");
    }

    @Override
    @NonNull
    public String getNcalAppointmentUrlGetSlot() {
        return buildNcalAppointmentUrl("/slots");
    }

    @Override
    @NonNull
    public String getNcalAppointmentBffCancelUrl() {
        return buildBffUrl("appointment-center/apptctr-bff-kpmobilenams/", ApiVersion.ONE, "/" + "cancelappointment");
    }

    @Override
    @NonNull
    public String getAlertsUrl() {
        return buildBffUrl("welcome-center-mmr/wlcmctr-bff-kpmobilealerts/", ApiVersion.ONE, "/" + "alerts");
    }

    @Override
    @NonNull
    public String getWaitTimeUrl() {
        String endPoint = "/facilitysvc/facility";
        // Uses buildBffUrlRaw, so no envlbl query is added even in labelled environments.
        return buildBffUrlRaw("api/kpd/siae/kpdfdl2epicaz/", ApiVersion.ONE_RH, endPoint);
    }

    @Override
    @NonNull
    public String getWaitTimeAppointmentBffDexCareUrl() {
        // Passing true selects the raw base with no space segment, plus the envlbl query when
        // labelled.
        return buildBffUrlConditional(APPOINTMENT_CENTER_PATH + "apptctr-bff-dexcare/", ApiVersion.ONE, "/waittime", true);
    }

    @NonNull
    @Override
    public String getCostInventoryFindByRxUrl() {
        String namespace = buildEsbBffUrl("pharmacy-microservices/rx-cost-inventory-bff/", ApiVersion.ONE, "/findByRx");
        // Always joined with '?', which works because "/findByRx" has no query; the value is the
        // bluemix space parameter, not urlPathParam.
        return hasEnvironmentLabel() ? namespace + QUESTION_MARK + ENVIRONMENT_LABEL + bluemixEnvironment.getSpaceAsUrlParam() : namespace;
    }

    @NonNull
    @Override
    public String getRxTransferBffSubmitApi() {
        String endPoint = "/rxtransferform";
        return buildPharmacyRxUrl(endPoint);
    }

    @NonNull
    @Override
    public String getRxTransferHistoryUrl() {
        String endPoint = "/rxtransferhistory";
        return buildPharmacyRttUrl(endPoint);
    }

    @NonNull
    @Override
    public String getPharmacyEligibilityBffUrl() {
        String endPoint = "/rapiddeliveryeligibility";
        return buildPharmacyRxUrl(endPoint);
    }

    @NonNull
    @Override
    public String getSpecialityListUrl() {
        String endPoint =  "/listspecialty";
        return buildBffUrl("costestimation/", ApiVersion.ONE, endPoint);
    }

    @NonNull
    @Override
    public String getPendingClaimSummaryUrl() {
        String endPoint = "/claimsummaryV2";
        return buildBffUrl("my-coverage-and-costs/mcc-claim-bff/", ApiVersion.ONE, endPoint);
    }

    @NonNull
    @Override
    public String getAppUpgradeUrl() {
        String endPoint = "/app-config";
        return buildAppConfigUrl(endPoint);
    }

    @NonNull
    @Override
    public String getContentConfigUrl() {
        String endPoint = "/content-config";
        return buildAppConfigUrl(endPoint);
    }

    @NonNull
    @Override
    public String getMyChartBillPayURL() {
        String endPoint = "/currentbalance";
        return buildBillDetailsUrl(endPoint);
    }

    @NonNull
    @Override
    public String getPaymentHistoryUrl() {
        String endPoint = "/paymenthistory";
        return buildBffUrl("payment_sts/paymentsts_biz_paymenthistoryservice/", ApiVersion.ONE_R, endPoint);
    }

    @NonNull
    @Override
    public String getUpdateRefillReminderUrl() {
        String endPoint = "/setenrollmentstatus";
        return buildPharmacyRxUrl(endPoint);
    }

    @NonNull
    @Override
    public String getTravelCenterUlPath() {
        return getWebBaseUrlForCurrentLocale() + "/get-care/traveling.mobile.html";
    }

    @NonNull
    @Override
    public String getMyChartSchedulingTicketUrl() {
        String url = "/secure/appointments/tickets";
        return buildAEMUrl(url);
    }

    @NonNull
    @Override
    public String getHealthSummaryBffUrl() {
        return buildBffUrl("welcome-center-mmr/wlcmctr-bff-kpmobilemmr/", ApiVersion.ONE,"/"  + "healthsummary");
    }

    @NonNull
    @Override
    public String getPrescriptionQRCodeUrl(@NonNull String prescriptionId) {
        String url = "/secure/pharmacy/pickup-order-details.mobile.html?pharmacyId=";
        String prescriptionPartUrl = String.format("%s%s", url, prescriptionId);
        return buildAEMUrl(prescriptionPartUrl);
    }

    @NonNull
    @Override
    public String getYourPlanInformationUrl() {
        return buildBffUrl("my-coverage-and-costs/kpmobilebff-mmc/", ApiVersion.ONE, "/" + "mymedicalcoverage");
    }

    @NonNull
    @Override
    public String getDraftMessageDetailUrl(@NonNull String messageId) {
        String endPoint = "/messages/" + messageId ;
        return buildBffUrl(MESSAGE_CENTER_PATH_ATTACHMENT, ApiVersion.ONE, endPoint);
    }

    @NonNull
    @Override
    public String getUpdateDraftMessageUrl(@NonNull String messageId) {
        String endPoint = "/messages/" + messageId ;
        return buildBffUrl(MESSAGE_CENTER_PATH_ATTACHMENT, ApiVersion.ONE, endPoint);
    }

    @NonNull
    @Override
    public String getDeleteAttachmentUrl(@NonNull String messageId, @NonNull String attachmentId) {
        String endPoint = "/messages/" + messageId + "/attachments/" + attachmentId ;
        return buildBffUrl(MESSAGE_CENTER_PATH_ATTACHMENT, ApiVersion.ONE, endPoint);
    }

    @NonNull
    @Override
    public String getAuditLogSubmitUrl() {
        return buildMycareUrl(true, ApiVersion.ONE_ZERO, "/audit");
    }

    @NonNull
    @Override
    public String getPaperlessPreferencesUrl() {
        String endPoint = "/preferences";
        return buildBffUrl("foundation-services/kpmobile-foundation-bff-pnp/", ApiVersion.ONE, endPoint);
    }

    @NonNull
    @Override
    public String getPaperlessPromptsUrl() {
        return applyHppIdcRewrite(buildBffUrl("prompt-bff/", ApiVersion.ONE, "/promptslist"));
    }

    @NonNull
    @Override
    public String getPaperlessWebviewUrl() {
        return getWebBaseUrlForCurrentLocale() + "/secure/profile/paperless-preferences.mobile.html";
    }

    @NonNull
    @Override
    public String getUpdateDeviceProfileUrl() {
        return buildBffUrl("foundation-services/kpmobile-foundation-bff-pnp/", ApiVersion.ONE, "/deviceappprofile");
    }

    @Override
    @NonNull
    public String getVideoVisitNowUrl() {
        return buildAEMUrl("/secure/appointments/video-visit-now.mobile.html");
    }

    @NonNull
    @Override
    public String getPapUrl() {
        return buildMedicalRecordUrl("personal-action-plan.mobile.html");
    }

    @NonNull
    @Override
    public String getFmlaUrl() {
        return getWebBaseUrlForCurrentLocale() + "/secure/request-medical-info.mobile.html#/fmla";
    }

    @NonNull
    @Override
    public String getSdiUrl() {
        return getWebBaseUrlForCurrentLocale() + "/secure/request-medical-info.mobile.html#/sdi";
    }

    @NonNull
    @Override
    public String getEnterpriseBookingConfirmAppointmentUrl() {
        return buildBffUrl("appointment-center/apptctr-bff-entrbooking/", ApiVersion.ONE, "/" + "appointment");
    }

    @NonNull
    @Override
    public String getEnterpriseBookingGetFacilitiesUrl() {
        return buildBffUrl("appointment-center/apptctr-bff-entrbooking/", ApiVersion.ONE, "/" + "facilities");
    }

    @NonNull
    @Override
    public String getEnterpriseBookingGetNewCostEstimateUrl() {
        return buildBffUrl("appointment-center/apptctr-bff-entrbooking/", ApiVersion.ONE, "/" + "costestimate");
    }

    @NonNull
    @Override
    public String getEnterpriseBookingMyCareTeamBffUrl() {
        return buildBffUrl("appointment-center/apptctr-bff-entrbooking/", ApiVersion.ONE, "/" + "careteam");
    }

    @NonNull
    @Override
    public String getEnterpriseBookingMyCareTeamSlotsUrl() {
        return buildBffUrl("appointment-center/apptctr-bff-entrbooking/", ApiVersion.ONE, "/" + "slots");
    }

    @NonNull
    @Override
    public String getEnterpriseBookingUserInfoUrl() {
        return buildBffUrl("appointment-center/apptctr-bff-entrbooking/", ApiVersion.ONE, "/" + "userinfo");
    }

    @NonNull
    @Override
    public String getKpWaWebBaseUrl() {
        return "https://member-portal.example/wa";
    }

    @NonNull
    @Override
    public String getBillPayBaseUrlViewBill() {
        return getWebBaseEnglishUrl() + "/health/mypoc?uri=medBills:accBill";
    }

    @NonNull
    @Override
    public String getGoPaperlessPath() {
        return getWebBaseUrlForCurrentLocale() + "/secure-experience-fragments/prompts/paperless-modal/webview.mobile.html";
    }

    @Override
    @NonNull
    public PexipEnvironment getPexipConfiguration() {
        // A missing pexip environment defaults to QA, so this never returns null.
        return pexipEnvironment == null ? PexipEnvironment.QA : pexipEnvironment;
    }

    @NonNull
    @Override
    public String getMfaEnrollmentUrl() {
        return buildBffUrl("ciam/mfa_enrollment_service/", ApiVersion.TWO, "/mfaEnrollment");
    }

    @NonNull
    @Override
    public String getMfaEnrollmentAllUrl() {
        return buildBffUrl("ciam/mfa_enrollment_service/", ApiVersion.TWO, "/mfaEnrollmentALL");
    }

    @Override
    public String getMfaRiskAdaptiveUrl() {
        return buildBffUrl("ciam/mfa_enrollment_service/", ApiVersion.TWO, "/mfaRiskAdaptive");
    }

    @Override
    public boolean isEnvironmentProd() {
        // Enum identity comparison: a null apigeeEnvironment is simply not production.
        return ApigeeEnvironment.PROD == apigeeEnvironment;
    }

    @NonNull
    @Override
    public String getProxyInfoUrl() {
        return buildMycareUrl(true, ApiVersion.TWO_ZERO, "/proxyinformation");
    }

    @NonNull
    @Override
    public String getFindCareNowUrl(@NonNull String deploymentDescriptor) {
        String regionCode = getRegionCodeFromDescriptor(deploymentDescriptor);
        // Throws for a malformed descriptor; otherwise, for example, "jk" gives
        // "/jk/Scheduling/OnMyWay/PostLogin" on the locale web base.
        return getWebBaseUrlForCurrentLocale() + "/" + regionCode + "/Scheduling/OnMyWay/PostLogin";
    }

    @VisibleForTesting
    public String buildScalSecureAppointmentUrl(String endPart) {
        // Each SCAL page goes through buildAEMUrl, so the locale web base is chosen at call time.
        return buildAEMUrl(SOUTHERNCA + "/secure/appointments/" + endPart);
    }

    @NonNull
    public String getScalKpathScheduleMultipleApptUrl() {
        return buildScalSecureAppointmentUrl("multibooking/medical.mobile.html?");
    }

    @NonNull
    public String getScalKpathScheduleHealthClassUrl() {
        return buildScalSecureAppointmentUrl("class.mobile.html?");
    }

    @NonNull
    @Override
    public String getScalRescheduleHealthClassDataTileUrl(@NonNull String epicId,
                                                          @NonNull String visitTypeId,
                                                          @NonNull String date,
                                                          @NonNull String time) {
        // The schedule URL already ends with '?', so the formatted query is appended directly, for
        // example
        // "class.mobile.html?flowType=reschedule&bookingId=E&visitType=V&appointmentDate=D&appointmentTime=T".
        return getScalKpathScheduleHealthClassUrl()
                + String.format("flowType=reschedule&bookingId=%s&visitType=%s&appointmentDate=%s&appointmentTime=%s",
                epicId, visitTypeId, date, time);
    }

    @NonNull
    @Override
    public String getScalRescheduleMedicalAppointmentDataTileUrl(@NonNull String epicId,
                                                                 @NonNull String visitTypeId,
                                                                 @NonNull String date,
                                                                 @NonNull String time) {
        return getScalKpathScheduleMultipleApptUrl()
                + String.format("flowType=reschedule&bookingId=%s&visitType=%s&appointmentDate=%s&appointmentTime=%s",
                epicId, visitTypeId, date, time);
    }

    @NonNull
    @Override
    public String getPremiumCoverageSummaryUrl() {
        // The three premium URLs share this shape: the self-service base, the app language code as
        // a path segment, the plan-information page, then a fixed suffix constant.
        return getSelfServiceBaseURL() + "/" + LocaleUtil.getAppLanguageOrDefault() + "/national/secure/coverage-costs/plan-information.html" + COVERAGE_SUMMARY_URL;
    }

    @NonNull
    @Override
    public String getPremiumBillingSummaryUrl() {
        return getSelfServiceBaseURL() + "/" + LocaleUtil.getAppLanguageOrDefault() + "/national/secure/coverage-costs/plan-information.html" + BILLING_SUMMARY_URL;
    }

    @NonNull
    @Override
    public String getPremiumBillingHistoryUrl() {
        return getSelfServiceBaseURL() + "/" + LocaleUtil.getAppLanguageOrDefault() + "/national/secure/coverage-costs/plan-information.html" + BILLING_HISTORY_URL;
    }

    @NonNull
    @Override
    public String getPremiumBillingHelpWebUrl() {
        return getWebBaseUrlForCurrentLocale() + "/support/pay-bills/premium-bills.mobile.html";
    }

    @NonNull
    @Override
    public String getNotificationChannelImageUrl() {
        return getWebBaseUrlForCurrentLocale();
    }

    @NonNull
    @Override
    public String getAddAreaOfCareUrl() {
        String serviceName = "api/kpd/iam/visiting-member-service/";
        String endPointFinal = "/user/areaofcare/link";
        return buildBffUrlConditional(serviceName, ApiVersion.ONE, endPointFinal, true);
    }

    @NonNull
    @Override
    public String getAffmWebviewurl() {
        return getWebBaseUrlForCurrentLocale() + "/secure/profile/act-for-a-family-member.mobile.html#/dashboard";
    }

    @Override
    @NonNull
    public String getSecureAbsoluteOrDefaultFindDoctorPhotoUrl(@NonNull String photoUrl) {
        // An absolute photo URL is kept but switched from http to https; a relative one is
        // appended to the English web base with no separator, so it must start with '/'.
        if (isAbsoluteUrl(photoUrl)) {
            return toHttpsUrl(photoUrl);
        }
        return getFindDoctorPhotoUrl() + photoUrl;
    }

    @NonNull
    @Override
    public String getSurgeryChecklistUrl(@NonNull String regionCode) {
        return getWebBaseUrlForCurrentLocale() + "/" + regionCode + "/secure/appointments/pre-surgical-tasks.mobile.html";
    }

    @NonNull
    @Override
    public String getSurgeryInstructionsUrl(@NonNull String regionCode) {
        return getWebBaseUrlForCurrentLocale() + "/" + regionCode + "/secure/appointments/surgical-instructions.mobile.html";
    }

    @NonNull
    @Override
    public String getMyChartHippaWebUrl(@NonNull String regionCode) {
        return getWebBaseUrlForCurrentLocale() + "/" + regionCode + "/secure/profile/data-sharing-authorization/hipaa-authorization.mobile.html";
    }

    @NonNull
    @Override
    public String getMychartDataSharingAuthHealthPlanInfoUrl(@NonNull String regionCode) {
        return getWebBaseUrlForCurrentLocale() + "/" + regionCode + "/secure/profile/data-sharing-authorization/third-party-access/health-data.mobile.html";
    }

    @NonNull
    @Override
    public String getHippaWebUrl(String regionCode) {
        return getWebBaseUrlForCurrentLocale() + "/" + regionCode + "/privacy-practices.mobile.html";
    }

    @NonNull
    @Override
    public String getPremiumBillURL() {
        return buildBffUrl("mcc-bff-subscriberbilling/", ApiVersion.ONE, "/billinfo");
    }

    @NonNull
    @Override
    public String getPharmacyBenefitIndicatorUrl() {
        String endPoint = "/memberBenefitIndicators";
        return buildPharmacyRxUrl(endPoint);
    }

    @NonNull
    @Override
    public String getTempusViewWalletUrl() {
        return buildPharmacyWebUrl("/view-payment-methods.mobile.html");
    }

    @NonNull
    @Override
    public String getHealthPaymentBalanceUrl() {
        String endPoint = "/balance";
        return buildHealthAccountUrl(endPoint);
    }

    @NonNull
    @Override
    public String getPaymentMethodUrl() {
        return getWebBaseUrlForCurrentLocale() + "/secure/pharmacy/view-payment-methods.mobile.html";
    }

    @NonNull
    @Override
    public String buildInterconnectUrl(@NonNull String path1) {
        // The same three-way choice as buildEsbBffUrl, but under "/care/" instead of "/mycare/";
        // the labelled base appends the bluemix space directly.
        String baseUrl = hasEnvironmentLabel()? getApigeeBffBaseUrl() + "kp/esb-envlbl/" + urlPathParam + "/care/" + bluemixEnvironment.getSpace()
                :(apigeeEnvironment == null && bluemixEnvironment == null) ? getApigeeBffBaseUrl() : getApigeeBffBaseUrl() + "kp/care/";
        // The HPPIDC rewrite is applied to the whole URL, so "/qa/" anywhere in it, including in
        // path1, is changed.
        return applyHppIdcRewrite(baseUrl
                + "service/cd/dcaq/epicmychartmobilecareservices/v2020r/WCF/Epic.MyChartMobile/MyChartMobile.svc/esb-urn/"
                + path1);
    }

    @NonNull
    @Override
    public String getEVisits30WebViewUrl(@NonNull final String deploymentDescriptor,
                                         @Nullable final String url, @Nullable final String regionName) {
        // The descriptor is validated even when a url is supplied, so a bad descriptor throws on
        // both paths. A null url gives the default symptom-checker page.
        final String region = getRegionCodeFromDescriptor(deploymentDescriptor);
        if (url == null) {
            return buildAEMUrl("/" + region + "/inside.asp?mode=symptomchecker&mobile=1");
        }
        String encodedUrl = replaceRegionPlaceholders(url, region, regionName);
        return buildAEMUrl(encodedUrl);
    }

    @NonNull
    @Override
    public String preventiveCareDestinationWebViewUrl(@NonNull String createSource) {
        // Only the text before the first '#' and the piece after it are used; further '#' pieces
        // are dropped. For example "/a/b#tab" gives web base + "/a/b.mobile.html#tab", and an
        // empty string gives web base + ".mobile.html".
        String[] webUrlPathSplit = createSource.split("#");
        String anchor = "";
        if (webUrlPathSplit.length > 1) {
            anchor = webUrlPathSplit[1];
        }
        return preventiveCareGapsWebViewUrl(webUrlPathSplit[0], anchor);
    }

    @NonNull
    @Override
    public String preventiveCareGapsWebViewUrl(String endPoint, String tabName) {
        String url = getWebBaseUrlForCurrentLocale() + endPoint + ".mobile.html";
        // An empty tab name leaves the fragment off; a null tab name would throw here.
        if (!tabName.isEmpty()){
            url += "#" + tabName;
        }
        return url;
    }

    @NonNull
    @Override
    public String getCncMedImpactUrl() {
        return medImpactUrl;
    }

    @NonNull
    @Override
    public String getCncOptumUrl() {
        return optumUrl;
    }

    @NonNull
    @Override
    public String getCncTruvenUrl() {
        return truvenUrl;
    }

    @NonNull
    @Override
    public String getPreCheckinBaseUrl() {
        return getWebBaseEnglishUrl() + "/expresscheckin/";
    }

    @NonNull
    @Override
    public String getMyRequestUrl() {
        return getWebBaseUrlForCurrentLocale() + "/secure/request-medical-info.mobile.html#/viewrecords";
    }

    @NonNull
    @Override
    public String getMedicalInfoUrlForRomi() {
        return getWebBaseUrlForCurrentLocale() + "/secure/request-medical-info/view-medical-records.mobile.html#/viewrecords";
    }

    @NonNull
    @Override
    public String getMyDocumentsUrl(@NonNull String docRefId, boolean isSmartDocument) {

        // A smart document ignores docRefId and always opens the fixed viewer URL; otherwise an
        // empty docRefId omits the category parameter.
        if (isSmartDocument) {
            return getWebBaseUrlForCurrentLocale() + "/secure/my-documents/viewer.mobile.html?category=all-documents&display=webview&docTypeId=54&fileType=HTML&docRef=&source=paypremium";
        }
        if(docRefId.isEmpty()) {
            return getWebBaseUrlForCurrentLocale() + "/secure/my-documents.mobile.html?display=webview";
        } else {
            return getWebBaseUrlForCurrentLocale() + "/secure/my-documents.mobile.html?display=webview&category=" + docRefId;
        }
    }

    @NonNull
    @Override
    public String getMemberTransitionWebUrl() {
        return getWebBaseUrlForCurrentLocale() + "/secure/coverage-costs/new-health-plan-overview.mobile.html";
    }

    @NonNull
    @Override
    public String getGuestPayInterstitialUrl(String region) {
        return getWebBaseUrlForCurrentLocale() + "/interstitial-guest-pay/?region=" + region;
    }

    /**
     * Whether the Apigee base url takes the injectable port; throws when it is injectable but no port is set.
     */
    public final boolean isApigeeUrlInjectable() {
        // The throw is checked first, so an injectable base with no port fails loudly instead of
        // being used unformatted. The method returns true only when the port is set,
        // apigeeEnvironment exists and its base URL is injectable.
        if (injectablePort == DEFAULT_INJECTABLE_PORT && apigeeEnvironment != null && EnvironmentUtilsKt.isUrlInjectable(apigeeEnvironment.getBaseUrl())) {
            throw new IllegalStateException("the base url of mApigeeEnvironment is injectable but the mInjectablePort is not set");
        }
        return injectablePort != DEFAULT_INJECTABLE_PORT && apigeeEnvironment != null && EnvironmentUtilsKt.isUrlInjectable(apigeeEnvironment.getBaseUrl());
    }

    public final boolean isServiceBaseUrlInjectable() {
        // Same rule for the service base. It runs on every getBaseURL call, so an unset port
        // surfaces on the first mycare URL built.
        if (injectablePort == DEFAULT_INJECTABLE_PORT && EnvironmentUtilsKt.isUrlInjectable(baseUrl)) {
            throw new IllegalStateException("mServiceBaseUrl is injectable but the mInjectablePort is not set");
        }
        return injectablePort != DEFAULT_INJECTABLE_PORT && EnvironmentUtilsKt.isUrlInjectable(baseUrl);
    }

    @NonNull
    @Override
    public String getBaseURL() {
        // For an injectable base the stored value is used as a format pattern with the port as its
        // argument; otherwise it is returned as stored.
        if (isServiceBaseUrlInjectable()) {
            return String.format(baseUrl, injectablePort);
        }
        return baseUrl;
    }

    @NonNull
    @Override
    public String getHarringtonHealthUrl() {
        return harringtonHealthUrl;
    }

    @NonNull
    @Override
    public String getServiceWorkerUrl() {
        return getWebBaseUrlForCurrentLocale() + serviceWorkerPath;
    }

    @NonNull
    @Override
    public String getSessionKeepAliveUrl() {
        return sessionKeepAliveUrl;
    }

    @NonNull
    @Override
    public String getSecuritySessionOfCareUrl() {
        String base = "qa/api/kpd/mychart/";
        String endpoint = NCAL_FILTER_EPIC_VIDEO;
        // Passing true builds on buildBffUrlRaw, so in labelled environments the base has no space
        // segment and the envlbl query is added.
        return buildBffUrlConditional(base, ApiVersion.ONE, endpoint, true);
    }

    @NonNull
    @Override
    public String getRegionSwitchUrl() {
        String switchRegion = "/switch";
        String serviceName = "api/kpd/iam/regionswitcher-service/";
        // Same conditional route as the area-of-care URL: raw base plus the envlbl query when
        // labelled.
        return buildBffUrlConditional(serviceName, ApiVersion.ONE, switchRegion, true);
    }

    public final String buildNonSecureUrl(String namespace, ApiVersion version, String endPoint) {
        // The parts are joined without separators, so the namespace must end with '/' and the
        // endpoint must start with '/'.
        String baseUrl = getNonSecureApigeeBffBaseUrl() + namespace + version.getUrlPath() + endPoint;
        // The label is added only when both environment objects exist; appendEnvLabel also
        // requires urlPathParam, so a missing label leaves the URL unchanged.
        return apigeeEnvironment != null && bluemixEnvironment != null ? appendEnvLabel(baseUrl) : baseUrl;
    }

    public final String buildEsbCareUrl(String base, String namespace) {
        // urlPathParam is used twice: once as the path segment after "kp/esb-envlbl/" and once
        // after the namespace, where the CIAM caller relies on it completing an open envlbl query.
        String baseUrl = base + "kp/esb-envlbl/" + urlPathParam+ "/care/";
        return baseUrl + namespace + urlPathParam;
    }

}
