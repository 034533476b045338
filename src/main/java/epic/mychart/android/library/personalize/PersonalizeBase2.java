/*
 * Declares an empty abstract class with no members or behavior of its own.
 */
package epic.mychart.android.library.personalize;

public abstract class PersonalizeBase2 {}
