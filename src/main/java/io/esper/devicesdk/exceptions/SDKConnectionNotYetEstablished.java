/*
 * Thrown exception whose message is always the shared connection-not-established text from
 * ExceptionMessages.
 */
package io.esper.devicesdk.exceptions;

import io.esper.devicesdk.constants.ExceptionMessages;

public class SDKConnectionNotYetEstablished extends Exception {

    @Override
    public String getMessage(){
        return ExceptionMessages.SDK_CONN_NOT_ESTABLISHED;
    }
}
