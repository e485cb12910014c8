package feature.optionhedger.write;

import java.util.ArrayList;
import java.util.List;

import jclient.Record;

/**
 * The options to write against one position: the position (long stock covers calls, short stock
 * covers puts), less what is written already, in whole option contracts.
 */
public class WritePlan
{
  private final Record m_contract;
  private final double m_position;
  private final WriteOptions m_options;
  private final List m_items = new ArrayList();
  private double m_written;
  private double m_uncovered;
  private int m_toWrite;
  private boolean m_complete;

  public WritePlan(Record contract, double position, WriteOptions options)
  {
    m_contract = contract;
    m_position = position;
    m_options = options;
  }

  public Record getContract() { return m_contract; }

  public int getConid() { return m_contract.getConid(); }

  /** The parts of the position the plan writes against. */
  public void setItems(List items)
  {
    m_items.clear();
    m_items.addAll(items);
  }

  public List getItems() { return new ArrayList(m_items); }

  /** Counts options already written against the position (in underlying units). */
  public void addWritten(double units) { m_written += units; }

  /** The written options are counted: what is left uncovered is known. */
  public void writesApplied() { m_uncovered = Math.max(0, Math.abs(m_position) - m_written); }

  /** Nothing more is counted. */
  public void writesFinished() {}

  /** The contracts to write: the share of the uncovered position, in whole contracts. */
  public void prepare()
  {
    int size = Math.max(1, m_options.getContractSize());
    m_toWrite = (int) Math.floor(m_uncovered * m_options.getRatio() / size);
  }

  public void complete() { m_complete = true; }

  public boolean isComplete() { return m_complete; }
}
