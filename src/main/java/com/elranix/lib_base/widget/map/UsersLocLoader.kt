/*
 * Builds one map marker per contact that has a parseable location and swaps them onto the map
 * view. load first prepares a sign background and a default avatar that all markers share. It then
 * parses each contact's currentLoc JSON into a Gps point on the caller's dispatcher. Finally, on
 * the main thread, it removes the overlays chosen by a filter built from the collected ids and
 * adds the new markers. Each marker carries its contact as payload, the contact id as its id, and
 * USERS_LOC as its callback.
 */
package com.elranix.lib_base.widget.map

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.util.MapIconUtil
import com.elranix.lib_base.util.ThemeColors
import com.elranix.lib_base.util.gson.GsonManager
import app.contacts.ContactUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.osmdroid.util.GeoPoint
import kotlin.math.min

class UsersLocLoader(
    private val userListLoc: List<ContactUiModel>,
    private val view: BaseMyMapView
) {
    suspend fun load() {
        var sign: Bitmap? = null
        var avatar: Bitmap? = null
        sign = MapIconUtil.getMapSignBgBitmap()
        // The avatar is 90% of the sign's shorter side: a 100x80 sign gives 80 * 0.9 = 72, so the
        // avatar is 72x72.
        val iconSize = (min(sign.width, sign.height) * 0.9f).toInt()
        avatar = MapIconUtil.loadDefaultAvatarBitmap(iconSize, iconSize)
        val newMarkers = ArrayList<TextMarker>()
        val newIds: MutableSet<Any?> = HashSet()
        try {
            for (contact in userListLoc) {
                if (!TextUtils.isEmpty(contact.currentLoc)) {
                    // The id is collected before parsing, so a contact whose location fails to
                    // parse still counts in newIds but gets no new marker.
                    newIds.add(contact.id)
                    val gps = try {
                        GsonManager.getInstance().gson
                            .fromJson(contact.currentLoc, Gps::class.java)
                    } catch (e: Exception) {
                        // A bad location string only skips this contact; the loop goes on.
                        Log.e(view.TAG, "======parseLoc======" + e.message)
                        null
                    }
                    if (gps != null) {
                        val location = GeoPoint(gps.lat, gps.lng)
                        val marker = TextMarker(
                            view.context,
                            view,
                            location,
                            contact.realName ?: "?",
                            ThemeColors.redColor(),
                            0,
                            payload = contact,
                            bitmap = MapIconUtil.getUserMapIcon(contact, sign, avatar)
                        )
                        marker.id = contact.id
                        marker.callback = OverlayKind.USERS_LOC
                        newMarkers.add(marker)
                    }
                }
            }
            // The overlay list changes and invalidate run on the main thread, and only after every
            // marker is built, so the removal and the additions happen together.
            withContext(Dispatchers.Main) {
                view.overlayManager?.removeIf(NewIdsOverlayFilter(newIds))
                view.overlays.addAll(newMarkers)
                view.invalidate()
            }
        } catch (e: Exception) {
            // Failures are logged and not rethrown, so load returns normally to its caller.
            e.printStackTrace()
            Log.e(view.TAG, "======getUserMapIcon======" + e.message)
        } finally {
            sign?.recycle()
            avatar?.recycle()
        }
    }
}
