package jclient;

/**
 * A piece of work with the context it runs in (ContextRunnable runs it).
 */
abstract class RunContext
{
  protected abstract void run();

  /** Runs the context's work. */
  static void execute(RunContext context) { context.run(); }
}
