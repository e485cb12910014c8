/*
 * Decides whether orders still need a user confirmation before transmission, and carries single
 * orders through an asynchronous, callback-driven submission pipeline. The blocking checks
 * (isBlocked, isAnyBlocked) and the batch dialog (confirmBatch) read and set bit flags on each
 * OrderT; later steps test those bits so that a warning confirmed once is not asked again.
 * submitOrder starts routeOrder, which runs restriction, OCA and group-allocation checks.
 * checkGroupAllocation runs combo and cross confirmations, and routeToChannel runs the warning
 * checkers. The package-visible steps queueOrder, checkWarnings, checkGroupAllocationStep and
 * routeChildren handle penny price, caution, notices, commission and child or cross orders, and
 * each step ends most paths in proceed or cancel on a SubmitCallback. The static bypassed field is
 * read at the start of most methods, and pendingCallbacks is shared across calls.
 */
package trader.order.proc;

import jattrib.attribs.IgnoreNegativeYTW;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import feature.blotter.crossorder.CrossOrderPair;
import feature.messages.Message;
import feature.messages.RM;
import feature.selector.menu.LinkDialog;

import iserver.ServerBridge;

import jclient.OrderT;
import jclient.OrderWarning;
import jclient.ClientConfig;

import jextend.TagSets;

import jfa.FAController;

import jfix.FixOrderState;
import jfix.FieldSet;

import ji18n.Language;

import jibtypes.OrderSource;

import belvalio.UISettings;

import jutils.MessageBox;
import jutils.StringUtils;

import trader.common.HelpTopics;
import trader.common.tag.HeaderTags;
import trader.order.confirm.AlgoCommissionInfo;
import trader.order.confirm.NoticeFormatter;
import trader.order.confirm.OrderChecker;
import trader.order.confirm.MouseHandler;
import trader.order.ErrorReporter;
import trader.order.OrderCategory;
import trader.order.PennyPriceConfirm;
import trader.order.WarningDialog;
import trader.order.warning.PriceViolation;
import trader.order.warning.PriceWarning;

import twslaunch.jutils.RuntimeFlags;

public class OrderSubmitter {
    /** Set on orders that passed the batch check without any warning. */
    public static final int CHECKED_FLAG = 64 * 256;
    private static final int DEFAULT_FLAG = 1;
    /**
     * Penny-price callbacks that arrive while the first disconnected penny-price dialog is open;
     * queueOrder guards every access by synchronizing on the list itself.
     */
    private static List pendingCallbacks = new ArrayList();
    private static final int MAX_ITEMS = 1000;
    private static final int MAX_COUNT = 10000;
    public static final int ACK_FLAG = 16;
    /**
     * Copied into a local bypassOld at the start of most methods, so one call sees a single value;
     * when true, most checks below are skipped and short-cut results are returned. confirmBatch
     * inverts it when RuntimeFlags.TOGGLE is set.
     */
    public static boolean bypassed = false;
    /**
     * The flag constants are distinct single bits (1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024,
     * 2048, 4096, and CHECKED_FLAG at 64 * 256 = 16384), so several can be OR-ed onto one order
     * and tested independently with hasFlag.
     */
    private static final int OCA_CONFLICT_FLAG = 0x1000;
    private static final int PENDING_SIZE_FLAG = 512;
    public static final int TOTAL_VALUE_FLAG = 64;
    public static final int RESERVED_FLAG = 2048;
    public static final int TICK_VIOLATION_FLAG = 2;
    public static final int SIZE_VIOLATION_FLAG = 1;
    public static final int PERCENT_VIOLATION_FLAG = 4;
    public static final int NO_MARKET_DATA_FLAG = 8;
    /** Set on orders whose algo commission was confirmed. */
    static final int ALGO_COMMISSION_FLAG = 128;
    private static final int SKIP_CHECK_FLAG = 0x20;
    public static final int ORDER_SIZE_CHANGE_FLAG = 0x100;
    private static final int SETTINGS_NOTICE_FLAG = 1024;
    /**
     * Holds queued submissions for child orders made while the server bridge is inactive; reset
     * empties it.
     */
    private final TaskQueue dispatcher = new TaskQueue(null);
    /**
     * All session state (settings, restrictions, services, orders, frame) is reached through this
     * singleton lookup on every call, so nothing is cached here.
     */
    private static ClientConfig getSession() {
        return ClientConfig.getInstance();
    }

    private static UISettings getUiSettings() {
        return getSession().getSettings().getUiSettings();
    }

    private boolean isServerConnected() {
        return ServerBridge.getInstance().isActive();
    }

    public static void applyAckFlag(final OrderT order)
    {
        order.setFlag(ACK_FLAG);
    }

    /**
     * Sets seven warning bits in one call: 2048 | 256 | 64 | 8 | 4 | 2 | 1 = 2383.
     */
    public static void applyPendingFlag(final OrderT order)
    {
        order.setFlag(RESERVED_FLAG | ORDER_SIZE_CHANGE_FLAG | TOTAL_VALUE_FLAG | NO_MARKET_DATA_FLAG
                | PERCENT_VIOLATION_FLAG | TICK_VIOLATION_FLAG | SIZE_VIOLATION_FLAG);
    }

    /**
     * Sets only NO_MARKET_DATA_FLAG (8).
     */
    public static void applyCancelFlag(final OrderT order)
    {
        order.setFlag(NO_MARKET_DATA_FLAG);
    }


    /**
     * With bypassed false: returns false unless the session accepts the order and its account is
     * active; then returns true if the order has price limits, otherwise whether it is a system
     * order. For example, an accepted order on an active account with no price limits that is not
     * a system order gives false. With bypassed true it returns the result of session.accepts
     * alone.
     */
    private static boolean needsConfirmation(OrderT order) {
        boolean bypassOld = bypassed;
        boolean batch=getSession().accepts(order);
        if(!bypassOld){
            if(!batch) {
                return false;
            }
            batch=order.getAccount().isActive();
        }
        if (!bypassOld && !batch) {
            return false;
        }
        if(!bypassOld) {
            if (order.hasPriceLimits()) {
                return true;
            }
            batch = order.isSystemOrder();
        }
        else{
            return batch;
        }
        return batch;
    }

