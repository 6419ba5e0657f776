/*
 * Runs NoteMerger end to end in a fresh bare repository for each test. Inputs are built with
 * JGit's NoteMap, read at the root through TreeEntryFactory, merged and written. Most tests
 * compare the merged tree id with one built directly. Because ids are content hashes, a match
 * demands identical entries, fan-out and order.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.IOException;

import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.TreeFormatter;
import org.eclipse.jgit.notes.NoteMap;
import org.eclipse.jgit.storage.file.FileRepositoryBuilder;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NoteMergerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Repository db;

	private ObjectInserter inserter;

	private ObjectReader reader;

	@Before
	public void createRepository() throws IOException {
		db = FileRepositoryBuilder.create(folder.getRoot());
		// Bare, because the tests need only the object store.
		db.create(true);
		inserter = db.newObjectInserter();
		reader = db.newObjectReader();
	}

	@After
	public void closeRepository() {
		reader.close();
		inserter.close();
		db.close();
	}

	/**
	 * The annotated object of note i. Its first byte, the fan-out slot, is i % 256.
	 */
	private static ObjectId id(int i) {
		// id(258) is "02" followed by 258 in 38 hex digits, so it shares slot 02 with id(2);
		// id(256) likewise shares slot 00 with id(0).
		return ObjectId.fromString(String.format("%02x%038x", i % 256, i));
	}

	/**
	 * A notes tree as JGit's NoteMap writes it: names (in order) with their file text, then ids
	 * with their note text.
	 */
	private ObjectId tree(Object... entries) throws IOException {
		final TreeFormatter files = new TreeFormatter();
		// Entries come in pairs. File names go straight into a TreeFormatter, which keeps them in
		// the order given, so they must already be in tree order.
		for (int i = 0; i < entries.length; i += 2)
			if (entries[i] instanceof String)
				files.append((String) entries[i], FileMode.REGULAR_FILE, inserter.insert(
						Constants.OBJ_BLOB, ((String) entries[i + 1]).getBytes(UTF_8)));
		// NoteMap keeps these files as non-note entries and adds the notes beside them.
		final NoteMap map = NoteMap.readTree(reader, inserter.insert(files));
		for (int i = 0; i < entries.length; i += 2)
			if (entries[i] instanceof ObjectId)
				map.set((ObjectId) entries[i], (String) entries[i + 1], inserter);
		return map.writeTree(inserter);
	}

	/**
	 * A tree of notes first..last, each with text "note i".
	 */
	private ObjectId notes(int first, int last, Object... changes) throws IOException {
		// The changes are set first, and the default "note i" fills only the ids they left out, so
		// a change always overrides the default.
		final NoteMap map = NoteMap.readTree(reader, tree(changes));
		for (int i = first; i <= last; i++)
			if (!map.contains(id(i)))
				map.set(id(i), "note " + i, inserter);
		return map.writeTree(inserter);
	}

	private MergeResult read(ObjectId tree) throws IOException {
		return MergeResult.of(
				TreeEntryFactory.create(AbbreviatedObjectId.fromString(""), tree, reader), reader);
	}

	private ObjectId merge(ObjectId base, ObjectId ours, ObjectId theirs) throws IOException {
		final MergeResult merged = new NoteMerger(db).merge(read(base), read(ours), read(theirs));
		// Flushing lets the reader see the merged tree and its blobs.
		final ObjectId tree = merged.getTree().write(inserter);
		inserter.flush();
		return tree;
	}

	private String text(ObjectId tree, int i) throws IOException {
		final ObjectId data = NoteMap.readTree(reader, tree).get(id(i));
		// Null when no note exists for id(i), as after a deletion.
		return data == null ? null : new String(reader.open(data).getBytes(), UTF_8);
	}

	@Test
	public void mergeTakesTheNotesAddedOnEachSide() throws IOException {
		final ObjectId merged = merge(tree(id(1), "a"), tree(id(1), "a", id(2), "b"),
				tree(id(1), "a", id(3), "c"));
		assertEquals(tree(id(1), "a", id(2), "b", id(3), "c"), merged);
	}

	@Test
	public void noteChangedOnOneSideAddedOnBothOrDeleted() throws IOException {
		final ObjectId merged = merge(tree(id(1), "a", id(3), "c"),
				tree(id(1), "changed", id(2), "b", id(3), "c", id(4), "ours"),
				tree(id(1), "a", id(2), "b", id(4), "theirs"));
		// Only ours changed note 1, so its text wins.
		assertEquals("changed", text(merged, 1));
		assertEquals("b", text(merged, 2));
		// Theirs deleted note 3 and ours left it unchanged, so the deletion wins.
		assertEquals(null, text(merged, 3));
		// Both sides added note 4 with different texts; DefaultNoteMerger joins them, ours first.
		assertEquals("ourstheirs", text(merged, 4));
	}

	@Test
	public void fanOutSlotsChangedOnBothSides() throws IOException {
		// 300 notes exceed the 256 a LeafTree holds, so the base fans out. Slots 00 to 2b hold two
		// notes each, and the other slots hold one.
		final ObjectId base = notes(0, 299);
		// Slots 05 and 07 change on one side each; in slot 00 each side changes one note, in
		// slot 02 each side deletes one, leaving the slot empty.
		final ObjectId ours = notes(0, 299, id(0), "ours", id(5), "ours");
		final ObjectId theirs = notes(0, 299, id(256), "theirs", id(7), "theirs");
		final ObjectId expected = notes(0, 299, id(0), "ours", id(5), "ours", id(256), "theirs",
				id(7), "theirs");
		assertEquals(expected, merge(base, ours, theirs));

		final NoteMap oursDeleted = NoteMap.readTree(reader, ours);
		oursDeleted.remove(id(2));
		final NoteMap theirsDeleted = NoteMap.readTree(reader, theirs);
		theirsDeleted.remove(id(258));
		final NoteMap expectedDeleted = NoteMap.readTree(reader, expected);
		expectedDeleted.remove(id(2));
		expectedDeleted.remove(id(258));
		// Slot 02 held only id(2) and id(258), so the expected tree has no 02 subtree;
		// FanoutTree.write drops the empty tree.
		assertEquals(expectedDeleted.writeTree(inserter), merge(base,
				oursDeleted.writeTree(inserter), theirsDeleted.writeTree(inserter)));
	}

	@Test
	public void fanOutOf256NotesOrFewerBecomesOneTree() throws IOException {
		// Ours deletes notes 200 to 299, leaving 200, which is at most 256. The fan-out therefore
		// folds into one flat tree, equal to what NoteMap writes for 200 notes.
		final ObjectId merged = merge(notes(0, 299), notes(0, 199), notes(0, 299, id(1), "b"));
		assertEquals(notes(0, 199, id(1), "b"), merged);
	}

	@Test
	public void nonNoteEntriesAreMergedAsTrees() throws IOException {
		// Each side adds a different file beside note 1, and the tree merge keeps both.
		assertEquals(tree("a.txt", "ours", "b.txt", "theirs", id(1), "a"),
				merge(tree(id(1), "a"), tree("a.txt", "ours", id(1), "a"),
						tree("b.txt", "theirs", id(1), "a")));
		// All three sides hold different texts for a.txt, so the merge throws.
		assertThrows(NotesMergeConflictException.class, () -> merge(tree("a.txt", "base"),
				tree("a.txt", "ours"), tree("a.txt", "theirs")));
	}
}
