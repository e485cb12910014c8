package feature.adjustments;

import solleza.xml.XmlQueryBatch;

import java.util.List;

import jfix.SourceReader;

/**
 * Query batch of type 'U' whose header carries the limit in field 6040.
 */
public class LimitWriter extends XmlQueryBatch {

  private int limit;

  /**
   * Construct a batch of type 'U' for the given list.
   * 
   * @param source
   *          The entries of the batch
   * @param aLimit
   *          The value written to field 6040 of the header
   */
  public LimitWriter(List source, int aLimit) {
    super(source, 'U');
    this.limit = aLimit;
  }

  /**
   * Construct a batch of type 'U' for the given reader.
   * 
   * @param reader
   *          The source of the batch entries
   * @param aLimit
   *          The value written to field 6040 of the header
   */
  public LimitWriter(SourceReader reader, int aLimit) {
    super(reader, 'U');
    this.limit = aLimit;
  }

  /**
   * Write out the batch header.
   * 
   * @param sb
   *          The buffer to write to
   */
  @Override
  public void appendHeader(StringBuffer sb) {
    // Field 6040 is appended before the parent's header fields, so it comes first in the header.
    appendField(sb, 6040, this.limit);
    super.appendHeader(sb);
  }
}
