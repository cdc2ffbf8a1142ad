// Stands in for the exception of the device-management SDK (not in the first commit) that reports a
// device without the management agent.
package io.esper.devicesdk.exceptions;

public class EsperSDKNotFoundException extends Exception {
}
