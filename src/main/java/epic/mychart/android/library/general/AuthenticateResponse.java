/*
 * Holds the signed-in account's authentication data and serves it through the IWPUser and User2
 * interfaces. An instance is built in one of two ways: from a login-model response, which also
 * sets the shared inline education contexts, or from a Parcel written by writeToParcel, whose
 * field order the reading constructor must mirror exactly. Name, color and photo queries defer to
 * the patient that SessionUtil returns when the account is a patient. Otherwise they fall back to
 * the stored display name, the server branding configuration or theme colors. Token, timeout,
 * device, locale and URL queries read global session state rather than this object's fields. The
 * nested enums hold two-factor status codes and single-bit feature masks.
 */
package epic.mychart.android.library.general;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.models.SessionTicket;
import com.brivitra.patientengagement.core.images.ImageLoadListener;
import com.brivitra.patientengagement.core.images.ImageLoader;
import com.brivitra.patientengagement.core.images.ImageSource;
import com.brivitra.patientengagement.core.images.PersonImage;
import com.brivitra.patientengagement.core.inlineeducation.InlineEducationContextProvider;
import com.brivitra.patientengagement.core.session.Patient2;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.core.session.User2;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.UiHelpers;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

import epic.mychart.android.library.api.interfaces.IWPPatient;
import epic.mychart.android.library.api.interfaces.IWPPersonPhotoListener;
import epic.mychart.android.library.api.interfaces.IWPUser;
import epic.mychart.android.library.customobjects.MyChartManager;
import epic.mychart.android.library.timer.SessionIdleTimer;
import epic.mychart.android.library.timer.IdleTimeoutManager;
import epic.mychart.android.library.utilities.CommunityUtil;
import epic.mychart.android.library.utilities.LocaleUtil;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.ThemeUtils;
import epic.mychart.android.library.utilities.ThisDevice;
import epic.mychart.android.library.utilities.WebRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The authentication information for the user currently signed in.
 */
public class AuthenticateResponse implements Parcelable, IWPUser, User2
{
    /**
     * These sets are filled once and returned directly by getDisabledFeatures and
     * getEnabledFeatures. A change made by a caller changes this object.
     */
    private final Set<String> disabledFeatures = new HashSet<>(200);
    /**
     * Filled only by the two data constructors. hasSecurityPoint looks up upper-cased names in
     * this set, so it only matches entries stored in upper case.
     */
    private final Set<String> enabledFeatures = new HashSet<>(200);
    private String accountId;
    private String homeUrl;
    private String name;
    private String legalName;
    private String showTermsStatus;
    /**
     * Copied from the response and carried through the parcel. setToken updates the ticket that
     * SessionUtil returns, not this field.
     */
    private SessionTicket ticket;
    /**
     * Both timeouts are stored exactly as the response gives them and are only returned by getters
     * here.
     */
    private long ticketTimeout;
    private long deviceTimeout;

    // Feature flags for year 2011.
    private long available2011Features;
    // Feature flags for year 2012
    private long available2012Features;
    // Feature flags for year 2013.
    private long available2013Features;

    // Feature flags for year 2014.
    private long available2014Features;

    // Feature flags for year 2015.
    private long available2015Features;

    // Feature flags for year 2016.
    private long available2016Features;

    // Feature flags for year 2017.
    private long available2017Features;

    // Feature flags for year 2018.
    private long available2018Features;

    // Feature flags for year 2019.
    private long available2019Features;
    // Feature flags for year 2020.
    private long available2020Features;
    // Feature flags for year 2021.
    private long available2021Features;
    /**
     * Like the earlier year fields, these are set from the response and written to and read from
     * the parcel in year order.
     */
    private long available2022Features;
    private long available2023Features;

    /**
     * patient starts true, so even an empty instance asks SessionUtil for a patient in getPatient.
     * These twelve flags, plus restrictedToProxySubject and requiresCopyrightLink, fill the
     * fourteen-slot flag array in the parcel.
     */
    private boolean patient = true, readOnlyServer, admitted, allowRxRefill, showNonProductionWarning, inED;
    private boolean finlandEnv, careCompanionEnrolled;
    private boolean canRedirectToPasswordReset, maxPasswordResetTriesReached;
    private boolean usingBluetoothBeacons, launchedForTheUserContext;
    /**
     * displayName is what updateNickname replaces, and it is the first choice of getNickname when
     * there is no patient.
     */
    private String displayName, myChartBrandingConfigurationUrl, bannerLogoFileName;
    private String nowContextId;
    /**
     * Not written to the parcel, so an unparcelled copy reports NoStatus.
     */
    private CommunityUtil.CommunityConsentStatus communityConsentStatus = CommunityUtil.CommunityConsentStatus.NoStatus;
    /**
     * The lists start empty so the constructors can fill them in place. The getters return these
     * same list objects.
     */
    private ArrayList<String> allowedServiceAreas = new ArrayList<>();
    private ArrayList<String> allowedHosts = new ArrayList<>();
    /**
     * Index into the server branding's person colors, used by getColor and getTextColor when there
     * is no patient. updateColorIndex replaces it.
     */
    private int colorIndex;
    private boolean restrictedToProxySubject;
    private String samlToken;
    private boolean requiresCopyrightLink;
    private String defaultLocale;
    private String serverPrimaryLocale;
    private boolean forceReauth;
    /**
     * Not written to the parcel, so it is null in an unparcelled copy.
     */
    private TwoFactorAuthenticationStatus twoFactorStatus;
    /**
     * Written to the parcel as its string form and restored with valueOf, so the written string
     * must be the constant's name.
     */
    private com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse.TicketEncryptionMethod ticketEncryptionMethod;

    /**
     * Cache for the decoded photo. decodePhoto fills it from photoBase64 and returns it on later
     * calls once set, and updatePhoto replaces it directly.
     */
    private Bitmap photoBitmap;
    /**
     * Starts empty rather than null, so decodePhoto skips decoding when no photo was ever set.
     */
    private String photoBase64 = "";
    /**
     * Passed with the decoded photo to each PersonImage built here. updatePhoto sets it to null on
     * every call.
     */
    private String photoBlobResourceTicket;

