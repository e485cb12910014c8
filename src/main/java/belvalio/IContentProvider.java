package belvalio;

/**
 * Something that shows window content, such as a tab of a frame.
 */
public interface IContentProvider
{

  /** The content that the provider shows; null for a provider without saved content. */
  default AbstractContent getContent() { return null; }
}
