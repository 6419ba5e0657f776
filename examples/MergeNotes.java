/*
 * Opens the repository named by the first argument, peels each of the other three arguments to its
 * tree and reads it as a notes tree, in the order base, ours, theirs. One reader serves both
 * reading the sides and reading the merged tree back. One inserter writes the merged tree, and it
 * must be flushed before the reader can see what it wrote.
 */
import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.io.IOException;

import org.eclipse.jgit.api.Git;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.notes.NoteMap;

import unnamed.MergeResult;
import unnamed.NoteMerger;
import unnamed.TreeEntryFactory;

/**
 * Merges three notes refs or commits of a repository, writes the merged notes tree and prints its
 * id, then each merged note: the annotated object's id and the note's text.
 */
public class MergeNotes {

	public static void main(String[] args) throws IOException {
		if (args.length != 4) {
			System.err.println("usage: MergeNotes <repository> <base> <ours> <theirs>");
			// Exits with status 2 before anything is opened when the argument count is not four.
			System.exit(2);
		}
		try (Git git = Git.open(new File(args[0]))) {
			final Repository db = git.getRepository();
			try (ObjectReader reader = db.newObjectReader();
					ObjectInserter inserter = db.newObjectInserter()) {
				final MergeResult[] sides = new MergeResult[3];
				for (int i = 0; i < 3; i++)
					sides[i] = MergeResult.of(TreeEntryFactory.create(AbbreviatedObjectId
							.fromString(""), db.resolve(args[i + 1] + "^{tree}"), reader), reader);
				final MergeResult merged = new NoteMerger(db).merge(sides[0], sides[1], sides[2]);
				final ObjectId tree = merged.getTree().write(inserter);
				inserter.flush();
				System.out.println(tree.name());
				// The text is printed without an added line break, so a line ends only where the
				// note's own text ends in one.
				for (Note note : NoteMap.readTree(reader, tree))
					System.out.print(note.name() + " "
							+ new String(reader.open(note.getData()).getBytes(), UTF_8));
			}
		}
	}
}
