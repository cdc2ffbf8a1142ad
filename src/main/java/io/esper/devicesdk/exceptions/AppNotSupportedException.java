/*
 * Thrown exception whose message is always the shared unsupported-app text from ExceptionMessages.
 */
package io.esper.devicesdk.exceptions;

import io.esper.devicesdk.constants.ExceptionMessages;

public class AppNotSupportedException extends Exception {
    @Override
    public String getMessage() {
        return  ExceptionMessages.APP_NOT_SUPPORTED;
    }
}
