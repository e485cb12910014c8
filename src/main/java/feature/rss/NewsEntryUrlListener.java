package feature.rss;

/**
 * Stores the loaded source on the entry and forwards it. The entry's source and content URL are
 * both set from newSource.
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
		this.entry.contentUrl = newSource;
		this.listener.onStatusChanged(NewsEntry.getSource(this.entry), this.entry.contentUrl);
	}

}