    /**
     * None of the fields from here down to ssoUsernameForCache are written to the parcel, so after
     * unparcelling they are null or false. allowedLocales is the exception.
     */
    private String twoFactorAllowedDestinations;
    private boolean allowTrustedDevices;
    private String maskedEmail;
    private String maskedPhone;
    private String authUsername;
    private String ssoUsernameForCache;
    private ArrayList<String> allowedLocales = new ArrayList<>();

    /**
     * Leaves every field at its declared default: empty sets and lists, patient true, an empty
     * photo string, NoStatus consent, and null, zero or false for the rest.
     */
    public AuthenticateResponse()
    {
        // Creates an empty AuthenticateResponse.
    }

    public TwoFactorAuthenticationStatus getTwoFactorStatus()
    {
        return this.twoFactorStatus;
    }

    @Nullable
    @Override
    public String getNickname()
    {
        // Passes a null context and no suffixing. For a patient, the Person call receives that
        // null context.
        return getNickname(null, false);
    }

    @Override
    @Nullable
    public Bitmap getPhoto(@NonNull Context context, boolean allowInitials, final @Nullable IWPPersonPhotoListener photoListener)
    {
        // Wraps the public listener in an ImageLoadListener. Because the wrapper is never null,
        // the remote load starts even when photoListener is null; its callbacks then do nothing.
        return getPhoto(context, allowInitials, new ImageLoadListener()
        {
            @Override
            public void onImageLoadFailed(@NonNull ImageSource sourceAttempt)
            {
                if (photoListener != null)
                {
                    photoListener.onBitmapFailedToLoad();
                }
            }

            @Override
            public void onImageLoaded(@NonNull BitmapDrawable loadedImage, @Nullable ImageSource loadedSource)
            {
                if (photoListener != null)
                {
                    // Only the Bitmap inside the loaded drawable is handed on, and the image
                    // source is dropped.
                    photoListener.onBitmapLoaded(loadedImage.getBitmap());
                }
            }
        });
    }

    public void setForceReauth(boolean forceReauth)
    {
        this.forceReauth = forceReauth;
    }

    @Nullable
    @Override
    public String getNickname(Context context, boolean suffixOtherAccounts)
    {
        // A patient's nickname comes from Person. Otherwise displayName is used, falling back to
        // getFullname when it is null or blank. For example, displayName "  " with name "Sam"
        // gives "Sam".
        Person patient = getPatient();
        if (patient != null)
        {
            return patient.getNickname(context, suffixOtherAccounts);
        }
        else
        {
            String nickName = displayName;
            if (StringUtils2.isNullOrWhiteSpace(nickName)) {
                nickName = getFullname();
            }
            return nickName;
        }
    }

    @Override
    public Bitmap getPhoto(Context context, @Nullable ImageLoadListener imageLoadListener)
    {
        // This overload always allows initials.
        return getPhoto(context, true, imageLoadListener);
    }

    /**
     * Called only by the Parcel constructor. The login constructor assigns the field directly.
     */
    private void setTicketEncryptionMethod(com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse.TicketEncryptionMethod ticketEncryptionMethod)
    {
        this.ticketEncryptionMethod = ticketEncryptionMethod;
    }

    @Override
    public Bitmap getPhoto(final Context context, final boolean allowInitials, @Nullable final ImageLoadListener imageLoadListener)
    {
        // The remote load starts only when a listener is given. On failure with allowInitials, the
        // failure is reported as a success carrying an initials image 150 dp converted to pixels,
        // colored by getColor, with the failed source passed as the loaded source.
        if(imageLoadListener != null){
            ImageLoader.loadImage(context, new PersonImage(this, photoBlobResourceTicket, decodePhoto()),
                    new ImageLoadListener()
                    {
                        @Override
                        public void onImageLoaded(@NonNull BitmapDrawable loadedImage, @Nullable ImageSource loadedSource)
                        {
                            imageLoadListener.onImageLoaded(loadedImage, loadedSource);
                        }

                        @Override
                        public void onImageLoadFailed(@NonNull ImageSource sourceAttempt)
                        {
                            if (allowInitials)
                            {
                                int imageSize = (int) UiHelpers.convertDPtoPX(context, 150);
                                Bitmap initialsImage = UiHelpers.getImageWithInitials(context, null, getColor(context), getNickname(), imageSize);
                                imageLoadListener.onImageLoaded(new BitmapDrawable(context.getResources(), initialsImage), sourceAttempt);
                            }
                            else
                            {
                                imageLoadListener.onImageLoadFailed(sourceAttempt);
                            }
                        }
                    });
        }

        // Whether or not a load was started, the return value comes from the local lookup. Callers
        // get the local result here and any remote result through the listener.
        return loadLocalPhoto(context, allowInitials);
    }

    /**
     * Uses the same PersonImage key as the remote load. With allowInitials, the local image,
     * possibly none, goes through getImageWithInitials at 150 dp. Without it, whatever
     * getLocalImage returned is passed back unchanged.
     */
    private Bitmap loadLocalPhoto(Context context, boolean allowInitials)
    {
        Bitmap patientImage = ImageLoader.getLocalImage(new PersonImage(this, photoBlobResourceTicket, decodePhoto()));

        if (allowInitials)
        {
            int imageSize = (int)UiHelpers.convertDPtoPX(context, 150);
            return UiHelpers.getImageWithInitials(context, patientImage, getColor(context), getNickname(), imageSize);
        }

        return patientImage;
    }

