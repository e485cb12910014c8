package jclient;

/**
 * Two strings, filled by MenuUtils.splitAtChar: the text before the separator and after it.
 */
public class StringPair {
   public String first;
   public String second;
}
