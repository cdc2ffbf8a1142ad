// Stands in for the object factory type of the SDK that com.solretix.a comes from (not served),
// implemented by ConcurrentMapFactory.
package com.solretix.a;

public interface ObjectFactory {
    Object create();
}
