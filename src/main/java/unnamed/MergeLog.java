/*
 * Keeps one hex path that record rewrites as a FanoutTree walks its slots. getPrefix hands that
 * path to TreeEntryFactory as a subtree's prefix.
 */
package unnamed;

import org.eclipse.jgit.lib.AbbreviatedObjectId;

/**
 * The path that a merge went down: the id prefix of the subtree being merged.
 */
public class MergeLog {

	private String path = "";

	/**
	 * The merge went down into slot, a byte of the id, at depth.
	 */
	void record(int depth, int slot) {
		// From "05ab", record(1, 0x10) gives "0510" and record(0, 7) gives "07".
		path = path.substring(0, depth * 2) + String.format("%02x", slot);
	}

	AbbreviatedObjectId getPrefix() {
		return AbbreviatedObjectId.fromString(path);
	}
}
