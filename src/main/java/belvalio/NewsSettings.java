/*
 * Holds the user's news preferences: RSS refresh interval, link patterns, freshness colors,
 * rotation delay and display toggles. Most toggles default to true, and recent-news highlighting
 * defaults to 5 seconds. initDefaults fills fields that are still null after loading, using a new
 * ArLinkPattern, the RSS default interval, new freshness colors and the average rotation delay. It
 * also applies the color defaults on every call. For a new link pattern, when the client is online
 * and not in limited mode, it asks the product info service asynchronously whether the pattern is
 * supported.
 */
package belvalio;

import feature.rss.ProductInfoService;

import java.util.Properties;

import jclient.ClientConfig;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

import trader.constrained.ConstrainedFrameOption;

public class NewsSettings implements DontObfuscate {
    private RefreshInterval m_rssRefreshInterval;
    private ArLinkPattern m_arLinkPattern; 
    private RSSFreshnessColors m_rssColors;
    private boolean m_reutersEnabled;
    private boolean m_useAutoLogoffAsMidnight;
    private NewsAlternationDelay m_newsAlternationDelay;
    private boolean m_showNews = true;
    private boolean m_displayNewsIndicator = true;
    private boolean m_displayPortfolioNews = true;
    private boolean m_displayMajorNews = true;
    private boolean m_highlightRecentNews = true;
    private int m_highlightRecentNewsSeconds = 5;
    /**
     * Stored as the option's int id, defaulting to the NEW_NEWS_DETAILS option.
     */
    private int m_newsDetailsOpenOption = ConstrainedFrameOption.NEW_NEWS_DETAILS.id();
    private boolean m_hasPaidNewsSupport;
    private boolean m_topicChooserEnabled = true;

    public boolean isTopicChooserEnabled() {
        return m_topicChooserEnabled;
    }

    public void setTopicChooserEnabled(boolean topicChooserEnabled) {
        m_topicChooserEnabled = topicChooserEnabled;
    }
    
    public RefreshInterval getRssRefreshInterval() {
        return m_rssRefreshInterval;
    }
    
    public ArLinkPattern getArLinkPattern() {
        return m_arLinkPattern;
    }
    
    public RSSFreshnessColors getRssColors() {
        return m_rssColors;
    }
    
    public boolean isReutersEnabled() {
        return m_reutersEnabled;
    }
    
    public boolean isUseAutoLogoffAsMidnight() {
        return m_useAutoLogoffAsMidnight;
    }
    
    public NewsAlternationDelay getNewsAlternationDelay() {
        return m_newsAlternationDelay;
    }
    
    public boolean isShowNews() {
        return m_showNews;
    }
    
    public boolean isDisplayNewsIndicator() {
        return m_displayNewsIndicator;
    }
    
    public boolean isDisplayPortfolioNews() {
        return m_displayPortfolioNews;
    }
    
    public boolean isDisplayMajorNews() {
        return m_displayMajorNews;
    }
    
    public boolean isHighlightRecentNews() {
        return m_highlightRecentNews;
    }
    
    public int getHighlightRecentNewsSeconds() {
        return m_highlightRecentNewsSeconds;
    }
    
    public int getNewsDetailsOpenOption() {
        return m_newsDetailsOpenOption;
    }
    
    public void setRssRefreshInterval(RefreshInterval rssRefreshInterval) {
        m_rssRefreshInterval = rssRefreshInterval;
    }
    
    public void setUseAutoLogoffAsMidnight(boolean useAutoLogoffAsMidnight) {
        m_useAutoLogoffAsMidnight = useAutoLogoffAsMidnight;
    }
    
    public void setNewsAlternationDelay(NewsAlternationDelay newsAlternationDelay) {
        m_newsAlternationDelay = newsAlternationDelay;
    }
    
    public void setShowNews(boolean showNews) {
        m_showNews = showNews;
    }
    
    public void setDisplayNewsIndicator(boolean displayNewsIndicator) {
        m_displayNewsIndicator = displayNewsIndicator;
    }
    
    public void setDisplayPortfolioNews(boolean displayPortfolioNews) {
        m_displayPortfolioNews = displayPortfolioNews;
    }
    
    public void setDisplayMajorNews(boolean displayMajorNews) {
        m_displayMajorNews = displayMajorNews;
    }
    
    public void setHighlightRecentNews(boolean highlightRecentNews) {
        m_highlightRecentNews = highlightRecentNews;
    }
    
    public void setHighlightRecentNewsSeconds(int highlightRecentNewsSeconds) {
        m_highlightRecentNewsSeconds = highlightRecentNewsSeconds;
    }
    
    public void setNewsDetailsOpenOption(int newsDetailsOpenOption) {
        m_newsDetailsOpenOption = newsDetailsOpenOption;
    }

    /**
     * With checks on, fields already set are kept, and only m_rssColors.applyDefaults runs on
     * every call. The link-pattern request is sent only when the pattern is first created here.
     */
    public void initDefaults() {
        if (!Settings.s_bypassChecks) {
            if (m_arLinkPattern == null) {
                m_arLinkPattern = new ArLinkPattern();
                if (!getClientContext().isOffline() && !StringUtils.isLimitedMode()) {
                    // The answer arrives through the callback. Until processResult runs,
                    // setSupported has not been called on the new pattern, and onError leaves it
                    // untouched.
                    ProductInfoService.getInstance().request(new IResultProcessor() {
                        public void processResult(Properties properties) {
                            // The product group property decides support through
                            // Handy.isSupportedGroup.
                            String productId = properties.getProperty(ProductInfoService.PROP_PRODUCT_GROUP);
                            m_arLinkPattern.setSupported(Handy.isSupportedGroup(productId));
                        }
        
                        public void onError() {
                            // do nothing
                        }
                    });
                }
            }

            if (m_rssRefreshInterval == null) {
                m_rssRefreshInterval = RefreshInterval.RSS_DEFAULT_INTERVAL;
            }

            if (m_rssColors == null) {
                m_rssColors = new RSSFreshnessColors();
            }
        }
        // Runs outside the null checks, so colors loaded from saved settings also get the defaults
        // applied.
        m_rssColors.applyDefaults();
        // A missing delay becomes the 10000 ms average; with s_bypassChecks set, any saved delay
        // is overwritten with it.
        if (Settings.s_bypassChecks || m_newsAlternationDelay == null) {            
            m_newsAlternationDelay = NewsAlternationDelay.ALTERNATION_DELAY_DEFAULT;
        }
    }
    
    private ClientConfig getClientContext() {
        return ClientConfig.instance();
    }


}
