/*
 * Base of LeafTree and FanoutTree. append may return a different node, which the caller must store
 * in place of the old one. write builds a tree whose entries writeTree combines with the non-note
 * list. getId runs that same write into a formatter that only hashes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.TreeFormatter;
import org.eclipse.jgit.notes.Note;

/**
 * A loaded level of a notes tree.
 */
public abstract class TreeNode implements TreeItem {

	/**
	 * The tree's entries that are not notes.
	 */
	NonNoteEntry entry;

	/**
	 * Returns the node that now holds the note, which may be a new one.
	 */
	abstract TreeNode append(Note note);

	/**
	 * Writes the tree and its loaded subtrees, and returns its id.
	 */
	public abstract ObjectId write(ObjectInserter inserter) throws IOException;

	/**
	 * The id that the tree would have when written, computed without writing.
	 */
	@Override
	public ObjectId getId() {
		// Formatter computes ids, but its insert is unsupported; here it computes the id instead.
		try (ObjectInserter.Formatter formatter = new ObjectInserter.Formatter() {
			@Override
			public ObjectId insert(int type, long length, InputStream in) throws IOException {
				return idFor(type, length, in);
			}
		}) {
			// Loaded subtrees go through the same formatter, so their ids are only computed too,
			// but the whole loaded subtree is walked.
			return write(formatter);
		} catch (IOException e) {
			// getId comes from TreeItem and declares no checked exception, so an IOException is
			// rethrown unchecked.
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Writes a tree of the given entries and the non-note entries, in git's tree order.
	 */
	ObjectId writeTree(ObjectInserter inserter, List<NonNoteEntry> entries)
			throws IOException {
		// Appends to the caller's list, which therefore changes.
		for (NonNoteEntry e = entry; e != null; e = e.next)
			entries.add(e);
		// Comparing unsigned matters for non-ASCII names: a UTF-8 byte 0xc3 must sort after 'a'
		// (0x61), but as a signed byte it would sort first.
		entries.sort(Comparator.comparing(NonNoteEntry::sortKey, Arrays::compareUnsigned));
		final TreeFormatter tree = new TreeFormatter();
		for (NonNoteEntry e : entries)
			tree.append(e.name, e.mode, e.id);
		return inserter.insert(tree);
	}
}
