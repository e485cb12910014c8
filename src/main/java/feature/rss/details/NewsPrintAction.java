/*
 * Print action for a news reading frame. updatePrintContent clears the print document and refills
 * it with the holder's title and text laid out by NewsreadStyle.buildBody. usesHtml returns true,
 * so that content is treated as markup.
 */
package feature.rss.details;

import belvalio.Settings;

import toolkit.print.BasePrintAction;
import toolkit.print.PrintDocument;

import trader.common.tag.HeaderTags;

public class NewsPrintAction extends BasePrintAction {
	public NewsPrintAction(NewsreadFrame frame, Settings settings) {
		super(frame, settings, HeaderTags.NEWS_PRINT_TITLE, false);
	}

	@Override
	protected void updatePrintContent() {
		PrintDocument printer = printPanel.getDocument();
		printer.clear();
		NewsreadContentHolder holder = ((NewsreadFrame)owner).getHolder();
		String body = NewsreadStyle.buildBody(holder.getTitle(), holder.getText());
		printer.setContent(body);
	}

	@Override
	protected boolean usesHtml() {
		return true;
	}
}
