/*
 * Holds one tree entry plus a next link. TreeEntryFactory prepends each entry it reads, so a list
 * comes out in the reverse of the tree's order until writeTree sorts it by sortKey.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;

/**
 * One tree entry: name, file mode and object id. A TreeNode keeps the entries of its tree that
 * are not notes in one list linked by next; writing a tree passes its other entries the same way.
 */
public class NonNoteEntry {

	final String name;

	final FileMode mode;

	final ObjectId id;

	NonNoteEntry next;

	NonNoteEntry(String name, FileMode mode, ObjectId id) {
		this.name = name;
		this.mode = mode;
		this.id = id;
	}

	/**
	 * The name's bytes in git's tree order, where a subtree sorts as if its name ended in '/'.
	 */
	byte[] sortKey() {
		// For example, a blob "a.txt" sorts before a tree "a", because '.' (0x2e) is below the '/'
		// (0x2f) added to the tree's name.
		return (mode == FileMode.TREE ? name + "/" : name).getBytes(StandardCharsets.UTF_8);
	}
}
