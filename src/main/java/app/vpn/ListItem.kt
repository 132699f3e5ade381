package app.vpn

/**
 * One row of the server list: the label shown and matched against the saved server, and the
 * country whose flag it shows.
 */
class ListItem(@JvmField val name: String, val country: String)
