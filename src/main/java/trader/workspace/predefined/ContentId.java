package trader.workspace.predefined;

/**
 * The id of a server topic whose contracts fill preset content.
 */
public class ContentId
{
  private final String id;

  public ContentId(String id)
  {
    this.id = id;
  }

  public String getId()
  {
    return this.id;
  }

  public boolean equals(Object other)
  {
    return other instanceof ContentId && this.id.equals(((ContentId)other).id);
  }

  public int hashCode()
  {
    return this.id.hashCode();
  }

  public String toString()
  {
    return this.id;
  }
}
