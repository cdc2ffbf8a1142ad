/*
 * Wraps one private SharedPreferences file named "default" as typed accessors. Tokens, the
 * referrer, URLs and an id are stored as plain strings, the user and the device list as Gson JSON,
 * and Bluetooth search as a boolean. Every write goes through apply or the ktx edit block, which
 * also applies, so a read sees the new value at once while the disk write happens later. Device
 * saves can be observed with a listener that the caller registers and later removes.
 */
package com.belrebex.wehealthnew.utils

import android.content.Context
import android.content.SharedPreferences.OnSharedPreferenceChangeListener

import androidx.core.content.edit

import com.belrebex.wehealthnew.ble.Device
import com.belrebex.wehealthnew.repository.models.User
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Changing any key string leaves values saved under the old key unreadable.
 */
private const val TOKEN = "com.belrebex.wehealthapp.Preferences.token"
private const val FB_TOKEN = "com.belrebex.wehealthapp.Preferences.fb_token"
private const val REF_UID = "com.belrebex.wehealthapp.Preferences.ref_uid"
private const val USER = "com.belrebex.wehealthapp.Preferences.user"
private const val DEVICES = "com.belrebex.wehealthapp.Preferences.devices"
private const val SEARCH_BT = "com.belrebex.wehealthapp.Preferences.search_bt"
private const val MASON_UIID = "com.belrebex.wehealthapp.Preferences.mason_uiid"
private const val API_URL = "com.belrebex.wehealthapp.Preferences.api_url"
private const val CABLE_URL = "com.belrebex.wehealthapp.Preferences.cable_url"

class PreferencesUtils(context: Context) {

    private val preferences = context.getSharedPreferences("default", Context.MODE_PRIVATE)

    /**
     * Setting null passes null to putString, which removes the key, so the getter returns null
     * again.
     */
    var token: String?
        get() = preferences.getString(TOKEN, null)
        set(value) { preferences.edit().putString(TOKEN, value).apply() }

    var fbToken: String?
        get() = preferences.getString(FB_TOKEN, null)
        set(value) { preferences.edit().putString(FB_TOKEN, value).apply() }

    var referrer: String?
        get() = preferences.getString(REF_UID, null)
        set(value) { preferences.edit().putString(REF_UID, value).apply() }

    // The backend's REST base URL and chat socket URL; unset, the app uses the ones it was built with.
    var apiUrl: String?
        get() = preferences.getString(API_URL, null)
        set(value) { preferences.edit().putString(API_URL, value).apply() }

    var cableUrl: String?
        get() = preferences.getString(CABLE_URL, null)
        set(value) { preferences.edit().putString(CABLE_URL, value).apply() }

    // The accessors get their own JVM names so that the function forms below can be declared.
    var user: User?
        @JvmName("user")
        get() {
            val userJson = preferences.getString(USER, null)
            // An absent or empty entry reads as no user.
            if (userJson.isNullOrEmpty()) return null
            else return Gson().fromJson(userJson, User::class.java)
        }
        @JvmName("user")
        set(user) {
            // A user whose id is null or -1 is saved as null, which removes the key, so saving
            // such a user erases the stored one.
            val user = if (user?.id != null && user?.id != -1L) Gson().toJson(user) else null
            preferences.edit {
                putString(USER, user)
            }
        }

    /**
     * Function forms of the user property, for callers that use get and set methods.
     */
    fun getUser() = user

    fun setUser(user: User?) {
        this.user = user
    }

    /**
     * Decoded afresh on each read, so changes to the returned list are not saved; nothing saved
     * gives an empty list.
     */
    val devices: List<Device> get() {
        val devicesJson = preferences.getString(DEVICES, null)
        if (devicesJson.isNullOrEmpty()) return listOf()
        else {
            return Gson().fromJson(devicesJson,
                object : TypeToken<List<Device>>() {}.type
            )
        }
    }

    /**
     * Replaces the whole stored list; listeners from listenToDevices react to this key.
     */
    fun saveDevices(list: List<Device>) {
        val devices = Gson().toJson(list)
        preferences.edit {
            putString(DEVICES, devices)
        }
    }

    // Calls onChange after each save of the devices until the listener returned is removed. The
    // preferences hold it weakly, so the caller keeps it.
    fun listenToDevices(onChange: () -> Unit) =
        OnSharedPreferenceChangeListener { _, key -> if (key == DEVICES) onChange() }
            .also { preferences.registerOnSharedPreferenceChangeListener(it) }

    fun removeListener(listener: OnSharedPreferenceChangeListener) =
        preferences.unregisterOnSharedPreferenceChangeListener(listener)


    fun isSearchBT(): Boolean {
        // A missing user has a null role, so the result is then false whatever the flag holds.
        return preferences.getBoolean(SEARCH_BT, false) && user?.role == "patient"
    }

    fun setSearchBT(isSearch: Boolean) {
        preferences.edit {
            putBoolean(SEARCH_BT, isSearch)
        }
    }

    var masonUIID: String?
        get() {
            return preferences.getString(MASON_UIID, null)
        }
        set(uiid) {
            preferences.edit {
                putString(MASON_UIID, uiid)
            }
        }


}
