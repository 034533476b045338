package epic.mychart.android.library.images;

/**
 * An image the library downloads: where it is and the key it is cached under.
 */
public interface LoadedImage {
    String getCacheKey();

    String getUrl();
}
