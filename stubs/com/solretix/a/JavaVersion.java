// Stands in for the Java version check of the SDK that com.solretix.a comes from (not served), read
// by JoseCrypto.AccessibleChecker.
package com.solretix.a;

final class JavaVersion {
    private JavaVersion() {}

    /**
     * Java 9 changed "java.specification.version" from "1.x" to the plain major number.
     */
    static boolean isJava9OrLater() {
        return !System.getProperty("java.specification.version", "1.8").startsWith("1.");
    }
}
