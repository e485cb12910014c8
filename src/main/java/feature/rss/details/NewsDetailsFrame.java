/*
 * Describes the news details window as a constrained frame with two open options: open a new
 * details window or refresh an existing one. The default option comes from the stored news
 * settings id, falling back to NEW_NEWS_DETAILS. Choosing an option writes its id back to the same
 * setting. Only NEW is reported as available, while REFRESH is reported as substitutable.
 * Instances come from createFrame, because the constructor is private.
 */
package feature.rss.details;

import feature.messages.FrameDescriptor;

import jclient.ApplicationMode;

import trader.common.tag.HeaderTags;
import trader.common.tag.Tag;
import trader.constrained.ConstrainedFrameOption;
import trader.constrained.ConstrainedOptionPicker;

public class NewsDetailsFrame extends ConstrainedOptionPicker {
	@Override
	public ConstrainedFrameOption getDefaultOption() {
		return ConstrainedFrameOption.getOption(getApplication().getSettings().getNewsSettings().getNewsDetailsOpenOption(), getOptions(),
				ConstrainedFrameOption.NEW_NEWS_DETAILS);
	}

	@Override
	public boolean isOptionAvailable(ConstrainedFrameOption option) {
		return ConstrainedFrameOption.NEW_NEWS_DETAILS == option;
	}

	@Override
	public boolean isOptionSubstitutable(ConstrainedFrameOption option) {
		return ConstrainedFrameOption.REFRESH_NEWS_DETAILS == option;
	}

	@Override
	public Tag getOptionTag() {
		return HeaderTags.NEWS_DETAILS_OPTION;
	}

	@Override
	public void setSelectedOption(ConstrainedFrameOption option) {
		getApplication().getSettings().getNewsSettings().setNewsDetailsOpenOption(option.id());
	}

	private NewsDetailsFrame(int frame) {
		super(frame, 3, HeaderTags.NEWS_DETAILS_TITLE, ApplicationMode.FINANCIAL_DATA,
				new ConstrainedFrameOption[] {
						ConstrainedFrameOption.NEW_NEWS_DETAILS,
						ConstrainedFrameOption.REFRESH_NEWS_DETAILS });
	}

	public static FrameDescriptor createFrame(int contractId) {
		return new NewsDetailsFrame(contractId);
	}

}
