package feature.messages;

/**
 * The question that a kind of details window asks before it opens: its id and its text.
 */
public interface FrameDescriptor
{
  int getType();

  String getMessage();
}
