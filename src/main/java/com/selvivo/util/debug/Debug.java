package com.selvivo.util.debug;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holder of the library's debug log (commons-logging).
 *
 */
public final class Debug {

    /**
     * Logged under the name com.selvivo, so configuration for that category sets its level.
     */
    public static final Log log = LogFactory.getLog("com.selvivo");

    private Debug() {}
}
