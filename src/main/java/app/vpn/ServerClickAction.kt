/*
 * Function object that passes a tapped item to the adapter's current onItemClick handler.
 */
package app.vpn

class ServerClickAction(private val owner: ServerAdapter, private val item: ListItem) : () -> Unit
{
    override fun invoke()
    {
        owner.onItemClick(item)

    }

}
