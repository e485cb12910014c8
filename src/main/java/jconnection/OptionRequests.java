/*
 * Sends option money, exercise and combination-definition requests over the connection and routes
 * the server's answers back. Money and exercise answers go straight to the exercise window manager
 * with no bookkeeping here. Only combination requests are remembered, by request id in m_combos,
 * so that onCombo can hand each answer to its own request's processor and onLost can reject
 * whatever is still open. The map is guarded by the instance lock, and processors are called
 * outside it.
 */
package jconnection;

import java.util.HashMap;
import java.util.Map;

import jclient.ClientConfig;

import jcomb.ComboSecDefRequest;
import jcomb.SymbolLabelSource;

import jfix.FixMessage;
import jfix.FixTags;
import jfix.OptionMoneyInformation;

import jsecdef.NewsTopicItem;

import jutils.StringUtils;

import talrenex.ExecMessage;

import trader.exercise.data.ExerciseRequest;

/**
 * The session's option requests: the option money information of an account (OM, answered by OI
 * to the exercise window), exercise requests (EX, answered by ER) and combination definitions
 * (CB, answered by CD to the request's processor).
 */
class OptionRequests
{
  private final Connection m_connection;
  /**
   * Combination requests waiting for their CD answer, keyed by the request id sent; an entry
   * leaves on its answer or in onLost, so each processor is called at most once.
   */
  private final Map<String, ComboSecDefRequest> m_combos = new HashMap<String, ComboSecDefRequest>();

  OptionRequests(Connection connection)
  {
    m_connection = connection;
  }

  void requestMoney(String account)
  {
    m_connection.send(new FixMessage(FixTags.OPTION_MONEY_REQUEST).add(FixTags.REQUEST_ID, m_connection.nextRequestId())
        .add(FixTags.ACCOUNT, account));
  }

  void exercise(ExerciseRequest request)
  {
    // The id is set on the request first because the message below reads it back through
    // getRequestId.
    request.setRequestId(m_connection.nextRequestId());
    m_connection.send(new FixMessage(FixTags.EXERCISE_REQUEST).add(FixTags.REQUEST_ID, request.getRequestId())
        .add(FixTags.ACCOUNT, request.getAccount().getAccount()).add(FixTags.CONID, request.getConid())
        .add(FixTags.ORDER_QTY, request.getQuantity()).add(FixTags.EXERCISE_ACTION, request.getAction())
        .add(FixTags.OVERRIDE, request.isOverride() ? "Y" : "N"));
  }

  void requestCombo(ComboSecDefRequest request)
  {
    String id = m_connection.nextRequestId();
    // Registered before sending so that an answer arriving at once still finds its request.
    synchronized (this) {
      m_combos.put(id, request);
    }
    m_connection.send(new FixMessage(FixTags.COMBO_REQUEST).add(FixTags.REQUEST_ID, id).add(FixTags.COMBO_KEY, request.getKey().getKey())
        .add(FixTags.EXCHANGE, request.getExchange()));
  }

  void onMoney(FixMessage message)
  {
    ClientConfig.getInstance().getExerciseWindowManager().processOptionMoneyInformation(new OptionMoneyInformation(message));
  }

  void onExercise(FixMessage message)
  {
    ExecMessage answer = new ExecMessage(message);
    ClientConfig.getInstance().getExerciseWindowManager().handleAction(answer, answer.getCode(), answer.getAction());
  }

  void onCombo(FixMessage message)
  {
    ComboSecDefRequest request;
    synchronized (this) {
      request = m_combos.remove(message.get(FixTags.REQUEST_ID));
    }
    if (request == null) {
      StringUtils.log("Combination definition for no request: " + message);
    } else if (message.has(FixTags.TEXT) || !message.has(FixTags.CONID)) {
      StringUtils.warn(request + " refused: " + message.get(FixTags.TEXT));
      request.getProcessor().rejected();
    } else {
      String symbol = message.get(FixTags.SYMBOL, "");
      // The symbol fills both the first and fourth fields and NAME both the second and third, with
      // a fixed 1 in between.
      request.getProcessor().process(new NewsTopicItem(symbol, message.get(FixTags.NAME), message.get(FixTags.NAME), symbol, 1,
          message.getInt(FixTags.CONID)), new SymbolLabelSource(message.get(FixTags.EXCHANGE), message.get(FixTags.CURRENCY),
          message.get(FixTags.COMBO_KEY), message.get(FixTags.CONTRACT_FLAGS, "")));
    }
  }

  /** The connection is lost: the open definitions are refused. */
  void onLost()
  {
    Map<String, ComboSecDefRequest> open;
    synchronized (this) {
      // Copied and cleared under the lock, then rejected outside it, so processors run without the
      // lock held.
      open = new HashMap<String, ComboSecDefRequest>(m_combos);
      m_combos.clear();
    }
    for (ComboSecDefRequest r : open.values())
      r.getProcessor().rejected();
  }
}
