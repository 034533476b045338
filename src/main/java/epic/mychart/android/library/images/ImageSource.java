package epic.mychart.android.library.images;

/**
 * An image given by its address, kept in the photo cache once loaded.
 */
public interface ImageSource extends LoadedImage {
}
