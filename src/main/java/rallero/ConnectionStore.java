/*
 * Keeps a pool of market data connections keyed by ServiceKey, opening one when a message first
 * needs it and dropping ones that no active record routes to any more. Requests are grouped by the
 * route the DataRouter resolves, encoded by RequestEncoder and sent over the matching connection.
 * Subscribe and snapshot requests get a new MarketDataTag each, with a Subscription stored in a
 * map that removeSubscription and removeSubscriptions later clear, and each is noted in the
 * SubscriptionTracker that cancelSubscriptions checks before sending cancels. Connection changes
 * are reported to the ServiceManager together with a summary status computed over all pooled
 * connections. Most methods that change shared state synchronize on the store.
 */
package rallero;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import jccp.MarketDataType;

import jclient.ClientContext;
import jclient.EditContractTask;
import jclient.ExtendedRecord;
import jclient.MarketDataRequest;
import jclient.MarketDataTag;
import jclient.Record;
import jclient.RequestEncoder;
import jclient.RequestList;

import jconnection.service.ServiceType;

import jfix.FieldSet;

import jutils.StringUtils;

public class ConnectionStore {
   private static final int FLAG_NONE = 0;
   private jconnection.Connection connection;
   private final ServiceType serviceType;
   /**
    * Maps each ServiceKey to its StocksOnlyTask; every connection lookup, creation, listing and
    * removal in this class goes through it.
    */
   private final ConnectionPool connectionPool;
   /**
    * Must be set through setServiceManager before openConnection meets an inactive pooled
    * connection or notifyConnectionChange runs, since both dereference it.
    */
   private jconnection.service.ServiceManager serviceManager;
   private PercentChangeFormatter poller;
   /**
    * Holds the pooled keys that the previous disconnectInactive pass found unrouted; despite the
    * name, these are candidates for disconnecting, not keys in use.
    */
   private Vector activeKeys;
   /**
    * Maps each tag issued by groupByConnection to its Subscription; getSubscriptions hands out a
    * copy taken under the store lock, so callers can iterate it without holding the lock.
    */
   private final Map subscriptions;
   private final SubscriptionTracker subscriptionTracker;

   public jconnection.Connection getConnection() {
      return this.connection;
   }

   public jconnection.service.ServiceManager getServiceManager() {
      return this.serviceManager;
   }

   public ServiceType getServiceType() {
      return this.serviceType;
   }

   public List getConnections() {
      return this.connectionPool.getConnections();
   }

   public SubscriptionTracker getSubscriptionTracker() {
      return this.subscriptionTracker;
   }

   public synchronized Map getSubscriptions() {
      return new HashMap(this.subscriptions);
   }

   public void setConnection(jconnection.Connection connection) {
      this.connection = connection;
   }

   public void setServiceManager(jconnection.service.ServiceManager serviceManager) {
      this.serviceManager = serviceManager;
   }

   /**
    * Every record store and router lookup in this class goes through this method, so a subclass
    * that overrides it changes where records and routes come from.
    */
   protected ClientContext getSettings() {
      return ClientContext.getInstance();
   }

   protected jconnection.DataRouter getDataRouter() {
      return this.getSettings().getDataRouter();
   }

   public ConnectionStore(ServiceType serviceType) {
      this.connectionPool = new ConnectionPool(null);
      this.activeKeys = new Vector();
      this.subscriptions = new HashMap();
      this.subscriptionTracker = new SubscriptionTracker();
      this.serviceType = serviceType;
   }

   /**
    * Creates the PercentChangeFormatter once, with this store as its owner; a call made while a
    * poller already exists returns without starting it again.
    */
   public void startPoller() {
      PercentChangeFormatter poller = this.poller;
      if (MarketDataSettings.controlFlag == 0) {
         if (poller != null) {
            return;
         }

         this.poller = new PercentChangeFormatter(this);
         poller = this.poller;
      }

      poller.start();
   }

