package beltato.platform;

import android.net.Uri;

public interface PackageManagerPrivileged {

    /**
     * Permissions are granted or revoked by package name and permission name.
     */
    void grantRuntimePermission(String packageName, String permission);

    void revokeRuntimePermission(String packageName, String permission);

    /**
     * Installs the package located at the specified Uri.
     */
    void installPackage(Uri path);

    /**
     * Uninstalls the package with the specified name.
     */
    void uninstallPackage(String packageName);
}
