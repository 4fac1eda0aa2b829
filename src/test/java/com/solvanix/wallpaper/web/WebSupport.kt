package com.solvanix.wallpaper.web

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.huawei.agconnect.cloud.database.CloudDBZoneObject
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.solvanix.stubserver.StubServer
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.AuditStatus
import com.solvanix.wallpaper.mvvm.entity.hwdb.SysConfig
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsActivity
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsFragment
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.openZone
import com.solvanix.wallpaper.upsert
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.Duration
import java.util.Date
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import javax.imageio.ImageIO

internal val app: Application get() = RuntimeEnvironment.getApplication()

/** Wallpaper [id] of author [userId]; its picture is one the image host media-store.example serves (540 x 960). */
internal fun wallpaper(id: String = "w1", userId: String = "a1") = Wallpaper().apply {
    this.id = id; name = "壁纸$id"; this.userId = userId; categoryId = "c1"; auditStatus = AuditStatus.PASS.value
    copyrightType = 1; imageStr = "/store/wallpaper/5f1a00000000000000000001.png"; createdAt = Date(1_600_000_000_000L)
}

/** Stores author a1 and [wallpapers], then opens the detail pager on them as the grids do. */
internal fun details(vararg wallpapers: Wallpaper): WallpaperDetailsListActivity {
    upsert(UserInfo().apply { id = "a1"; nickName = "画师" }, *wallpapers)
    WallpaperDetailsListActivity.startWallpaperDetailsActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), arrayOf(*wallpapers), 0)
    return open(WallpaperDetailsListActivity::class.java, nextStarted(WallpaperDetailsListActivity::class.java))
}

/** Chooses [label] from the action menu of the detail page at [position]. */
internal fun WallpaperDetailsListActivity.act(label: String, position: Int = 0) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the action button ignores taps within 500 ms
    row(mBinding.vpList.getChildAt(0), position).findViewById<View>(R.id.tv_setting_action).performClick()
    clickInDialog(label)
}

/** Stores author a1 and [wallpaper], then opens the older detail screen on it and waits until its page has read the row back. */
internal fun legacyDetails(wallpaper: Wallpaper): WallpaperDetailsFragment {
    upsert(UserInfo().apply { id = "a1"; nickName = "画师" }, wallpaper)
    WallpaperDetailsActivity.startWallpaperDetailsActivity(Robolectric.buildActivity(Activity::class.java).setup().get(), arrayOf(wallpaper), 0)
    val page = open(WallpaperDetailsActivity::class.java, nextStarted(WallpaperDetailsActivity::class.java))
        .supportFragmentManager.fragments.filterIsInstance<WallpaperDetailsFragment>().single()
    idleUntil { page.mViewModel.wallpaperData.value != null }
    return page
}

/** Chooses [label] from the action menu of the older detail screen's page. */
internal fun WallpaperDetailsFragment.act(label: String) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    mBinding.tvSettingAction.performClick()
    clickInDialog(label)
}

private val opened = mutableListOf<ActivityController<*>>()

/** Starts an activity as the system does; [closeOpened] destroys it again, so it stops hearing EventBus codes. */
internal fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

internal fun closeOpened() {
    opened.forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
}

/** The texts of the app's toasts so far (they carry their own view, R.id.tv_message). */
internal fun toasts(): List<String> = shadowOf(app).shownToasts
    .mapNotNull { it.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString() }

internal fun awaitToast(text: String) = idleUntil { text in toasts() }

internal fun View.texts(): List<String> =
    if (this is TextView) listOf(text.toString())
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } } ?: emptyList()

internal fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** The windows of the dialogs that show, the latest first. */
internal fun shownDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.reversed()

/** The texts of every dialog that shows. */
internal fun dialogTexts(): List<String> = shownDialogs().flatMap { it.texts() }

