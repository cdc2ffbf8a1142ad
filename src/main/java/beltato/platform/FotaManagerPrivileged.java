/*
 * Declares one privileged call, requestInstall, which takes a package path string.
 */
package beltato.platform;

public interface FotaManagerPrivileged {
    void requestInstall(String packagePath);
}
