package rallero.paced;

/**
 * A listener of a paced query whose later results are updates of the first answer.
 */
public interface PacedQueryListener<T> extends ResponseListener<T>
{
  void onUpdate(T update);

  default void onResult(T result)
  {
    onUpdate(result);
  }
}
