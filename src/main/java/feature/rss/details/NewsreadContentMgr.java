package feature.rss.details;

import jclient.ClientConfig;

import jutils.StringUtils;

/**
 * Fetches the text of a Newsread window's story: a paid story is asked from the news server through
 * the details queue (one request at a time); an RSS article's text is its description without its
 * HTML tags, or its link when it has none.
 */
public enum NewsreadContentMgr {
	RSS {
		public void updateContent(NewsreadContentHolder holder) {
			String text = holder.getDescription() == null ? "" : holder.getDescription().replaceAll("<[^>]*>", "").trim();
			StringUtils.invokeLater(new ContentUpdateTask(this, holder, text.length() > 0 || holder.getLink() == null ? text : holder.getLink()));
		}
	},
	PAID_NEWS {
		public void updateContent(NewsreadContentHolder holder) {
			ClientConfig.getInstance().getServices().getNewsDetailsController().addRequest(holder);
		}
	};

	/** The code under which a holder keeps its manager. */
	public String code() {
		return name();
	}

	/** The manager of the code; RSS for an unknown code. */
	public static NewsreadContentMgr getContentMgr(String code) {
		for (NewsreadContentMgr mgr : values()) {
			if (mgr.code().equals(code)) {
				return mgr;
			}
		}
		return RSS;
	}

	/** Fetches the holder's text; it comes to the holder's updateText. */
	public abstract void updateContent(NewsreadContentHolder holder);
}
