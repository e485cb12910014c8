/*
 * Fetches news details for queued NewsContentSource requests from the client's news details
 * service, one request at a time. fetchNextDetails sends the first queued request that is not yet
 * loaded, with the shared detailsListener. Replies arrive through notifyDetails or notifyFailure,
 * which pass them to the request's RSS listener unless it was loaded meanwhile, clear
 * activeRequest and fetch the next one. Every method that touches the queue or activeRequest is
 * synchronized on the controller. The class also allocates, opens and restores NewsreadFrame
 * windows.
 */
package feature.rss.details;

import java.util.LinkedList;
import java.util.Queue;

import feature.messages.MessageKeys;
import feature.mt.client.rss.NewsDetailsListener;
import feature.mt.shared.RequestException;
import feature.mt.shared.reuters.NewsDetail;
import feature.rss.NewsItem;
import feature.rss.NewswireUtils;

import jclient.BaseFrame;

import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import jutils.StringUtils;

import trader.common.WindowSlot;
import trader.constrained.ConstrainedSlotAllocator;

public class NewsDetailsController extends ConstrainedSlotAllocator {
    private final Queue pendingRequests = new LinkedList();
    private final NewsDetailsListener detailsListener = new ListingRssCallback(this);
    /**
     * The request whose reply is awaited; null means no fetch is in flight, so the next addRequest
     * starts one.
     */
    private NewsContentSource activeRequest;
    
    @Override
    protected boolean isEligible(BaseFrame frame) {
        return frame instanceof NewsreadFrame;
    }
    
    public String getName() {
        return "Newsread Window";
    }
    
    public synchronized void addRequest(NewsContentSource newsDetailsRequest) {
        pendingRequests.add(newsDetailsRequest);
        if (NewsreadContentHolder.disabled || activeRequest == null) {
            fetchNextDetails();
        }
    }
    
    private synchronized void fetchNextDetails() {
        boolean flag = NewsreadContentHolder.disabled;

        // activeRequest is null on every entry here. Requests already loaded when reached are
        // dropped without any callback; if none is left unloaded, activeRequest stays null and
        // nothing is sent.
        NewsContentSource request = (NewsContentSource) pendingRequests.poll();
        // Take the first queued request whose content is not loaded yet
        while(request != null) {
            if (flag) {
                break;
            }
            if (!flag) {
                if (!request.isLoaded()) {
                    activeRequest = request;
                    if (!flag) {
                        break;
                    }
                }
                request = (NewsContentSource) pendingRequests.poll();
            }
            if (!flag) {
                continue;
            }
        }

        if (flag || activeRequest != null) {
            try {
                getClient().getServices().getNewsDetailsService().request(activeRequest.getEvent(), detailsListener);
            }
            catch (RequestException error) {
                StringUtils.logError("Could not retrieve news details", error);
                if (!flag) {
                    if (!activeRequest.isLoaded()) {
                        activeRequest.getRssListener().onError("");
                    }
                    activeRequest = null;
                }
                fetchNextDetails();
            }
        }
    }
    
    /**
     * A reply for a request that was marked loaded meanwhile is discarded, but activeRequest is
     * still cleared and the next request fetched.
     */
    private synchronized void failWithMessage(String msg) {
        boolean flag = NewsreadContentHolder.disabled;

        if (!flag && activeRequest != null) {
            if (!flag) {
                if (!activeRequest.isLoaded()) {
                    activeRequest.getRssListener().onError(msg);
                }
                activeRequest = null;
            }
        }
        fetchNextDetails();
    }
    
    /**
     * Same flow as failWithMessage, delivering the details instead of an error.
     */
    private synchronized void completeWithItem(NewsDetail newsDetail) {
        boolean flag = NewsreadContentHolder.disabled;

        if (!flag && activeRequest != null) {
            if (!flag) {
                if (!activeRequest.isLoaded()) {
                    activeRequest.getRssListener().onDetails(newsDetail);
                }
                activeRequest = null;
            }
        }
        fetchNextDetails();
    }
    
    /**
     * A null group is replaced by GROUP_NONE only for slot allocation; the frame receives the
     * caller's group as passed. If allocateSlot returns null the call does nothing.
     */
    public void openNewsWindow(NewsItem item, String title, WindowGroup group) {
        boolean flag = NewsreadContentHolder.disabled;
        WindowGroup slotGroup = group;
        if (!flag) {
            slotGroup = slotGroup != null ? slotGroup : WindowGroup.GROUP_NONE;
        }
        WindowSlot windowSlot = (WindowSlot) allocateSlot(slotGroup, MessageKeys.NEWSREAD_WINDOW);

        if (!flag) {
            if (windowSlot == null) {
                return; 
            }
        }

        if (!flag) {
            if (windowSlot.isEmpty()) {
                NewsreadFrame baseFrame = new NewsreadFrame(windowSlot.getId());
                // Saving before loading stores this new frame's own empty holder under
                // CONTENT_KEY, so loadSettings reads back that holder, and the article comes from
                // the setHolder call below.
                baseFrame.saveSettings();
                baseFrame.loadSettings();
                windowSlot.setFrame(baseFrame);
            }
        }

        NewsreadFrame frame = (NewsreadFrame) windowSlot.getFrame();
        frame.setGroup(group);
        frame.setHolder(NewsreadContentHolder.create(item, title));

        if (!flag) {
            if (!frame.isVisible()) {
                frame.setVisible(true);
            }
        }
        // Raised even when the frame was already visible, so reopening an item brings its window
        // forward.
        frame.toFront();
    }
    
    public void restore() {
        // Saved news windows are restored only when NewswireUtils.isTradingAllowed() returns
        // false.
        if (!NewswireUtils.isTradingAllowed()) {
            restoreWindows("Newsread Window",
                    new WindowConfigCallback(this)
            );
        }
    }

    private static void restoreNewsFrame(WindowConfiguration config, WindowSlot slot) {
        // Open configurations get a new frame with autoSize off, so fitWidthOf never resizes it;
        // the slot receives the frame before loadSettings runs.
        if (config.isOpen()) {
            NewsreadFrame baseFrame = new NewsreadFrame(slot.getId());
            baseFrame.setAutoSize(false);
            slot.setFrame(baseFrame);
            baseFrame.loadSettings();
            baseFrame.setVisible(true);
            baseFrame.toFront();
        }
        else {
            StringUtils.log("Not restoring NewsreadFrame");
        }
    }

    // Entry points for the package's callback classes
    static void notifyFailure(NewsDetailsController controller, String message) {
        controller.failWithMessage(message);
    }

    static void notifyDetails(NewsDetailsController controller, NewsDetail newsDetail) {
        controller.completeWithItem(newsDetail);
    }

    static void restoreFrame(WindowConfiguration config, WindowSlot slot) {
        restoreNewsFrame(config, slot);
    }
}