    public AuthenticateResponse(final Parcel in)
    {
        // Reads in exactly the order writeToParcel writes. A field added to one side must be added
        // at the same position in the other, or every later read is misaligned. Each feature set's
        // size comes first so the array can be sized before readStringArray, which needs an array
        // of matching length.
        int numOfFeatures = in.readInt();

        String[] disabledFeatures = new String[numOfFeatures];
        in.readStringArray(disabledFeatures);
        this.disabledFeatures.clear();
        // Duplicate names in the array collapse into one set entry.
        Collections.addAll(this.disabledFeatures, disabledFeatures);

        String[] enabledFeatures = new String[in.readInt()];
        in.readStringArray(enabledFeatures);
        this.enabledFeatures.clear();
        Collections.addAll(this.enabledFeatures, enabledFeatures);

        accountId = in.readString();
        homeUrl = in.readString();
        name = in.readString();
        legalName = in.readString();
        showTermsStatus = in.readString();
        // readParcelable needs SessionTicket's class loader to find that type's creator.
        ticket = in.readParcelable(SessionTicket.class.getClassLoader());

        ticketTimeout = in.readLong();
        deviceTimeout = in.readLong();

        available2011Features = in.readLong();
        available2012Features = in.readLong();
        available2013Features = in.readLong();
        available2014Features = in.readLong();
        available2015Features = in.readLong();
        available2016Features = in.readLong();
        available2017Features = in.readLong();
        available2018Features = in.readLong();
        available2019Features = in.readLong();
        available2020Features = in.readLong();
        available2021Features = in.readLong();
        available2022Features = in.readLong();
        available2023Features = in.readLong();

        // valueOf throws on a null string or one that names no constant.
        setTicketEncryptionMethod(com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse.TicketEncryptionMethod.valueOf(in.readString()));

        // readBooleanArray needs an array of the written length, fourteen. Indices 12 and 13 are
        // assigned further down but come from this same read.
        boolean[] flags = new boolean[14];
        in.readBooleanArray(flags);

        patient = flags[0];
        readOnlyServer = flags[1];
        admitted = flags[2];
        allowRxRefill = flags[3];
        showNonProductionWarning = flags[4];
        inED = flags[5];
        finlandEnv = flags[6];
        careCompanionEnrolled = flags[7];
        canRedirectToPasswordReset = flags[8];
        maxPasswordResetTriesReached = flags[9];
        usingBluetoothBeacons = flags[10];
        launchedForTheUserContext = flags[11];

        displayName = in.readString();
        myChartBrandingConfigurationUrl = in.readString();
        bannerLogoFileName = in.readString();
        // readStringList fills the list created at declaration instead of allocating a new one.
        in.readStringList(allowedServiceAreas);
        nowContextId = in.readString();
        in.readStringList(allowedHosts);
        colorIndex = in.readInt();

        restrictedToProxySubject = flags[12];
        samlToken = in.readString();
        requiresCopyrightLink = flags[13];

        // These last three reads match the last three writes. Fields never read here keep their
        // declared defaults, including twoFactorStatus, communityConsentStatus, forceReauth and
        // all photo data.
        in.readStringList(allowedLocales);
        defaultLocale = in.readString();
        serverPrimaryLocale = in.readString();
    }

    public AuthenticateResponse(com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse response)
    {
        // Copies the login model field by field. Null feature information, feature lists or arrays
        // leave the matching sets and lists empty, and null feature information also leaves
        // allowRxRefill false.
        if (response.getFeatureInformation() != null)
        {
            if (response.getFeatureInformation().getDisabledFeatures() != null)
            {
                disabledFeatures.addAll(response.getFeatureInformation().getDisabledFeatures());
            }
            if (response.getFeatureInformation().getEnabledFeatures() != null)
            {
                enabledFeatures.addAll(response.getFeatureInformation().getEnabledFeatures());
            }
        }

        // Basic Authentication Fields

        accountId = response.getAccountID();
        homeUrl = response.getHomeUrl();
        name = response.getName();
        legalName = response.getLegalName();
        // getShowTerms and getTwoFactorStatus must return non-null values, since name() and
        // getValue() are called on their results directly.
        showTermsStatus = response.getShowTerms().name();
        ticket = response.getTicket();
        ticketTimeout = response.getTicketTimeout();
        deviceTimeout = response.getDeviceTimeout();

        patient = response.isPatient();
        readOnlyServer = response.isReadOnlyServer();
        admitted = response.isAdmitted();
        inED = response.isInED();
        if(response.getFeatureInformation() != null) {
            allowRxRefill = response.getFeatureInformation().isAllowRxRefill();
        }
        showNonProductionWarning = response.isShowNonProductionWarning();

        available2011Features = response.getAvailable2011Features();
        available2012Features = response.getAvailable2012Features();
        available2013Features = response.getAvailable2013Features();
        available2014Features = response.getAvailable2014Features();
        available2015Features = response.getAvailable2015Features();
        available2016Features = response.getAvailable2016Features();
        available2017Features = response.getAvailable2017Features();
        available2018Features = response.getAvailable2018Features();
        available2019Features = response.getAvailable2019Features();
        available2020Features = response.getAvailable2020Features();
        available2021Features = response.getAvailable2021Features();
        available2022Features = response.getAvailable2022Features();
        available2023Features = response.getAvailable2023Features();

        // Always false after construction. setForceReauth is the only other place that sets it.
        forceReauth = false;
        ticketEncryptionMethod = response.getMethod();
        // Mapped through the numeric code, so a code with no matching constant becomes Unknown.
        twoFactorStatus = TwoFactorAuthenticationStatus.getEnum(response.getTwoFactorStatus().getValue());
        twoFactorAllowedDestinations = response.getTwoFactorAllowedDestinations();
        allowTrustedDevices = response.isAllowTrustedDevices();
        maskedEmail = response.getMaskedEmail();
        maskedPhone = response.getMaskedPhone();
        displayName = response.getDisplayName();
        communityConsentStatus = CommunityUtil.CommunityConsentStatus.getEnum(response.getCommunityConsentStatus());
        finlandEnv = response.isFinlandEnv();
        if (response.getAllowedServiceAreas() != null)
        {
            // Array entries are appended to the list created at declaration, keeping the array's
            // order.
            allowedServiceAreas.addAll(Arrays.asList(response.getAllowedServiceAreas()));
        }
        nowContextId = response.getNowContextID();
        if (response.getAllowedHosts() != null)
        {
            allowedHosts.addAll(Arrays.asList(response.getAllowedHosts()));
        }
        ssoUsernameForCache = response.getSsoUsernameForCache();

        // Care Companion Fields
        careCompanionEnrolled = response.isCareCompanionEnrolled();

        // MyChart Branding
        myChartBrandingConfigurationUrl = response.getMyChartBrandingConfigurationUrl();

        // Photo
        photoBase64 = response.getPhotoBase64();
        // Only the encoded photo and its ticket are stored. decodePhoto turns the string into a
        // Bitmap the first time it is needed.
        photoBlobResourceTicket = response.getPhotoBlobResourceTicket();

        // Color
        colorIndex = response.getColorIndex();

        canRedirectToPasswordReset = response.canRedirectToPasswordReset();
        maxPasswordResetTriesReached = response.isMaxPasswordResetTriesReached();
        usingBluetoothBeacons = response.isUsingBluetoothBeacons();

        authUsername = response.getAuthUsername();

        restrictedToProxySubject = response.getIsRestrictedToProxySubject();
        samlToken = response.getSamlToken();
        requiresCopyrightLink = response.requiresCopyrightLink();

        if (response.getAllowedLocales() != null)
        {
            allowedLocales.addAll(Arrays.asList(response.getAllowedLocales()));
        }
        defaultLocale = response.getDefaultLocale();
        serverPrimaryLocale = response.getServerPrimaryLocale();

        bannerLogoFileName = response.getBannerLogoFileName();

        // Every construction gives the shared provider a context list, an empty one when the
        // response has none.
        if (response.getEducationContentSourceFlags() != null)
        {
            InlineEducationContextProvider.getInlineEducationContextProviderInstance().setAvailableContexts(Arrays.asList(response.getEducationContentSourceFlags()));
        }
        else
        {
            InlineEducationContextProvider.getInlineEducationContextProviderInstance().setAvailableContexts(new ArrayList<>());
        }

        launchedForTheUserContext = response.getLaunchedForTheUserContext();
    }

