/*
 * Thrown exception whose message is always the shared custom telemetry id range text.
 */
package io.esper.devicesdk.exceptions;

import io.esper.devicesdk.constants.ExceptionMessages;

public class InvalidCustomTelemetryDataTypeId extends Exception {

    @Override
    public String getMessage() {
        return ExceptionMessages.INVALID_CUSTOM_TEL_ID;
    }
}
