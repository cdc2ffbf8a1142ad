// Stands in for the Application type of the device platform's configuration API (not in the first
// commit): ConfigurationManager only names it as the element type of getApplications().
package beltato.platform.configurations;

public class Application {
}