   /**
    * Looks up the connection by the message's service name only and never opens one, so a message
    * for a service with no pooled connection returns false.
    */
   public synchronized boolean sendAuthentication(jauthentication.AuthenticationMessage message) {
      boolean handled = false;
      jconnection.service.ServiceKey key = new jconnection.service.ServiceKey(message.getServiceName());
      StocksOnlyTask connection = (StocksOnlyTask)this.connectionPool.get(key);
      if (MarketDataSettings.controlFlag != 0 || connection != null) {
         connection.authenticate(message);
         handled = true;
      }

      return handled;
   }

   /**
    * A first send to a service with no pooled connection opens that connection before the message
    * goes out.
    */
   protected synchronized void sendToService(jconnection.service.ServiceKey key, String message) {
      StocksOnlyTask connection = this.getOrCreateConnection(key);
      connection.send(message);
   }

   public synchronized StocksOnlyTask getOrCreateConnection(jconnection.service.ServiceKey key) {
      int flag = MarketDataSettings.controlFlag;
      StocksOnlyTask connection = (StocksOnlyTask)this.connectionPool.get(key);
      if (flag == 0 && connection == null) {
         connection = this.openConnection(key);
      }

      return connection;
   }

   /**
    * For a key already in the pool it logs a warning, adds a route listener and returns the
    * existing connection without calling connect; only a newly created connection is pooled and
    * connected here.
    */
   synchronized StocksOnlyTask openConnection(jconnection.service.ServiceKey key) {
      int flag = MarketDataSettings.controlFlag;
      StocksOnlyTask connection = (StocksOnlyTask)this.connectionPool.get(key);
      if (flag == 0) {
         if (connection != null) {
            StringUtils.warning("Warning: Connection existed " + key);
            this.registerListener();
            if (flag != 0) {
               return connection;
            }

            if (connection.isActive()) {
               return connection;
            }

            // An existing connection that is not active is not reconnected here; the
            // ServiceManager is asked to reset the service and the same connection is returned.
            this.getServiceManager().resetService(key);
            if (flag == 0) {
               return connection;
            }
         }

         connection = this.createConnection(key);
         this.connectionPool.put(key, connection);
      }

      connection.connect();
      return connection;
   }

   protected StocksOnlyTask createConnection(jconnection.service.ServiceKey key) {
      return new StocksOnlyTask(this, key);
   }

   /**
    * Builds a PRIMARY ServiceDescriptor for each record the record store reports active, plus a
    * SECONDARY one when the record has a secondary route. It returns null instead of an empty
    * list, so callers must check for null.
    */
   private List buildServiceKeys() {
      int flag = MarketDataSettings.controlFlag;
      List descriptors = new ArrayList();
      Iterator iterator = this.getSettings().getRecordStore().getRecords().iterator();

      while(iterator.hasNext()) {
         Record record = (Record)iterator.next();
         boolean active;
         synchronized(StringUtils.getLock()) {
            active = this.getSettings().getRecordStore().isActive(record);
         }

         if (flag != 0) {
            return null;
         }

         if (active) {
            String exchange = record.getExchange();
            int typeCode = record.getTypeCode();
            // The cast to ExtendedRecord happens only when hasSecondaryName reports true;
            // otherwise a null secondary name goes into the descriptor.
            String secondaryName = record.hasSecondaryName() ? ((ExtendedRecord)record).getSecondaryName() : null;
            descriptors.add(jconnection.service.ServiceDescriptor.create(exchange, typeCode, secondaryName, record.getFields(), record.getCategory(), jconnection.service.RouteType.PRIMARY, record.getRouteId()));
            if (record.hasSecondaryRoute()) {
               exchange = record.getExchange();
               typeCode = record.getTypeCode();
               secondaryName = record.hasSecondaryName() ? ((ExtendedRecord)record).getSecondaryName() : null;
               // The secondary descriptor differs from the primary only in its route type.
               descriptors.add(jconnection.service.ServiceDescriptor.create(exchange, typeCode, secondaryName, record.getFields(), record.getCategory(), jconnection.service.RouteType.SECONDARY, record.getRouteId()));
            }
         }
      }

      return descriptors.size() > 0 ? descriptors : null;
   }

