package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.notes.Note;

/**
 * Merges one note that base, ours and theirs all hold differently.
 */
public interface MergeStrategy {

	/**
	 * Returns the merged note, or null to drop it.
	 */
	Note merge(Note base, Note ours, Note theirs, ObjectReader reader, ObjectInserter inserter)
			throws IOException;
}
