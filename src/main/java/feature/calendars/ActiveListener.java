package feature.calendars;

import feature.rss.NewsModule;

import jclient.ClientConfig;

/**
 * Runs on the event thread when the content could not be loaded: the views show the error text.
 * When the server had not listed the news sources yet when the load failed (a calendar restored
 * at the start), the content is asked for again once it has (at once if it has by now).
 */
class ActiveListener implements Runnable {
    final ContentLoadCallback callback;
    final String error;
    // whether the news sources were listed when the load failed (made where the failure is told)
    private final boolean sourcesListed;

    ActiveListener(ContentLoadCallback callback, String error) {
        this.callback = callback;
        this.error = error;
        sourcesListed = ClientConfig.getInstance().getNewsModule().getProviders().hasHeadlines();
    }

    public void run() {
        final CalendarModel model = callback.model;
        model.fireEventMessage(StreetCalendarModelEvent$Type.ERROR_CHANGE, error);
        if (sourcesListed)
            return;
        final NewsModule news = ClientConfig.getInstance().getNewsModule();
        if (news.getProviders().hasHeadlines()) {
            model.loadContent(model.getNavContext());
        } else {
            news.addNewswiresListener(new Runnable() {
                public void run() {
                    news.removeNewswiresListener(this);
                    model.loadContent(model.getNavContext());
                }
            });
        }
    }
}
