/*
 * Checked exception that takes a message and is declared by ConfigurationManager's configuration
 * lookups.
 */
package beltato.platform.configurations;

public class ConfigurationNotFoundException extends Exception {
    public ConfigurationNotFoundException(String message) {
        throw new RuntimeException("Stub!");
    }
}
