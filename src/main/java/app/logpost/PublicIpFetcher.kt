/*
 * Requests public IP details from a JSON endpoint with a blocking OkHttp call and parses the reply
 * into PublicIpInfo.IPBean with Gson.
 */
package app.logpost

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import okhttp3.Request

class PublicIpFetcher {

    suspend fun getIPBean(): PublicIpInfo.IPBean {
        val requestBuilder = Request.Builder()
        requestBuilder.url("https://api.myip.com/")
        val request = requestBuilder.build()
        // This bean of two empty strings is what gets returned after a network error, a
        // non-success status, an empty body or JSON that fails to parse.
        var ipBean = PublicIpInfo.IPBean("", "")
        try {
            // execute blocks the calling thread until the reply arrives.
            val response = HttpClientHolder.getClient().newCall(request).execute()
            if (response.isSuccessful) {
                val rspStr = response.body?.string()
                if (!TextUtils.isEmpty(rspStr)) {
                    try {
                        ipBean = Gson().fromJson(rspStr, PublicIpInfo.IPBean::class.java)
                    } catch (e: Exception) {
                        Log.e("TAG", "getPublicIPAndCon: $e")
                        ipBean = PublicIpInfo.IPBean("", "")
                    }
                }
            }
            response.close()
        } catch (e: Exception) {
            Log.e("TAG", "getPublicIPAndCon: $e")
        }
        return ipBean
    }
}
