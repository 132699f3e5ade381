package ads

import android.content.Context

/**
 * The context that ad loads are made with.
 */
class AdContext(val app: Context)
