// Stand-in for Firebase's component Provider, renamed (no served package holds it under this name): the type
// app.service.ServiceRegistry holds. Only the type is used.
package provider;

public interface Provider<T> {
}