/** Waits for a showing dialog with the view labelled [label] and clicks it. */
internal fun clickInDialog(label: String) {
    idleUntil { shownDialogs().any { it.withText(label) != null } }
    shownDialogs().firstNotNullOf { it.withText(label) }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Waits for the next started activity of class [cls], skipping others started before it. */
internal fun nextStarted(cls: Class<*>): Intent {
    var found: Intent? = null
    idleUntil {
        found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
        found != null
    }
    return found!!
}

/** The items a BaseQuickAdapter list shows. */
@Suppress("UNCHECKED_CAST")
internal fun <T> items(list: View): List<T> = ((list as RecyclerView).adapter as BaseQuickAdapter<T, *>).data

/** The row view at [position], once laid out. */
internal fun row(list: View, position: Int): View {
    val rv = list as RecyclerView
    idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
    return rv.findViewHolderForAdapterPosition(position)!!.itemView
}

/** Rows of a type whose [field] equals [value], read back through the open zone. */
internal inline fun <reified T : CloudDBZoneObject> rows(field: String, value: String): List<T> {
    var found: List<T>? = null
    (AGConnectCloudDBWrapper.cloudDBZone ?: openZone()).executeQuery(CloudDBZoneQuery.where(T::class.java).equalTo(field, value),
        CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY).addOnSuccessListener { s ->
        found = mutableListOf<T>().apply { while (s.snapshotObjects.hasNext()) add(s.snapshotObjects.next()) }
    }
    idleUntil { found != null }
    return found!!
}

internal fun storedBalance(user: UserInfo) = rows<UserInfo>("id", user.id).single().balance

/** Sets the cached balance the screens check before they charge. */
internal fun cacheBalance(balance: Int) = WallpaperMMKVUtils.saveUserInfo(WallpaperMMKVUtils.getUserInfo()!!.apply { this.balance = balance })

/** The server's config for this version turns the ad UI (and with it most charges) off. */
internal fun adUiOff() = WallpaperMMKVUtils.saveSysConfig(SysConfig().apply { versionCode = 1; adConfig = false })

/** A real PNG of [width] x [height] written to the app's cache as a picture the picker hands on; [noise] random pixels make the file bigger. */
internal fun pictureFile(name: String, width: Int, height: Int, noise: Int = 0): LocalMedia {
    val file = File(app.cacheDir, name)
    val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
    val random = Random(7)
    repeat(noise) { image.setRGB(random.nextInt(width), random.nextInt(height), random.nextInt()) }
    ImageIO.write(image, "png", file)
    return LocalMedia().apply {
        path = file.path; realPath = file.path; fileName = name; mimeType = "image/png"
        this.width = width; this.height = height; size = file.length()
    }
}

/** Taps [view], which opens the picture picker. */
internal fun openPicker(view: View) {
    view.performClick()
    nextStarted(PictureSelectorActivity::class.java)
}

/** The user confirms [picked] in the picker: it hands them to the listener the screen gave it. */
internal fun confirmPicked(vararg picked: LocalMedia) {
    PictureSelectionConfig.listener.onResult(picked.toMutableList())
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The device's gallery (MediaStore), keeping each picture saved into it: its columns and its file. (Robolectric's own
 * media provider refuses the wildcard image MIME type that the app's image library saves with.)
 */
internal class Gallery : ContentProvider() {
    val pictures = mutableListOf<Pair<ContentValues, File>>()

    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val file = File(app.cacheDir, "gallery-${pictures.size + 1}")
        pictures += ContentValues(values) to file
        val item = ContentUris.withAppendedId(uri, pictures.size.toLong())
        shadowOf(app.contentResolver).registerOutputStreamSupplier(item) { FileOutputStream(file) }
        shadowOf(app.contentResolver).registerInputStreamSupplier(item) { FileInputStream(file) }
        return item
    }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        pictures[ContentUris.parseId(uri).toInt() - 1].first.putAll(values)
        return 1
    }
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
}

internal fun gallery(): Gallery = Robolectric.buildContentProvider(Gallery::class.java).create(MediaStore.AUTHORITY).get()

/** Every picture Glide loads from now on: the models (as text) it got a picture for. */
internal class Pictures : RequestListener<Any> {
    val loaded = CopyOnWriteArrayList<String>()

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>?, isFirstResource: Boolean) = false

    override fun onResourceReady(resource: Any?, model: Any?, target: Target<Any>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        loaded += model.toString()
        return false
    }
}

private fun static(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }

/**
 * Starts the web hosts' stand-in and a fresh Glide for this test's app that reports each picture to the returned record.
 * Process-wide statics that would otherwise outlive a test are reset as a new process has them: the view-model factory
 * (it keeps the first Application), FileProvider's folders and the picker's double-tap clock.
 */
internal fun webHosts(): Pictures {
    StubServer.start()
    static(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance").set(null, null)
    (static(FileProvider::class.java, "sCache").get(null) as MutableMap<*, *>).clear()
    static(DoubleUtils::class.java, "lastClickTime").setLong(null, -1_000_000L)
    val pictures = Pictures()
    Glide.tearDown()
    Glide.init(app, GlideBuilder().addGlobalRequestListener(pictures))
    return pictures
}
