package jutils;

/**
 * Text helpers.
 */
public class TextUtils {
	/** Appends the parts in order; null parts are left out. */
	public static StringBuilder append(StringBuilder sb, String[] parts) {
		for (String p : parts)
			if (p != null)
				sb.append(p);
		return sb;
	}
}
