package feature.rss;

/**
 * Stores the loaded source and content URL on the entry and forwards them.
 */
class NewsEntryUrlListener implements ContentStatusListener {

	final ContentStatusListener listener;
	final NewsEntry entry;

	NewsEntryUrlListener(final NewsEntry entry, final ContentStatusListener aListener) {
		this.entry = entry;
		this.listener = aListener;
	}

	@Override
	public void onStatusChanged(String newSource, String newContentUrl) {
		NewsEntry.setSource(this.entry, newSource);
		this.entry.contentUrl = newContentUrl;
		this.listener.onStatusChanged(NewsEntry.getSource(this.entry), this.entry.contentUrl);
	}

}
