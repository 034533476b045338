/*
 * Loads images for ImageSource objects through static methods and shared static state, and reports
 * the outcome to an ImageLoadListener. loadImage first rejects sources that isLoadable rules out.
 * It then returns a local bitmap at once, whether from a drawable, a person's bitmap or the memory
 * cache, and otherwise calls loadFromNetwork. loadFromNetwork joins duplicate requests through
 * pendingRequests and then fetches by one of three paths: a provider blob photo through imageApi,
 * a person blob ticket through blobApi, or a plain URL through requestManager. On success the
 * drawable goes into bitmapCache under getCacheKey; on failure the provider id or URL is recorded
 * so that later isLoadable checks reject it.
 */
package com.brivitra.patientengagement.core.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;
import android.util.Size;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.model.OrganizationDetails;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.BitmapUtils;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.blob.BlobApi;
import com.brivitra.patientengagement.core.utilities.blob.BlobResourceApi;
import com.brivitra.patientengagement.core.webservice.HttpWebServiceRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * {@link ImageLoader } should be used to get an image from the server. Note: this class is not meant to be instantiated;
 * it is solely for use as a static class. The {@link ImageLoadListener} will be called when the image is loaded
 * or failed, or immediately if the image can be found locally (an image in LocalDrawableImage, etc).
 */
public abstract class ImageLoader {

    public static final Size thumbnailSize = new Size(400, 400);     // Size to request for provider images
    /**
     * This is the maximum heap in kilobytes; for a 256 MB heap it is 262144, and cacheSize below
     * is one eighth of that, 32768 KB.
     */
    public static final int memoryCacheKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
    public static final int cacheSize = memoryCacheKb / 8;
    /**
     * These fields are not final, so another request factory or image API can be assigned;
     * loadFromNetwork and loadProviderPhoto read them at call time.
     */
    public static ImageRequestFactory requestManager = ImageRequestFactory.getInstance();
    public static ImageApi imageApi = ImageApiFactory.getApi();
    public static final BlobResourceApi blobApi = BlobApi.getApi();
    /**
     * Holds the loads in flight for ImageDataSource sources. Within this class, every use of the
     * list happens while synchronized on the list itself.
     */
    public static final List<PendingImageRequest> pendingRequests = new ArrayList<>();
    
    /**
     * Initiates loading of the image specified by imgInfo and notifies the listener when complete
     * @param context Context (used to get resources)
     * @param imgInfo The image source to load
     * @param listener Listener for when the image is loaded
     */
    public static void loadImage(@NonNull final Context context, @NonNull final ImageSource imgInfo, @NonNull final ImageLoadListener listener) {
        // Without a patient context, a provider whose photo is on blob fails isLoadable and is
        // never requested.
        loadImage(context, imgInfo, listener, null);
    }

    /**
     * Initiates loading of the image in provided context of a specific patient
     * @param context Context (used to get resources)
     * @param imageSource The image source to load
     * @param listener Listener for when the image is loaded
     * @param patientContext The patient context in which to search for the image
     */
    public static void loadImage(@NonNull final Context context, @NonNull final ImageSource imageSource, @NonNull final ImageLoadListener listener, @Nullable final PatientContext patientContext) {
        // A rejected source is reported as failed on the calling thread, with no cache lookup and
        // no network call.
        if (!canLoadImage(imageSource, patientContext)) {
            listener.onImageLoadFailed(imageSource);
            return;
        }

        // A local hit is delivered synchronously and is not written to the cache again.
        Bitmap localBitmap = getLocalImage(imageSource);
        if (localBitmap != null) {
            listener.onImageLoaded(new BitmapDrawable(context.getResources(), localBitmap), imageSource);
            return;
        }

        loadFromNetwork(context, imageSource, new ImageLoadCallback() {

            @Override
            public void onSuccess(@NonNull BitmapDrawable drawable) {
                // Only data sources with a non-blank key are cached. getLocalImage later reads the
                // same key, and invalidateCache removes it.
                if (imageSource instanceof ImageDataSource) {
                    String cacheKey = getCacheKey((ImageDataSource) imageSource);
                    if (!StringUtils2.isNullOrWhiteSpace(cacheKey)) {
                        getBitmapCache().put(cacheKey, drawable);
                    }
                }

                listener.onImageLoaded(drawable, imageSource);
            }

            @Override
            public void onFailure() {
                // Failures of blob-backed providers are remembered by provider id and all others
                // by URL, matching the two checks in isLoadable. Person images return from
                // isLoadable before the URL check, so a URL recorded for one of them does not
                // block it.
                if (imageSource instanceof ProviderImageSource && ((ProviderImageSource) imageSource).hasImageOnBlob()) {
                    getUnavailableProviderIds().add(((ProviderImageSource)imageSource).getProviderID());
                } else {
                    getFailedUrls().add(imageSource.getImageURL());
                }

                listener.onImageLoadFailed(imageSource);
            }
        }, patientContext);
    }

