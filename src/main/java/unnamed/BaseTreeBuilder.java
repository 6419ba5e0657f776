/*
 * Adapts a JGit ThreeWayMerger to TreeBuilder by passing each call straight through. setBase must
 * come before merge, because the merger merges ours and theirs against the base it was last given.
 * writeTree then reports the merger's result tree id.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.merge.ThreeWayMerger;

/**
 * A TreeBuilder that merges against a base tree, through a JGit ThreeWayMerger.
 */
public class BaseTreeBuilder implements TreeBuilder {

	private final ThreeWayMerger merger;

	public BaseTreeBuilder(ThreeWayMerger merger) {
		this.merger = merger;
	}

	public void setBase(ObjectId base) throws IOException {
		merger.setBase(base);
	}

	@Override
	public boolean merge(ObjectId ours, ObjectId theirs) throws IOException {
		return merger.merge(ours, theirs);
	}

	@Override
	public ObjectId writeTree() {
		return merger.getResultTreeId();
	}
}