   /**
    * Works as a two-pass sweep: it routes the descriptors of every active record to keys, finds
    * pooled keys outside that set, disconnects those already flagged by the previous call and
    * flags the rest for the next call. With no active records it returns at once, leaving both the
    * pool and the flags unchanged.
    */
   protected void disconnectInactive() {
      int flag = MarketDataSettings.controlFlag;
      List descriptors = this.buildServiceKeys();
      if (descriptors != null) {
         synchronized(this) {
            ArrayList routedKeys = new ArrayList();

            for(int i = 0; i < descriptors.size(); ++i) {
               jconnection.service.ServiceDescriptor descriptor = (jconnection.service.ServiceDescriptor)descriptors.get(i);
               if (flag != 0) {
                  break;
               }

               jconnection.service.ServiceKey key = this.getDataRouter().route(descriptor);
               // Null routes are ignored, and a key is added once even when several records or
               // both routes of one record resolve to it.
               if (key != null && !routedKeys.contains(key)) {
                  routedKeys.add(key);
               }
            }

            List unusedKeys = this.connectionPool.keysNotIn(routedKeys);
            Vector pendingKeys = new Vector();

            for(int i = 0; i < unusedKeys.size(); ++i) {
               jconnection.service.ServiceKey key = (jconnection.service.ServiceKey)unusedKeys.get(i);
               if (flag != 0) {
                  return;
               }

               // Example: pool {A,B} with neither routed. The first call flags A and B. The second
               // drops A (size 2) but keeps B (size 1), and B is not carried into the new list, so
               // the next call flags it again rather than checking it.
               if (this.activeKeys.contains(key)) {
                  // unused in two checks in a row: drop it, but always keep at least one connection
                  StocksOnlyTask connection = (StocksOnlyTask)this.connectionPool.get(key);
                  if (connection != null && this.connectionPool.size() > 1) {
                     StringUtils.warning("Disconnecting " + key.toString() + " when checking activity");
                     ObserverRefresher refresher = connection.getRefresher();
                     // The ConnectionInfo is read before disconnect and close and passed into the
                     // event sent afterwards; it is null when the connection has no refresher.
                     twslaunch.jconnection.ConnectionInfo info = refresher == null ? null : connection.getRefresher().getConnectionInfo();
                     connection.disconnect(3);
                     connection.close();
                     this.connectionPool.remove(key);
                     // Sent after the key has left the pool, so the summary status passed with it
                     // no longer counts this connection.
                     this.notifyConnectionChange(connection.getKey(), false, new twslaunch.jconnection.ConnectionEvent(info, 3));
                  }
               } else {
                  pendingKeys.add(key);
               }
            }

            // Replacing the list rather than merging it means that a key flagged earlier but
            // routed again now loses its flag.
            this.activeKeys = pendingKeys;
         }
      }

   }

   /**
    * Resets the tracker, asks each pooled connection to disconnect with the given reason and then
    * empties the pool.
    */
   public synchronized void disconnectAll(int reason) {
      int flag = MarketDataSettings.controlFlag;
      this.subscriptionTracker.reset();
      StringUtils.info("Disconnecting all farm connections");
      Iterator iterator = this.getConnections().iterator();

      while(iterator.hasNext()) {
         StocksOnlyTask connection = (StocksOnlyTask)iterator.next();

         // A connection that throws is logged and skipped, so the remaining connections are still
         // disconnected before the pool is cleared.
         try {
            connection.disconnect(reason);
         } catch (Exception e) {
            StringUtils.error("Error", e);
            if (flag != 0) {
               break;
            }

            continue;
         }

         if (flag != 0) {
            return;
         }
      }

      this.connectionPool.clear();
   }

