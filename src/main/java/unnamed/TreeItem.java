/*
 * A FanoutTree slot holds either kind; an id-only item is a lambda that returns the stored id.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectId;

/**
 * One slot of a fan-out table: a loaded TreeNode, or a subtree known only by its tree id.
 */
public interface TreeItem {

	ObjectId getId();
}
