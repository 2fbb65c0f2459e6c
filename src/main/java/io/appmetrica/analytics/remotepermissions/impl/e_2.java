package io.appmetrica.analytics.remotepermissions.impl;

import io.appmetrica.analytics.coreapi.internal.permission.PermissionStrategy;

import java.util.Set;

import app.collections.EmptyCollections;

public final class e_2 implements PermissionStrategy {

    private Set<String> a = EmptyCollections.emptySet();

    public final synchronized void a(Set<String> set) {
        a = set;
    }

    @Override
    public final synchronized boolean forbidUsePermission(String str) {
        // Any permission not in the set last passed to a() is forbidden.
        return !a.contains(str);
    }
}
