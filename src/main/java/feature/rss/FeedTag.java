package feature.rss;

import jxmlable.DontObfuscate;

/**
 * One news feed of the RSS link patterns, by its id (what the patterns put into their address) and
 * its name. Only an active feed is read.
 */
public class FeedTag implements DontObfuscate {
	private String m_id;
	private String m_name;
	private boolean m_active = true;

	public FeedTag() {
	}

	public FeedTag(String id, String name) {
		m_id = id;
		m_name = name;
	}

	public String getId() {
		return m_id;
	}

	public String getName() {
		return m_name;
	}

	public boolean isActive() {
		return m_active;
	}

	public void setActive(boolean active) {
		m_active = active;
	}

	@Override
	public String toString() {
		return m_name + " (" + m_id + ")";
	}
}