    /**
     * Determines if an imageSource can be loaded based on previous failures or cache entries
     * @param imageSource The datasource to check
     * @return true if the imageSource can be loaded, false otherwise
     */
    public static boolean canLoadImage(@NonNull ImageSource imageSource, @Nullable PatientContext patientContext) {
        // The patient context is passed where an OrganizationContext is expected, so the provider
        // feature check uses the patient's organization.
        return isLoadable(imageSource, patientContext);
    }

    /**
     * Determines if an imageSource has the data locally available.
     * @param imageSource the datasource to check
     * @return The bitmap if the data is stored locally, null otherwise
     */
    @Nullable
    public static Bitmap getLocalImage(@NonNull ImageSource imageSource) {
        // First, if this is a local drawable, just draw the image locally
        if (imageSource instanceof LocalDrawableImage) {
            // Draws the drawable into a new ARGB_8888 bitmap at its intrinsic width and height, so
            // the caller gets a separate bitmap rather than the drawable's own.
            BitmapDrawable localDrawable = ((LocalDrawableImage) imageSource).getLocalImage();
            Bitmap localBitmap = Bitmap.createBitmap(localDrawable.getIntrinsicWidth(), localDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(localBitmap);
            localDrawable.setBounds(0,  0,  canvas.getWidth(), canvas.getHeight());
            localDrawable.draw(canvas);
            return localBitmap;
        }

        // Next, if this is a person image, check local bitmap
        if (imageSource instanceof PersonImage) {
            PersonImage personImage = (PersonImage) imageSource;
            Bitmap personImageLocalBitmap = personImage.getLocalBitmap();
            if (personImageLocalBitmap != null) {
                return personImageLocalBitmap;
            }
        }

        // Finally, check to see if it is already in our memory cache
        if (imageSource instanceof ImageDataSource) {
            ImageDataSource imgDataSource = (ImageDataSource) imageSource;
            String cacheKey = getCacheKey(imgDataSource);
            if (!StringUtils2.isNullOrWhiteSpace(cacheKey)) {
                BitmapDrawable cacheVal = getBitmapCache().get(cacheKey);
                if (cacheVal != null) {
                    return cacheVal.getBitmap();
                }
            }
        }

        return null;
    }

    /**
     * Removes only the entry under the current key. The key includes the current organization, so
     * an entry stored while another organization was current stays cached.
     */
    public static void invalidateCache(@NonNull ImageDataSource imageSource) {
        String cacheKey = getCacheKey(imageSource);
        if (!StringUtils2.isNullOrWhiteSpace(cacheKey)) {
            getBitmapCache().remove(cacheKey);
        }
    }

    /**
     * Entries are weighed in kilobytes so the limit matches cacheSize. For example, a 400 x 400
     * ARGB_8888 bitmap is 640000 bytes and counts as 625; a drawable with no bitmap counts as 1.
     */
    public static LruCache<String, BitmapDrawable> bitmapCache = new LruCache<String, BitmapDrawable>(cacheSize) {
        @Override
        protected int sizeOf(String key, BitmapDrawable value) {
            // Measured in kilobytes, like the cache size
            Bitmap bitmap = value.getBitmap();
            return bitmap == null ? 1 : bitmap.getByteCount() / 1024;
        }
    };
    /**
     * Holds the URLs and provider ids of failed loads. isLoadable rejects them afterward, and
     * nothing in this class removes entries.
     */
    public static HashSet<String> failedUrls = new HashSet<>();
    public static HashSet<String> unavailableProviderIds = new HashSet<>();

    public static LruCache<String, BitmapDrawable> getBitmapCache() {
        return bitmapCache;
    }
    public static HashSet<String> getUnavailableProviderIds() {
        return unavailableProviderIds;
    }
    public static HashSet<String> getFailedUrls() {
        return failedUrls;
    }

    public static List<PendingImageRequest> getPendingRequests() {
        return pendingRequests;
    }

    /**
     * Internal result callback for one network load. Unlike ImageLoadListener it carries no
     * source, because each caller's implementation closes over its own.
     */
    public interface ImageLoadCallback {
        void onSuccess (@NonNull BitmapDrawable d);
        void onFailure ();
    }

    public static void loadFromNetwork(final Context context, final ImageSource imgInfo, ImageLoadCallback callback, final PatientContext patientContext) {
        // Only provider images ask for a downscaled 400 x 400 thumbnail; every other source passes
        // a null size.
        Size reqSize = null;
        if (imgInfo instanceof ProviderImageSource) {
            reqSize = thumbnailSize;
        }

        // Requests for the same data source share one load; later callers wait on the pending one
        if (imgInfo instanceof ImageDataSource) {
            // The lookup and the insert happen under one lock, so two callers for matching sources
            // cannot both start a load. Matching uses matchesDataSource, which for providers
            // compares ids, organization and flags rather than URLs.
            synchronized (getPendingRequests()) {
                PendingImageRequest pending = findPendingRequest((ImageDataSource) imgInfo);
                if (pending == null) {
                    // The first caller's callback is replaced by the PendingImageRequest. Every
                    // outcome below therefore reaches all joined callbacks, and the request then
                    // drops itself from the list.
                    callback = createPendingRequest((ImageDataSource) imgInfo, callback);
                } else {
                    // A caller that joins returns here without starting its own request, and is
                    // notified when the first load ends.
                    pending.callbacks.add(callback);
                    return;
                }
            }
        }

        // First, check if we are a provider and have the picture stored on blob
        boolean needsPatientContext = imgInfo instanceof ProviderImageSource;
        if (needsPatientContext) {
            ProviderImageSource providerImageSource = (ProviderImageSource) imgInfo;
            if (providerImageSource.hasImageOnBlob()) {
                // A blob-backed provider photo is fetched only through the patient context.
                // Without one the load fails and never falls through to the URL path.
                if (patientContext != null) {
                    loadProviderPhoto(context, (ProviderImageSource) imgInfo, patientContext, callback);
                } else {
                    callback.onFailure();
                }
                return;
            }
        }

        // Second, check if we have a person image and the image is stored on blob
        if (imgInfo instanceof PersonImage) {
            PersonImage personImage = (PersonImage) imgInfo;
            // A person image on blob needs a non-blank ticket; like a provider, it never falls
            // back to the URL.
            if (personImage.hasImageOnBlob()) {
                String blobResourceTicket = personImage.getBlobResourceTicket();
                if (!StringUtils2.isNullOrWhiteSpace(blobResourceTicket)) {
                    loadBlobResource(context, blobResourceTicket, callback);
                } else {
                    callback.onFailure();
                }
                return;
            }
        }

        // Third, try to download from normal url
        String url = imgInfo.getImageURL();
        if (StringUtils2.isNullOrWhiteSpace(url)) {
            callback.onFailure();
            return;
        }

        // The lambdas need effectively final copies, because reqSize and callback may be
        // reassigned above.
        final Size finalReqSize = reqSize;
        final HttpWebServiceRequest request = requestManager.createImageRequest(url, reqSize);
        final ImageLoadCallback finalCallback = callback;
        // The response is cast to a SampledBitmap, and processSampledResult may run this same
        // request a second time.
        request.setCompleteListener(result -> processSampledResult(finalCallback, context, request, finalReqSize, (BitmapUtils.SampledBitmap) result));
        request.setErrorListener(error -> failImageLoad(finalCallback, error));
        request.run();
    }

    public static void failImageLoad(ImageLoadCallback callback, WebServiceException e) {
        callback.onFailure();
    }

    public static void processSampledResult(ImageLoadCallback callback, Context context, HttpWebServiceRequest request, Size requestedSize, BitmapUtils.SampledBitmap sampledBitmap) {
        // A first result that has a bitmap is used directly. One that has only a sample size is
        // fetched again through BitmapResponseProcessor with that sample size and the requested
        // size, and deliverResult handles the second answer. Any other result, including null,
        // fails.
        if (sampledBitmap == null) {
            callback.onFailure();
        } else if (sampledBitmap.hasBitmap()) {
            callback.onSuccess(new BitmapDrawable(context.getResources(), sampledBitmap.getBitmap()));
        } else if (sampledBitmap.hasSampleSize()) {
            request.setResponseProcessor(new BitmapResponseProcessor(sampledBitmap, requestedSize));
            request.setCompleteListener(result -> deliverResult(context, callback, (BitmapUtils.SampledBitmap) result));
            request.run();
        } else {
            callback.onFailure();
        }
    }

    public static void deliverResult(Context context, ImageLoadCallback callback, BitmapUtils.SampledBitmap result) {
        if (result == null || !result.hasBitmap()) {
            callback.onFailure();
        } else {
            callback.onSuccess(new BitmapDrawable(context.getResources(), result.getBitmap()));
        }
    }

    public static void loadBlobResource(Context context, String blobResourceTicket, final ImageLoadCallback callback) {
        // A person's blob ticket is resolved with the application's current user context, not a
        // patient context. If no application component is registered, the load fails at once.
        ApplicationComponent appComp = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);

        if (appComp == null) {
            callback.onFailure();
            return;
        }

        UserContext currentContext = appComp.getCurrentUserContext();
        // The third argument is null here; handleProviderPhotoResponse passes an external
        // organization id in that position.
        blobApi.getBlobResource(currentContext, blobResourceTicket, null)
                .setCompleteListener(result -> decodeAndDeliver(callback, context, (byte[]) result))
                .setErrorListener(error -> failBlobLoad(callback, error))
                .run();
    }

