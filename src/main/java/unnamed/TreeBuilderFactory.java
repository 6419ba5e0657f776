/*
 * Supplies the builder for the non-note tree merge. create gets the repository and an inCore flag,
 * which JGit's mergers take to mean merging in memory without a working tree. DEFAULT hands both
 * to RESOLVE.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;

/**
 * Makes the TreeBuilder that merges the non-note entries of three notes trees.
 */
public interface TreeBuilderFactory {

	/**
	 * Three-way tree merges through JGit's resolve strategy.
	 */
	TreeBuilderFactory DEFAULT = (db, inCore) -> new BaseTreeBuilder(
			org.eclipse.jgit.merge.MergeStrategy.RESOLVE.newMerger(db, inCore));

	TreeBuilder create(Repository db, boolean inCore);
}