    /**
     * Returns the cached bitmap if set, otherwise decodes photoBase64 and caches the result.
     * BitmapFactory returns null for bytes that are not an image, and then the next call decodes
     * again. Base64.decode throws IllegalArgumentException on malformed text.
     */
    private Bitmap decodePhoto()
    {
        if (photoBitmap != null)
        {
            return photoBitmap;
        }
        else if (!TextHelper.isEmpty(photoBase64))
        {
            byte[] decodedByte = Base64.decode(photoBase64, Base64.DEFAULT);
            photoBitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
        }

        return photoBitmap;
    }

    /**
     * @return The actual legal name of this account.
     */
    @NonNull
    public String getLegalName() {
        // Null becomes an empty string, so getFullname's last fallback never returns null.
        return legalName == null ? "" : legalName;
    }

    /**
     * For 2FA, returns a masked version of the user's email address.
     *
     * @return The user's email address with certain characters replaced with '*'s
     */
    public String getMaskedEmail() {
        return maskedEmail;
    }

    /**
     * For 2FA, returns a masked version of the user's phone number.
     *
     * @return The user's phone number with certain characters replaced with '*'s
     */
    public String getMaskedPhone() {
        return maskedPhone;
    }

    /**
     * @return The URL to the MyChart branding configuration file.
     */
    @Nullable
    public String getMyChartBrandingConfigurationUrl() {
        return myChartBrandingConfigurationUrl;
    }

    /**
     * @return The legal name if set, otherwise the name.
     */
    public String getLegalOrName()
    {
        // A null or whitespace-only legalName falls back to the raw name field. Unlike getName,
        // that field may be null.
        return !StringUtils2.isNullOrWhiteSpace(legalName) ? legalName : name;
    }

    /**
     * Returns the live list, so a caller's change alters this object. getAllowedLocales and
     * getAllowedServiceAreas behave the same way.
     */
    public ArrayList<String> getAllowedHosts()
    {
        return allowedHosts;
    }

    public String getPhotoBase64()
    {
        return photoBase64;
    }

    public com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse.TicketEncryptionMethod getTicketEncryptionMethod()
    {
        return ticketEncryptionMethod;
    }

    public String getServerPrimaryLocale()
    {
        return serverPrimaryLocale;
    }

    public String getShowTermsStatus(){ return showTermsStatus;}

    public String getSsoUsernameForCache() {
        return ssoUsernameForCache;
    }

    public SessionTicket getTicket() { return ticket;}

    public long getTicketTimeout() {
        return ticketTimeout;
    }

    public String getTwoFactorAllowedDestinations() {
        return twoFactorAllowedDestinations;
    }

    public boolean isAllowRxRefill() {
        return allowRxRefill;
    }

    public boolean isCareCompanionEnrolled()
    {
        return careCompanionEnrolled;
    }

    public boolean isFinlandEnv() {
        return finlandEnv;
    }

    public boolean isForceReauth()
    {
        return forceReauth;
    }

    public boolean isLaunchedForTheUserContext() {
        return launchedForTheUserContext;
    }

    public boolean isPatient() {
        return patient;
    }

    public boolean isUsingBluetoothBeacons() {
        return usingBluetoothBeacons;
    }

    public boolean requiresCopyrightLink() {
        return requiresCopyrightLink;
    }

    public boolean isShowNonProductionWarning() {
        return showNonProductionWarning;
    }

    @Override
    public void setToken(String token, TokenType type) {
        // Only a non-blank token of the TokenType.MyChart type has any effect. It updates the
        // ticket looked up from SessionUtil on each call and restarts the session idle timer. If
        // there is no current ticket, nothing happens.
        if (!StringUtils2.isNullOrWhiteSpace(token) && type == TokenType.MyChart) {
            SessionTicket sessionTicket = SessionUtil.getSessionTicket();
            if(sessionTicket != null) {
                sessionTicket.updateTicket(token);
                SessionIdleTimer.startTimer();
            }
        }
    }

