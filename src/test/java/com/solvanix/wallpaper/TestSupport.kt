package com.solvanix.wallpaper

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.agconnect.cloud.database.CloudDBZone
import com.huawei.agconnect.cloud.database.CloudDBZoneObject
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.model.LoginViewModel
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Runs the main looper, moving its clock on 100 ms a step, and lets background work finish, until [done] holds
 * (at most about 10 s of real time).
 */
fun idleUntil(done: () -> Boolean = { false }) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(20)
    }
    assertTrue("timed out", done())
}

/** Opens the "Wallpaper" zone as the app does and waits for it. */
fun openZone(): CloudDBZone {
    var opened: Boolean? = null
    AGConnectCloudDBWrapper.openCloud { opened = it }
    idleUntil { opened != null }
    return AGConnectCloudDBWrapper.cloudDBZone!!
}

/** Stores rows in the zone as the app's managers do, and waits until each is written. */
fun upsert(vararg rows: CloudDBZoneObject) {
    val zone = openZone()
    rows.forEach { row ->
        var written = false
        zone.executeUpsert(row).addOnSuccessListener { written = true }
        idleUntil { written }
    }
}

/** Registers a phone account through the app's own sign-up (code taken from the Auth stand-in's log) and waits until it is signed in. */
fun signUp(phone: String = "13800138000", password: String = "abc12345"): UserInfo {
    val model = LoginViewModel(BaseApplication.baseApplication)
    model.requestSMSCode(phone)
    var code: String? = null
    idleUntil {
        code = ShadowLog.getLogsForTag("AGConnectAuth").lastOrNull()?.msg?.let { Regex("(\\d{6})$").find(it)?.value }
        code != null
    }
    model.signUp(phone, code, password, password)
    idleUntil { model.loginUser.value != null }
    return model.loginUser.value!!
}

/** The next started activity of class [cls], skipping others started before it. */
fun nextStarted(cls: Class<*>): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = app.nextStartedActivity
    while (intent != null && intent.component?.className != cls.name) intent = app.nextStartedActivity
    assertNotNull("${cls.simpleName} not started", intent)
    return intent!!
}

/** The items a BaseQuickAdapter list shows. */
@Suppress("UNCHECKED_CAST")
fun <T> items(list: View): List<T> = ((list as RecyclerView).adapter as BaseQuickAdapter<T, *>).data

/** Reads back, through the open zone, the rows the query finds. */
fun <T : CloudDBZoneObject> stored(query: CloudDBZoneQuery<T>): List<T> {
    var rows: List<T>? = null
    (AGConnectCloudDBWrapper.cloudDBZone ?: openZone())
        .executeQuery(query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
        .addOnSuccessListener { snapshot ->
            val list = ArrayList<T>()
            val cursor = snapshot.snapshotObjects
            while (cursor.hasNext()) list.add(cursor.next())
            rows = list
        }
    idleUntil { rows != null }
    return rows!!
}

/** Forgets the open zone, as the app is before it first opens it. */
fun zoneNotOpened() =
    AGConnectCloudDBWrapper::class.java.getDeclaredField("mCloudDBZone").apply { isAccessible = true }.set(null, null)
