package cybezo.settings;

import java.io.File;
import java.util.Iterator;

import org.jdom.Document;
import org.jdom.input.SAXBuilder;

import belvalio.chart.ChartWindowSetting;
import belvalio.chart.TwsChartSettings;

import jclient.ClientContext;

import jxmlable.XmlParser;

import solleza.indicator.ArIndicatorDescriptor;

/**
 * Reads a chart definition or template file (the XML that ChartWindow.writeChartSetting writes).
 */
public class ChartSettingsReader {
	/**
	 * The window setting of the file; the indicators are looked up in the registry. A template keeps
	 * its path in its charts.
	 */
	public static ChartWindowSetting read(ClientContext context, String path, ArIndicatorDescriptor registry, boolean template) throws Exception {
		Document doc = new SAXBuilder().build(new File(path));
		Object read = XmlParser.create(doc.getRootElement());
		if (!(read instanceof ChartWindowSetting))
			throw new IllegalArgumentException("Not a chart definition: " + path);
		ChartWindowSetting setting = (ChartWindowSetting) read;
		if (template)
			for (Iterator i = setting.getChartSettings().iterator(); i.hasNext();)
				((TwsChartSettings) i.next()).setTemplatePath(path);
		return setting;
	}
}
