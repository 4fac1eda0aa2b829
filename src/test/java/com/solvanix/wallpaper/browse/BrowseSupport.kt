package com.solvanix.wallpaper.browse

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.agconnect.cloud.database.CloudDBZoneObject
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.openZone
import com.solvanix.wallpaper.upsert
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Date
import com.solvanix.wallpaper.nextStarted

/** A wallpaper row; [age] orders rows by createdAt (larger is newer). */
fun wallpaper(id: String, name: String = "壁纸$id", userId: String = "a1", categoryId: String = "c1",
              status: AuditStatus = AuditStatus.PASS, age: Int = 0, collections: Int = 0) = Wallpaper().apply {
    this.id = id
    this.name = name
    this.userId = userId
    this.categoryId = categoryId
    auditStatus = status.value
    createdAt = Date(1_600_000_000_000L + age * 1000L)
    collectionNum = collections
    copyrightType = 1
    imageStr = "/$id.jpg"
}



/** The row view at [position], once laid out. */
fun rowView(list: View, position: Int): View {
    val rv = list as RecyclerView
    idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
    return rv.findViewHolderForAdapterPosition(position)!!.itemView
}

/** Taps the row at [position], or its child view [childId]. */
fun tapRow(list: View, position: Int, childId: Int = 0) =
    rowView(list, position).let { if (childId == 0) it else it.findViewById<View>(childId) }.performClick()


/** A plain activity to call the app's start helpers from. */
fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

/** The text of the app's latest toast (its own view, R.id.tv_message). */
fun toastText(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

/** The page view the pager shows at [position], once laid out. */
fun detailPage(screen: WallpaperDetailsListActivity, position: Int): View = rowView(screen.mBinding.vpList.getChildAt(0), position)

/** Opens the detail pager the way the grids do, on [ids]' wallpapers at [index]; [flown] gets each comment put on the danmaku layer. */
fun openDetails(vararg ids: String, index: Int = 0, flown: MutableList<String>? = null): WallpaperDetailsListActivity {
    WallpaperDetailsListActivity.startWallpaperDetailsActivity(host(), ids.map { id -> wallpaperRows().first { it.id == id } }.toTypedArray(), index)
    val screen = Robolectric.buildActivity(WallpaperDetailsListActivity::class.java, nextStarted(WallpaperDetailsListActivity::class.java)).create()
    flown?.let { texts ->
        screen.get().mBinding.viewDanmanku.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { texts.add(child.findViewById<TextView>(R.id.tv_message).text.toString()) }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
    }
    return screen.start().postCreate(null).resume().visible().get()
}

/** Fresh copies of the two wallpapers of author a1 that the detail tests show (the app changes the objects it is given). */
fun wallpaperRows() = listOf(
    wallpaper("w1", collections = 3).apply { introduction = "海边日落"; width = 1080; height = 1920 },
    wallpaper("w2", "山川").apply { copyrightType = 0 })

/** Stores author a1 ("画师") and [wallpaperRows]. */
fun storeAuthorAndWallpapers() = upsert(UserInfo().apply { id = "a1"; nickName = "画师" }, *wallpaperRows().toTypedArray())
