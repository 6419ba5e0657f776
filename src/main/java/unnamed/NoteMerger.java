/*
 * Merges three versions of a notes tree (base, ours, theirs) into one and writes the result
 * through a shared object inserter. merge starts mergeNodes at depth 0. Any level holding a
 * fan-out goes to mergeFanouts, which walks the 256 slots and recurses through mergeNodes at depth
 * + 1 where all three sides differ. Pure leaf levels go to mergeLeaves, which walks the sorted
 * note lists. After each level, mergeEntries combines the non-note entries. One reader and one
 * inserter serve every step, and merge closes both whether it returns or throws.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.notes.Note;

/**
 * Three-way merge of note trees.
 */
public class NoteMerger {

	/**
	 * Returns the smallest of the three notes by compareTo and skips nulls; with cur null, o
	 * present and t null, o wins, and null comes back only when all three are null.
	 */
	private static Note minNote(Note cur, Note o, Note t) {
		if (cur == null || (o != null && o.compareTo(cur) < 0))
			cur = o;
		if (cur == null || (t != null && t.compareTo(cur) < 0))
			cur = t;
		return cur;
	}

	/**
	 * Wraps the entry in a fresh depth-0 leaf tree and writes that tree, which gives the entry an
	 * object id that a tree builder can merge.
	 */
	private ObjectId writeEntry(NonNoteEntry entry) throws IOException {
		final LeafTree tree = new LeafTree(0);
		tree.entry = entry;
		return tree.write(inserter);
	}

	private static boolean equalIds(TreeItem a, TreeItem b) {
		if (a == null && b == null)
			return true;
		if (a == null || b == null)
			return false;
		return a.getId().equals(b.getId());
	}

	/**
	 * Both are opened from the repository in the constructor, shared by every merge step, and
	 * closed in merge's finally block.
	 */
	private final ObjectReader reader;
	private final ObjectInserter inserter;

	private final MergeStrategy mergeStrategy;

	private static final FanoutTree EMPTY_FANOUT = new FanoutTree(0);

	private static final LeafTree EMPTY_LEAF = new LeafTree(0);

	private final TreeBuilderFactory treeBuilderFactory;

	/**
	 * Receives each (depth, slot) pair that mergeFanouts recurses into, and is passed on to
	 * FanoutTree.resolve and write.
	 */
	private final MergeLog mergeLog;

	private final Repository repository;

	private static LeafTree nullToEmptyTree(LeafTree tree) {
		return tree == null ? EMPTY_LEAF : tree;
	}

	private static boolean equalNotes(Note a, Note b) {
		if (a == null && b == null)
			return true;
		if (a == null || b == null)
			return false;
		return EqualityUtil.isEqual(a, b);
	}

	private FanoutTree asFanout(TreeNode tree) {
		if (tree == null)
			return EMPTY_FANOUT;

		if (tree instanceof FanoutTree)
			return (FanoutTree) tree;

		return ((LeafTree) tree).toFanout();
	}

	/**
	 * append returns the tree to keep, so callers must reassign it; a null note leaves that note
	 * out of the result.
	 */
	private static TreeNode appendNote(TreeNode tree, Note note) {
		if (note != null)
			tree = tree.append(note);
		return tree;
	}

	/**
	 * Unlike equalNotes, this compares only the notes' data, with the same null handling.
	 */
	private static boolean sameData(Note a, Note b) {
		if (a == null && b == null)
			return true;
		if (a == null || b == null)
			return false;
		return EqualityUtil.isEqual(a.getData(), b.getData());
	}

	// Walks the three sorted note lists in step, always at the smallest note.
	private TreeNode mergeLeaves(int depth, LeafTree base, LeafTree ours,
								LeafTree theirs) throws MissingObjectException, IOException {
		base = nullToEmptyTree(base);
		ours = nullToEmptyTree(ours);
		theirs = nullToEmptyTree(theirs);

		int oIdx = 0;
		int tIdx = 0;
		TreeNode result = new LeafTree(depth * 2);

		for (int pIdx = 0; pIdx < base.size() || oIdx < ours.size()
				|| tIdx < theirs.size();) {
			final Note p = noteAt(base, pIdx);
			final Note o = noteAt(ours, oIdx);
			final Note t = noteAt(theirs, tIdx);

			final Note cur = minNote(p, o, t);

			// Only lists whose current note equals the smallest take part in this step. If ours
			// holds A and theirs holds B, which sorts after A, then mt is null and B waits for a
			// later pass.
			final Note mp = keepIfEqual(cur, p);
			final Note mo = keepIfEqual(cur, o);
			final Note mt = keepIfEqual(cur, t);

			// If ours and theirs agree, keep that. If only theirs changed from base, take theirs;
			// if only ours changed, take ours; otherwise ask the merge strategy. A null pick adds
			// nothing, so a note deleted on one side and untouched on the other is dropped.
			if (sameData(mo, mt)) {
				result = appendNote(result, mo);
			} else if (sameData(mp, mo)) {
				result = appendNote(result, mt);
			} else if (sameData(mp, mt)) {
				result = appendNote(result, mo);
			} else {
				result = appendNote(result, mergeStrategy.merge(mp, mo, mt,
						reader, inserter));
			}

			// Each index moves only past a note used in this step, which keeps the three lists
			// aligned on the next smallest note.
			if (mp != null)
				pIdx++;
			if (mo != null)
				oIdx++;
			if (mt != null)
				tIdx++;
		}
		return result;
	}

