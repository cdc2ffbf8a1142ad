/*
 * Hands out a new, empty ConcurrentHashMap from the j$.util.concurrent package on each create
 * call.
 */
package com.solretix.a;

import j$.util.concurrent.ConcurrentHashMap;

final class ConcurrentMapFactory implements ObjectFactory {
    ConcurrentMapFactory() {}

    @Override
    public final Object create() {
        return new ConcurrentHashMap();
    }
}
