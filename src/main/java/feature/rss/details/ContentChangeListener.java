/*
 * Callback for text changes of a content holder, receiving the old and new text.
 */
package feature.rss.details;

public interface ContentChangeListener {
	public void onContentChanged(NewsreadContentHolder group, String oldText, String newText);
}
