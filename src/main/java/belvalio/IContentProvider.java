package belvalio;

/**
 * Something that shows window content, such as a tab of a frame.
 */
public interface IContentProvider
{
}
