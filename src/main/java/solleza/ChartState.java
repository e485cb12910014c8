package solleza;

/**
 * What a chart shows at the moment.
 */
public interface ChartState
{
  /** True while the chart shows data, which its window's watermark would cover. */
  boolean isWatermarkHidden();
}
