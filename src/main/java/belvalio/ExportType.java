package belvalio;

import java.util.Arrays;
import java.util.List;

import talrenex.ExecTableColumnMgr;

/**
 * The columns of a trades export: the default ones, all (extended), or the user's own (custom).
 */
public enum ExportType
{
  DEFAULT, EXTENDED, CUSTOM;

  /** The columns of the export type; custom starts from all. */
  public static List<String> columnLayout(ExportType type)
  {
    return type == DEFAULT ? Arrays.asList("Time", "Account", "Action", "Quantity", "Description", "Price", "Exchange") : ExecTableColumnMgr.ALL;
  }
}
