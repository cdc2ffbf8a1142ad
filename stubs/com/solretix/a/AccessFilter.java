// Stands in for the access filter type of the SDK that com.solretix.a comes from (not served): a
// filter that rules on a class, used by JoseCrypto.resolveConfigure.
package com.solretix.a;

public interface AccessFilter {
    enum Result {
        ALLOW,
        INDECISIVE
    }

    Result check(Class<?> resourceClass);
}
