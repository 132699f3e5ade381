// Stand-in for shadowsocks-android's ProfileManager (its profile database; not served): profiles kept by id
// in memory. createProfile gives the profile the next id, from 1; getProfile is null for an unknown id.
package com.github.shadowsocks.database

object ProfileManager {

    private val profiles = HashMap<Long, Profile>()

    private var nextId = 1L

    fun createProfile(profile: Profile): Profile {
        profile.id = nextId++
        profiles[profile.id] = profile
        return profile
    }

    fun getProfile(id: Long): Profile? = profiles[id]

    fun updateProfile(profile: Profile) {
        profiles[profile.id] = profile
    }
}
