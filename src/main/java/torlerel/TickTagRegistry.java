/*
 * Central lookup of tick tags. A static block registers one shared instance of each tag class into
 * sorted maps keyed by TagKey. Callers then resolve a numeric tag id to its handler, parse a
 * comma-separated request list into a set of tags, or build a printable list of the available
 * tags. Lookups try the primary id map first, then the alternate-id map. All state is static and
 * filled during class initialization, so the maps are declared before the static block that uses
 * them.
 */
package torlerel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;

import jfix.FieldSet;

import optionmodel.order.OrderSettings;

public class TickTagRegistry {
   private static final String COMMA = ",";
   private static final String SLASH = "/";
   private static final String OPEN_PAREN = "(";
   private static final String CLOSE_PAREN = ")";
   public static final String MDOFF = "mdoff";
   /** The tick type of the records that unload the child cache; no tag carries it (MAX_VALUE). */
   public static final int UNLOAD_TICK_TYPE = Integer.MAX_VALUE;
   /**
    * Maps each tag's (primary id, type) key to its handler. As a TreeMap it iterates in TagKey
    * order, which fixes the order of buildTagList.
    */
   private static final Map tagsByKey = new TreeMap();
   /**
    * Holds tags under their alternate id and is consulted only when the primary lookup misses.
    */
   private static final Map tagsByTypeCode = new TreeMap();
   /**
    * Built on the first buildTagList call and reused afterwards.
    */
   private static String cachedTagList = null;

   public static final TorleRelBase firstTag = new AuctionTick();
   public static final TorleRelBase markPriceTag = new MarkPriceTag();
   public static final TorleRelBase secondTag = new InventoryTag();
   public static final TorleRelBase thirdTag = new HistoricalVolatilityTick();
   public static final TorleRelBase tag107 = new CloseImpliedVolatilityTick(107);
   public static final TorleRelBase tag291 = new CloseImpliedVolatilityTick(291);
   public static final TorleRelBase fourthTag = new AverageOptVolumeTick();
   public static final TorleRelBase fifthTag = new OptionImpliedVolatilityTick();
   public static final TorleRelBase sixthTag = new OptionOpenInterestTag();
   public static final TorleRelBase seventhTag = new TopNewsTick();
   public static final TorleRelBase eighthTag = new OptionVolumeTick();
   public static final TorleRelBase ninthTag = new MiscStatsTag();
   public static final TorleRelBase tenthTag = new IndexFuturePremiumTick();
   public static final TorleRelBase eleventhTag = new FundamentalsTick();
   public static final TorleRelBase twelfthTag = new GreekPortfolioTick();
   public static final TorleRelBase thirteenthTag = new DefaultTick();
   public static final TorleRelBase fourteenthTag = new CScreenTick();
   public static final TorleRelBase miscOptionTag = new IndexValueByFuturesTick(OrderSettings.DEFAULT);
   public static final TorleRelBase fifteenthTag = new GreekPortfolioVwapTag();
   public static final TorleRelBase sixteenthTag = new BetaTick();
   public static final TorleRelBase seventeenthTag = new WideNewsTick();
   public static final TorleRelBase eighteenthTag = new BondAnalyticsTick();
   public static final TorleRelBase nineteenthTag = new GenericRfqTick();
   public static final TorleRelBase twentiethTag = new RateTick();
   public static final TorleRelBase twentyFirstTag = new CompanyEventsTick();
   public static final TorleRelBase twentySecondTag = new IssuerFundamentalsTick();
   public static final TorleRelBase twentyThirdTag = new DmmTick();
   public static final TorleRelBase twentyFourthTag = new WarrantImpVolCompeteTick();
   public static final TorleRelBase twentyFifthTag = new TradeCountTick();
   public static final TorleRelBase twentySixthTag = new TradeRateTick();
   public static final TorleRelBase twentySeventhTag = new VolumeRateTick();
   public static final TorleRelBase twentyEighthTag = new BasicTick();
   public static final TorleRelBase twentyNinthTag = new ShortSaleExemptTick();
   public static final TorleRelBase thirtiethTag = new UnderlyingFrozenPriceTick();
   public static final TorleRelBase thirtyFirstTag = new IndexCapabilitiesTick();
   public static final TorleRelBase advScheduleTag = new AdvScheduleTick();
   public static final TorleRelBase lastRthTradeTag = new LastRthTradeTag();
   public static final TorleRelBase thirtyFourthTag = new FuturesMarginsTick();
   public static final TorleRelBase thirtyFifthTag = new RealTimeHistoricalVolatilityTick();

   /**
    * A tag whose alternate id is Integer.MAX_VALUE has none and goes only into the primary map.
    * Registering a second tag under the same key replaces the first.
    */
   public static void register(TorleRelBase tag) {
      tagsByKey.put(TagKey.of(tag.getTagId(), tag.getTagType()), tag);
      int alternateId = tag.getAlternateTagId();
      if (alternateId != Integer.MAX_VALUE) {
         tagsByTypeCode.put(TagKey.of(alternateId, tag.getTagType()), tag);
      }

   }

   /**
    * Adds the tag under an extra id with its own type, in the primary map only. buildTagList still
    * prints the tag's own id for this entry.
    */
   public static void register(int tagId, TorleRelBase tag) {
      tagsByKey.put(TagKey.of(tagId, tag.getTagType()), tag);
   }

