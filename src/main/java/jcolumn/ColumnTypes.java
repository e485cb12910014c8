package jcolumn;

import java.util.ArrayList;
import java.util.List;

import jclient.ClientConfig;

/**
 * The column factory: the columns the tables can show, by id, and the sets of ids that built-in
 * layouts show.
 */
public class ColumnTypes
{
  public static final int CONTRACT_DESCRIPTION = 99;

  /** The ids of the order columns that show attributes (they have no id of their own). */
  public static final int ROUTED_ORDER_ID = 3692;
  public static final int RESERVED_SIZE = 3693;
  public static final int CONSIDER_COST = 3694;
  public static final int COMMISSION_POLICY = 3695;

  /** The quote matrix: the contract, its last price, change and change in percent. */
  public static final int[] QUOTE_MATRIX = { CONTRACT_DESCRIPTION, 7, 8, 16 };

  /** The fields of a quote details window. */
  public static final int[] QUOTE_DETAILS = { 7, 8, 16, 4, 5, 2, 3, 6, 9, 20, 21, 22, 398 };

  /** The columns of a new quote table. */
  public static final int[] QUOTES = { CONTRACT_DESCRIPTION, 4, 5, 7, 8, 16, 9 };

  private static final int[] OTHERS = { CONTRACT_DESCRIPTION, 63, 76, 77, 78, 398, 399, 568, 569, 389, 64, 3299, 3691,
    ROUTED_ORDER_ID, RESERVED_SIZE, CONSIDER_COST, COMMISSION_POLICY };

  /** Every column id the factory knows, the quote fields first. */
  public static int[] ids()
  {
    QuoteField[] fields = QuoteField.values();
    int[] ids = new int[fields.length + OTHERS.length];
    for (int i = 0; i < fields.length; i++)
      ids[i] = fields[i].getId();
    System.arraycopy(OTHERS, 0, ids, fields.length, OTHERS.length);
    return ids;
  }

  /** A new column of the id, not yet set up for a layout (init); null for an unknown id. */
  public static Column create(int id)
  {
    QuoteField field = QuoteField.forId(id);
    if (field != null)
      return field.getType() == Column.TYPE_PRICE ? new PriceFieldColumn(field) : new QuoteFieldColumn(field);
    switch (id)
    {
      case CONTRACT_DESCRIPTION: return new ContractSingleDescColumn();
      case 63: return new CompanyNameColumn();
      case 76: return new CompanyCategoryColumn();
      case 77: return new CompanySectorColumn();
      case 78: return new CompanyIndustryColumn();
      case 398: return new RealtimeHistoricalVolatilityLastColumn();
      case 399: return new RealtimeHistoricalVolatilityChangeColumn();
      case 568: return new RelativeVolumeColumn();
      case 569: return new RelativeVolume3DColumn();
      case 389: return new CostBasisColumn();
      case 64: return new RealizedPAndLColumn();
      case 3299: return new ComboLegActionColumn();
      case 3691: return new RoutedEntityColumn();
      case ROUTED_ORDER_ID: return new RoutedOrderIdColumn();
      case RESERVED_SIZE: return new ReservedSizeColumn();
      case CONSIDER_COST: return new ConsiderCostColumn();
      case COMMISSION_POLICY: return new CommissionPolicyColumn();
      default: return createRegistered(id);
    }
  }

  /** A new column of the id set up for the layout (not added to it); null for an unknown id. */
  public static Column createFor(Layout layout, int id)
  {
    Column column = create(id);
    if (column != null)
      column.init(ClientConfig.getInstance(), layout, id);
    return column;
  }

  /** Adds the columns of the ids to the layout, set up for it. */
  public static void fill(Layout layout, int[] ids)
  {
    for (int id : ids)
    {
      Column column = createFor(layout, id);
      if (column != null)
        layout.getColumnList().addColumn(column);
    }
  }

  /** New columns (set up for the layout) of the known ids the layout does not show. */
  public static List<Column> missingFrom(Layout layout)
  {
    List<Column> columns = new ArrayList<Column>();
    for (int id : ids())
    {
      if (layout.getColumn(id) == null)
      {
        Column column = createFor(layout, id);
        if (column != null)
          columns.add(column);
      }
    }
    return columns;
  }


  // columns that other parts of the program make (the portfolio's), by id
  private static final java.util.Map<Integer, java.util.function.Supplier<Column>> s_registered = new java.util.concurrent.ConcurrentHashMap<Integer, java.util.function.Supplier<Column>>();

  /** Lets the factory make the columns of the id. */
  public static void register(int id, java.util.function.Supplier<Column> factory) { s_registered.put(id, factory); }

  private static Column createRegistered(int id)
  {
    java.util.function.Supplier<Column> factory = s_registered.get(id);
    return factory == null ? null : factory.get();
  }
}
