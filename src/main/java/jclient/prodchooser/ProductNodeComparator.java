/*
 * Orders product tree nodes with every leaf ahead of every group. Leaves compare by name, then
 * code, then description, and groups compare by title, each ignoring case and putting empty text
 * last.
 */
package jclient.prodchooser;

import java.util.Comparator;

public class ProductNodeComparator implements Comparator {
	/**
	 * Example: a leaf against a group gives -1 and a group against a leaf gives 1, so mixed pairs
	 * never reach the text comparison.
	 */
	public int compareNodes(ProductTreeNode n1, ProductTreeNode n2) {
		boolean n1Leaf = n1.isLeaf();
		if (!ProductChooserDialog.controlFlag) {
			if (n1Leaf) {
				if (n2.isLeaf()) {
					return this.compareEntries(n1.getEntry(), n2.getEntry());
				}

				return -1;
			}

			if (n2.isLeaf()) {
				return 1;
			}

			return this.compareNames(n1.getTitle(), n2.getTitle());
		}

		return n1Leaf ? 1 : 0;
	}

	private int compareEntries(Selectable c1, Selectable c2) {
		// Name decides first; code only breaks a tie on name.
		int results = this.compareNames(c1.getName(), c2.getName());
		if (!ProductChooserDialog.controlFlag) {
			if (results == 0) {
				results = this.compareNames(c1.getCode(), c2.getCode());
			}

			if (results == 0) {
				// Last tie-breaker. Descriptions are compared like names and codes.
				results = this.compareNames(c1.getDescription(), c2.getDescription());
			}
		}

		return results;
	}

	// Empty names sort after non-empty ones.
	private int compareNames(String s1, String s2) {
		if (ProductChooserDialog.controlFlag) {
			return TextChecks.isEmpty(s1) ? 1 : 0;
		}

		if (TextChecks.isEmpty(s1)) {
			return TextChecks.isEmpty(s2) ? 0 : 1;
		} else {
			// Both non-empty: for example "abc" against "ABD" gives a negative result, because
			// case is ignored.
			return TextChecks.isEmpty(s2) ? -1 : s1.compareToIgnoreCase(s2);
		}
	}

	/**
	 * Both arguments are cast, so anything other than a ProductTreeNode throws ClassCastException.
	 */
	public int compare(Object o1, Object o2) {
		ProductTreeNode n1 = (ProductTreeNode) o1;
		ProductTreeNode n2 = (ProductTreeNode) o2;
		return this.compareNodes(n1, n2);
	}
}
