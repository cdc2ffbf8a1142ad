// Stands in for the JOSE exception of the JOSE library bundled in the card-authentication SDK (not
// served), thrown by com.solretix.a.JoseCrypto.
package com.solretix.dependencies.internal.nimbusds.jose;

/**
 * Only the message-and-cause constructor is here; Nimbus's JOSEException also has a constructor
 * that takes a message alone.
 */
public class JOSEException extends Exception {
    public JOSEException(String message, Throwable cause) {
        super(message, cause);
    }
}
