/*
 * Builds a lookup table once, when the class is initialized, from MarketDataType ordinal to a
 * fixed code. TOP maps to 1, DEEP to 2, CONSOLIDATED_TOP to 3, NATIVE_TOP to 4 and FROZEN_TOP to
 * 5, so map[DEEP.ordinal()] is 2.
 */
package jclient;

import jccp.MarketDataType;

class MarketDataTypeMap {
   static final int[] ordinalMap;

   static {
      int length = MarketDataType.values().length;
      // The table is sized from the enum at run time, so any other constant's slot stays 0.
      int[] map = new int[length];

      // Each store has its own try, so a constant absent from the loaded enum raises
      // NoSuchFieldError, leaves its slot at 0 and does not stop initialization.
      try {
         map[MarketDataType.TOP.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         map[MarketDataType.DEEP.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         map[MarketDataType.CONSOLIDATED_TOP.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         map[MarketDataType.NATIVE_TOP.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         map[MarketDataType.FROZEN_TOP.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      ordinalMap = map;
   }
}
