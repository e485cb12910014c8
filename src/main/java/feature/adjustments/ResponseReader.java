/*
 * Reads a line-based response stream and passes its non-empty body lines to a LineHandler such as
 * ResponseHandler. The first line must be a numeric status: 403 ends reading silently, any other
 * value but 200 throws ResponseException, and 200 starts the body. Two empty lines in a row end
 * the response, and I/O failures are logged and rethrown wrapped in ResponseException.
 */
package feature.adjustments;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import jutils.StringUtils;

import twslaunch.jutils.LineHandler;

public class ResponseReader {

    private final static int STATUS_OK = 200;
    private final static int STATUS_FORBIDDEN = 403;

    public static void readResponse(InputStream inp, LineHandler responseHandler)
            throws ResponseException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inp));
        // Holds the previous line once the status is read, and null means the status line is still
        // pending. Example: "200", "", "" stores "200", then "", and the second blank line
        // returns.
        String xmlBodyStarted = null;
        try {
            String line;
            while ((line = reader.readLine()) != null && !ResponseHandler.useFastPath) {
                if (xmlBodyStarted == null) {
                    // The first line carries the status code
                    int status = Integer.parseInt(line);
                    if (status == STATUS_FORBIDDEN) {
                        return;
                    }
                    if (status != STATUS_OK) {
                        throw new ResponseException("response code [" + status + "]");
                    }
                    xmlBodyStarted = line;
                    continue;
                }

                // Two consecutive empty lines end the response
                if (StringUtils.isEmpty(xmlBodyStarted) && StringUtils.isEmpty(line)) {
                    return;
                }
                if (StringUtils.isNotEmpty(line)) {
                    responseHandler.handleLine(line);
                }
                xmlBodyStarted = line;
            }

        } catch (IOException ex) {
            StringUtils.logException(ex);
            throw new ResponseException("failed to read from the input stream", ex);
        }
    }
}
