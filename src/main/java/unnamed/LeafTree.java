/*
 * Collects up to MAX_NOTES notes of one level in a list and writes each one as a blob entry. The
 * 257th note makes append return a FanoutTree built from the list plus that note, so callers must
 * keep the node that append returns.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.notes.Note;

/**
 * The notes of one tree level in id order. prefixLength hex digits of each note's id are spent on
 * the path above it.
 */
public class LeafTree extends TreeNode {

	/**
	 * Past this many notes the list becomes a FanoutTree.
	 */
	private static final int MAX_NOTES = 256;

	private final int prefixLength;

	private final List<Note> notes = new ArrayList<>();

	public LeafTree(int prefixLength) {
		this.prefixLength = prefixLength;
	}

	int size() {
		return notes.size();
	}

	Note getNote(int i) {
		return notes.get(i);
	}

	/**
	 * Notes come in ascending order.
	 */
	@Override
	TreeNode append(Note note) {
		if (notes.size() < MAX_NOTES) {
			notes.add(note);
			return this;
		}
		return toFanout().append(note);
	}

	/**
	 * The same notes and entries as a FanoutTree, each note in the slot of its next id byte.
	 */
	FanoutTree toFanout() {
		// The fan-out keeps the same prefixLength, since its slot byte is the one right after the
		// digits already spent. It also takes over the non-note entries.
		final FanoutTree fanout = new FanoutTree(prefixLength);
		fanout.entry = entry;
		for (Note note : notes)
			fanout.append(note);
		return fanout;
	}

	@Override
	public ObjectId write(ObjectInserter inserter) throws IOException {
		final List<NonNoteEntry> entries = new ArrayList<>();
		for (Note note : notes)
			entries.add(new NonNoteEntry(note.name().substring(prefixLength),
					FileMode.REGULAR_FILE, note.getData()));
		return writeTree(inserter, entries);
	}
}
