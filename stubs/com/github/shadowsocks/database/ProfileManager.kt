// Stand-in for shadowsocks-android's ProfileManager (its profile database; not served): profiles kept by id
// in memory. a creates (gives the profile the next id, from 1), b gets by id (null if none), c updates.
package com.github.shadowsocks.database

object ProfileManager {

    private val profiles = HashMap<Long, Profile>()

    private var nextId = 1L

    fun a(profile: Profile): Profile {
        profile.id = nextId++
        profiles[profile.id] = profile
        return profile
    }

    fun b(id: Long): Profile? = profiles[id]

    fun c(profile: Profile) {
        profiles[profile.id] = profile
    }
}
