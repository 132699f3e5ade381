// Stand-in for shadowsocks-android's stored settings (DataStore; not served): the id of the profile the VPN
// service runs, kept in memory. 0 names no profile.
package settings

object ProfileSettings {
    var profileId = 0L
}
