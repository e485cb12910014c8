/*
 * Copies a FixConfig's settings onto a URL command as parameters. It first sets the login options
 * read-only flag when the command has login options. Then, unless skipChecks is set, it returns
 * early if the config or its settings map is null or empty. Each entry with a non-empty value that
 * is not "none", compared ignoring case, becomes a parameter with the same key. For example,
 * {host=a, mode=NONE, port=""} sets only host.
 */
package trader.common.url;

import java.util.Map;
import java.util.Set;

import jfix.FixConfig;

import jutils.StringUtils;

import twslaunch.jclient.login.LoginOptions;
import twslaunch.trader.common.url.UrlCommand;

/**
 * Applies configuration settings to a URL command.
 */
public class UrlConfigApplier {

    private UrlConfigApplier() {
    }

    private static final String NONE_VALUE = "none"; //$NON-NLS-1$

    public static boolean skipChecks;

    /**
     * Applies the settings in fc to the url
     *
     */
    public static void apply(UrlCommand commander, final FixConfig fc, final boolean readOnly) {
        boolean isExecutionCheck = skipChecks;

        LoginOptions login = commander.getLoginOptions();
        if (!isExecutionCheck) {
            if (login != null) {
                login = commander.getLoginOptions();
                login.setReadOnly(readOnly);
            }
        } else {
            login.setReadOnly(readOnly);
        }

        FixConfig fxCmp = fc;
        if (!isExecutionCheck) {
            if (fxCmp == null) {
                return;
            }
            fxCmp = fc;
        }

        Map fcMap = fxCmp.getSettings();
        Map vendorMap  = fcMap;
        if (!isExecutionCheck) {
            if (vendorMap == null) {
                return;
            }
            vendorMap = fcMap;
        }

        if (!isExecutionCheck) {
    	    if (vendorMap.isEmpty()) {
    	        return;
    	    }
    	    vendorMap = fcMap;
        }

        // Values are read from fcMap, which is the same map as vendorMap.
        for (String key : (Set<String>) vendorMap.keySet()) {
            final String value = (String) fcMap.get(key);
            boolean hasNoneValue = StringUtils.isNotEmpty(value);

            if (!isExecutionCheck) {
                if (!hasNoneValue) {
                    continue;
                }
                // The flag is reused, so from here true means the value is "none" and the entry is
                // skipped.
                hasNoneValue = NONE_VALUE.equalsIgnoreCase(value);
            }

            if (!hasNoneValue) {
                commander.setParameter(key, value);
            }

            if (isExecutionCheck) {
                break;
            }
        }
    }
}