   /**
    * Unlike disconnectAll, the pool is left as it is after each connection has been told about the
    * competing session.
    */
   public synchronized void disconnectForCompetingSession() {
      StringUtils.info("Connection store:" + this.getClass().getSimpleName() + " - disconnect all farms due to competing session");
      this.subscriptionTracker.reset();
      Iterator iterator = this.getConnections().iterator();

      while(iterator.hasNext()) {
         StocksOnlyTask connection = (StocksOnlyTask)iterator.next();

         try {
            connection.disconnectForCompetingSession();
         } catch (Exception e) {
            StringUtils.error("Error", e);
         }

         if (MarketDataSettings.controlFlag != 0) {
            break;
         }
      }

   }

   /**
    * Adds a new ConnectionRouteListener on each call; openConnection calls this each time it finds
    * a key that is already pooled.
    */
   void registerListener() {
      this.getDataRouter().addRouteListener(new ConnectionRouteListener(this));
   }

   /**
    * Forwards the record to each pooled connection while holding the store lock, so methods that
    * open, drop or clear connections cannot change the pool during the pass.
    */
   public synchronized void dispatchUpdate(Record record) {
      int flag = MarketDataSettings.controlFlag;
      Iterator iterator = this.getConnections().iterator();

      while(iterator.hasNext()) {
         StocksOnlyTask connection = (StocksOnlyTask)iterator.next();
         connection.onRecordUpdate(record);
         if (flag != 0) {
            break;
         }
      }

   }

   /**
    * Passes the task to each pooled connection under the store lock, like dispatchUpdate.
    */
   public synchronized void dispatchEvent(EditContractTask task) {
      int flag = MarketDataSettings.controlFlag;
      Iterator iterator = this.getConnections().iterator();

      while(iterator.hasNext()) {
         StocksOnlyTask connection = (StocksOnlyTask)iterator.next();
         connection.onEvent(task);
         if (flag != 0) {
            break;
         }
      }

   }

   /**
    * Returns true as soon as one request is delayed or frozen; an empty list, or one where no
    * request is either, gives false.
    */
   private boolean anyActive(RequestList requests) {
      int flag = MarketDataSettings.controlFlag;
      boolean found = false;
      Iterator iterator = requests.iterator();

      do {
         if (!iterator.hasNext()) {
            break;
         }

         MarketDataRequest request = (MarketDataRequest)iterator.next();
         found = request.isDelayed();
         if (flag != 0) {
            return found;
         }

         if (found) {
            found = true;
         } else {
            found = request.isFrozen();
            if (flag == 0 && found) {
               found = true;
            }
         }
      } while(flag == 0 && !found);

      return found;
   }

   /**
    * When any request is delayed or frozen, the list is split into three lists and each non-empty
    * one is sent as its own batch, grouped and encoded on its own. Otherwise the whole list goes
    * out as a single subscribe batch.
    */
   void subscribe(RequestList requests) {
      int flag = MarketDataSettings.controlFlag;
      if (flag == 0 && this.anyActive(requests)) {
         RequestList regular = new RequestList(requests.size());
         RequestList delayed = new RequestList(requests.size());
         RequestList frozen = new RequestList(requests.size());
         Iterator iterator = requests.iterator();

         while(iterator.hasNext()) {
            MarketDataRequest request = (MarketDataRequest)iterator.next();
            // A request that is both frozen and delayed is checked for frozen first, so it goes
            // into the frozen list.
            if (request.isFrozen()) {
               frozen.add(request);
            } else if (request.isDelayed()) {
               delayed.add(request);
            } else {
               regular.add(request);
            }
         }

         // delayed requests are sent first, frozen ones last
         if (!delayed.isEmpty()) {
            this.sendRequests(delayed, '1');
         }

         if (!regular.isEmpty()) {
            this.sendRequests(regular, '1');
         }

         if (!frozen.isEmpty()) {
            this.sendRequests(frozen, '1');
         }

         return;
      }

      this.sendRequests(requests, '1');
   }

