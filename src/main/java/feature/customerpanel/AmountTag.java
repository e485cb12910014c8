/*
 * Base for amount tags: the constructor resolves two language keys through Language.a and appends
 * the kind's c() text in parentheses, so the description and display name are fixed for the tag's
 * life; subclasses add the item and column.
 */
package feature.customerpanel;

import jfix.FieldSet;

import ji18n.Language;

public abstract class AmountTag implements ItemTag
{
	public String getDisplayName()
	{
		return displayName;
	}

	@Override
	public final String toString()
	{
		return description;
	}

	public FieldSet getKind()
	{
		return kind;
	}

	public AmountTag(String descriptionKey, String displayNameKey, FieldSet kind)
	{
		super();
		this.kind = kind;
		// this.kind must be non-null here, since c() is called on it for both strings.
		description = (new StringBuilder()).append(Language.a(descriptionKey)).append(" (").append(this.kind.c()).append(")").toString();
		displayName = (new StringBuilder()).append(Language.a(displayNameKey)).append(" (").append(this.kind.c()).append(")").toString();
	}

	private final String displayName;
	private final String description;
	private final FieldSet kind;
}