    public static void failBlobLoad(ImageLoadCallback callback, WebServiceException e) {
        callback.onFailure();
    }

    public static void decodeAndDeliver(ImageLoadCallback callback, Context context, byte[] blobData) {
        if (blobData == null) {
            callback.onFailure();
        } else {
            // decodeByteArray returns null for bytes it cannot decode, and that case is reported
            // as a failure.
            Bitmap bm = BitmapFactory.decodeByteArray(blobData, 0, blobData.length);

            if (bm != null) {
                callback.onSuccess(new BitmapDrawable(context.getResources(), bm));
            } else {
                callback.onFailure();
            }
        }
    }

    /**
     * Stands in for the first caller's callback: callback is that caller, and callbacks holds the
     * callers that joined later. Both outcomes notify the first caller, then the others in the
     * order they joined, and then remove the request, all while holding the pendingRequests lock.
     * A new caller arriving meanwhile waits for the lock, finds no pending request and starts a
     * fresh load.
     */
    public static class PendingImageRequest implements ImageLoadCallback {
        public final ImageDataSource imageSource;
        public final List<ImageLoadCallback> callbacks = new ArrayList<>();
        public final ImageLoadCallback callback;

        public PendingImageRequest(@NonNull ImageDataSource imageSource, @NonNull ImageLoadCallback callback) {
            this.imageSource = imageSource;
            this.callback = callback;
        }

