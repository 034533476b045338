package epic.mychart.android.library.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.blob.BlobApi;
import com.brivitra.patientengagement.core.webservice.WebServiceException;

import epic.mychart.android.library.customobjects.ServiceError;
import epic.mychart.android.library.general.AuthenticateResponse;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.ResponseCallback;
import epic.mychart.android.library.utilities.SessionUtil;
import epic.mychart.android.library.utilities.TextHelper;
import epic.mychart.android.library.utilities.XmlParser;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Static class that loads provider photos and other images, either directly or through the blob service,
 * and caches the results.
 */
public class ProviderPhotoLoader {
    /**
     * Used only for direct provider photo loads in loadProviderPhoto.
     */
    private static final Size defaultSize = new Size(400, 400);
    // Image URLs that failed to load; these are not requested again.
    // Use a set because finding is faster than a list.
    private static final Set<String> failedIds = new HashSet<>();

    /**
     * Loads the provider photo from the cache, through the blob service or directly.
     *
     * @param context  The current context.
     * @param request  The api request to get the photo.
     * @param listener The listener for the async call.
     */
    public static void loadProviderPhoto(@NonNull final Context context, @NonNull final ImageSource2 request, @Nullable ImageLoadCallback listener) {
        // Invalid requests fail at once through the listener, without touching the cache or the
        // network.
        if (!isValidRequest(request)) {
            if (listener != null) {
                listener.onImageLoadFailed(request);
            }
            return;
        }

        // A cache hit is delivered straight away on the calling thread, with no async task.
        if (ProviderPhotoCache.containsKey(request.getCacheKey())) {
            BitmapDrawable cached = ProviderPhotoCache.get(request.getCacheKey());
            if (listener != null) {
                listener.onImageLoaded(cached, request);
            }
        } else {
            // The blob path needs both the session's provider photo feature and the request's own
            // blob flag.
            boolean isProviderPhotoEnabled = SessionUtil.hasFeature2016(AuthenticateResponse.Available2016Features.PROVIDER_PHOTOS);
            boolean isBlobEnabled = request.isBlobEnabled();
            if (isBlobEnabled && isProviderPhotoEnabled) {
                // Request a blob resource ticket for the SerID, then use it to fetch the raw bytes.
                fetchFromBlobService(context, request, listener);
            } else {
                // Otherwise load the image directly at the default size.
                executeLoad(context, request, listener, true, defaultSize);
            }
        }
    }

    /**
     * Loads an image without using the cache.
     *
     * @param context  The current context.
     * @param source   The source of the image.
     * @param listener The listener for the async call.
     */
    public static void loadImage(@NonNull final Context context, @NonNull final LoadedImage source, @Nullable ImageLoadCallback listener) {
        if (!isValidRequest(source)) {
            if (listener != null) {
                listener.onImageLoadFailed(source);
            }
            return;
        }

        // Passes false, so the result is never stored, even if the source has a cache key.
        loadAndDeliver(context, source, listener, false);
    }

    /**
     * Loads an image if there isn't one in the cache already, and caches it.
     *
     * @param context     The current context.
     * @param imageSource The image source pointing to the photo.
     * @param listener    The listener for the async call.
     */
    public static void loadImageOrCached(@NonNull final Context context, @NonNull final ImageSource imageSource, @Nullable ImageLoadCallback listener) {

        if (!isValidRequest(imageSource)) {
            if (listener != null) {
                listener.onImageLoadFailed(imageSource);
            }
            return;
        }

        if (ProviderPhotoCache.containsKey(imageSource.getCacheKey())) {
            BitmapDrawable cached = ProviderPhotoCache.get(imageSource.getCacheKey());
            if (listener != null) {
                listener.onImageLoaded(cached, imageSource);
            }
        } else {
            boolean shouldCache = true;
            loadAndDeliver(context, imageSource, listener, shouldCache);
        }
    }

    /**
     * Executes the async task to load the image.
     *
     * @param context   The current context.
     * @param source    The source to load.
     * @param listener  The load listener.
     * @param cacheIt   true if the loaded image should be cached, false otherwise.
     * @param maxSize   The maxsize of the image.
     */
    private static void executeLoad(@NonNull final Context context, @NonNull final LoadedImage source, @Nullable ImageLoadCallback listener, boolean cacheIt, @NonNull Size maxSize) {
        CustomAsyncTask youthpassDownloader = new CustomAsyncTask<>(new BitmapLoadCallback(context, source, listener, cacheIt));
        youthpassDownloader.loadImage(source.getUrl(), maxSize.getWidth(), maxSize.getHeight(), true);
    }