    @Nullable
    @Override
    public IWPPatient asPatient()
    {
        // Null when isPatient is false. Otherwise it is the Patient2 from getPatient, cast to the
        // public interface.
        return (IWPPatient) getPatient();
    }

    @Nullable
    @Override
    public IWPUser asUser()
    {
        // The account is always its own user view.
        return this;
    }

    public boolean isAllowTrustedDevices()
    {
        return allowTrustedDevices;
    }

    public ArrayList<String> getAllowedLocales()
    {
        return allowedLocales;
    }

    public ArrayList<String> getAllowedServiceAreas()
    {
        return allowedServiceAreas;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this is zero.
        return 0;
    }

    @Nullable
    public String getAuthUsername() {
        return authUsername;
    }

    public long getAvailable2011Features() {
        return available2011Features;
    }

    public long getAvailable2012Features() {
        return available2012Features;
    }

    @Override
    @NonNull
    public String getAccountId()
    {
        // Null becomes an empty string, and getIdentifier returns the same value.
        return accountId == null ? "" : accountId;
    }

    @Override
    public String getAppID()
    {
        // Comes from MyChartManager and is the same for every instance.
        return MyChartManager.getAppId();
    }

    @Override
    @ColorInt
    public int getColor(@NonNull Context context)
    {
        // Starts transparent. A patient's color wins. Without a patient, the server branding color
        // at colorIndex is used, and if that is transparent, the branding's color for this object
        // replaces it. For example, a palette giving TRANSPARENT at index 12 defers to
        // getPersonColorFor. With no server at all, a theme color keyed by the account id is used.
        int color = Color.TRANSPARENT;
        Person user = getPatient();
        if (user != null)
        {
            color = user.getColor(context);
        }
        else
        {
            if (SessionUtil.getServer() != null)
            {
                color = SessionUtil.getServer().getBrandingConfiguration().getPersonColorAt(context, colorIndex);
                if (color == Color.TRANSPARENT)
                {
                    color = SessionUtil.getServer().getBrandingConfiguration().getPersonColorFor(context, this);
                }
            }
            else
            {
                color = ThemeUtils.getColorForKey(context, getAccountId());
            }
        }

        return color;
    }

    @Override
    public String getCommandLocaleString()
    {
        // Taken from the current display locale, not from defaultLocale or allowedLocales.
        return LocaleUtil.getDisplayLocale().getCommandCode();
    }

    @Override
    public String getDeviceID()
    {
        // Comes from ThisDevice and is shared by every user object.
        return ThisDevice.getOrCreateId();
    }

    @Override
    @NonNull
    public String getFullname()
    {
        // The fallback order is the patient's full name, then a non-blank name, then the legal
        // name. With no patient, name "  " and legalName null, the result is "".
        Person user = getPatient();
        if (user != null)
        {
            return user.getFullname();
        }
        else if(!StringUtils2.isNullOrWhiteSpace(getName())){
            return getName();
        }
        else {
            return getLegalName();
        }
    }

    @Override
    public String getIdentifier()
    {
        return getAccountId();
    }

    @Override
    @NonNull
    public String getName() {
        return name == null? "" : name;
    }

    public String getNowContextId() {
        return nowContextId;
    }

    /**
     * Only patient accounts have a Patient2, taken from index 0 of SessionUtil's patient access.
     * getNickname, getColor, getTextColor, getFullname and asPatient therefore all follow that
     * session state.
     */
    @Override
    @Nullable
    public Patient2 getPatient()
    {
        if(isPatient())
        {
            return SessionUtil.getPatientAccess(0);
        }
        else
        {
            return null;
        }
    }

    @Override
    @ColorInt
    public int getTextColor(@NonNull Context context)
    {
        // Follows the same order as getColor. With no server, it darkens the same account-id theme
        // color that getColor would return, so text and background derive from one base color.
        Person user = getPatient();
        if (user != null)
        {
            return user.getTextColor(context);
        }
        else
        {
            if (SessionUtil.getServer() != null)
            {
                int color = SessionUtil.getServer().getBrandingConfiguration().getPersonTextColorAt(context, colorIndex);
                if(color == Color.TRANSPARENT)
                {
                    color = SessionUtil.getServer().getBrandingConfiguration().getPersonTextColorFor(context, this);
                }

                return color;
            }
            else
            {
                return MyChartBrandingConfiguration.darken(ThemeUtils.getColorForKey(context, getAccountId()));
            }
        }
    }

    @Override
    public String getToken(TokenType type)
    {
        // Reads the current session token from WebRequest, not from this object. Any other token
        // type gives null.
        if (type == TokenType.MyChart) {
            return WebRequest.getSessionToken();
        }
        return null;
    }

    @Override
    public String getUsername()
    {
        return authUsername;
    }

    @Nullable
    @Override
    public String getWebServiceUrl(UrlType urlType)
    {
        // Only the Interconnect type gets a URL, taken from MyChartManager. Every other type gives
        // null.
        String url = null;
        if(urlType == UrlType.Interconnect)
        {
            url = MyChartManager.getUrlForWebServices();
        }
        return url;
    }

    public long getAvailable2013Features() {
        return available2013Features;
    }

    @Override
    public boolean hasSecurityPoint(@NonNull String securityPoint)
    {
        // The argument is upper-cased before the lookup. For example, "abc" matches a stored
        // "ABC", but a stored "Abc" never matches.
        return getEnabledFeatures().contains(securityPoint.toUpperCase());
    }

    public long getAvailable2014Features() {
        return available2014Features;
    }

    public boolean isAdmitted()
    {
        return admitted;
    }

    public boolean isInED()
    {
        return inED;
    }

    @Override
    public boolean isProxySubject()
    {
        // This account object always reports false.
        return false;
    }