        @Override
        public void onSuccess(@NonNull BitmapDrawable d) {
            synchronized (getPendingRequests()) {
                callback.onSuccess(d);
                for (ImageLoadCallback cb : callbacks) {
                    cb.onSuccess(d);
                }

                getPendingRequests().remove(this);
            }
        }

        @Override
        public void onFailure() {
            synchronized (getPendingRequests()) {
                callback.onFailure();
                for (ImageLoadCallback cb : callbacks) {
                    cb.onFailure();
                }

                getPendingRequests().remove(this);
            }
        }
    }

    public static void loadProviderPhoto(final Context context, final ProviderImageSource provider, PatientContext patientContext, final ImageLoadCallback callback) {
        final OrganizationDetails extOrg = provider.getOrganization();
        // A null organization sends a null id and IsExternal false.
        final String extOrgId = extOrg == null ? null : extOrg.getOrganizationID();
        final boolean isExtOrg = extOrg != null && extOrg.isExternal();

        // The last argument is always true, so handleProviderPhotoResponse handles both a reply
        // with inline data and one that carries a blob resource ticket.
        imageApi.getProviderBlobPhoto(patientContext, provider.getProviderID(), extOrgId, isExtOrg, provider.isProviderIdEncrypted(), true)
                .setCompleteListener(result -> handleProviderPhotoResponse(callback, extOrg, patientContext, context, (ProviderPhotoData) result))
                .setErrorListener(error -> failProviderPhotoLoad(callback, error))
                .run();
    }

