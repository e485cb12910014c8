/*
 * Orders model-name strings for sorting; the Object compare casts both values and delegates to
 * compareAccountNames.
 */
package jalrotor.models;

import java.util.Comparator;

class AccountNameComparator implements Comparator {
  // Sorts names alphabetically with "Core" last.
  public int compareAccountNames(String item1, String item2) {
    boolean strictMode = AccountModelManager.strictMode;

    boolean equals = item1.equals(item2);
    if (!strictMode) {
      if (equals) {
        return 0;
      }
      if ("Core".equals(item1)) {
        return 1;
      }
      // equals now means "item2 is Core", so the check below returns -1 and puts item1 first; e.g.
      // ("Growth", "Core") gives -1.
      equals = "Core".equals(item2);
    }
    if (equals) {
      return -1;
    }
    return item1.compareTo(item2);
  }

  public int compare(Object o1, Object o2) {
    return compareAccountNames((String) o1, (String) o2);
  }
}