	private static Note keepIfEqual(Note a, Note b) {
		return equalNotes(a, b) ? b : null;
	}

	private static NonNoteEntry entryOf(TreeNode tree) {
		if (tree == null)
			return null;
		return tree.entry;
	}

	/**
	 * An index past the end yields null, so an exhausted list drops out of minNote and the
	 * three-way rule.
	 */
	private static Note noteAt(LeafTree leaf, int i) {
		return i < leaf.size() ? leaf.getNote(i) : null;
	}

	/**
	 * A null item leaves the slot unset; an in-memory node is written first to get its id, and
	 * other items already carry one.
	 */
	private void setTreeEntry(FanoutTree result, int pos, TreeItem item)
			throws IOException {

		if (item == null)
			return;

		if (item instanceof TreeNode) {
			TreeNode node = (TreeNode) item;
			result.set(pos, node.write(inserter));
		} else {
			result.set(pos, item.getId());
		}
	}

	/**
	 * Returns null when no side has an entry. Otherwise each side is written as its own tree and
	 * the inserter is flushed so the builder can read those objects. The builder then merges ours
	 * with theirs, using the base when it supports one. A failed merge throws
	 * NotesMergeConflictException; a successful one rebuilds an entry from the merged tree.
	 */
	private NonNoteEntry mergeEntries(NonNoteEntry prev, NonNoteEntry ours,
									  NonNoteEntry theirs) throws IOException {
		if (prev == null && ours == null && theirs == null)
			return null;

		final ObjectId prevId = writeEntry(prev);
		final ObjectId oursId = writeEntry(ours);
		final ObjectId theirsId = writeEntry(theirs);

		inserter.flush();

		final TreeBuilder builder = treeBuilderFactory
				.create(repository, true);

		if (builder instanceof BaseTreeBuilder)
			((BaseTreeBuilder) builder).setBase(prevId);

		if (!builder.merge(oursId, theirsId))
			throw new NotesMergeConflictException(prev, ours, theirs);

		ObjectId merged = builder.writeTree();
		return TreeEntryFactory
				.create(AbbreviatedObjectId.fromString(""), merged, reader).entry;
	}

	// Merges the 256 slots of three fan-out trees, recursing where all three differ.
	private TreeNode mergeFanouts(int depth, FanoutTree base, FanoutTree ours,
								 FanoutTree theirs) throws IOException {
		FanoutTree result = new FanoutTree(depth * 2);
		// Uses the same three-way rule as mergeLeaves, but compares object ids across all 256
		// slots. Two null slots count as equal.
		for (int i = 0; i < 256; i++) {
			TreeItem p = base.get(i);
			TreeItem o = ours.get(i);
			TreeItem t = theirs.get(i);

			if (equalIds(o, t))
				setTreeEntry(result, i, o);
			else if (equalIds(p, o))
				setTreeEntry(result, i, t);
			else if (equalIds(p, t))
				setTreeEntry(result, i, o);
			else {
				mergeLog.record(depth, i);

				TreeNode pn = FanoutTree.resolve(p, mergeLog, reader);
				TreeNode on = FanoutTree.resolve(o, mergeLog, reader);
				TreeNode tn = FanoutTree.resolve(t, mergeLog, reader);
				TreeNode merged = mergeNodes(depth + 1, pn, on, tn);
				result.set(i, merged);
			}
		}
		return result.write(mergeLog, reader);
	}

	private TreeNode mergeNodes(int depth, TreeNode base, TreeNode ours,
								TreeNode theirs) throws IOException {
		TreeNode merged;
		// If any one of the three is a fan-out, all are turned into fan-outs, and null becomes an
		// empty fan-out.
		if (base instanceof FanoutTree || ours instanceof FanoutTree
				|| theirs instanceof FanoutTree)
			merged = mergeFanouts(depth, asFanout(base), asFanout(ours), asFanout(theirs));
		else
			merged = mergeLeaves(depth, (LeafTree) base, (LeafTree) ours,
					(LeafTree) theirs);

		// Non-note entries are merged after the notes and attached to whichever node type was
		// produced.
		merged.entry = mergeEntries(entryOf(base), entryOf(ours), entryOf(theirs));
		return merged;
	}

	public NoteMerger(Repository db) {
		this(db, new DefaultMergeStrategy(), TreeBuilderFactory.DEFAULT);
	}

	public NoteMerger(Repository db, MergeStrategy mergeStrategy,
					  TreeBuilderFactory treeBuilderFactory) {
		reader = db.newObjectReader();
		inserter = db.newObjectInserter();
		repository = db;
		this.mergeStrategy = mergeStrategy;
		this.treeBuilderFactory = treeBuilderFactory;
		this.mergeLog = new MergeLog();
	}

	public MergeResult merge(MergeResult prev,
							 MergeResult ours, MergeResult theirs) throws IOException {
		try {
			TreeNode newRoot = mergeNodes(0, prev.getTree(), ours.getTree(),
					theirs.getTree());

			// Flushes so every tree written during the merge is stored before the result is built
			// from newRoot.
			inserter.flush();
			return MergeResult.of(newRoot, reader);
		} finally {
			reader.close();
			inserter.close();
		}
	}
}