    public static void failProviderPhotoLoad(ImageLoadCallback callback, WebServiceException e) {
        callback.onFailure();
    }

    public static void handleProviderPhotoResponse(ImageLoadCallback callback,
                                                    OrganizationDetails extOrg,
                                                    PatientContext patientContext,
                                                    Context context,
                                                    ProviderPhotoData result) {
        if (result == null) {
            callback.onFailure();
        } else {
            // Inline data, or the lack of a ticket to follow, means the reply is turned into a
            // drawable as it is; a null drawable from createDrawable is reported as a failure.
            if (result.hasData() || StringUtils2.isNullOrWhiteSpace(result.getBlobResourceTicket())) {
                BitmapDrawable d = result.createDrawable(context);
                if (d != null) {
                    callback.onSuccess(d);
                } else {
                    callback.onFailure();
                }
            } else {
                // The blob lookup carries the organization id only for an external organization;
                // an internal or missing organization passes null.
                final String extOrgId = extOrg != null && extOrg.isExternal() ? extOrg.getOrganizationID() : null;
                BlobApi.getApi().getBlobResource(patientContext, result.getBlobResourceTicket(), extOrgId)
                        .setCompleteListener(blobResult -> decodeBlobPhoto(result, context, callback, (byte[]) blobResult))
                        .setErrorListener(error -> failBlobPhotoLoad(callback, error))
                        .run();
            }
        }
    }

    public static void decodeBlobPhoto(ProviderPhotoData photoData, Context context, ImageLoadCallback callback, byte[] result) {
        // The fetched bytes are stored on the reply object before createDrawable is asked for the
        // image; a null drawable is reported as a failure.
        photoData.setBlobData(result);
        BitmapDrawable d = photoData.createDrawable(context);
        if (d != null) {
            callback.onSuccess(d);
        } else {
            callback.onFailure();
        }
    }

    public static void failBlobPhotoLoad(ImageLoadCallback callback, WebServiceException error) {
        callback.onFailure();
    }