   /**
    * A snapshot goes through the same grouping as a subscription, so it also gets a new tag, a
    * Subscription entry and a tracker record.
    */
   public void requestSnapshot(RequestList requests) {
      StringUtils.info("Sending snapshot request");
      this.sendRequests(requests, '3');
   }

   /**
    * Changes the caller's list: each request whose tracker release returns false is removed, so
    * only released requests are sent as cancels and the caller is left with the shortened list.
    */
   void cancelSubscriptions(RequestList requests) {
      int flag = MarketDataSettings.controlFlag;
      Iterator iterator = requests.iterator();

      while(iterator.hasNext()) {
         MarketDataRequest request = (MarketDataRequest)iterator.next();
         if (this.subscriptionTracker.release(request)) {
            continue;
         }

         iterator.remove();
         if (flag != 0) {
            return;
         }
      }

      this.sendRequests(requests, '2');
   }

   /**
    * Does nothing when the router reports the market data service as unavailable. Otherwise it
    * groups the requests by route, and for each group a RequestEncoder splits them into one or
    * more messages, each sent to that route's connection.
    */
   private void sendRequests(RequestList requests, char requestType) {
      int flag = MarketDataSettings.controlFlag;
      if (flag != 0 || this.getDataRouter().isServiceAvailable(ServiceType.MARKET_DATA)) {
         Iterator iterator = this.groupByConnection(requests, requestType).entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            jconnection.service.ServiceKey key = (jconnection.service.ServiceKey)entry.getKey();
            RequestList group = (RequestList)entry.getValue();
            RequestEncoder encoder = new RequestEncoder(requestType, group);

            while(!encoder.isDone()) {
               String message = encoder.next(0);

               // A failed send is logged, and the remaining messages and groups are still sent.
               try {
                  this.sendToService(key, message);
               } catch (Exception e) {
                  StringUtils.warning("Error sending md request - " + e);
               }

               if (flag != 0) {
                  return;
               }
            }
         }
      }

   }

   // requestType: '1' subscribe, '2' cancel, '3' snapshot
   private synchronized HashMap groupByConnection(RequestList requests, char requestType) {
      // Resolves a route for each request, leaves out any request with no route, and collects the
      // rest into one RequestList per ServiceKey. For subscribe and snapshot it also gives each
      // request its tag and registers it; for cancel it may add a non-primary copy that carries an
      // extra tag.
      int flag = MarketDataSettings.controlFlag;
      int size = requests.size();
      HashMap groups = new HashMap(size);
      jconnection.service.ServiceKey sharedKey = null;

      for(int i = 0; i < size; ++i) {
         MarketDataRequest request = (MarketDataRequest)requests.get(i);
         int tickType = request.getRequestType();
         jconnection.service.ServiceDescriptor descriptor = null;
         MarketDataType dataType = null;
         jconnection.service.ServiceKey key;
         // Example: for types 377, 384 and 377 in one call, only the first does a route lookup,
         // and the other two reuse its key even if their exchange or fields differ. A null first
         // result is not kept, so the next such request does its own lookup.
         if (tickType == 377 || tickType == 384) {
            // these request types share the first route resolved in this call
            if (sharedKey == null) {
               String exchange = request.getExchange();
               int typeCode = request.getTypeCode();
               String secondaryName = request.getSecondaryName();
               FieldSet fields = request.getFields();
               String category = request.getCategory();
               jconnection.service.RouteType routeType = RequestEncoder.routeTypeFor(tickType);
               String routeId = request.getRecord() == null ? null : request.getRecord().getRouteId();
               descriptor = jconnection.service.ServiceDescriptor.create(exchange, typeCode, secondaryName, fields, category, routeType, routeId);
               key = this.getDataRouter().route(descriptor);
               sharedKey = key;
            } else {
               key = sharedKey;
            }
         } else {
            // Frozen requests and request type 398 are routed as FROZEN_TOP, and all others as
            // TOP; routeForType takes this data type along with the descriptor.
            if (request.isFrozen()) {
               dataType = MarketDataType.FROZEN_TOP;
            } else if (tickType == 398) {
               dataType = MarketDataType.FROZEN_TOP;
            } else {
               dataType = MarketDataType.TOP;
            }

            String exchange = request.getExchange();
            int typeCode = request.getTypeCode();
            String secondaryName = request.getSecondaryName();
            FieldSet fields = request.getFields();
            String category = request.getCategory();
            jconnection.service.RouteType routeType = RequestEncoder.routeTypeFor(tickType);
            String routeId = request.getRecord() == null ? null : request.getRecord().getRouteId();
            descriptor = jconnection.service.ServiceDescriptor.create(exchange, typeCode, secondaryName, fields, category, routeType, routeId);
            key = this.getDataRouter().routeForType(descriptor, dataType);
         }

         if (key == null) {
            // The warning is logged for every unroutable request except a FROZEN_TOP lookup;
            // requests of types 377 and 384 leave dataType null, so they are warned about too.
            if (dataType != MarketDataType.FROZEN_TOP) {
               StringUtils.warning("Error: no route data for " + request.getDescription() + " on " + request.getExchange() + ". Looked for " + descriptor);
            }

            continue;
         }

         MarketDataTag extraTag = null;
         if (requestType == '1' || requestType == '3') {
            MarketDataTag tag = MarketDataTag.create();
            DataRecipient recipient = request.getRecipient();
            MarketDataType subscribedType = RequestEncoder.dataTypeFor(request.getRequestType());
            // A delayed request is stored as DELAYED_TOP whatever its own data type; the
            // subscribed type is derived from the request type by RequestEncoder.
            this.subscriptions.put(tag, new Subscription(recipient, request.isDelayed() ? MarketDataType.DELAYED_TOP : request.getDataType(), subscribedType));
            this.subscriptionTracker.track(request, requestType);
            request.setTag(tag);
            recipient.register(requestType, request.getRequestType(), tag, IMktDataRecipient.DataSource.IB, request.getDataType());
         } else if (requestType == '2') {
            // cancelling a shared delayed request also cancels the regular top data tag of its recipient
            if (request.isShared()) {
               DataRecipient recipient = request.getRecipient();
               List tags = recipient.getTags(request.getDataType());
               if (tags != null && !tags.isEmpty()) {
                  Iterator tagIterator = tags.iterator();

                  while(tagIterator.hasNext()) {
                     MarketDataTag tag = (MarketDataTag)tagIterator.next();
                     if (tag != null) {
                        Subscription subscription = (Subscription)this.subscriptions.get(tag);
                        // A tag qualifies only if it maps to a non-delayed TOP subscription and
                        // the cancel itself is delayed; when several qualify, the warning is
                        // logged and the last one found is used.
                        if (subscription != null && subscription.getDataType() == MarketDataType.TOP && !subscription.isDelayed() && request.isDelayed()) {
                           if (extraTag != null) {
                              StringUtils.warning("There are more than one mktDataTag associated with regular top data request: " + extraTag + " and " + tag + ", EC: " + recipient);
                           }

                           extraTag = tag;
                        }
                     }

                     if (flag != 0) {
                        break;
                     }
                  }
               }
            }
         } else {
            StringUtils.severe("Unexpected subscription type:" + requestType);
         }

         RequestList group = (RequestList)groups.get(key);
         if (group == null) {
            group = new RequestList();
            groups.put(key, group);
         }

         group.add(request);
         if (extraTag != null) {
            // The copy is a clone marked non-primary and given the extra tag, so the cancel for
            // the regular top tag goes to the same route in the same group.
            MarketDataRequest extraRequest = (MarketDataRequest)request.clone();
            extraRequest.setTag(extraTag);
            extraRequest.setPrimary(false);
            group.add(extraRequest);
         }

         if (flag != 0) {
            break;
         }
      }

      return groups;
   }

   /**
    * Removes the tag's Subscription and unregisters the tag from its recipient when it has one; an
    * unknown tag gives null and changes nothing.
    */
   public synchronized Subscription removeSubscription(MarketDataTag tag) {
      int flag = MarketDataSettings.controlFlag;
      Subscription subscription = (Subscription)this.subscriptions.remove(tag);
      if (flag != 0 || subscription != null) {
         if (flag != 0) {
            return subscription;
         }

         if (subscription.getRecipient() != null) {
            subscription.getRecipient().unregister(tag, subscription.getDataType());
         }
      }

      return subscription;
   }

   /**
    * Unregisters each known tag from its recipient first, then drops all the given tags from the
    * map at once; tags with no entry are ignored.
    */
   public synchronized void removeSubscriptions(Set tags) {
      int flag = MarketDataSettings.controlFlag;
      if (flag != 0 || !tags.isEmpty()) {
         Iterator iterator = tags.iterator();

         while(iterator.hasNext()) {
            MarketDataTag tag = (MarketDataTag)iterator.next();
            Subscription subscription = (Subscription)this.subscriptions.get(tag);
            if (flag != 0) {
               return;
            }

            if (subscription != null) {
               subscription.getRecipient().unregister(tag, subscription.getDataType());
            }
         }

         this.subscriptions.keySet().removeAll(tags);
      }

   }

   /**
    * Writes a header line, then a Key line and a Con line for each pooled connection.
    */
   public void dump(String name, twslaunch.jutils.DumpWriter writer) {
      writer.writeLine("");
      writer.writeLine("-----MDConnection store " + name + " -------------------");
      Iterator iterator = this.connectionPool.keySet().iterator();

      while(iterator.hasNext()) {
         jconnection.service.ServiceKey key = (jconnection.service.ServiceKey)iterator.next();
         StocksOnlyTask connection = (StocksOnlyTask)this.connectionPool.get(key);
         writer.writeLine("Key: " + key);
         writer.writeLine("Con: " + connection);
         if (MarketDataSettings.controlFlag != 0) {
            break;
         }
      }

   }

   /**
    * Maps each connection's status through ConnectionStatusSwitch.ordinals: cases 1 to 4 count as
    * disconnected, 5 and 6 as connected, and any other case as neither.
    */
   AllServiceStatus getServiceStatus() {
      int flag = MarketDataSettings.controlFlag;
      boolean anyConnected = false;
      boolean anyDisconnected = false;
      Iterator iterator = this.getConnections().iterator();

      while(iterator.hasNext()) {
         StocksOnlyTask connection = (StocksOnlyTask)iterator.next();
         int statusCase = ConnectionStatusSwitch.ordinals[connection.getStatus().ordinal()];
         if (flag != 0) {
            break;
         }

         switch(statusCase) {
         case 1:
         case 2:
         case 3:
         case 4:
            anyDisconnected = true;
            break;
         case 5:
         case 6:
            anyConnected = true;
         }
      }

      // Example: one connected and one disconnected gives SOME_DISCONNECTED, connected only gives
      // ALL_GOOD, and anything else, including an empty pool, gives ALL_DISCONNECTED.
      if (anyConnected && anyDisconnected) {
         return AllServiceStatus.SOME_DISCONNECTED;
      }

      return anyConnected ? AllServiceStatus.ALL_GOOD : AllServiceStatus.ALL_DISCONNECTED;
   }

   /**
    * Reports the status to the ServiceManager first, with a fresh summary from getServiceStatus,
    * then calls onConnected for a connect or onDisconnected for a disconnect.
    */
   void notifyConnectionChange(jconnection.service.ServiceKey key, boolean connected, twslaunch.jconnection.ConnectionEvent event) {
      this.serviceManager.notifyStatus(key, this.getServiceType(), connected, event, this.getServiceStatus());
      if (connected) {
         this.serviceManager.onConnected(key);
         if (MarketDataSettings.controlFlag == 0) {
            return;
         }
      }

      this.serviceManager.onDisconnected(key, event);
   }
}
