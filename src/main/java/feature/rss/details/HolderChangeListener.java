/*
 * Reacts to holder text changes by redrawing the frame's content panel with the holder title, the
 * new text and the default font. It then refreshes the print content when a news printer exists
 * and the disabled flag is off. Finally it fits the frame width.
 */
package feature.rss.details;

class HolderChangeListener implements ContentChangeListener {
	public void onContentChanged(NewsreadContentHolder group, String oldText, String newText) {
		NewsreadFrame.contentPanelOf(owner).setContent(NewsreadFrame.holderOf(owner).getTitle(), newText, NewsreadFrame.defaultFontOf());
		if (!NewsreadContentHolder.disabled) {
			
		if (NewsreadFrame.newsPrinterOf(owner) != null) {
			NewsreadFrame.newsPrinterOf(owner).updatePrintContent();
		}
		}
		NewsreadFrame.fitWidthOf(owner);
	}
	
	HolderChangeListener(NewsreadFrame newsreadframe) {
		owner = newsreadframe;
	}

	final NewsreadFrame owner;
}