   /**
    * Primary entries win over alternate ones, so an id used both ways resolves to the tag
    * registered with it as its primary id. Returns null when neither map has the key.
    */
   public static TorleRelBase findTag(int tagId, int tagType) {
      TorleRelBase tag = (TorleRelBase)tagsByKey.get(TagKey.of(tagId, tagType));
      if (TorleRelBase.mode == 0) {
         if (tag == null) {
            tag = (TorleRelBase)tagsByTypeCode.get(TagKey.of(tagId, tagType));
         }
      }

      return tag;
   }

   /**
    * Returns null if any token fails: a non-numeric token, an id with no type-0 tag, or a tag not
    * available for the given fields, since each raises an exception caught below. It also returns
    * null when the list holds no tag ids, for example an empty string or just mdoff, because the
    * set is created only for the first added tag. Example: "165, mdoff" yields a set holding the
    * tag found for id 165 with type 0, if that tag is available.
    */
   public static Set parseTagSet(String tagList, FieldSet fields) {
      int flowMode = TorleRelBase.mode;
      Set tags = null;
      StringTokenizer tokenizer = new StringTokenizer(tagList, ",");

      while(tokenizer.hasMoreTokens()) {
         String token = tokenizer.nextToken().trim();

         try {
            int tagId = token.equalsIgnoreCase("mdoff") ? 1 : 0;
            if (flowMode == 0) {
               // the mdoff flag is not a tick tag
               if (tagId != 0 && flowMode == 0) {
                  continue;
               }

               tagId = Integer.parseInt(token);
            }

            TorleRelBase tag = findTag(tagId, 0);
            if (flowMode == 0) {
               if (!tag.isAvailable(fields)) {
                  tag = null;
               }
            }

            // A missing or unavailable tag is turned into an exception, so the catch below rejects
            // the whole list.
            if (tag == null) {
               throw new NullPointerException();
            }

            Set target = tags;
            if (flowMode == 0) {
               if (target == null) {
                  tags = new HashSet();
               }

               target = tags;
            }

            target.add(tag);
         } catch (Exception e) {
            return null;
         }

         if (flowMode != 0) {
            break;
         }
      }

      return tags;
   }

   // true when the list contains the mdoff flag
   public static boolean isMdoff(String tagList) {
      // Matches case-insensitively anywhere in the string, not only as a whole comma-separated
      // token, so any token containing mdoff counts.
      int index = tagList.toLowerCase().indexOf("mdoff");
      if (TorleRelBase.mode == 0) {
         index = index == -1 ? 0 : 1;
      }

      return (index & 1) != 0;
   }

   /**
    * The result is computed once and cached, so the FieldSet given on the first call decides the
    * list and later arguments are ignored. Entries are joined by commas as id(name), or as
    * id/alternate(name) when an alternate id exists; a tag with id 5, alternate 7 and name X gives
    * 5/7(X). An empty string is cached when no tag is available.
    */
   public static String buildTagList(FieldSet fields) {
      int flowMode = TorleRelBase.mode;
      String tagList = cachedTagList;
      if (flowMode == 0) {
         if (tagList == null) {
            StringBuffer buffer = new StringBuffer();
            Iterator iterator = tagsByKey.values().iterator();

            while(iterator.hasNext()) {
               TorleRelBase tag = (TorleRelBase)iterator.next();
               if (flowMode != 0) {
                  break;
               }

               if (!tag.isAvailable(fields)) {
                  continue;
               }

               if (buffer.length() > 0) {
                  buffer.append(",");
               }

               String entry = Integer.toString(tag.getTagId());
               if (tag.getAlternateTagId() != Integer.MAX_VALUE) {
                  entry = entry + "/" + Integer.toString(tag.getAlternateTagId());
               }

               buffer.append(entry + "(" + tag.getName() + ")");
            }

            cachedTagList = buffer.toString();
         }

         tagList = cachedTagList;
      }

      return tagList;
   }

   static {
      // This block runs after all static fields above, so the maps and tag instances already
      // exist. Registration order matters only where two tags share a key, since the TreeMaps sort
      // by key.
      register(firstTag);
      register(markPriceTag);
      register(secondTag);
      register(thirdTag);
      register(thirtyFifthTag);
      register(tag107);
      register(tag291);
      register(fourthTag);
      register(fifthTag);
      register(sixthTag);
      register(seventhTag);
      register(eighthTag);
      register(ninthTag);
      register(tenthTag);
      register(eleventhTag);
      register(twelfthTag);
      register(thirteenthTag);
      register(fourteenthTag);
      register(miscOptionTag);
      register(fifteenthTag);
      register(sixteenthTag);
      register(seventeenthTag);
      register(eighteenthTag);
      register(nineteenthTag);
      register(twentiethTag);
      register(twentyFirstTag);
      register(twentySecondTag);
      register(twentyThirdTag);
      register(twentyFourthTag);
      register(twentyFifthTag);
      register(twentySixthTag);
      register(twentySeventhTag);
      register(twentyEighthTag);
      register(twentyNinthTag);
      register(thirtiethTag);
      register(lastRthTradeTag);
      register(advScheduleTag);
      register(thirtyFourthTag);
      register(thirtyFirstTag);
   }
}
