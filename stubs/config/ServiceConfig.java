// Stand-in for Firebase's A/B testing service (not served): the value type of app.service.ServiceRegistry's
// map. Only the type is used.
package config;

public class ServiceConfig {
}
