/*
 * Hands each conflicting note to one DefaultNoteMerger that the strategy keeps for its lifetime.
 * The reader goes along to load the note texts, and the inserter to store any joined text as a new
 * blob.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.notes.DefaultNoteMerger;
import org.eclipse.jgit.notes.Note;

/**
 * The strategy of a NoteMerger made with the repository alone. JGit's DefaultNoteMerger does the
 * work: where both sides changed a note, it joins their texts.
 */
public class DefaultMergeStrategy implements MergeStrategy {

	private final DefaultNoteMerger merger = new DefaultNoteMerger();

	@Override
	public Note merge(Note base, Note ours, Note theirs, ObjectReader reader,
			ObjectInserter inserter) throws IOException {
		return merger.merge(base, ours, theirs, reader, inserter);
	}
}
