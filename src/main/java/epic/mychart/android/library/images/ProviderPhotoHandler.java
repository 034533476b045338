/*
 * An abstract type with no fields, methods or constructors declared in its body.
 */
package epic.mychart.android.library.images;

public abstract class ProviderPhotoHandler {


}
