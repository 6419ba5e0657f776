/*
 * Walks one tree level with a CanonicalTreeParser, without going into subtrees, and sorts each
 * entry into a note, a fan-out slot or a non-note entry. The node starts as a LeafTree. It becomes
 * a FanoutTree on the first two-hex subtree or once the notes pass 256. The non-note list goes on
 * whichever node results.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.treewalk.CanonicalTreeParser;

/**
 * Reads one level of a notes tree.
 */
public class TreeEntryFactory {

	/**
	 * Reads the tree treeId, whose entry names continue prefix. A blob whose name completes an id
	 * is a note on that id, a subtree named by two hex digits is a fan-out slot, kept by id, and
	 * anything else is a non-note entry.
	 */
	public static TreeNode create(AbbreviatedObjectId prefix, ObjectId treeId,
			ObjectReader reader) throws IOException {
		final String path = prefix.name();
		TreeNode node = new LeafTree(path.length());
		NonNoteEntry entries = null;
		for (CanonicalTreeParser p = new CanonicalTreeParser(null, reader, treeId); !p.eof(); p
				.next()) {
			final String name = p.getEntryPathString();
			final FileMode mode = p.getEntryFileMode();
			// At prefix "05", a blob named by 38 hex digits makes a 40-digit id and so counts as a
			// note, while a blob named "readme" does not.
			if (mode.getObjectType() == Constants.OBJ_BLOB && ObjectId.isId(path + name)) {
				node = node.append(new Note(ObjectId.fromString(path + name),
						p.getEntryObjectId()));
			} else if (mode == FileMode.TREE && name.matches("[0-9a-f]{2}")) {
				// Notes read so far move into slots by their next id byte.
				if (node instanceof LeafTree)
					node = ((LeafTree) node).toFanout();
				((FanoutTree) node).set(Integer.parseInt(name, 16), p.getEntryObjectId());
			} else {
				final NonNoteEntry e = new NonNoteEntry(name, mode, p.getEntryObjectId());
				e.next = entries;
				entries = e;
			}
		}
		node.entry = entries;
		return node;
	}
}
