/*
 * Holds the root TreeNode that a notes tree was read into, or that NoteMerger returns, and callers
 * write it through getTree. The root reference is fixed, but the node it points to can change
 * through append.
 */
package unnamed;

import org.eclipse.jgit.lib.ObjectReader;

/**
 * A notes tree held by its root node.
 */
public class MergeResult {

	private final TreeNode root;

	private MergeResult(TreeNode root) {
		this.root = root;
	}

	/**
	 * The tree of root. Its subtrees known only by id are read through a reader when a merge
	 * reaches them, so holding the tree needs none.
	 */
	public static MergeResult of(TreeNode root, ObjectReader reader) {
		return new MergeResult(root);
	}

	public TreeNode getTree() {
		return root;
	}
}
