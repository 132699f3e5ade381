package app.util

import android.content.Context
import com.blankj.utilcode.util.NetworkUtils

object AppUtils {

    /**
     * Whether any network is connected.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean = NetworkUtils.isConnected()
}
