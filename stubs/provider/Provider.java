// Stand-in for Firebase's component Provider (not served): the type app.service.ServiceRegistry holds. Only
// the type is used.
package provider;

public interface Provider<T> {
}
