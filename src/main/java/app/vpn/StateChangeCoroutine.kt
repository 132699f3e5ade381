/*
 * Preloads ads, picks a server, awaits the connection ad, then starts the service.
 */
package app.vpn

import com.github.shadowsocks.Core

suspend fun VpnViewModel.connect() {
    val startTime = System.currentTimeMillis()
    preloadAds()
    selectService(startTime)
    checkIsLoadFinishConnectionAd(startTime)
    Core.startService()
}
