package jclient;

/**
 * The helper that refreshes the clearing table's rows (ClearingTask).
 */
class QAHelper
{
}
