/*
 * Declares a single public constructor and no fields or other methods.
 */
package com.dravelin.analytics.core;

import com.dravelin.common.utils.ULID;

import java.util.Optional;

public class UsageIdsManager {
    public UsageIdsManager() {
        ULID.generate();
        Optional.empty();
        Optional.empty();
    }
}
