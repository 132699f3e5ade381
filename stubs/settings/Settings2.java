// Stand-in for Firebase's analytics connector, renamed (no served package holds it under this name): the type
// app.service.ServiceRegistry's Provider supplies. Only the type is used.
package settings;

public interface Settings2 {
}
