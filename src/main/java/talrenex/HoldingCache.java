/*
 * Caches position entries by contract id and named entries by name for one account spec, creating
 * them lazily on first lookup. The kind of entry depends on summary mode, the single-account flag
 * and the account scope: all accounts, a model or a group. Per-contract numeric lookups go through
 * getEntry and use Double.MAX_VALUE as the marker for an unavailable number; combo records are
 * valued from their legs. For group scopes, entries are first filled from every member account's
 * portfolio before names are listed, entries are filtered or write plans are built. Write plans
 * are built by visitor passes over all cached contracts, in a fixed order.
 */
package talrenex;

import jalrotor.def.AccountSpec;

import feature.configure.AccountDefaults;
import feature.optionhedger.rollover.RolloverPlan;
import feature.optionhedger.write.WriteOptions;
import feature.optionhedger.write.WritePlan;
import app.portfolio.Position2;
import app.portfolio.PositionListener;
import jclient.ClientConfig;
import jclient.ContractInfo;
import jclient.Record;
import jcomb.ComboLeg;
import jfa.groups.Group;
import jutils.StringUtils;
import twslaunch.jutils.LogWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HoldingCache {
   /**
    * Shared instance with no spec, so the constructor treats it as an account cache, with summary
    * mode off unless the client forces summary.
    */
   static final HoldingCache DEFAULT = new HoldingCache((AccountSpec)null, false);
   /**
    * Integer contract id to PositionEntry; values may be ContractTrades, SummaryEntry or
    * GroupEntry, depending on createEntry.
    */
   private final ConcurrentMap positionsById = new ConcurrentHashMap();
   /**
    * Name to named entry, read back as PlainTitlePanel; a null name is stored under the same key
    * as an empty name.
    */
   private final ConcurrentMap entriesByName = new ConcurrentHashMap();
   private AccountSpec spec;
   private final boolean account;
   private final boolean summaryMode;
   /**
    * Passed into each newly created ContractTrades or SummaryEntry; clearPositions resets it to
    * false.
    */
   private boolean snapshotReceived;

   public boolean isAccount() {
      return this.account;
   }

   public boolean isSnapshotReceived() {
      return this.snapshotReceived;
   }

   private ClientConfig getClient() {
      return ClientConfig.getInstance();
   }

   public void setSnapshotReceived(boolean received) {
      this.snapshotReceived = received;
   }

   /**
    * account is true when forceAccount is set or spec is null, otherwise spec.isSingleAccount().
    * Summary mode follows isConsolidated or isSummary depending on the static consolidatedSummary
    * switch, and the client's forced-summary setting overrides both.
    */
   HoldingCache(AccountSpec spec, boolean forceAccount) {
      this.spec = spec;
      this.account = !forceAccount && spec != null ? this.spec.isSingleAccount() : true;

      boolean summary = spec != null
            ? (ClientConfig.consolidatedSummary ? spec.isConsolidated() : spec.isSummary())
            : false;
      if (ClientConfig.getInstance().isSummaryForced()) {
         summary = true;
      }

      this.summaryMode = summary;
   }

   /**
    * Builds the spec from the default spec string and always marks the cache as a group (account
    * false); unlike the other constructor, the forced-summary setting is not consulted here.
    */
   HoldingCache() {
      this.spec = new AccountSpec(AccountDefaults.DEFAULT_SPEC.toString());
      this.summaryMode = ClientConfig.consolidatedSummary ? this.spec.isConsolidated() : this.spec.isSummary();
      this.account = false;
   }

   /**
    * Plain lookup that never creates an entry, unlike getEntry.
    */
   PositionEntry findEntry(int conId) {
      return (PositionEntry)this.positionsById.get(conId);
   }

   /**
    * Returns null both when nothing is cached and when the cached entry is some other
    * PositionEntry type.
    */
   public ContractTrades findPosition(int conId) {
      PositionEntry entry = this.findEntry(conId);
      if (entry == null) {
         return null;
      }

      if (!(entry instanceof ContractTrades)) {
         return null;
      }

      return (ContractTrades)entry;
   }

   public List getNamedEntries() {
      // Group caches refresh the name map from member portfolios first; the returned list is a
      // snapshot copy of the values.
      if (!this.account) {
         this.loadGroupMembers();
      }

      return new ArrayList(this.entriesByName.values());
   }

   public List getPositions() {
      Collection values = this.positionsById.values();
      List positions = new ArrayList();
      for (PositionEntry entry : (Collection<PositionEntry>)values) {
         if (entry instanceof ContractTrades) {
            positions.add((ContractTrades)entry);
         }
      }

      return positions;
   }

   public List getAllEntries() {
      return new ArrayList(this.positionsById.values());
   }

   /**
    * Live key view of the map, so it changes as entries are added or cleared.
    */
   public Set getNames() {
      return this.entriesByName.keySet();
   }

   public ContractTrades getPosition(int conId) {
      return (ContractTrades)this.getEntry(conId);
   }

   /**
    * Creates and caches an entry on a miss, then binds contract data on every call, so an entry
    * created before its contract info arrived picks it up later.
    */
   public PositionEntry getEntry(int conId) {
      PositionEntry entry = (PositionEntry)this.positionsById.get(conId);
      if (entry == null) {
         PositionEntry created = this.createEntry(conId);
         // createEntry gives null for a group spec with no model or group; the fallback
         // ContractTrades is not cached, so each call builds a new one.
         if (created == null) {
            return new ContractTrades(this.spec, conId, this.snapshotReceived);
         }

         // putIfAbsent plus a re-read means that when two threads race, both return whichever
         // entry was stored first.
         this.positionsById.putIfAbsent(conId, created);
         entry = (PositionEntry)this.positionsById.get(conId);
      }

      this.bindContract(entry);
      return entry;
   }

   /**
    * Summary and single-account caches create and cache a missing entry; group caches reload
    * members from the portfolios and, if the name is still absent, return a DateRangeLabelSource
    * that is not cached.
    */
   public PlainTitlePanel getNamedEntry(String name) {
      String key = name == null ? "" : name;
      PlainTitlePanel entry = (PlainTitlePanel)this.entriesByName.get(key);
      if (entry == null) {
         if (this.summaryMode) {
            DateRangeLabelSource created = new SummaryNamedEntry(this.spec, key);
            this.entriesByName.putIfAbsent(key, created);
            entry = (PlainTitlePanel)this.entriesByName.get(key);
         } else if (this.account) {
            DateRangeLabelSource created = new DateRangeLabelSource(this.spec, key);
            this.entriesByName.putIfAbsent(key, created);
            entry = (PlainTitlePanel)this.entriesByName.get(key);
         } else {
            this.loadGroupMembers();
            PlainTitlePanel loaded = (PlainTitlePanel)this.entriesByName.get(key);
            return loaded == null ? new DateRangeLabelSource(this.spec, key) : loaded;
         }
      }

      return entry;
   }

   /**
    * Only fills a ContractTrades whose contract data is still null; if the client has no info or
    * no record for the id, the entry stays as is and the next getEntry tries again.
    */
   private void bindContract(PositionEntry entry) {
      if (!(entry instanceof ContractTrades)) {
         return;
      }

      ContractTrades trades = (ContractTrades)entry;
      if (trades.getEcData() == null) {
         ContractInfo info = ClientConfig.getInstance().getContractInfo(trades.getConId());
         if (info == null) {
            return;
         }

         Record record = info.getRecord();
         if (record != null) {
            trades.setContract(record);
         }
      }
   }

   /**
    * Summary mode is checked before account mode. For groups, AccountScope is tried as all
    * accounts, then model (flagged by whether it is enabled), then group; null when none applies.
    */
   PositionEntry createEntry(int conId) {
      if (this.summaryMode) {
         return new SummaryEntry(this.spec, conId, this.snapshotReceived);
      }

      if (this.account) {
         return new ContractTrades(this.spec, conId, this.snapshotReceived);
      }

      AccountScope scope = new AccountScope(this.spec);
      if (scope.isAllAccounts()) {
         return new GroupEntry(conId, this.spec, true, null);
      }

      if (scope.getModel() != null) {
         return new GroupEntry(conId, this.spec, scope.getModel().isEnabled(), false, false);
      }

      if (scope.getGroup() != null) {
         return new GroupEntry(conId, this.spec, false, scope.getGroup());
      }

      return null;
   }

   /**
    * Merges the position names of every member account's portfolio and puts one GroupNamedEntry
    * per name, replacing any existing entry of that name. It does nothing when the scope is
    * neither all accounts nor a group, or the list is empty, and it never removes names that are
    * no longer held.
    */
   private void loadGroupMembers() {
      AccountScope scope = new AccountScope(this.spec);
      List accounts = null;
      if (scope.isAllAccounts()) {
         accounts = this.getClient().getAccountList().getIds();
      } else {
         Group group = scope.getGroup();
         if (group != null) {
            group = scope.getGroup();
            accounts = group.getAccountIds();
         }
      }

      if (accounts == null) {
         return;
      }

      if (accounts.size() != 0) {
         Set names = new HashSet();
         for (String accountId : (List<String>)accounts) {
            // The set merges names held in several accounts so each gets a single entry.
            names.addAll(this.getClient().getPortfolioStore().getPortfolio(new AccountSpec(accountId), true).getNames());
         }

         for (String name : (Set<String>)names) {
            GroupNamedEntry entry = null;
            if (scope.isAllAccounts()) {
               entry = new GroupNamedEntry(this.spec.getId(), name, true, null);
            } else if (scope.getGroup() != null) {
               entry = new GroupNamedEntry(this.spec.getId(), name, false, scope.getGroup());
            }

            if (entry != null) {
               this.entriesByName.put(name, entry);
            }
         }
      }
   }

   /**
    * Adds a GroupEntry for each contract id held in any member account; unlike loadGroupMembers,
    * ids already cached are kept rather than replaced. Account caches skip this.
    */
   private void loadPositionIds() {
      if (this.account) {
         return;
      }

      AccountScope scope = new AccountScope(this.spec);
      List accounts = null;
      if (scope.isAllAccounts()) {
         accounts = this.getClient().getAccountList().getIds();
      } else {
         Group group = scope.getGroup();
         if (group != null) {
            group = scope.getGroup();
            accounts = group.getAccountIds();
         }
      }

      if (accounts == null) {
         return;
      }

      if (accounts.size() != 0) {
         Set conIds = new HashSet();
         for (String accountId : (List<String>)accounts) {
            conIds.addAll(this.getClient().getPortfolioStore().getPortfolio(new AccountSpec(accountId), true).getConIds());
         }

         for (Integer value : (Set<Integer>)conIds) {
            int conId = value;
            if (this.findEntry(conId) != null) {
               continue;
            }

            GroupEntry entry = null;
            if (scope.isAllAccounts()) {
               entry = new GroupEntry(conId, this.spec, true, null);
            } else if (scope.getGroup() != null) {
               entry = new GroupEntry(conId, this.spec, false, scope.getGroup());
            }

            if (entry != null) {
               this.positionsById.put(conId, entry);
            }
         }
      }
   }

   public Set getIds() {
      return this.positionsById.keySet();
   }

   /**
    * Like the accessors below, the null branch returns Double.MAX_VALUE, the marker this class
    * uses for an unavailable number.
    */
   public double metricByChar(int conId, char kind) {
      PositionEntry entry = this.getEntry(conId);
      if (entry == null) {
         return Double.MAX_VALUE;
      }

      return entry.getValue(kind);
   }

   public double ratioByChar(int conId, char kind) {
      PositionEntry entry = this.getEntry(conId);
      if (entry == null) {
         return Double.MAX_VALUE;
      }

      return entry.getRatio(kind);
   }

   public double getQuantity(int conId) {
      PositionEntry entry = this.getEntry(conId);
      if (entry == null) {
         return Double.MAX_VALUE;
      }

      return entry.getQuantity();
   }

   public double scaledValue(int conId, double factor, boolean flag) {
      PositionEntry entry = this.getEntry(conId);
      if (entry == null) {
         return Double.MAX_VALUE;
      }

      return entry.scaledValue(factor, flag);
   }

   public double scaledBy(int conId, double factor) {
      PositionEntry entry = this.getEntry(conId);
      if (entry == null) {
         return Double.MAX_VALUE;
      }

      return entry.scaledBy(factor);
   }

   public double divideValue(int conId, double divisor) {
      PositionEntry entry = this.getEntry(conId);
      if (entry == null) {
         return Double.MAX_VALUE;
      }

      return entry.divideValue(divisor);
   }

   /**
    * A zero total counts as unavailable unless the entry reports it as known. When entry is null
    * the value is MAX_VALUE, which is not zero, so isKnown is never called on null.
    */
   public double getPrice(int conId) {
      PositionEntry entry = this.getEntry(conId);
      double value = entry == null ? Double.MAX_VALUE : entry.getTotal();
      if (StringUtils.isZero(value) && !entry.isKnown()) {
         value = Double.MAX_VALUE;
      }

      return value;
   }

   /**
    * Gives 0 rather than MAX_VALUE when there is no entry, unlike the per-contract accessors.
    */
   public double getNamedValue(String name) {
      PlainTitlePanel entry = this.getNamedEntry(name);
      if (entry == null) {
         return 0.0D;
      }

      return entry.getValue();
   }

   public boolean isQualified(Record record) {
      return Position2.isQualified(this.getValue(record));
   }

   public double getTotal(int conId) {
      PositionEntry entry = this.getEntry(conId);
      if (entry == null) {
         return Double.MAX_VALUE;
      }

      return entry.getTotal();
   }

   /**
    * Combos are valued by how many whole combo units their legs cover; single contracts use
    * getPrice.
    */
   public double getValue(Record record) {
      return record.isCombo() ? this.computeWeighted(record) : this.getPrice(record.getConId());
   }

   public double getCount(int conId) {
      PositionEntry entry = this.getEntry(conId);
      if (entry == null) {
         return Double.MAX_VALUE;
      }

      return entry.getCount();
   }

   // Whole combo units covered by the leg positions; MAX_VALUE if a leg is missing or the legs disagree in sign.
   private double computeWeighted(Record record) {
      // MAX_VALUE also means no leg has been seen yet. Example: leg totals 10 and -6 at ratios 2
      // and -1 give units 5 and 6; both are positive, so the smaller, 5, is kept. Units of
      // opposite sign end the loop with MAX_VALUE.
      double result = Double.MAX_VALUE;
      for (int i = 0; i < record.getLegs().size(); i++) {
         ComboLeg leg = record.getLegs().get(i);
         double total = this.getTotal(leg.getConId());
         if (!StringUtils.isValid(total) || StringUtils.isZero(total)) {
            result = Double.MAX_VALUE;
            break;
         }

         // A zero ratio is read as 1 to avoid dividing by zero; the int cast truncates toward
         // zero, so a total of 5 at ratio 2 gives 2 units.
         int ratio = StringUtils.isZero((double)leg.getRatio()) ? 1 : leg.getRatio();
         int units = (int)(total / ratio);
         // Less than one full unit on any leg means the combo cannot be formed.
         if (units == 0) {
            result = Double.MAX_VALUE;
            break;
         }

         if (result == Double.MAX_VALUE) {
            result = units;
         } else if (result * units < 0.0D) {
            result = Double.MAX_VALUE;
            break;
         } else if (Math.abs(result) > Math.abs(units)) {
            result = units;
         }
      }

      return result;
   }

   public double getScore(Record record) {
      return record.isCombo() ? this.computeScore(record) : this.getRate(record.getConId());
   }

   /**
    * The unit count only gates the result. The score is the sum over legs of rate times ratio
    * times leg multiplier, divided by the combo multiplier. Example: rates 1.5 and -0.5, ratios 1
    * and 2, all multipliers 100 give (150 - 100) / 100 = 0.5.
    */
   private double computeScore(Record record) {
      double units = this.computeWeighted(record);
      if (units == Double.MAX_VALUE || units == 0.0D) {
         return Double.MAX_VALUE;
      }

      double sum = 0.0D;
      for (int i = 0; i < record.getLegs().size(); i++) {
         ComboLeg leg = record.getLegs().get(i);
         Record legRecord = leg.getRecord();
         // A missing leg record is fetched from the client's record store once and cached on the
         // leg; if the store has none, the whole score is unavailable.
         if (legRecord == null) {
            legRecord = this.getClient().getRecords().getRecord(leg.getConId());
            if (legRecord == null) {
               sum = Double.MAX_VALUE;
               break;
            }

            leg.setRecord(legRecord);
         }

         double rate = this.getRate(leg.getConId());
         if (!StringUtils.isValid(rate) || StringUtils.isZero(rate)) {
            sum = Double.MAX_VALUE;
            break;
         }

         int ratio = StringUtils.isZero((double)leg.getRatio()) ? 1 : leg.getRatio();
         sum += rate * ratio * legRecord.getMultiplier();
      }

      // Only the failure branches set MAX_VALUE, so it marks that some leg could not be used.
      if (sum == Double.MAX_VALUE) {
         return Double.MAX_VALUE;
      }

      return sum / record.getMultiplier();
   }

   private double getRate(int conId) {
      PositionEntry entry = this.getEntry(conId);
      if (entry == null) {
         return Double.MAX_VALUE;
      }

      return entry.getRate();
   }

   /**
    * Positions whose amount still holds the MAX_VALUE marker are given zero values via
    * setPositionFromSnapshot; positions with a real amount are left alone.
    */
   public void resetUnset() {
      for (ContractTrades trades : (List<ContractTrades>)this.getPositions()) {
         if (trades.getPositionAmount() == Double.MAX_VALUE) {
            trades.setPositionFromSnapshot(0.0D, 0.0D, Double.MAX_VALUE);
         }
      }
   }

   /**
    * Only ContractTrades entries are reported to the listener.
    */
   public void applyTo(PositionListener listener) {
      for (ContractTrades trades : (List<ContractTrades>)this.getPositions()) {
         trades.reportTo(listener);
      }
   }

   /**
    * Adds the id of every cached entry of any type with a nonzero total; the caller's set is only
    * added to, never cleared.
    */
   public void collectKeys(Set keys) {
      for (PositionEntry entry : (Collection<PositionEntry>)this.positionsById.values()) {
         boolean zero = StringUtils.isZero(entry.getTotal());
         if (!zero) {
            keys.add(entry.getConId());
         }
      }
   }

   public void dump(LogWriter writer) {
      String kind = this.account ? "Account" : "Group";
      writer.log("-----" + kind + " " + this.spec + "  snapshotReceived=" + this.snapshotReceived + "-----");
      for (Map.Entry entry : (Set<Map.Entry>)this.positionsById.entrySet()) {
         ((PositionEntry)entry.getValue()).dump(writer);
      }
   }

   /**
    * Resetting snapshotReceived means entries created after this start without a snapshot.
    */
   public void clearPositions() {
      this.positionsById.clear();
      this.snapshotReceived = false;
   }

   public void clearAll() {
      this.clearPositions();
      this.entriesByName.clear();
   }

   /**
    * Uses findEntry so the check never creates entries; an uncached id counts as having no value.
    */
   private boolean hasValue(int conId) {
      PositionEntry entry = this.findEntry(conId);
      if (entry == null) {
         return false;
      }

      return StringUtils.isNonZero(entry.getTotal());
   }

   public boolean hasAnyValue(int firstConId, int secondConId) {
      return this.hasValue(firstConId) || this.hasValue(secondConId);
   }

   /**
    * Visits every cached entry with its record; an id with no contract info is visited with
    * Record.NONE, and an entry is skipped only when the info's record is null.
    */
   private void forEachTerm(EntryVisitor visitor) {
      for (Map.Entry entry : (Set<Map.Entry>)this.positionsById.entrySet()) {
         int conId = (Integer)entry.getKey();
         ContractInfo info = this.getClient().getContractInfo(conId);
         Record record = info == null ? Record.NONE : info.getRecord();
         if (record != null) {
            visitor.visit(record, (PositionEntry)entry.getValue());
         }
      }
   }

   public List filterEntries(EntryFilter filter) {
      // Group caches are filled from member portfolios first so the filter sees every held
      // contract.
      this.loadPositionIds();
      ArrayList result = new ArrayList();
      this.forEachTerm(new FilterVisitor(this, filter, result));
      return result;
   }

   /**
    * A null or empty item list makes this a no-op.
    */
   private void forEachItem(PositionEntry entry, ItemVisitor visitor) {
      ItemList items = entry.getItems();
      List list = items == null ? null : items.toList();
      if (list == null) {
         return;
      }

      if (list.size() <= 0) {
         return;
      }

      for (PositionItem item : (List<PositionItem>)list) {
         visitor.visit(item);
      }
   }

   /**
    * Collected items are sorted by their natural order before being set on the plan; the plan is
    * left untouched when nothing was collected.
    */
   private void sortRollover(PositionEntry entry, RolloverPlan plan) {
      List items = new ArrayList();
      this.forEachItem(entry, new RolloverCollector(this, items, plan));
      if (items.size() <= 0) {
         return;
      }

      Collections.sort(items);
      plan.setItems(items);
   }

   /**
    * The visitor first builds the plans. Then applyWrites runs for every plan, then finishWrites
    * for every plan, then prepare, then complete; each pass ends for all plans before the next
    * starts, and one TableAware instance is shared by all the visitor passes.
    */
   public List buildWriteList(char side, WriteOptions options) {
      this.loadPositionIds();
      TableAware table = new TableAware(side, null);
      List plans = new ArrayList();
      this.forEachTerm(new WriteBuilder(this, table, side, options, plans));

      for (WritePlan plan : (List<WritePlan>)plans) {
         this.applyWrites(plan, table);
      }

      for (WritePlan plan : (List<WritePlan>)plans) {
         this.finishWrites(plan, table);
      }

      for (WritePlan plan : (List<WritePlan>)plans) {
         plan.prepare();
      }

      for (WritePlan plan : (List<WritePlan>)plans) {
         plan.complete();
      }

      return plans;
   }

   private void sortWrites(PositionEntry entry, WritePlan plan) {
      List items = new ArrayList();
      this.forEachItem(entry, new WriteCollector(this, items, plan));
      if (items.size() <= 0) {
         return;
      }

      Collections.sort(items);
      plan.setItems(items);
   }

   /**
    * Visits every cached entry for this plan, then tells the plan that the apply pass is done.
    */
   private void applyWrites(WritePlan plan, TableAware table) {
      this.forEachTerm(new WriteApplier(this, table, plan));
      plan.writesApplied();
   }

   /**
    * Same walk as applyWrites, ending with the plan's finished notification.
    */
   private void finishWrites(WritePlan plan, TableAware table) {
      this.forEachTerm(new WriteFinisher(this, table, plan));
      plan.writesFinished();
   }
}
