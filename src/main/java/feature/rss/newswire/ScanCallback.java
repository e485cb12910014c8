package feature.rss.newswire;

import java.util.Collection;

/**
 * Receives the result of a related-contracts scan: the contracts given with the related ones
 * found, or why the scan failed.
 */
public interface ScanCallback
{
    void onComplete(Collection contracts);

    void onFailure(String text);
}
