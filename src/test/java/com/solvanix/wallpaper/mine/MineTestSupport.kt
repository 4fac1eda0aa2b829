package com.solvanix.wallpaper.mine

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.huawei.agconnect.cloud.database.CloudDBZoneObject
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.Collection as Favourite
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date

internal val app: Application get() = RuntimeEnvironment.getApplication()

private val opened = mutableListOf<ActivityController<*>>()

/** Starts an activity as the system does; [closeOpened] destroys it after the test, so it leaves the event bus. */
internal fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()

internal fun closeOpened() {
    opened.forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
}

/** Text of the latest toast (ToastUtils shows it in its own view). */
internal fun latestToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

/** The texts of the latest dialog while it shows. */
internal fun dialogTexts(): List<String> =
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList()

private fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

internal fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Lays the whole list out at once. */
internal fun RecyclerView.layOut() {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
}

/** Taps the item at [position]. */
internal fun RecyclerView.tapItem(position: Int) {
    layOut()
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** Every row of a type in the open zone. */
internal inline fun <reified T : CloudDBZoneObject> rowsOf(): List<T> {
    val found = mutableListOf<T>()
    var done = false
    AGConnectCloudDBWrapper.cloudDBZone!!.executeQuery(CloudDBZoneQuery.where(T::class.java),
        CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY).addOnSuccessListener { s ->
        while (s.snapshotObjects.hasNext()) found += s.snapshotObjects.next()
        done = true
    }
    idleUntil { done }
    return found
}

/** A collected wallpaper; a higher [n] is a later update. */
internal fun favourite(wallpaperId: String, userId: String, n: Int) = Favourite().apply {
    setId("c-$wallpaperId")
    setWallpaperId(wallpaperId)
    setWallpaperImage("/$wallpaperId.jpg")
    setUserId(userId)
    setIsCollection(true)
    setCreatedAt(Date(1_600_000_000_000L + n * 1000L))
    setUpdatedAt(Date(1_600_000_000_000L + n * 1000L))
}

/** A wallpaper; a higher [n] is a later upload. */
internal fun wallpaper(id: String, audit: String = "pass", flag: String? = null, n: Int = 0) = Wallpaper().apply {
    setId(id)
    setAuditStatus(audit)
    setFlag(flag)
    setCopyrightType(1)
    setImageStr("/$id.jpg")
    setCreatedAt(Date(1_600_000_000_000L + n * 1000L))
}
