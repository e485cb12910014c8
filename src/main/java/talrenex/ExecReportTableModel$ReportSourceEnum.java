package talrenex;

/**
 * Where a trades report takes its executions from: the session's report storage.
 */
public enum ExecReportTableModel$ReportSourceEnum
{
  REPORT_STORAGE
}
