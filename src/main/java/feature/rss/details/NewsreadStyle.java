/*
 * Prepares a news title and body for display and builds the HTML and CSS used to show them. The
 * constructor strips markup from both strings when present, remembers whether markup was found,
 * and passes the body through TextFormatter. The font methods then apply MarkupText's font only to
 * the parts that had markup. toHtml nests buildBody's h1 title and pre body inside wrapHtml's html
 * and body tags, all carrying the newsread class, and buildCss produces the matching rule for that
 * class.
 */
package feature.rss.details;

import java.awt.Color;
import java.awt.Font;

import feature.mt.client.MarkupResult;
import feature.mt.client.MarkupText;
import feature.mt.client.TextFormatter;

import trader.common.ComponentUtils;

public class NewsreadStyle {
	private final String title;
	private final String body;
	private final boolean titleMarkup;
	private final boolean bodyMarkup;

	public String getTitle() {
		return title;
	}
	
	public String getBody() {
		return body;
	}
	
	public NewsreadStyle(String title, String body) {
		
		// A title without markup is kept exactly as given; one with markup is replaced by its
		// parsed string form.
		MarkupResult md = MarkupText.parse(title);
		titleMarkup = md.hasMarkup();
		if (titleMarkup) {
			this.title = md.toString();
		}
		else {
			this.title = title;
		}

		md = MarkupText.parse(body);
		bodyMarkup = md.hasMarkup();
		String plainBody;
		if (bodyMarkup) {
			plainBody = md.toString();
		}
		else {
			plainBody = body;
		}

		this.body = TextFormatter.format(plainBody);
	}
	
	/**
	 * A body that had no markup keeps the given font unchanged.
	 */
	public Font applyBodyFont(Font font) {
		return bodyMarkup ? MarkupText.applyFont(font) : font;
	}
	
	/**
	 * The title font is two points larger than the base, for example 12 becomes 14, before any
	 * markup font is applied.
	 */
	public Font deriveTitleFont(Font font) {
		font = ComponentUtils.deriveFont(font, font.getSize() + 2);
		return titleMarkup ? MarkupText.applyFont(font) : font;
	}
	
	public String toHtml() {
		return wrapHtml(buildBody(title, body));
	}
	
	private static final String CSS_CLASS = "newsread";
	
	/**
	 * The body string is inserted as-is, so it must already be valid HTML.
	 */
	public static String wrapHtml(String body) {
		StringBuilder sb = new StringBuilder();
		sb.append("<html>");
		sb.append(openTag("body"));
		sb.append(body);
		sb.append("</body>");
		sb.append("</html>");
		
		return sb.toString();
	}
	
	/**
	 * The pre element keeps the body's line breaks and spacing as TextFormatter produced them.
	 */
	public static String buildBody(String title, String body) {
		StringBuilder sb = new StringBuilder();
    	sb.append(openTag("h1"));
    	sb.append(title);
    	sb.append("</h1>");
    	sb.append(openTag("pre"));
    	sb.append(body);
    	sb.append("</pre>");
    	
    	return sb.toString();
	}
	
	/**
	 * Example: openTag("h1") gives <h1 class="newsread" >.
	 */
	public static String openTag(String tag) {
		StringBuilder sb = new StringBuilder();
		sb.append("<").append(tag).append(" class=\"").append(CSS_CLASS).append("\" >");
		
		return sb.toString();
	}
	
	public static final NewsreadStyle EMPTY;
	
	static {
		EMPTY = new NewsreadStyle("", "");
	}
	/**
	 * Builds one rule for the newsread class under parent. For example, parent "body" with a red
	 * background starts "body.newsread {background-color: #ff0000; ". With the disabled flag off,
	 * null colours and a null font are left out, and a negative pad omits the margin.
	 */
	public static String buildCss(String parent, Color bgColor, Color color, Font font, int pad, boolean justify) {
		boolean flag1 = NewsreadContentHolder.disabled;
		StringBuilder sb = new StringBuilder();
		sb.append(parent);
		sb.append(".").append(CSS_CLASS);
		sb.append(" {");
		Color current = bgColor;
		if (!flag1) {
			if (current != null) {
				// getRGB packs alpha first, so for an opaque colour toHexString yields eight
				// digits and dropping the first two leaves RRGGBB. Example: Color.RED gives
				// ffff0000, which becomes ff0000.
				String hex = Integer.toHexString(bgColor.getRGB()).substring(2);
				sb.append("background-color: #");
				sb.append(hex);
				sb.append("; ");
			}
			current = color;
		}
		if (flag1 || current != null) {
		
		String hex = Integer.toHexString(current.getRGB()).substring(2);
		sb.append("color: #");
		sb.append(hex);
		sb.append("; ");
		
		}
		if (justify) {
			sb.append("text-align: justify; ");
		}
		
		if (!flag1 && font != null) {
			sb.append("font-family: ");
			sb.append(font.getFamily());
			sb.append("; ");
			sb.append("font-size: ");
			sb.append(font.getSize());
			sb.append("; ");
		
			if (font.isBold()) {
				sb.append("font-weight: bold; ");
			}
			
			if (font.isItalic()) {
				sb.append("font-style: italic; ");
			}
		}
		
		// Example: a pad of 0 still emits "margin: 0px; ".
		if (flag1 || pad >= 0) {
		sb.append("margin: ");
		sb.append(pad);
		sb.append("px; ");
		}
		
		sb.append("}");
		return sb.toString();
	}
}
