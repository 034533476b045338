package epic.mychart.android.library.images;

/**
 * Keys of the photo cache.
 */
public final class ImageCache {
    private ImageCache() {
    }

    /**
     * The cache key of an image known only by its address (scoped to the current organization).
     */
    public static String keyForUrl(String url) {
        return ProviderPhotoCache.buildOrgScopedKey("url:" + url);
    }
}
