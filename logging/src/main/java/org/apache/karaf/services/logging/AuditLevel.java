package org.apache.karaf.services.logging;

import java.util.logging.Level;

/**
 * Java Util Log {@link Level} used for audit messages.
 */
public final class AuditLevel extends Level {

    private static final long serialVersionUID = 1L;

    /**
     * Level used for "audit" messages.
     */
    public final static Level AUDIT = new AuditLevel();

    private AuditLevel() {
        // Just below OFF, which is Integer.MAX_VALUE, so audit records pass every level threshold
        // except OFF.
        super("AUDIT", Integer.MAX_VALUE - 1);
    }

}
