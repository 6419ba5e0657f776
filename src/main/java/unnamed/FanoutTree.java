/*
 * Holds one fan-out level of 256 slots. Each slot is empty, a loaded TreeNode, or a subtree known
 * only by id. The note id byte at prefixLength / 2 picks the slot. Any node a slot's append
 * returns is stored back, because a full LeafTree turns into a FanoutTree.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.notes.Note;

/**
 * The 256-slot fan-out table of one tree level. Slot i is the subtree named by byte i in two hex
 * digits.
 */
public class FanoutTree extends TreeNode {

	private final int prefixLength;

	private final TreeItem[] slots = new TreeItem[256];

	public FanoutTree(int prefixLength) {
		this.prefixLength = prefixLength;
	}

	TreeItem get(int i) {
		return slots[i];
	}

	/**
	 * Sets a subtree known by its id.
	 */
	void set(int i, ObjectId id) {
		slots[i] = () -> id;
	}

	void set(int i, TreeNode node) {
		slots[i] = node;
	}

	@Override
	TreeNode append(Note note) {
		// For example, at prefixLength 2 a note on 05ab... reads byte 1, 0xab, and so goes to slot
		// 171.
		final int i = note.getByte(prefixLength / 2);
		final TreeNode node = slots[i] instanceof TreeNode ? (TreeNode) slots[i]
				: new LeafTree(prefixLength + 2);
		slots[i] = node.append(note);
		return this;
	}

	/**
	 * A slot that holds nothing, or an empty tree, is left out of the tree.
	 */
	@Override
	public ObjectId write(ObjectInserter inserter) throws IOException {
		final List<NonNoteEntry> entries = new ArrayList<>();
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null)
				continue;
			final ObjectId id = slots[i] instanceof TreeNode
					? ((TreeNode) slots[i]).write(inserter) : slots[i].getId();
			// A subtree left empty, such as a slot whose notes were all deleted, gets no entry.
			if (!id.equals(Constants.EMPTY_TREE_ID))
				entries.add(new NonNoteEntry(String.format("%02x", i), FileMode.TREE, id));
		}
		return writeTree(inserter, entries);
	}

	/**
	 * Returns the node that stands for the finished table: where all its notes fit one LeafTree,
	 * that LeafTree, else the table. Subtrees known by id are read to count their notes.
	 */
	TreeNode write(MergeLog mergeLog, ObjectReader reader) throws IOException {
		TreeNode leaf = new LeafTree(prefixLength);
		// This level's non-note entries go onto the folded leaf so they are not lost.
		leaf.entry = entry;
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null)
				continue;
			// Points mergeLog at this slot before resolving. At depth 0, slot 5 gives "05", the
			// prefix that an id-only subtree's names continue.
			mergeLog.record(prefixLength / 2, i);
			final TreeNode node = resolve(slots[i], mergeLog, reader);
			// A deeper fan-out, or a subtree with its own non-note entries, cannot be folded into
			// one leaf.
			if (!(node instanceof LeafTree) || node.entry != null)
				return this;
			final LeafTree notes = (LeafTree) node;
			for (int n = 0; n < notes.size(); n++) {
				leaf = leaf.append(notes.getNote(n));
				// The 257th note turned the leaf into a FanoutTree, so the level keeps its
				// fan-out.
				if (leaf instanceof FanoutTree)
					return this;
			}
		}
		return leaf;
	}

	/**
	 * Null for null, a TreeNode as it is, and a subtree known by id read at the path that mergeLog
	 * holds.
	 */
	static TreeNode resolve(TreeItem item, MergeLog mergeLog, ObjectReader reader)
			throws IOException {
		if (item == null || item instanceof TreeNode)
			return (TreeNode) item;
		return TreeEntryFactory.create(mergeLog.getPrefix(), item.getId(), reader);
	}
}
