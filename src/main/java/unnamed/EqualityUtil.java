/*
 * Compares two ids by value through AnyObjectId.isEqual, not by object reference.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;

public class EqualityUtil {

	/**
	 * Whether two object ids are equal. For Notes: whether they annotate the same object.
	 */
	public static boolean isEqual(AnyObjectId a, AnyObjectId b) {
		return AnyObjectId.isEqual(a, b);
	}
}
