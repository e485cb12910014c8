package belvalio;

import java.util.Properties;

/**
 * Receives the answer to a request for properties, or its failure.
 */
public interface IResultProcessor
{
  void processResult(Properties properties);

  void onError();
}
