package com.vellalia.per;

import java.util.List;

/**
 * The answer to a LeyoPermissions request.
 */
public interface OnPermission {
    /** Some or all were granted; all tells which. */
    void hasPermission(List<String> granted, boolean all);

    /** Some were denied; never is true where the system will no longer ask. */
    void noPermission(List<String> denied, boolean never);
}
