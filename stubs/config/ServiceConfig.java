// Stand-in for a type of Firebase's A/B testing service, renamed (no served package holds it under this
// name): the value type of app.service.ServiceRegistry's map. Only the type is used.
package config;

public class ServiceConfig {
}
