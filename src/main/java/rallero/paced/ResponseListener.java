package rallero.paced;

/**
 * Receives the outcome of a paced query: an answer, a later result, the server's error, or a
 * failure to reach the server.
 */
public interface ResponseListener<T>
{
  void onResponse(T response);

  void onResult(T result);

  void onError(String error);

  void onFailure(String reason);
}
