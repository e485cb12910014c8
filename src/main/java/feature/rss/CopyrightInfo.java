package feature.rss;

import com.sun.syndication.feed.synd.SyndFeed;
import com.sun.syndication.feed.synd.SyndImage;

import jutils.StringUtils;

/**
 * Holds information needed for copyright notice.
 */
public class CopyrightInfo {

	/**
	 * Holds every field as null; update changes an instance in place, so calling it on this shared
	 * one changes it for every holder.
	 */
	public static final CopyrightInfo DEFAULT = new CopyrightInfo();
	private String link = null;
	private String copyrightText = null;
	private String imageUrl = null;
	private String supplierName = null;
	private String sourceName;

	String getLink() {
		return this.link;
	}

	String getCopyrightText() {
		return this.copyrightText;
	}

	String getImageUrl() {
		return this.imageUrl;
	}

	public String getSupplierName() {
		return this.supplierName;
	}

	public String getSourceName() {
		return this.sourceName;
	}

	public CopyrightInfo() {
	}

	public CopyrightInfo(String copyrightText, String supplierName, String sourceName) {
		this.copyrightText = copyrightText;
		this.supplierName = supplierName;
		this.sourceName = sourceName;
	}

	/**
	 * Update copyright information based on specified @feed
	 *
	 * @param feed Source feed
	 */
	public void update(String supplierName, String sourceName, SyndFeed feed) {
		this.supplierName = supplierName;
		this.sourceName = sourceName;

		if (this.link != null) {
			return;
		}

		this.link = feed.getLink();

		this.copyrightText = feed.getCopyright();

		final SyndImage image = feed.getImage();
		// A feed without an image clears any image URL left from an earlier call.
		this.imageUrl = image == null ? null : feed.getImage().getUrl();
	}

	/**
	 * Gets HTML text.
	 */
	public String toHtml() {
		String imageTag = this.imageUrl;
		if (imageTag != null) {
			// The image paragraph appears only when an image URL is known; otherwise an empty
			// string is used.
			imageTag = "<p><img src='" + escapeHtml(this.imageUrl) + "'></p>";
		}
		else {
			imageTag = "";
		}
		return "<html><body> <p><b>News Supplier:</b> " + escapeHtml(this.supplierName) + "</p>" + "<p>" + NewswireUtils.breakLongLines(escapeHtml(this.copyrightText)) + "</p>" + imageTag
				+ "</body></html>";
	}

	/**
	 * Replaces the five HTML special characters so feed text shows as text, also inside the
	 * single-quoted src attribute. Null is returned as null. Example: "a<b & 'c'" becomes "a&lt;b
	 * &amp; &#39;c&#39;".
	 */
	private static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		final StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			final char c = text.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public String getDisplayLink() {
		// A null supplier name yields an empty string; with no link the name is returned unescaped
		// as plain text, otherwise it is wrapped by linkHtml.
		String displayedLink = this.supplierName;
		if (displayedLink == null) {
			return "";
		}

		final String suppliersLink = this.link;
		if (suppliersLink != null) {
			displayedLink = NewswireUtils.linkHtml(this.link, this.supplierName);
		}

		return displayedLink;
	}

	@Override
	public String toString() {
		return "CopyrightInfo: " + "m_link [" + this.link + "], " + "m_copyrightText [" + this.copyrightText + "], " + "m_imageUrl [" + this.imageUrl + "] ";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds in the same three fields that equals compares, so link and image URL never affect
		// the hash.
		result = prime * result + ((this.copyrightText == null) ? 0 : this.copyrightText.hashCode());
		result = prime * result + ((this.sourceName == null) ? 0 : this.sourceName.hashCode());
		return prime * result + ((this.supplierName == null) ? 0 : this.supplierName.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (this.getClass() != obj.getClass())
			return false;

		final CopyrightInfo that = (CopyrightInfo)obj;
		return StringUtils.equal(this.copyrightText, that.copyrightText) && StringUtils.equal(this.sourceName, that.sourceName)
				&& StringUtils.equal(this.supplierName, that.supplierName);
	}
}
