/*
 * Rereads the saved server name into the adapter and rebinds all rows so the check mark follows
 * it.
 */
package app.vpn

import prefs.AppPrefs

class SetSelectedServerAction(private val adapter: ServerAdapter) : () -> Unit
{
    override fun invoke()
    {
        adapter.selectedName = AppPrefs.serverName
        adapter.notifyDataSetChanged()
    }
}
