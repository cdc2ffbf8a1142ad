/*
 * Implements UsbManagerPrivileged with a package-private constructor; both that constructor and
 * addAdbKey throw RuntimeException when called.
 */
package beltato.platform;

/**
 * {@hide}
 */
public class UsbManagerPrivilegedImpl implements UsbManagerPrivileged {

    /** @hide */
    UsbManagerPrivilegedImpl() {
        throw new RuntimeException("Stub!");
    }

    @Override
    public void addAdbKey(String secret) {
        throw new RuntimeException("Stub!");
    }
}
