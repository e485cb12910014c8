package belvalio.chart;

import java.util.ArrayList;

import jclient.BaseFrame;
import jclient.ClientConfig;
import jclient.Record;

import jfix.ConidExchangePair;

import jsecdef.NewsTopicItem;
import jsecdef.Response;
import jsecdef.ResponseHandler;
import jsecdef.TopicList;

import jutils.StringUtils;

import cybezo.settings.ChartWindowConfig;

import belvalio.ChartWindowContent;
import belvalio.WindowConfiguration;

import solleza.settings.ChartDefaults;
import solleza.settings.TimePeriod;

import trader.common.factory.ContentLoader;
import trader.common.factory.Receiver;
import trader.common.factory.Requester;
import trader.workspace.predefined.ContentId;

/**
 * A small chart of a preset window. When the window is restored, it subscribes its topic and
 * charts the contract at its index in the answer.
 */
public class MiniChartContent implements ContentLoader
{
  private final WindowConfiguration config;
  private final ContentId topic;
  private final int index;

  public MiniChartContent(WindowConfiguration config, ContentId topic, int index)
  {
    this.config = config;
    this.topic = topic;
    this.index = index;
  }

  /**
   * The first answer adds the chart to the window; a failed request, or an answer without a
   * contract at the index, hands the window on without content.
   */
  public void start(Requester requester, final Receiver receiver)
  {
    requester.subscribe(this.topic.getId(), new ResponseHandler() {
      private boolean done;

      public String getRequestName()
      {
        return topic.getId();
      }

      public synchronized void process(Response response, ClientConfig client, BaseFrame frame)
      {
        if (done)
          return;
        done = true;
        TopicList topics = response.getTopics();
        if (topics != null && index < topics.size())
        {
          NewsTopicItem item = (NewsTopicItem)topics.get(index);
          Record record = client.getContractCache().lookup(new ConidExchangePair(item.getConid(), "ANYEXCH"));
          config.addContent(createContent(client.getSettings().getChartSettings().getWindowConfig(), record));
        }
        receiver.receive(config);
      }

      public synchronized void reportError(ClientConfig client, String message)
      {
        StringUtils.warn("mini chart topic " + topic + " failed: " + message);
        if (done)
          return;
        done = true;
        receiver.receive(config);
      }
    });
  }

  // a compact, minimal chart of one auto-scaled graph in the default period
  private static ChartWindowContent createContent(ChartWindowConfig windowConfig, Record record)
  {
    TwsGraphSettings graph = new TwsGraphSettings();
    graph.setRecord(record);
    graph.setStyle(ChartDefaults.createStyle(TimePeriod.DEFAULT, windowConfig.getBarType(), ChartDefaults.PRIMARY));
    graph.setAutoScale(true);
    graph.setEnabled(true);
    ArrayList graphs = new ArrayList();
    graphs.add(graph);
    TwsChartSettings chart = ChartSettingsFactory.create(windowConfig);
    chart.setMinimal(true);
    chart.setTimePeriod(TimePeriod.DEFAULT);
    chart.setGraphSettings(graphs);
    ChartWindowSetting setting = new ChartWindowSetting();
    setting.setChartSettings(chart);
    ChartWindowContent content = new ChartWindowContent();
    content.setCompact(true);
    content.setChartWindowSetting(setting);
    return content;
  }
}
