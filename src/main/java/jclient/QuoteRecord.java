package jclient;

import ji18n.Language;

import jutils.StringUtils;

/**
 * The quote of a contract as the fundamentals window follows it: the contract's own market data
 * line, its reference price (the close) and the texts of its values.
 */
public class QuoteRecord extends Record
{
  /** The quote of no contract. */
  public static final QuoteRecord EMPTY_QUOTE = new QuoteRecord(Record.EMPTY);

  private final Record m_contract;

  public QuoteRecord(Record contract)
  {
    super(contract.getConid(), contract.getSymbol(), contract.getSecType(), contract.getExchange(), contract.getCurrency());
    m_contract = contract;
    setName(contract.getName());
    setLocalSymbol(contract.getLocalSymbol());
    setTradingClass(contract.getTradingClass());
    setExpiry(contract.getExpiry());
    setListingExchange(contract.getPrimaryExchange());
  }

  /** No quote, or the quote of no contract. */
  public static boolean isEmpty(QuoteRecord quote) { return quote == null || Record.isEmpty(quote.m_contract); }

  /** The contract whose quote this is. */
  public Record getRecord() { return m_contract; }

  /** A quote of a resolved contract. */
  public boolean isValid() { return !Record.isPlaceholder(m_contract); }

  public RecordHolder getHolder() { return m_contract.getHolder(); }

  public MarketDataRecord getMarketData() { return m_contract.getMarketData(); }

  public double getBid() { return m_contract.getBid(); }

  public double getAsk() { return m_contract.getAsk(); }

  public double getLast() { return m_contract.getLast(); }

  public void subscribe(LsCallback callback, int priority) { m_contract.subscribe(callback, priority); }

  public void unsubscribe(LsCallback callback) { m_contract.unsubscribe(callback); }

  /** The price that changes are taken against: the close. */
  public double getReferencePrice() { return getHolder().getClose(); }

  public Formatter getFormatter() { return new Formatter(); }

  /** Runs the task on the event thread, where the quote's data are read. */
  public void post(Runnable task) { StringUtils.invokeLater(task); }

  /** The texts of the quote's values. */
  public static class Formatter
  {
    /** The name of the security type code ("STK"...), as the language gives it. */
    public String formatType(String type, QuoteRecord quote) { return type == null || type.isEmpty() ? null : Language.get(type); }
  }
}
