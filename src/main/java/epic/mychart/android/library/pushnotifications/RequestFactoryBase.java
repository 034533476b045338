/*
 * An empty abstract class with no members; it can only be extended.
 */
package epic.mychart.android.library.pushnotifications;

public abstract class RequestFactoryBase {

}