    /**
     * Same check with batch false, so warnings are judged by OrderChecker rather than by
     * CHECKED_FLAG.
     */
    public boolean isBlocked(OrderT order, boolean checkLimit, boolean parentOnly) {
		return isBlockedWithOptions(order, checkLimit, parentOnly, false);
	}

    /**
     * Tells whether the order, or one of its children, still needs a confirmation before it may be transmitted.
     */
    public boolean isBlockedWithOptions(OrderT order, boolean checkLimit, boolean parentOnly, boolean batch) {
        boolean bypassOld = bypassed;
        boolean c=getSession().isReadOnly();
        // The first group of tests makes an order never blocked when the session is read-only, or
        // when the order is locked, already transmitted or inactive.
        if(!bypassOld) {
            if(c) {
                return false;
            }
            c=order.getAttributes().isLocked();
        }
        if(!bypassOld) {
            if (c) {
                return false;
            }
            c= order.isTransmitted();
        }
        if(!bypassOld) {
            if (c) {
                return false;
            }
            c=order.isInactive();
        }
        if(!bypassOld) {
            if (c) {
                return false;
            }
            c=order.isAttached();
        }

        // For attached orders this is not only a test: an attached order that is not yet prepared
        // gets the session's order defaults applied here before exclusion is checked.
        if(!bypassOld) {
            if (c) {

                c=order.isPrepared();
                if (!c) {

                    order.applyDefault(getSession().getSettings().getOrderDefaults().getValue());
                }

                c=order.isExcluded();
            }
            else{
                c=order.isExcluded();
            }
        }

        // With bypassed set, the exclusion result is returned and none of the later tests run.
        if(bypassOld) {
            return c;
        }
        if (c) {
            return false;
        }

        // Invalid or incomplete orders are reported as not blocked, so they are never held for
        // confirmation here.
        c =  order.getAttributes().isInvalid();
        if (c) {
            return false;
        }
        c=order.getAttributes().isIncomplete();
        if (c) {
            return false;
        }
        // Outside simple mode, an order caught by the session restrictions or by needsConfirmation
        // is blocked before any parent, cancel or warning test.
        c=getSession().isSimpleMode();
        if (!c && getSession().getOrderRestrictions().isRestricted(order)) {

            return true;
        }
        c = getSession().isSimpleMode();
        if (!c && needsConfirmation(order)) {

            return true;
        }

        // A child whose parent has completed is never blocked, whatever warnings it carries.
        OrderT parent = order.getParent();
        if (null != parent) {
            if (order.getParent().isCompleted()) {
                return false;
            }
        }
        c= order.isPendingCancel() ;
        if (c) {
            return false;
        }
        // Only callers passing checkLimit true treat a modified order as blocked; the recursion
        // over children below passes false.
        c = checkLimit;
        if (c) {
            c = order.isModified();
            if (c) {
                return true;
            }
        }
        // With restricted account permissions, an unattached order is blocked outright, and an
        // attached one is blocked unless parentOnly is true. For example, restricted, attached and
        // parentOnly true falls through to the warning check like any unrestricted order.
        c=order.getAccount().getPermissions().isRestricted();
        if (c) {
            c = order.isAttached();
            if(!c){
                return true;
            }
            c=order.isAttached();
            if (c) {
                if (!parentOnly) {
                    return true;
                }
            }
            c= hasBlockingWarning(order, batch);
        }
        else{
            c= hasBlockingWarning(order, batch);
        }

        if (c) {
            return true;
        }
        // Penny price, caution and algo strategy each block unconditionally.
        c = order.isPennyPriced();
        if (c) {
            return true;
        }
        c = order.hasCaution();
        if (c) {
            return true;
        }
        // checkFlag is true for attached orders, or for unattached ones that do not yet carry the
        // flag. A settings notice therefore blocks unless an unattached order already has
        // SETTINGS_NOTICE_FLAG from an earlier showing.
        c=checkFlag(order, SETTINGS_NOTICE_FLAG);
        if (c) {
            c = order.hasSettingsNotice();
            if (c) {
                return true;
            }
        }
        // Same rule for field notices, using PENDING_SIZE_FLAG as the marker that they were shown.
        c = checkFlag(order, PENDING_SIZE_FLAG);
        if (c) {
            c = order.hasFieldNotice();
            if (c) {
                return true;
            }
        }
        // An OCA name conflict blocks only while the OCA conflict message is enabled, the same
        // condition confirmBatch and routeOrder use.
        c= order.hasOcaConflict();
        if (c) {
            c = RM.OCA_NAME_CONFLICT.isEnabled();
            if (c) {
                return true;
            }
        }
        // An advisor session with allocations, outside simple mode, with advisor settings
        // disabled, blocks any order that names an allocation group.
        c=getSession().isAdvisorAccount();
        if (c && getSession().hasAllocations() && !getSession().isSimpleMode()
                && !getSession().getSettings().getAdvisorSettings().isEnabled()
                && null != order.getAllocation().getGroup()) {
            return true;
        }
        c = order.getStrategy().isAlgo();
        if (c) {
            return true;
        }
        // Children are checked through isBlocked, so for them checkLimit is false, batch is false
        // and parentOnly is passed on; the first blocked child makes the parent blocked.
        int i=0;
        while (i < order.getChildCount()) {
            OrderT child = order.getChild(i);
            c = isBlocked(child, false, parentOnly);
            if (c) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * With bypassed false: exempt orders and orders covered by IgnoreNegativeYTW never block. In
     * batch mode (ignoreDuplicateWarning true) the result is only whether CHECKED_FLAG is missing,
     * because confirmBatch sets that flag on orders it found free of warnings. Otherwise the
     * result is OrderChecker.hasWarning. With bypassed true it returns the exemption result.
     */
    private boolean hasBlockingWarning(OrderT order, boolean ignoreDuplicateWarning) {
        boolean bypassOld = bypassed;
        // Do not check warning if it is a system order
        boolean blk = isExemptOrder(order);
        if(!bypassOld) {
            if (blk) {
                return false;
            }
            blk = IgnoreNegativeYTW.appliesTo(order);
        }
        if(!bypassOld) {
            if (blk) {
                return false;
            }
            blk = ignoreDuplicateWarning;
        }
        if(!bypassOld) {
            if (ignoreDuplicateWarning) { // If it is sent from batch processing, then do not check warning again.
                blk=order.hasFlag(CHECKED_FLAG);
                if(bypassOld){
                    return blk;
                }
                if(!blk){
                    return true;
                }
            }
            blk=ignoreDuplicateWarning;
        }

        if(!bypassOld) {
            if (blk) {
                return false;
            }
            blk = OrderChecker.hasWarning(order);
        }
        if(!bypassOld) {
            if (!blk) {
                return false;
            }
            blk = true;
        }
        return blk;
    }

    /**
     * With bypassed false, an order is exempt when its source is AUTOMATIC, or it is internal, or
     * it is a system order; with bypassed true only isInternal counts.
     */
    private boolean isExemptOrder(OrderT order){
        boolean bypassOld = bypassed;
        OrderT c=order;
        if(!bypassOld) {
            if( c.getSource() == OrderSource.AUTOMATIC){
                return true;
            }
            c=order;
        }
        boolean res=c.isInternal();
        if(bypassOld){
            return res;
        }
        if( !res && !order.isSystemOrder() ) {
            return false;
        }
        return true;
    }

    /**
     * With bypassed false: an attached order gives true; an unattached order gives false if it has
     * the flag and true if not. With bypassed true the result is isAttached. Callers pair a true
     * result with a pending notice to decide blocking.
     */
    private boolean checkFlag(OrderT order, int flag){
        boolean res=order.isAttached();
        boolean bypassOld = bypassed;
        if(!bypassOld) {
            if (!res) {
                res = order.hasFlag(flag);
                if (bypassOld) {
                    return res;
                }

                if (res) {
                    return false;
                }
            }

            res = true;
        }
        return res;
    }

    /**
     * Checks each order in batch mode, with checkLimit and parentOnly false, and returns at the
     * first blocked one; an empty array, or bypassed set, gives false.
     */
    public boolean isAnyBlocked(OrderT[] orders) {
        boolean bypassOld = bypassed;
        int i = 0;
        while (i < orders.length) {
            OrderT order = orders[i];
            if (bypassOld) {
                break;
            }
            if (isBlockedWithOptions(order, false, false, true)) {
                return true;
            }
            i++;
        }
        return false;
    }

    /**
     * Asks the user once per warning kind for the whole batch and marks the orders with the confirmed flags.
     */
    public boolean confirmBatch(OrderT[] orders) {
        boolean bypassOld = bypassed;
        // flags collects the bits of every warning kind confirmed in the loop and is OR-ed onto
        // all orders at the end; the booleans make each dialog appear at most once per batch.
        int flags = 0;
        boolean confirmed = true;
        boolean pennyPriceConfirmed = false;
        boolean marketDataConfirmed = false;
        boolean tickConfirmed = false;
        boolean sizeConfirmed = false;
        boolean totalValueConfirmed = false;
        boolean percentConfirmed = false;
        boolean sizeChangeConfirmed = false;
        boolean ocaConfirmed = false;
        // These collections go to the BatchCommissionListener given to each commission request;
        // only what they hold once the loop ends is shown in the commission dialogs.
        Map commissionTexts = new HashMap<>();
        HashSet fieldNotices = new HashSet<>();
        HashSet settingsNotices = new HashSet<>();
        Map commissionOrders = new HashMap<>();
        Set commissionOrderIds = new HashSet<>();
        ClientConfig session = getSession();
        // Any declined dialog sets confirmed false and breaks out, so later orders are not
        // examined; notices of the current order are collected before its dialogs run.
        for (int index = 0; index < orders.length; index++) {
            OrderT order = orders[index];
            FieldSet fields = order.getFieldSet();
            boolean fieldNotice = order.hasFieldNotice();
            if (bypassOld) {
                break;
            }
            if (fieldNotice) {
                fieldNotices.add(fields);
            }
            if (order.hasSettingsNotice()) {
                settingsNotices.add(NoticeFormatter.format(order.getDescription(), fields.toString()));
            }
            if (!pennyPriceConfirmed && order.isPennyPriced()) {
                if (!PennyPriceConfirm.confirm(session.getFrame())) {
                    StringUtils.warn("Batch transmit is not confirmed! Order penny price is not confirmed by user!");
                    confirmed = false;
                    break;
                }
                // A confirmed penny price also turns off the penny-price warning in the UI
                // settings; no flag bit is recorded for it.
                getUiSettings().setPennyPriceWarning(false);
                pennyPriceConfirmed = true;
            }
            if (!marketDataConfirmed && order.getMarketDataWarning() != OrderWarning.NONE) {
                if (!StringUtils.confirm(ClientConfig.getMainFrame(), Language.get("No_Market_Data_Warning_Aggregated"), 1)) {
                    StringUtils.warn("Batch transmit is not confirmed! Missing market data is not confirmed by user!");
                    confirmed = false;
                    break;
                }
                flags |= NO_MARKET_DATA_FLAG;
                marketDataConfirmed = true;
            }
            // A commission request is sent for every algo order, not once per batch.
            if (order.getStrategy().isAlgo()) {
                session.getServices().getOrderService().getCommissionService().request(order,
                        new BatchCommissionListener(this, order, commissionTexts, commissionOrders, commissionOrderIds));
            }
            // Applies to orders managed by FAController whose allocated size differs from the
            // order quantity.
            if (!sizeChangeConfirmed && FAController.isManaged(order)
                    && FAController.getAllocatedSize(order) != order.getQuantity()) {
                if (!StringUtils.confirm(ClientConfig.getMainFrame(), Language.get("Order_size_has_changed_aggregated"), 1)) {
                    StringUtils.warn("Batch transmit is not confirmed! Order size change is not confirmed by user!");
                    confirmed = false;
                    break;
                }
                flags |= ORDER_SIZE_CHANGE_FLAG;
                sizeChangeConfirmed = true;
            }
            if (!tickConfirmed && order.getTickWarning() != OrderWarning.NONE) {
                OrderWarning warning = new OrderWarning(Language.get("Tick_Violation_Aggreagated"));
                if (!WarningDialog.confirm(ClientConfig.getMainFrame(), warning)) {
                    StringUtils.warn("Batch transmit is not confirmed! Tick price violation precation is not confirmed by user!");
                    confirmed = false;
                    break;
                }
                flags |= TICK_VIOLATION_FLAG;
                tickConfirmed = true;
            }
            if (!sizeConfirmed && order.getSizeWarning() != OrderWarning.NONE) {
                OrderWarning warning = new OrderWarning(Language.get("Size_Violation_Aggregated"));
                if (!WarningDialog.confirm(ClientConfig.getMainFrame(), warning)) {
                    StringUtils.warn("Batch transmit is not confirmed! Order size violation precation is not confirmed by user!");
                    confirmed = false;
                    break;
                }
                flags |= SIZE_VIOLATION_FLAG;
                sizeConfirmed = true;
            }
            OrderWarning totalValue = order.getTotalValueWarning();
            if (!totalValueConfirmed && totalValue != OrderWarning.NONE) {
                // The message key depends on the warning's reasons: reason 4 is tested first, then
                // reason 2, and otherwise the general key is used. For example, a warning with
                // both reasons gets the limit-failure key.
                String key = "Total_Value_Violation_Aggregated";
                if (totalValue.hasReason(4)) {
                    key = "Total_Value_Limit_Failure_Aggregated";
                } else if (totalValue.hasReason(2)) {
                    key = "Total_Value_Limit_Currency_Failure_Aggregated";
                }
                OrderWarning warning = new OrderWarning(Language.get(key), totalValue.getDetails());
                if (!WarningDialog.confirm(ClientConfig.getMainFrame(), warning)) {
                    StringUtils.warn("Batch transmit is not confirmed! Order total value violation precation is not confirmed by user!");
                    confirmed = false;
                    break;
                }
                flags |= TOTAL_VALUE_FLAG;
                totalValueConfirmed = true;
            }
            OrderWarning price = order.getPriceWarning();
            // Only warnings of type PriceWarning trigger this dialog; cause VALUE selects the
            // percent-violation text, and any other cause selects the no-market-data text.
            if (!percentConfirmed && price instanceof PriceWarning) {
                String key = ((PriceWarning) price).getCause() == PriceViolation.Cause.VALUE
                        ? "Percent_Violation_Aggregated" : "Percent_No_Mkt_Data_Aggregated";
                OrderWarning warning = new OrderWarning(Language.get(key), price.getDetails());
                if (!WarningDialog.confirm(ClientConfig.getMainFrame(), warning)) {
                    StringUtils.warn("Batch transmit is not confirmed! Order price percentage violation precation is not confirmed by user!");
                    confirmed = false;
                    break;
                }
                flags |= PERCENT_VIOLATION_FLAG;
                percentConfirmed = true;
            }
            if (!ocaConfirmed && order.hasOcaConflict() && RM.OCA_NAME_CONFLICT.isEnabled()) {
                if (!StringUtils.confirm(ClientConfig.getMainFrame(), Language.get("Conflicting_OCA_name_aggregated_message"), 1)) {
                    StringUtils.warn("Batch transmit is not confirmed! OCA name conflict is not confirmed by user!");
                    confirmed = false;
                    break;
                }
                flags |= OCA_CONFLICT_FLAG;
                ocaConfirmed = true;
            }
        }
        // Notices and commission dialogs are shown after the loop even when a warning dialog was
        // declined; the method returns false only after them.
        int commissionFlags = 0;
        if (!bypassOld) {
            if (!settingsNotices.isEmpty()) {
                // Collecting into a HashSet shows identical notice texts once, in one aggregated
                // message.
                String[] notices = (String[]) settingsNotices.toArray(new String[settingsNotices.size()]);
                RM.SETTINGS_NOTICE.show((Object) notices);
                flags |= SETTINGS_NOTICE_FLAG;
            }
            if (!fieldNotices.isEmpty()) {
                FieldSet[] notices = new FieldSet[fieldNotices.size()];
                RM.FIELD_NOTICE.show((Object) fieldNotices.toArray(notices));
                flags |= PENDING_SIZE_FLAG;
            }
            if (!commissionTexts.isEmpty()) {
                // One dialog per algo key, showing the number of distinct order ids recorded for
                // it (0 when none were recorded). Confirming adds ALGO_COMMISSION_FLAG, and the
                // first decline stops the loop.
                Iterator iterator = commissionTexts.keySet().iterator();
                while (iterator.hasNext()) {
                    String algo = (String) iterator.next();
                    Set ids = (Set) commissionOrders.get(algo);
                    int count = ids == null ? 0 : ids.size();
                    AlgoCommissionInfo info = new AlgoCommissionInfo(algo, (String) commissionTexts.get(algo), count);
                    if (RM.ALGO_COMMISSION.show(info)) {
                        commissionFlags |= ALGO_COMMISSION_FLAG;
                        continue;
                    }
                    StringUtils.warn("Batch transmit is not confirmed! Algos commision is not confirmed by user!");
                    confirmed = false;
                    break;
                }
            }
            if (!confirmed) {
                return confirmed;
            }
        }
        int index = 0;
        if (!bypassOld) {
            // Every order in the batch gets the same confirmed bits, including orders that did not
            // raise the warning.
            if (flags != 0) {
                for (OrderT order : orders) {
                    order.setFlag(flags);
                }
            }
        } else {
            index = commissionTexts.isEmpty() ? 1 : 0;
        }
        boolean result = true;
        for (; index < orders.length; index++) {
            OrderT order = orders[index];
            // Only orders whose ids were recorded by a commission reply get the commission bit,
            // and any order with no remaining OrderChecker warning gets CHECKED_FLAG, which
            // hasBlockingWarning relies on in batch mode.
            boolean contains = commissionOrderIds.contains(order.getId());
            if (bypassOld) {
                result = contains;
                break;
            }
            if (contains) {
                order.setFlag(commissionFlags);
            }
            if (!OrderChecker.hasWarning(order)) {
                order.setFlag(CHECKED_FLAG);
            }
        }
        if (RuntimeFlags.TOGGLE) {
            bypassed = !bypassOld;
        }
        return result;
    }

    /**
     * When the server bridge is active, the callback is wrapped so an OrderStatusListener
     * registered on the account permissions follows the order, and routing starts at once.
     * Otherwise a child order that is neither prepared nor restricted is queued on the dispatcher,
     * and every other order is routed later on the Swing event thread through SubmitTask.
     */
    public void submitOrder(final OrderT order,
			final boolean holdOnError,
			final boolean holdOnWarning,
			final boolean isChild,
			final SubmitCallback callback)
	{
        boolean bypassOld = bypassed;
        final OrderContext context = new OrderContext(order, holdOnError, holdOnWarning, isChild);
        boolean s=ServerBridge.getInstance().isActive();
        if(!bypassOld) {
            if (s) {

                final OrderStatusListener listener = new OrderStatusListener(this);
                final SubmitCallback cb = new ServerSubmitCallback(this, order, listener, callback);
                order.getAccount().getPermissions().addListener(listener, 4);
                routeOrder(context, cb);
                return;
            }
            s=isChild;
        }
        if (!bypassOld) {

            // Example: a child (isChild true) that is not prepared and not restricted gives s =
            // false and is queued; a top-level order always gives s = true.
            s = !s || order.isPrepared() || isRestricted(order);
        }

        if (!s) {
            TaskQueue.enqueue(dispatcher, new QueuedSubmitTask(this, order, context, callback, null));
            if (!bypassOld) {
                return;
            }
        }

        SwingUtilities.invokeLater(new SubmitTask(this, context, callback));
    }

    public void reset(){
        dispatcher.clear();
    }

    /**
     * With bypassed false, an order counts as restricted when its account permissions are
     * restricted, or when review is required, enabled and active all at once; any missing review
     * condition gives false.
     */
    private static boolean isRestricted(OrderT order) {
        boolean c=order.getAccount().getPermissions().isRestricted();
        boolean bypassOld = bypassed;
        if(!bypassOld){
            if(!c){
                c=order.getAccount().getPermissions().isReviewRequired();
                if(!bypassOld) {
                    if (!c) {
                        return false;
                    }
                    c=order.getAccount().getPermissions().isReviewEnabled();
                }
                if(!bypassOld) {
                    if (!c) {
                        return false;
                    }
                    c = order.getAccount().getPermissions().isReviewActive();
                }
                if(bypassOld){
                    return c;
                }
                if(!c){
                    return false;
                }
            }
            c=true;
        }
        return c;
    }

	void routeOrder(final OrderContext context, final SubmitCallback callback)
	{
        boolean bypassOld = bypassed;
        // Holding the channel's monitor here is only logged as an error; routing still continues.
        if(Thread.holdsLock(getSession().getChannel())) {
            StringUtils.error("Cannot be synced on jtsChannel");
        }
		final OrderT order = context.getOrder();
        // An order already transmitted skips every check and proceeds.
        boolean res=order.isTransmitted();
        if(!bypassOld){
            if(res){
                callback.proceed();
                return;
            }
            res= getSession().isSimpleMode();
            // A restricted order is stopped with the restriction message only when its state is
            // terminal or INACTIVE; restricted orders in other states go on to the next checks.
            if (!res && getSession().getOrderRestrictions().isRestricted(order)) {
                FixOrderState trade=order.getState();
                if (trade.isTerminal()) {
                    MessageBox.show(getSession().getFrame(), getSession().getOrderRestrictions().getMessage(order));
                    callback.cancel();
                    return;
                }
                trade=order.getState();
                if (trade== FixOrderState.INACTIVE) {
                    MessageBox.show(getSession().getFrame(), getSession().getOrderRestrictions().getMessage(order));
                    callback.cancel();
                    return;
                }
            }
            res= getSession().isSimpleMode();
            if (!res) {
                // Same state test for orders needing confirmation, using the generic
                // order-restricted text.
                if(needsConfirmation(order)) {
                    FixOrderState trade = order.getState();
                    if (trade.isTerminal()) {
                        MessageBox.show(getSession().getFrame(), HeaderTags.ORDER_RESTRICTED.getText());
                        callback.cancel();
                        return;
                    }
                    trade = order.getState();

                    if (trade == FixOrderState.INACTIVE) {
                        MessageBox.show(getSession().getFrame(), HeaderTags.ORDER_RESTRICTED.getText());
                        callback.cancel();
                        return;
                    }
                }
            }
            // An OCA conflict already confirmed by confirmBatch (OCA_CONFLICT_FLAG) passes;
            // otherwise the conflict dialog is shown, and declining cancels.
            res = order.hasOcaConflict();
            if (res) {
                res = order.hasFlag(OCA_CONFLICT_FLAG);
                if (!res) {
                    res = RM.OCA_NAME_CONFLICT.show();
                    if (!res) {
                        callback.cancel();
                        return;
                    }
                }
            }
            // For advisor sessions with allocations and a group on the order: when connected, the
            // server-side group check runs. When disconnected, the first time the account has
            // groups, the prompt-shown setting is stored before the link dialog opens, so the
            // prompt appears only once, and the dialog's listener continues the flow.
            res = getSession().isAdvisorAccount();
            if (res) {
                res=getSession().hasAllocations();
                if (res && null != order.getAllocation().getGroup()) {
                    boolean g = isServerConnected();
                    if (g) {
                        routeWithGroupCheck(context, callback, order);
                        return;
                    }
                    g = isServerConnected();
                    if(!g) {
                        g = getSession().getSettings().getAllocationSettings().isPromptShown();
                        if (!g) {
                            g=getSession().getAccounts().hasGroups();
                            if (g) {
                                getSession().getSettings().getAllocationSettings().setPromptShown(true);

                                LinkDialog.show(ClientConfig.getMainFrame(), HeaderTags.FA_WARNING.getText(), Language.get("FA_warning_title"), Language.get("Group_allocation_url_prompt"), HelpTopics.GROUP_ALLOCATION.getUrl(), true, new GroupAllocationPromptListener(this, context, order, callback));
                                return;
                            }
                        }
                    }

                    checkGroupAllocation(context, order, callback);
                    return;
                }
                // Re-read so that an advisor session without allocations, or with no group on the
                // order, still reaches the connected group check below; for non-advisor sessions
                // res stays false.
                res = getSession().isAdvisorAccount();
            }
        }
        if ( res && null != order.getAllocation().getGroup() && isServerConnected()) {
            routeWithGroupCheck(context, callback, order);
            if (!bypassOld) {
                return;
            }
        }

        checkGroupAllocation(context, order, callback);
	}

	/**
	 * Sends a group-allocation confirmation with no text arguments; GroupCheckCallback receives
	 * the answer.
	 */
	private void routeWithGroupCheck(final OrderContext context, final SubmitCallback callback, final OrderT order) {
		final ConfirmType type = ConfirmType.GROUP_ALLOCATION;
		WindowRefreshTask.send(context.getOrder(),type,new GroupCheckCallback(this,context,order,callback),new String[0]);
	}

    /**
     * With bypassed false: simple mode, no required confirmation, or an unmodified order go
     * straight to routeToChannel. Combo orders need the combo confirmation. Non-cross orders are
     * validated asynchronously by the order service through CrossOrderListener. A cross leader
     * routes directly, and any other cross order asks to confirm the pair formed with the order
     * found under its cross-order id.
     */
    void checkGroupAllocation(final OrderContext context, final OrderT order, final SubmitCallback callback) {
        boolean bypassOld = bypassed;
        boolean h=getSession().isSimpleMode();
        if(!bypassOld) {
            if (h) {
                routeToChannel(order, context, callback);
                return;
            }
            h = context.isConfirmRequired();
        }
        if(!bypassOld) {
            if (!h) {
                routeToChannel(order, context, callback);
                return;
            }
            h = order.isModified();
        }
        if(!bypassOld) {
            if (!h) {
                routeToChannel(order, context, callback);
                return;
            }
            h=order.isComboOrder();
        }
        if(!bypassOld) {
            if (h) {
                if (RM.COMBO_CONFIRM.show((Object) order)) {
                    routeToChannel(order, context, callback);
                    return;
                }
                callback.cancel();
                return;
            }
            h = order.isCrossOrder();
            if (!h) {
                final CrossOrderListener listener = new CrossOrderListener(this, order, callback, context);
                getSession().getServices().getOrderService().validate(order, listener, true);
                return;
            }
            h = order.isCrossLeader();
        }
        if (h) {
            routeToChannel(order, context, callback);
            return;
        }
        OrderT c=getSession().getOrders().findById(order.getAttributes().getCrossOrderId());
        if (bypassOld) {
            return;
        }
        if(!RM.CROSS_ORDER_CONFIRM.show(new CrossOrderPair(order, c))){
            callback.cancel();
            return;
        }
        routeToChannel(order, context, callback);
    }

    /**
     * Double.MAX_VALUE is treated as no price set. Only when the order has price limits, a max
     * price, and either a min price or a price override is the price-cap dialog shown and its
     * answer returned; every other case gives true.
     */
    private boolean isPriceUnset(OrderT order) {

		boolean res=order.hasPriceLimits();
        boolean bypassOld = bypassed;
        if(!bypassOld) {
            if (res) {
                if (order.getAttributes().getMaxPrice() != Double.MAX_VALUE) {
                    if (order.getAttributes().getMinPrice() != Double.MAX_VALUE || order.hasPriceOverride()) {
                        return RM.PRICE_CAP_CONFIRM.show();
                    }
                }
            }
            res = true;
        }
        return res;
    }

    /**
     * PreSubmitCallback wraps the caller's callback, so the pre-submit checks run first.
     */
    void routeToChannel(final OrderT order, final OrderContext context, final SubmitCallback callback)
    {
		checkPreSubmit(context,new PreSubmitCallback(this,callback,context));
    }

    private void checkPreSubmit(final OrderContext context, final SubmitCallback callback)
    {
        boolean bypassOld = bypassed;
        final OrderT order = context.getOrder();
        // Exempt orders proceed without any warning check.
        boolean p=isExemptOrder(order);
        if(!bypassOld) {
            if (p) {
                callback.proceed();
                return;
            }
            p = context.isSilent();
        }
        if(!bypassOld) {
            // Silent submissions run every OrderChecker constant but stop only on a blocking
            // warning, which is reported against the order's owner component before cancelling;
            // non-blocking warnings are ignored.
            if (p) {
                // only blocking warnings stop a silent submission
                final OrderChecker[] checks = OrderChecker.class.getEnumConstants();
                int i=0;
                for (i = 0; i < checks.length; i++) {
                    OrderWarning q = checks[i].check(order);

                    if (q != OrderWarning.NONE && q.isBlocking()) {
                        ErrorReporter.report(order, q.getMessage(), order.getOwnerComponent());
                        callback.cancel();
                        return;
                    }
                }
                callback.proceed();
                return;
            }
            // When connected, warnings are walked one checker at a time through checkChain; when
            // disconnected, a single local dialog is shown for any OrderChecker warning, and a
            // result of 1 cancels while any other result proceeds.
            p = isServerConnected();
        }
        if(!bypassOld) {
            if (p) {
                checkChain(context, order, OrderChecker.first(), callback);
                return;
            }

            p = hasBlockingWarning(order, false);
        }
        if (p) {

            final MouseHandler dialog = MouseHandler.show(ClientConfig.getMainFrame(), null, order);
            if (bypassOld) {
                return;
            }
            if (dialog.getResult() == 1) {
                callback.cancel();
                return;
            }
        }

        callback.proceed();
    }

    /**
     * Walks the checker chain recursively: a null checker ends the chain with proceed. A checker
     * with a warning hands the current chain position to CheckChainCallback through notifyCheck
     * and stops here, while a clean checker recurses to OrderChecker.next.
     */
    void checkChain(final OrderContext context, final OrderT order, final OrderChecker chain, final SubmitCallback callback) {
        boolean bypassOld = bypassed;
        OrderChecker c=chain;
        if(!bypassOld) {
            if (null == c) {
                callback.proceed();
                return;
            }
            c=chain;
        }

        final OrderWarning q = c.check(order);

        if (q != OrderWarning.NONE) {
            notifyCheck(context, order, q, new CheckChainCallback(this, q, order, context, chain, callback));
            if (!bypassOld) {
                return;
            }
        }
        checkChain(context, order, OrderChecker.next(chain), callback);
    }

    void queueOrder(final OrderContext context, final SubmitCallback callback){
        boolean bypassOld = bypassed;
        final OrderT order=context.getOrder();
        if(!bypassOld) {
            // Only penny-priced orders are confirmed here; others go straight to checkWarnings.
            boolean s=order.isPennyPriced();
            if (s) {
                NewswireFlags process=new NewswireFlags(this,context,callback);
                // When disconnected, the first callback added opens the dialog and later ones only
                // join the list. After the answer, the list is copied and cleared under the lock,
                // and each callback, including those added while the dialog was open, is completed
                // outside the lock with the same answer.
                if(!isServerConnected()) {
                    boolean f;
                    // only the first queued order asks; the answer applies to all waiting orders
                    synchronized(pendingCallbacks){
                        pendingCallbacks.add(process);
                        f=pendingCallbacks.size()==1;
                    }
                    if (!f) {
                        return;
                    }
                    f=PennyPriceConfirm.confirm(getSession().getFrame());
                    List<SubmitCallback> list = null;

                    synchronized(pendingCallbacks){
                        list = new ArrayList(pendingCallbacks);
                        pendingCallbacks.clear();
                    }
                    for(SubmitCallback cb : list){
                        complete(cb, f);
                    }
                    return;
                }

                // When connected, the penny-price confirmation goes through the server with no
                // text arguments.
                dispatchConfirm(context, ConfirmType.PENNY_PRICE, callback, new String[0]);
                return;
            }
            checkWarnings(context, callback);
        }
    }

    void checkWarnings(final OrderContext context, final SubmitCallback callback)
    {
        boolean bypassOld = bypassed;
        final OrderT order = context.getOrder();
        if (bypassOld) {
            return;
        }
        // The caution prompt applies only to non-combo orders with a caution, in non-silent
        // contexts, whose category is neither EXEMPT nor EXEMPT_OTHER.
        boolean k=order.isComboOrder();
        if(!k){
            k=order.hasCaution();
            if (k) {
                k = context.isSilent();
                if (!k) {
                    final OrderCategory ticket = order.getCategory();
                    if (ticket != OrderCategory.EXEMPT && order.getCategory() != OrderCategory.EXEMPT_OTHER) {
                        // With prompts disabled, an order carrying SKIP_CHECK_FLAG skips the
                        // caution; without that flag the caution is still shown.
                        k=context.isPromptEnabled();
                        if (!k) {
                            k=order.hasFlag(SKIP_CHECK_FLAG);
                            if (k) {
                                checkGroupAllocationStep(context, callback);
                                return;
                            }
                        }

                        final TextPainter listener = new TextPainter(this, order, context, callback);
                        // Connected sessions send the caution through the server; disconnected
                        // sessions show it locally and hand the answer to TextPainter.
                        if (isServerConnected()) {
                            dispatchMessage(context, RM.CAUTION, callback, null);
                            return;
                        }

                        complete(listener, RM.CAUTION.show());
                        return;
                    }
                }
            }
        }
        checkGroupAllocationStep(context, callback);
    }

    /**
     * Records notice flags first, then algo orders wait for a commission reply through
     * CommissionCallback; non-algo orders go on to routing children.
     */
    void checkGroupAllocationStep(final OrderContext context, final SubmitCallback callback)
    {
        boolean bypassOld = bypassed;
        if(!bypassOld) {
            processFlags(context);
            final OrderT order = context.getOrder();
            if (order.getStrategy().isAlgo()) {
                requestCommission(context, new CommissionCallback(this, callback, context));
                return;
            }
        }
        routeChildren(context, callback);
    }

    private void processFlags(final OrderContext context)
    {
        final OrderT order = context.getOrder();
        final FieldSet settings = order.getFieldSet();
        // A settings notice is shown at most once per order: it is shown only when
        // SETTINGS_NOTICE_FLAG is absent, and the flag is set right after showing.
        boolean s=order.hasFlag(SETTINGS_NOTICE_FLAG);
        boolean bypassOld = bypassed;
        if(!bypassOld){
            if(!s) {
                s = order.hasSettingsNotice();
                if (s) {

                    String msg = NoticeFormatter.format(order.getDescription(), settings.toString());
                    applyFlagMessage(order, RM.SETTINGS_NOTICE, msg);
                    order.setFlag(SETTINGS_NOTICE_FLAG);
                }
                s = order.hasFlag(PENDING_SIZE_FLAG);
            }
            else{
                s = order.hasFlag(PENDING_SIZE_FLAG);
            }

        }
        // A field notice follows the same once-only rule with PENDING_SIZE_FLAG; confirmBatch sets
        // both flags after its aggregated notices, so batch orders do not show them again.
        if(!bypassOld){
            if (s) {
                return;
            }
            s = order.hasFieldNotice();
        }



        if ( s) {
            applyFlagMessage(order, RM.FIELD_NOTICE, settings);
            order.setFlag(PENDING_SIZE_FLAG);
        }

    }

    /**
     * Connected sessions send the message key and type to the server for the order; otherwise the
     * message is shown locally with the given data.
     */
    private static void applyFlagMessage(OrderT order, Message msg, final Object data){
        boolean bypassOld = bypassed;
        boolean s = ServerBridge.getInstance().isActive();
        if(!bypassOld){
            if (s) {
                ServerBridge.getInstance().getMessenger().send(order, TagSets.create(msg.getKey(), msg.getType()));
                return;
            }

            msg.show(data);
        }
    }

	private void requestCommission(final OrderContext context, final SubmitCallback callback){

        final OrderT order = context.getOrder();

        // The reply reaches CommissionListener, which holds the order, callback and context to
        // continue.
        getSession().getServices().getOrderService().getCommissionService().request(order,new CommissionListener(this,order,callback,context));
    }

    /**
     * With bypassed false: orders with children route them starting at index 0. A childless order
     * that is not a cross order proceeds, a cross leader proceeds, and a cross order that is not
     * the leader routes its partner instead.
     */
    void routeChildren(final OrderContext context, final SubmitCallback callback)
    {
        final OrderT order = context.getOrder();
        boolean bypassOld = bypassed;
        int b = order.getChildCount();
        if(!bypassOld){
            if (b > 0) {
                routeLineAt(context, callback, 0);
                return;
            }
            b = order.isCrossOrder() ? 1 : 0;
        }
        if(!bypassOld){
            if (b == 0) {
                callback.proceed();
                return;
            }
            b = order.isCrossLeader() ? 1 : 0;
        }


        if (b == 0) {
            routeToAlternate(context, callback);
            if (!bypassOld) {
                return;
            }
        }

        callback.proceed();
    }

    /**
     * The partner is found by the cross-order id; a missing partner cancels, otherwise the partner
     * runs the whole routeOrder pipeline and AlternateCallback receives the result.
     */
    private void routeToAlternate(final OrderContext context, final SubmitCallback callback)
    {
        final OrderT order = context.getOrder();
        final OrderT alternate = getSession().getOrders().findById(order.getAttributes().getCrossOrderId());
        boolean bypassOld = bypassed;
        if(!bypassOld) {
            if (null == alternate) {
                callback.cancel();
                return;
            }
            routeOrder(context.forOrder(alternate), new AlternateCallback(this, callback));
            return;
        }
        callback.cancel();
    }

    /**
     * Routes one child through the full routeOrder pipeline; ChildCallback keeps lineIndex so the
     * walk can continue with the next index, and a null line ends the walk with proceed.
     */
    void routeLineAt(final OrderContext context, final SubmitCallback callback, final int lineIndex)
    {
        boolean bypassOld = bypassed;
        final OrderT line = context.getOrder().getChild(lineIndex);
        if(!bypassOld) {
            if (null == line) {
                callback.proceed();
                return;
            }
            routeOrder(context.forOrder(line), new ChildCallback(this, lineIndex, context, callback));
            return;
        }
        callback.proceed();
    }

    private void dispatchMessage(final OrderContext context,
                                 final Message msg,
                                 final SubmitCallback callback,
                                 final String optional)
    {
        // Only connected sessions send the message; otherwise the mode is logged and the callback
        // is neither proceeded nor cancelled.
        if (isServerConnected()) {
            WindowRefreshTask.send(context.getOrder(), msg, callback, optional);
            return;
        }
        StringUtils.info("Invalid mode:" + isServerConnected());
    }

    /**
     * Connected sessions ask through the server; otherwise a local confirm dialog with the type's
     * text and str arguments decides through complete.
     */
    private void dispatchConfirm(final OrderContext context, final ConfirmType type, final SubmitCallback callback, String[] str) {
        boolean bypassOld = bypassed;
        if(!bypassOld) {
            if (isServerConnected()) {
                WindowRefreshTask.send(context.getOrder(), type, callback, str);
                return;
            }
        }
        complete(callback, StringUtils.confirm(context.getOwner(), type.getText(str), 1));
    }

    private void notifyCheck(final OrderContext context,
                             final OrderT order,
                             final OrderWarning q,
                             final SubmitCallback callback)
    {
        boolean bypassOld = bypassed;
        // With prompts disabled, a warning is accepted without asking; otherwise it is confirmed
        // through the server when connected, or by a local WarningDialog.
        boolean p=context.isPromptEnabled();
        if(!bypassOld){
            if(!p){
                complete(callback, true);
                return;
            }
            p=isServerConnected();
        }

        if(p){

            dispatchConfirm(context, new ConfirmType(q), callback, new String[0]);
            if (!bypassOld) {
                return;
            }
        }

        complete(callback, WarningDialog.confirm(order.getOwnerComponent(), q));
        if (!bypassOld) {
            return;
        }
        complete(callback, true);
    }

    /**
     * Maps a yes/no answer onto the callback: true calls proceed and false calls cancel, exactly
     * one of them while bypassed is false.
     */
    private void complete(final SubmitCallback callback, final boolean confirmed) {
        boolean bypassold = bypassed;
        if (confirmed) {
            callback.proceed();
            if(!bypassold) {
                return;
            }
        }
        callback.cancel();
    }
}