    // Loads and delivers the image for an image source.
    private static void loadAndDeliver(@NonNull final Context context, @NonNull final LoadedImage source, @Nullable ImageLoadCallback listener, boolean cacheIt) {
        // Every non-provider load passes 0 by 0, unlike the 400 by 400 default used for direct
        // provider photos.
        executeLoad(context, source, listener, cacheIt, new Size(0, 0));
    }

    /**
     * Determines if the given request is valid. This checks that the cache key and URL are present and that
     * the URL is not on the "failed on load" list.
     *
     * @param imageSource The image source that represents a request to load an image.
     * @return true if the request is valid, else false.
     */
    private static boolean isValidImageRequest(@NonNull final ImageSource imageSource) {
        // A cache key is required even when the load will not be cached.
        if (TextHelper.isEmpty(imageSource.getCacheKey())) {
            return false;
        }

        return !TextHelper.isEmpty(imageSource.getUrl()) && !failedIds.contains(imageSource.getUrl());
    }

    /**
     * Determines if the given request is valid (for a ProviderPhoto).
     *
     * @param request The request.
     * @return true if the request is valid, else false.
     */
    public static boolean isValidProviderRequest(@NonNull final ImageSource2 request) {
        if (TextHelper.isEmpty(request.getCacheKey())) {
            return false;
        } else {
            if (request.isBlobEnabled()) { // The Blob service needs the SerID.
                if (TextHelper.isEmpty(request.getSerId())) {
                    return false;
                }
            } else { // Otherwise the URL is needed and must not have failed before.
                if (TextHelper.isEmpty(request.getUrl()) || failedIds.contains(request.getUrl())) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Determines if the given request can be loaded from the server. This checks that the URL is present
     * and that it has not failed to load before.
     *
     * @param source The source of the image.
     * @return true if the photo can be loaded, false otherwise.
     */
    private static boolean isLoadable(@NonNull final LoadedImage source) {
        // Generic sources need only a URL that has not failed before.
        return !TextHelper.isEmpty(source.getUrl()) && !failedIds.contains(source.getUrl());
    }

    /**
     * @return False if provided source is null or is unloadable.
     * ImageSource2 and ImageSource requests are checked by their own rules.
     * Otherwise, the URL is the only important value.
     */
    public static boolean isValidRequest(@Nullable final LoadedImage source) {
        // The order of the checks decides which rules apply to an object of more than one type;
        // ImageSource2 rules come first.
        if (source == null) {
            return false;
        } else if (source instanceof ImageSource2) {
            return isValidProviderRequest((ImageSource2) source);
        } else if (source instanceof ImageSource) {
            return isValidImageRequest((ImageSource) source);
        } else {
            return isLoadable(source);
        }
    }

    /**
     * Uses the Blob Service to fetch the provider photo.
     *
     * @param context  The current context.
     * @param request  The api request to get the photo.
     * @param listener The listener for the async call.
     */

    private static void fetchFromBlobService(@NonNull final Context context, @NonNull final ImageSource2 request, @Nullable ImageLoadCallback listener) {

        CustomAsyncTask blobAsyncTask = new CustomAsyncTask<>(new BlobLoadCallback(context, request, listener));
        // The namespace is set before the call, matching the namespace ProviderPhotoRequest uses
        // to build its XML.
        blobAsyncTask.setNamespace(CustomAsyncTask.Namespace.MyChart_2016_Service);
        ProviderPhotoRequest photoRequest = new ProviderPhotoRequest(request.getSerId(), request.getOrganizationInfo());
        try {
            // An IOException from building or starting the request fails it at once through the
            // listener.
            blobAsyncTask.execute("Shared/GetProviderBlobPhoto", photoRequest.buildRequestXml(), SessionUtil.getLocalUserIndex(), true);
        } catch (IOException e) {
            if (listener != null) {
                listener.onImageLoadFailed(request);
            }
        }
    }

    /**
     * Returns the live set, so anything a caller adds blocks future loads of that URL.
     */
    public static Set getFailedIds() {
        return failedIds;
    }

    /**
     * Asynchronous callback that receives a bitmap and delivers it as a drawable, possibly caching it.
     */
    public static class BitmapLoadCallback implements ResponseCallback<Bitmap> {
        private LoadedImage source;
        private ImageLoadCallback listener;
        private Context context;
        private boolean cacheResult;

        private BitmapLoadCallback(@NonNull final Context context, @NonNull final LoadedImage source, @Nullable ImageLoadCallback listener, boolean cacheResult) {
            this.source = source;
            this.listener = listener;
            this.context = context;
            this.cacheResult = cacheResult;
        }

        @Override
        public void onSuccess(Bitmap response) {
            // A null bitmap is handled as an error, so its URL joins the failed set.
            if (response == null) {
                onError(null);
            } else {
                BitmapDrawable result = new BitmapDrawable(context.getResources(), response);
                if (cacheResult) {
                    // Callers passing cacheIt as true must pass an ImageSource, since its cache
                    // key is read through this cast.
                    ImageSource youpassImgSrc = (ImageSource) source;
                    ProviderPhotoCache.put(youpassImgSrc.getCacheKey(), result);
                }

                if (listener != null) {
                    listener.onImageLoaded(result, source);
                }
            }

        }

        @Override
        public void onError(ServiceError error) {
            // Once added, a URL makes later requests for it fail validation without a network
            // call.
            ProviderPhotoLoader.getFailedIds().add(source.getUrl());
            if (listener != null) {
                listener.onImageLoadFailed(source);
            }
        }
    }

    /**
     * Asynchronous callback that receives the blob response. It will then retrieve the actual image data if
     * the response has no photo but a blob resource ticket.
     */
    public static class BlobLoadCallback implements ResponseCallback<String> {

        private Context context;
        private ImageSource2 request;
        private ImageLoadCallback listener;

        private BlobLoadCallback(@NonNull final Context context, @NonNull final ImageSource2 request, @Nullable ImageLoadCallback listener) {
            this.context = context;
            this.request = request;
            this.listener = listener;
        }


        @Override
        public void onSuccess(String response) {
            // A null response fails the request. Unlike BitmapLoadCallback, nothing is added to
            // the failed set.
            if (response == null) {
                onError(null);
                return;
            }

            final ProviderBlobImageResponse blobResponse = new ProviderBlobImageResponse();
            try {
                XmlPullParser xml = XmlParser.createParser(response);
                // The parser reads until it leaves GetProviderPhotoBlobResponse, which must match
                // the root the service returns.
                blobResponse.parseFromXml(xml, "GetProviderPhotoBlobResponse");
            } catch (XmlPullParserException | IOException e) {
                onError(null);
                return;
            }

            // The ticket is used only when the response carried no photo; a photo in the response
            // wins.
            if (!blobResponse.hasPhoto() && !StringUtils2.isNullOrWhiteSpace(blobResponse.getBlobResourceTicket())) {
                String orgId = null;
                if (request.getOrganizationInfo() != null && request.getOrganizationInfo().isExternal()) {
                    //If this photo is from the external org override orgId
                    orgId = request.getOrganizationInfo().getOrganizationID();
                }
                BlobApi.getApi().getBlobResource(SessionUtil.getPatientContext(), blobResponse.getBlobResourceTicket(), orgId)
                        .setCompleteListener(bytes -> onBlobLoaded(blobResponse, (byte[]) bytes))
                        .setErrorListener(error -> onBlobError(blobResponse, error))
                        .run();
            } else {
                deliverResponse(blobResponse);
            }
        }

        private void onBlobLoaded(ProviderBlobImageResponse blobResponse, byte[] bytes) {
            blobResponse.setPhotoBytes(bytes);
            deliverResponse(blobResponse);
        }

        private void onBlobError(ProviderBlobImageResponse blobResponse, WebServiceException error) {
            // A failed ticket fetch still goes to deliverResponse, not to onError.
            deliverResponse(blobResponse);
        }

        @Override
        public void onError(ServiceError error) {
            if (listener != null) {
                listener.onImageLoadFailed(request);
            }
        }

        /**
         * Creates the response drawable from the provider blob image response.
         * Then it puts the drawable in the ProviderPhotoCache and delivers
         * the drawable to the listener.
         *
         * @param blobResponse   the provider blob image response.
         */
        private void deliverResponse(@NonNull ProviderBlobImageResponse blobResponse) {
            // Every delivered result is cached under the request's key, including one built from
            // fetched blob bytes.
            BitmapDrawable result = blobResponse.createDrawable(context);
            ProviderPhotoCache.put(request.getCacheKey(), result);
            if (listener != null) {
                listener.onImageLoaded(result, request);
            }
        }
    }
}
