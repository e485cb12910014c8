package optionmodel;
import trader.common.quote.QuoteRowModel;
import jclient.Record;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

/**
 * A group of option models whose changes reach their OptionModelListeners.
 */
public class OptionModelGroup
{

  private final List<QuoteRowModel> m_rowModels = new CopyOnWriteArrayList<QuoteRowModel>();

  /** Adds a row model whose rows belong to the group. */
  public void addRowModel(QuoteRowModel model) { m_rowModels.add(model); }

  /** Whether a row of the group shows the record. */
  public boolean contains(Record record) {
    for (QuoteRowModel model : m_rowModels)
      if (model.contains(record))
        return true;
    return false;
  }
}