    /**
     * Person and local-drawable sources are decided by their own checks. Other data sources are
     * rejected when they have no cache key. Blob-backed providers then need an organization with
     * PROVIDER_PHOTOS, a non-blank id and no earlier failure, and everything else, including
     * providers not on blob, needs a valid URL that is not in failedUrls.
     */
    public static boolean isLoadable(ImageSource imageSource, OrganizationContext organizationContext) {
        if (imageSource == null) return false;
        if (imageSource instanceof LocalDrawableImage) {
            return ((LocalDrawableImage) imageSource).getLocalImage() != null;
        }

        if (imageSource instanceof PersonImage) {
            PersonImage pi = (PersonImage) imageSource;
            return pi.getLocalBitmap() != null || pi.hasImageOnBlob();
        }

        if (imageSource instanceof ImageDataSource && StringUtils2.isNullOrWhiteSpace(getCacheKey((ImageDataSource) imageSource))) {
            return false;
        }

        if (imageSource instanceof ProviderImageSource) {
            ProviderImageSource pi = (ProviderImageSource) imageSource;
            if (pi.hasImageOnBlob()) {
                return organizationContext != null
                        && organizationContext.getOrganization() != null
                        && organizationContext.getOrganization().isFeatureAvailable(SupportedFeature.PROVIDER_PHOTOS)
                        && !StringUtils2.isNullOrWhiteSpace(pi.getProviderID())
                        && !getUnavailableProviderIds().contains(pi.getProviderID());

            }
        }

        String url = imageSource.getImageURL();
        return !StringUtils2.isNullOrWhiteSpace(url)
                && URLUtil.isValidUrl(url)
                && !getFailedUrls().contains(url);
    }

    /**
     * Keys are namespaced by organization. A blob-backed provider with id 123 in current
     * organization A gives "ORG|A|Provider|123", using the provider's own organization id instead
     * when it is external, and gets null unless both the id and the organization are non-blank.
     * Other sources use the image URL: "ORG|A|" plus the URL when a current organization exists,
     * the bare URL otherwise, and null when the URL is blank.
     */
    public static String getCacheKey(ImageDataSource imageSource) {
        OrganizationContext currentOrgContext = SessionManager.get().getContext();
        String orgId = null;
        if (currentOrgContext != null && currentOrgContext.getOrganization() != null) {
            orgId = currentOrgContext.getOrganization().getIdentifier();
        }

        if (imageSource instanceof ProviderImageSource) {
            ProviderImageSource pi = (ProviderImageSource) imageSource;
            if (pi.hasImageOnBlob()) {
                String providerId = pi.getProviderID();
                if (StringUtils2.isNullOrWhiteSpace(providerId)) {
                    return null;
                }

                OrganizationDetails extOrg = pi.getOrganization();
                if (extOrg != null && extOrg.isExternal()) {
                    orgId = extOrg.getOrganizationID();
                }

                if (StringUtils2.isNullOrWhiteSpace(orgId)) {
                    return null;
                }

                return buildOrganizationPrefix(orgId) + "Provider|" + providerId;
            }
        }

        String imgUrl = imageSource.getImageURL();
        if (StringUtils2.isNullOrWhiteSpace(imgUrl)) {
            return null;
        }

        if (StringUtils2.isNullOrWhiteSpace(orgId)) {
            return imgUrl;
        }

        return buildOrganizationPrefix(orgId) + imgUrl;
    }

    public static String buildOrganizationPrefix(String orgId) {
        return "ORG|" + orgId + "|";
    }

    public static PendingImageRequest createPendingRequest(ImageDataSource imageSource, ImageLoadCallback callback) {
        PendingImageRequest req = new PendingImageRequest(imageSource, callback);
        getPendingRequests().add(req);
        return req;
    }

    public static PendingImageRequest findPendingRequest(ImageDataSource imageSource) {
        for (PendingImageRequest p : getPendingRequests()) {
            // Returns the first pending request whose source matches. matchesDataSource is called
            // on the pending source, with the new source as its argument.
            if (p.imageSource.matchesDataSource(imageSource)) {
                return p;
            }
        }

        return null;
    }
}
