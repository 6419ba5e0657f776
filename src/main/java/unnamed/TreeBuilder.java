package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;

/**
 * Merges two trees into one.
 */
public interface TreeBuilder {

	/**
	 * Returns false on a conflict.
	 */
	boolean merge(ObjectId ours, ObjectId theirs) throws IOException;

	/**
	 * The merged tree's id.
	 */
	ObjectId writeTree();
}
