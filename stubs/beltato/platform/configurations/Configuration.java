// Stands in for the Configuration type of the device platform's configuration API (not in the first
// commit): ConfigurationManager only names it as a return type.
package beltato.platform.configurations;

public class Configuration {
}