    @Override
    public boolean isRestrictedToProxySubjectAccess()
    {
        return restrictedToProxySubject;
    }

    @Override
    public boolean isTimeout()
    {
        // Reads the global idle timeout state, not this object's timeout fields.
        return IdleTimeoutManager.isTimedOut();
    }

    public long getAvailable2015Features() {
        return available2015Features;
    }

    /**
     * @return The available feature flags for the year 2016.
     */
    public long getAvailable2016Features() {
        return available2016Features;
    }

    /**
     * @return The available feature flags for the year 2017.
     */
    public long getAvailable2017Features() {
        return available2017Features;
    }

    /**
     * @return The available feature flags for the year 2018.
     */
    public long getAvailable2018Features() {
        return available2018Features;
    }

    /**
     * @return The available feature flags for the year 2019.
     */
    public long getAvailable2019Features() {
        return available2019Features;
    }
    /**
     * @return The available feature flags for the year 2020.
     */
    public long getAvailable2020Features() {
        return available2020Features;
    }

    /**
     * @return The available feature flags for the year 2021.
     */
    public long getAvailable2021Features() {
        return available2021Features;
    }

    /**
     * @return The available feature flags for the year 2022.
     */
    public long getAvailable2022Features()
    {
        return available2022Features;
    }

    /**
     * @return The available feature flags for the year 2023.
     */
    public long getAvailable2023Features()
    {
        return available2023Features;
    }

    @Nullable
    public String getBannerLogoFileName()
    {
        return bannerLogoFileName;
    }

    public int getColorIndex()
    {
        return colorIndex;
    }

    public CommunityUtil.CommunityConsentStatus getCommunityConsentStatus()
    {
        return communityConsentStatus;
    }

    @Override
    public void updateColorIndex(int colorIndex)
    {
        // getColor and getTextColor pick up the new index on their next call when there is no
        // patient.
        this.colorIndex = colorIndex;
    }

    @Override
    public void updateNickname(String nickname)
    {
        // Affects getNickname only when there is no patient, since a patient's nickname comes from
        // Person.
        this.displayName = nickname;
    }

    @Override
    public void updatePhoto(Bitmap bitmap)
    {
        // A non-null bitmap takes precedence over the old photoBase64 in decodePhoto. A null
        // bitmap also empties photoBase64, so the old photo is not decoded again. The ticket is
        // always cleared, and the cache entry keyed to this person is invalidated.
        photoBitmap = bitmap;

        //If we got passed a null, clear any photo data
        if (bitmap == null)
        {
            photoBase64 = "";
        }
        photoBlobResourceTicket = null;

        ImageLoader.invalidateCache(new PersonImage(this, null, null));
    }

    public String getDefaultLocale() {
        return defaultLocale;
    }

    public long getDeviceTimeout() {
        return deviceTimeout;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each feature set's size is written before its array for the reader's benefit. Set
        // iteration order is unspecified, but the reader only rebuilds sets, so order does not
        // matter.
        parcel.writeInt(disabledFeatures.size());
        parcel.writeStringArray(this.disabledFeatures.toArray(new String[this.disabledFeatures.size()]));

        parcel.writeInt(enabledFeatures.size());
        parcel.writeStringArray(this.enabledFeatures.toArray(new String[this.enabledFeatures.size()]));

        parcel.writeString(accountId);
        parcel.writeString(homeUrl);
        parcel.writeString(name);
        parcel.writeString(legalName);
        parcel.writeString(showTermsStatus);
        parcel.writeParcelable(ticket, i);
        parcel.writeLong(ticketTimeout);
        parcel.writeLong(deviceTimeout);

        parcel.writeLong(available2011Features);
        parcel.writeLong(available2012Features);
        parcel.writeLong(available2013Features);
        parcel.writeLong(available2014Features);
        parcel.writeLong(available2015Features);
        parcel.writeLong(available2016Features);
        parcel.writeLong(available2017Features);
        parcel.writeLong(available2018Features);
        parcel.writeLong(available2019Features);
        parcel.writeLong(available2020Features);
        parcel.writeLong(available2021Features);
        parcel.writeLong(available2022Features);
        parcel.writeLong(available2023Features);

        // getTicketEncryptionMethod must be non-null here, since toString is called on it
        // directly.
        parcel.writeString(getTicketEncryptionMethod().toString());

        // The slot order must match the Parcel constructor's assignments one for one.
        boolean[] flags = new boolean[14];
        flags[0] = patient;
        flags[1] = readOnlyServer;
        flags[2] = admitted;
        flags[3] = allowRxRefill;
        flags[4] = showNonProductionWarning;
        flags[5] = inED;
        flags[6] = finlandEnv;
        flags[7] = careCompanionEnrolled;
        flags[8] = canRedirectToPasswordReset;
        flags[9] = maxPasswordResetTriesReached;
        flags[10] = usingBluetoothBeacons;
        flags[11] = launchedForTheUserContext;
        flags[12] = restrictedToProxySubject;
        flags[13] = requiresCopyrightLink;
        parcel.writeBooleanArray(flags);

        parcel.writeString(displayName);
        parcel.writeString(myChartBrandingConfigurationUrl);
        parcel.writeString(bannerLogoFileName);
        parcel.writeStringList(allowedServiceAreas);
        parcel.writeString(nowContextId);
        parcel.writeStringList(allowedHosts);
        parcel.writeInt(colorIndex);
        // samlToken follows colorIndex, which is where the reader expects it.
        parcel.writeString(samlToken);

        parcel.writeStringList(allowedLocales);
        parcel.writeString(defaultLocale);
        parcel.writeString(serverPrimaryLocale);
    }

    /**
     * @return A set of the features that are disabled, or an empty set if none.
     */
    @NonNull
    public Set<String> getDisabledFeatures()
    {
        return disabledFeatures;
    }

