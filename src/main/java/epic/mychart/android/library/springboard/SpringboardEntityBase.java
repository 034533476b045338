package epic.mychart.android.library.springboard;

/**
 * @exclude
 */
public abstract class SpringboardEntityBase {
}
