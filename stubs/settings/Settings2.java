// Stand-in for Firebase's analytics connector (not served): the type app.service.ServiceRegistry's Provider
// supplies. Only the type is used.
package settings;

public interface Settings2 {
}
