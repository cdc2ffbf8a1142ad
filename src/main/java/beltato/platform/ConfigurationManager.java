package beltato.platform;

import java.util.List;

import beltato.platform.configurations.Application;
import beltato.platform.configurations.Configuration;
import beltato.platform.configurations.ConfigurationNotFoundException;

/**
 * Read-only view of the device configuration; lookups by package or name throw
 * ConfigurationNotFoundException rather than returning null.
 */
public interface ConfigurationManager {
    /**
     * Returns true if the device has been configured with one or more
     * configurations.
     */
    boolean isConfigured();

    /**
     * Returns the name of this device's operating system.
     * E.g. Mason
     */
    String getOsName();

    /**
     * Returns the Mason version of the operating system e.g. 1 for Anacortes.
     */
    int getOsVersion();

    /**
     * Gets the applications that are configured on this device.
     */
    List<Application> getApplications();

    /**
     * Returns a string for each configuration package.
     */
    List<String> getConfigurationPackages();

    /**
     * Returns the list of configurations for the specified package.
     */
    List<Configuration> getConfigurationsForPackage(String configurationPackage) throws ConfigurationNotFoundException;

    /**
     * Returns the configuration with the specified name and package.
     */
    Configuration getConfiguration(String configurationPackage, String configuration) throws ConfigurationNotFoundException;

}