    /**
     * @return A set of the features that are enabled, or an empty set if none.
     */
    @NonNull
    public Set<String> getEnabledFeatures()
    {
        return enabledFeatures;
    }

    /**
     *
     * @return The home URL.
     */
    public String getHomeUrl() {
        return homeUrl;
    }


    /**
     * Android finds this static CREATOR when unparcelling, and createFromParcel goes through the
     * Parcel constructor.
     */
    public static final Creator<AuthenticateResponse> CREATOR = new Creator<AuthenticateResponse>()
    {
        @Override
        public AuthenticateResponse createFromParcel(Parcel parcel)
        {
            return new AuthenticateResponse(parcel);
        }

        @Override
        public AuthenticateResponse[] newArray(int i)
        {
            return new AuthenticateResponse[i];
        }
    };

    /**
     * A per-instance reference to the same CREATOR object.
     */
    public Creator<AuthenticateResponse> creator = CREATOR;

    /**
     * Status codes from the login response, mapped by their numeric value in getEnum.
     */
    public enum TwoFactorAuthenticationStatus
    {
        Unknown(0),
        CodeSent(1),
        NotRequired(2),
        NoDestinations(3),
        InvalidDestination(4),
        Disabled(5),
        MustChooseDestination(6),
        CouldNotObtainLock(7),
        EnrollmentRequired(8);

        private final int _value;

        TwoFactorAuthenticationStatus(int value)
        {
            _value = value;
        }

        /**
         * Scans the constants in order. For example, getEnum(6) gives MustChooseDestination, and
         * getEnum(42) gives Unknown, as does getEnum(0).
         */
        public static TwoFactorAuthenticationStatus getEnum(int value) {
            for (TwoFactorAuthenticationStatus twoFactorAuthenticationStatus : values()) {
                if (twoFactorAuthenticationStatus.getValue() == value) {
                    return twoFactorAuthenticationStatus;
                }
            }
            return Unknown;
        }

        public int getValue()
        {
            return _value;
        }
    }

    /**
     * Each constant holds a distinct single-bit long mask, returned by getValue. The same holds
     * for each of the yearly feature enums below.
     */
    public enum Available2014Features {
        CustomFeatures(1),
        PatientEnteredFlowsheets(2),
        GetMedications(4),
        AutoWaitList(8),
        Insurance(16),
        GoogleFitMultiRow(32);

        /**
         * Package-private, so code in this package can read the mask without getValue.
         */
        final long _value;

        Available2014Features(long featureValue) {
            _value = featureValue;
        }

        public long getValue() {
            return _value;
        }
    }

    public enum Available2015Features {
        MobileOptimizedWeb (1),
        CheckMessageReply (2),
        NonPatientBilling (4);

        final long _value;

        Available2015Features(long featureValue) {
            _value = featureValue;
        }

        public long getValue() {
            return _value;
        }
    }

    /**
     * Single-bit masks. The values 64 and 128 have no constant here.
     */
    public enum Available2016Features {
        PUSH_NOTIFICATIONS(1),
        CLINICAL_INFO(2),
        PREFERENCES_EDIT(4),
        ALERTS(8),
        SPLIT_MESSAGES(16),
        TEST_RESULTS_LIST(32),
        PROVIDER_PHOTOS(256),
        GET_PREFERENCES(512),
        PATIENT_FRIENDLY_NAME(1024);

        final long _value;

        Available2016Features(long featureValue) {
            _value = featureValue;
        }

        public long getValue() {
            return _value;
        }
    }

    /**
     * Masks are written in hex, one bit each. The lowest bit, 0x00000001, has no constant.
     */
    public enum Available2017Features
    {
        MESSAGE_VIEWERS(0x00000002),
        GEOLOCATION_SIGNIN(0x00000004),
        VISIT_GUIDE(0x00000008),
        APPOINTMENT_FDI_LINKS(0x00000010),
        H2G_ENABLED(0x00000020),
        PASSWORD_SERVICES(0x00000040),
        EXTERNALBILLINGPAGE(0x00000080),
        CARETEAM_SCHEDULING(0x00000100),
        PATIENT_ESTIMATES(0x00000200),
        MARK_HMTOPIC_COMPLETE(0x00000800),
        MED_LEVEL_COMMENTS(0x00001000),
        MYC3_PERSONALIZATION(0x00002000),
        TODO(0x00004000),
        EVISIT(0x00008000),
        CAMPAIGNS(0x00010000),
        SHARE_EVERYWHERE(0x00020000),
        GOOGLE_FIT(0x00040000),
        TICKET_SCHEDULING(0x00080000);

        final long _value;

        Available2017Features(long value)
        {
            _value = value;
        }

        public long getValue()
        {
            return _value;
        }
    }

    /**
     * Single-bit masks from 0x00000001 up to 0x02000000, with some bits such as 0x00000800 unused.
     */
    public enum Available2018Features
    {
        LOGOUT(0x00000001),
        SENT_MESSAGES(0x00000002),
        MO_BILLING(0x00000004),
        COMMUNITY_MANAGE_EXTERNAL_ACCOUNTS(0x00000008),
        MYC3_NOTIFICATION_SETTINGS(0x00000010),
        ON_MY_WAY(0x00000020),
        MO_SYMPTOMCHECKER(0x00000040),
        RECENT_ENCOUNTER_ALERT(0x00000080),
        MO_LETTERS(0x00000100),
        WEB_ONLY_ALERT_JUMP(0x00000200),
        TREATMENT_TEAM(0x00000400),
        EDUCATION(0x00001000),
        HAPPENING_SOON(0x00004000),
        NEW_EMAIL_VALIDATE_API(0x00008000),
        PHARMACY_FILTERING(0x00010000),
        ENCOUNTER_PROBLEM_LIST(0x00020000),
        NPP_MOBILE_OPTIMIZED_JUMP(0x00040000),
        ENCOUNTERSPECIFIC_MEDICATIONS(0x00080000),
        ENABLE_SECONDARY_LOGIN_WITHOUT_PASSWORD(0x00100000),
        XORG_TELEHEALTH(0x00200000),
        MO_HAPPYTOGETHER(0x00400000),
        MO_PREMIUM_BILLING(0x00800000),
        MO_DIRECT_URL(0x01000000),
        MYCVC_TIMEZONE_CUSTOMIZATION(0x02000000);

