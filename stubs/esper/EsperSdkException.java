// Stands in for the exception of the device-management SDK (not in the first commit) that its
// managers throw when the device service is missing or a call to it fails.
package esper;

public class EsperSdkException extends Exception {
    public EsperSdkException() {
    }

    public EsperSdkException(Throwable cause) {
        super(cause);
    }
}
