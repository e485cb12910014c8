package jclient;

/**
 * Says when a table is to show its compressed view.
 */
interface CompressionPolicy
{
  boolean shouldCompress();
}