        final long _value;

        Available2018Features(long value)
        {
            _value = value;
        }

        public long getValue()
        {
            return _value;
        }
    }

    /**
     * One bit per constant. TREATMENT_TEAM here is a separate constant from the 2018 one and uses
     * a different bit.
     */
    public enum Available2019Features
    {
        SCREENINGS(0x00000001),
        HomePage(0x00000002),
        TwoFactorOptIn(0x00000004),
        MO_MY_DOCUMENTS(0x00000008),
        MO_MEDICATIONS(0x00000010),
        HMScheduling(0x00000020),
        CUSTOMER_SERVICE_MESSAGES(0x00000040),
        PANEL_APPOINTMENTS(0x00000080),
        Patient_Created_Task(0x00000100),
        PushNotificationDeepLink(0x00000200),
        TODO_PROGRESS(0x00000400),
        NewCommunityConnectionAlert(0x00000800),
        H2GActions(0x00001000),
        MYC3_TASK_TYPE_NOTIFICATIONS(0x00002000),
        H2GPPR2D2(0x00004000),
        UPCOMING_ED_VISITS(0x00010000),
        TREATMENT_TEAM(0x00020000),
        GENERIC_MO_JUMP(0x00040000),
        PAST_ADMISSIONS(0x00080000),
        H2GAffiliateBranding(0x00100000),
        H2GPP_ASYN_LOADING(0x00200000),
        UseHomePage(0x00400000);

        final long _value;
        Available2019Features(long value)
        {
            _value = value;
        }

        public long getValue()
        {
            return _value;
        }
    }

    /**
     * One bit per constant. The bits 0x40 and 0x100 have no constant.
     */
    public enum Available2020Features
    {
        MO_MESSAGES(0X00000001),
        MO_SHORTCUT_PERSONALIZATION(0X00000002),
        EXPLORE_MORE_AUDITING(0X00000004),
        COVID_STATUS(0X00000008),
        MO_CONTACT_VERIFICATION(0X00000010),
        MO_TO_DO_CHANGE_DETAILS(0X00000020),
        BRANDING_PATHS_LOOKUP(0X00000080),
        TO_DO_PERSISTENT_QUESTIONNAIRES(0X00000200);

        final long _value;
        Available2020Features(long value)
        {
            _value = value;
        }

        public long getValue()
        {
            return _value;
        }
    }

    /**
     * One bit per constant, given in hex of varying width, which does not change the values.
     */
    public enum Available2021Features
    {
        TO_DO_PATIENT_CREATED_TASK_SECURITY_POINTS(0X00000001),
        UPCOMING_ORDERS(0X0000008),
        HP_REMOVE_FUN_ICONS(0X0000010),
        HOW_TO_VIDEOS(0X0000020),
        MO_PERSONAL_INFORMATION(0X00000040),
        MO_TO_DO(0X00000100),
        MO_IMMUNIZATIONS(0X00000200),
        MO_EDUCATION(0X00000400),
        COVID_PDF(0X00000800),
        PRELOGIN_COVID(0X00001000),
        EMMI_EDUCATION(0X00002000),
        COVID_REGISTRY_QUERY(0X00008000),
        HOME_PAGE_MENU_AUDIT(0X00010000),
        APPLE_WATCH_SNOWFLAKE(0X00020000),
        COVID_VACCINE_RECONCILIATION(0X00040000),
        COVID_TEST_RESULTS(0X00100000),
        COVID_CREDENTIALS_HOW_TO_VIDEO(0X00400000),
        COVID_STATUS_ALWAYS_ON(0X00800000);

        final long _value;
        Available2021Features(long value)
        {
            _value = value;
        }

        public long getValue()
        {
            return _value;
        }
    }

    /**
     * One bit per constant, from 0x00000001 to 0x00080000.
     */
    public enum Available2022Features
    {
        MO_TEST_RESULTS(0x00000001),
        H2GPP_WORKFLOW_UPDATE(0x00000002),
        ENCOUNTER_SUMMARY_PDF_DOWNLOAD(0x00000004),
        MO_EDUCATION_IP(0x00000008),
        APPOINTMENT_REQUESTS(0x00000010),
        H2G_COVID_VACCINE_SYNC(0x00000020),
        MSG_TYPE_SPECIFIC_SUBTOPICS(0x00000040),
        MO_COMMUNICATION_PREFERENCES(0x00000100),
        NEW_BDSD_QNR_SECURITY(0x00000200),
        ACCOUNT_DEACTIVATION(0x00000800),
        FEATURE_LIBRARY(0x00001000),
        ARRIVAL_EVENT_AUDIT(0x00002000),
        FEATURE_USAGE_LOGGING(0x00004000),
        MO_APPOINTMENT_ARRIVAL(0x00008000),
        MO_PROVIDER_DETAILS(0X00010000),
        TWO_FACTOR_INFO_FOR_LOGIN(0x00040000),
        SELF_REPORTED_CLINICAL_UPDATES(0x00080000);
        final long _value;

        Available2022Features(long value)
        {
            _value = value;
        }

        public long getValue()
        {
            return _value;
        }
    }

    /**
     * One bit per constant, with only five bits defined for this year.
     */
    public enum Available2023Features
    {
        MO_APPOINTMENT_TICKET_DECLINE(0x00000010),
        BDSD_MO_TEST_RESULTS(0x00000040),
        PERSONAL_NOTES(0x00000100),
        MO_PROVIDER_FINDER(0x00000200),
        NPP_FDI_LINK(0x00010000);

        final long _value;

        Available2023Features(long value)
        {
            _value = value;
        }

        public long getValue()
        {
            return _value;
        }
    }
}
