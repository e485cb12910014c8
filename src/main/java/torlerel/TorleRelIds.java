/*
 * Boxed integer ids of misc-stats entries. MiscStatsTag tests and reads its decoded IntFloatMap
 * using these objects as keys.
 */
package torlerel;

public interface TorleRelIds {
   Integer TAG_ID_201 = new Integer(201);
   Integer TAG_ID_202 = new Integer(202);
   Integer TAG_ID_203 = new Integer(203);
   Integer TAG_ID_204 = new Integer(204);
   Integer TAG_ID_205 = new Integer(205);
   Integer TAG_ID_206 = new Integer(206);
   Integer TAG_ID_207 = new Integer(207);
   Integer TAG_ID_208 = new Integer(208);
   Integer TAG_ID_209 = new Integer(209);
   Integer TAG_ID_210 = new Integer(210);
   Integer TAG_ID_408 = new Integer(408);
}
