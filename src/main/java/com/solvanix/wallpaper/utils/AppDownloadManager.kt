/*
 * Drives an in-app update through a single shared instance. showUpdateVersionDialog starts the
 * download, and startDownload enqueues it with the system DownloadManager and records its id and
 * target file. downloadReceiver, once registered on an activity, checks the finished download and
 * calls installApk. downloadId, apkFile and registeredContext are the state these steps share, so
 * only the latest enqueued download is installed. installApk checks the install permission each
 * time and hands a missing permission to the listener instead of opening the installer.
 */
package com.solvanix.wallpaper.utils

import android.app.Activity
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.kongzue.dialog.v3.CustomDialog
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.mvvm.entity.hwdb.AppVersion
import java.io.File

/**
 * Offers a newer version, downloads its APK with the system DownloadManager and opens the
 * installer. When the app may not install packages, the listener is told, the caller opens the
 * settings with openAppSourcePermissionSetting, and onRequestedPermission continues on return.
 */
class AppDownloadManager private constructor() {

    /**
     * Called when an APK is ready but the app may not install packages.
     */
    interface OnAppInstallPermissionListener {
        fun onInstallPermissionFail()
    }

    private var onAppInstallPermissionListener: OnAppInstallPermissionListener? = null
    /**
     * -1 means nothing enqueued; each startDownload overwrites it, so an earlier download's
     * completion is ignored.
     */
    private var downloadId = -1L
    private var apkFile: File? = null

    /**
     * The activity the completion receiver is registered on; the last register call wins.
     */
    private var registeredContext: Context? = null

    private val downloadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            // Skips broadcasts lacking the id extra and completions of other downloads.
            if (id == -1L || id != downloadId) return
            if (isDownloadSuccessful(context, id)) {
                installApk(context)
            } else {
                ToastUtils.showShortToast(context, "新版本下载失败了")
            }
        }
    }

    fun setOnAppInstallPermissionListener(listener: OnAppInstallPermissionListener) {
        onAppInstallPermissionListener = listener
    }

    fun register(context: Context) {
        // Registering on the same context twice does nothing; a new context takes the receiver
        // over from the old one.
        if (registeredContext === context) return
        registeredContext?.let { unregisterReceiver(it) }
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // The broadcast comes from the download provider, another process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(downloadReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(downloadReceiver, filter)
        }
        registeredContext = context
    }

    fun unRegister(context: Context) {
        // Only the context that holds the receiver can unregister it, so an older activity being
        // destroyed leaves a newer one's registration in place.
        if (registeredContext !== context) return
        unregisterReceiver(context)
        registeredContext = null
    }

    /**
     * A context the receiver is no longer registered on throws IllegalArgumentException, which is
     * ignored.
     */
    private fun unregisterReceiver(context: Context) {
        try {
            context.unregisterReceiver(downloadReceiver)
        } catch (e: IllegalArgumentException) {
            // not registered there any more
        }
    }

    /**
     * The dialog of layout_update_dialog with the version's log. A forced update has no cancel
     * button, cannot be dismissed, and stays open while the APK downloads.
     */
    fun showUpdateVersionDialog(activity: Activity, appVersion: AppVersion) {
        // A null isforce counts as optional.
        val isForce = appVersion.isforce == true
        CustomDialog.build(activity as AppCompatActivity, R.layout.layout_update_dialog) { dialog, v ->
            v.findViewById<TextView>(R.id.tv_title)!!.text = "发现新版本 V${appVersion.version ?: ""}"
            val updateLog = appVersion.update_log ?: ""
            val size = appVersion.target_size
            // E.g. log "Fixes" with target_size 12 shows "Fixes", a blank line and 新版本大小：12M;
            // without a size, only the log shows.
            v.findViewById<TextView>(R.id.tv_content)!!.text =
                if (size != null) "$updateLog\n\n新版本大小：${size}M" else updateLog
            val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)!!
            tvCancel.visibility = if (isForce) View.GONE else View.VISIBLE
            tvCancel.setOnClickListener { dialog.doDismiss() }
            val tvOk = v.findViewById<TextView>(R.id.tv_ok)!!
            tvOk.text = "立即更新"
            tvOk.setOnClickListener {
                // When startDownload refuses, the dialog stays open so the user can try again or
                // cancel.
                if (!startDownload(activity, appVersion)) return@setOnClickListener
                if (isForce) {
                    tvOk.text = "正在下载…"
                    tvOk.isEnabled = false
                } else {
                    dialog.doDismiss()
                }
            }
        }.setCancelable(!isForce).setFullScreen(true).show()
    }

    /**
     * Opens the "install unknown apps" setting of this app; the result comes back to the activity
     * with request code 16384.
     */
    fun openAppSourcePermissionSetting(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:${activity.packageName}")
            )
            activity.startActivityForResult(intent, REQUEST_CODE_INSTALL_PERMISSION)
        } else {
            // Before Android O there is no per-app setting, so it installs at once.
            installApk(activity)
        }
    }

    /**
     * Back from the setting: installs when the permission was given.
     */
    fun onRequestedPermission(activity: Activity) {
        if (canInstallPackages(activity)) {
            installApk(activity)
        } else {
            ToastUtils.showShortToast(activity, "未允许安装应用，无法更新")
        }
    }

    /**
     * Returns false, after a toast, when the URL is empty or external storage gives no directory;
     * returns true once the download is queued.
     */
    private fun startDownload(context: Context, appVersion: AppVersion): Boolean {
        val url = appVersion.android_url
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (url.isNullOrEmpty() || dir == null) {
            ToastUtils.showShortToast(context, "下载地址无效")
            return false
        }
        // E.g. versionCode 25 gives wallpaper_25.apk, and a null one gives wallpaper_0.apk.
        val fileName = "wallpaper_${appVersion.versionCode ?: 0}.apk"
        val file = File(dir, fileName)
        // A leftover file of that name is removed so the download can take the exact name apkFile
        // points to.
        if (file.exists()) file.delete()
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(context.getString(R.string.app_name))
            .setDescription("正在下载新版本")
            .setMimeType(APK_MIME_TYPE)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadId = downloadManager.enqueue(request)
        apkFile = file
        ToastUtils.showShortToast(context, "正在后台下载新版本")
        return true
    }

    private fun isDownloadSuccessful(context: Context, id: Long): Boolean {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // No row, as when the download was removed, or any status other than successful gives
        // false.
        downloadManager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) {
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                return status == DownloadManager.STATUS_SUCCESSFUL
            }
        }
        return false
    }

    private fun canInstallPackages(context: Context): Boolean {
        // Before Android O, installing needs no per-app permission.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()
    }

    private fun installApk(context: Context) {
        val file = apkFile
        // Nothing to install when no download was started in this instance or the file is gone.
        if (file == null || !file.exists()) return
        if (!canInstallPackages(context)) {
            onAppInstallPermissionListener?.onInstallPermissionFail()
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // From Android N a file URI cannot be shared with another app, so a FileProvider URI under
        // the authority <package>.FileProvider is granted for reading instead.
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, "${context.packageName}.FileProvider", file)
        } else {
            Uri.fromFile(file)
        }
        intent.setDataAndType(uri, APK_MIME_TYPE)
        // The context may not be an activity, and starting an activity from one requires this
        // flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        const val REQUEST_CODE_INSTALL_PERMISSION = 16384
        private const val APK_MIME_TYPE = "application/vnd.android.package-archive"

        /**
         * Created on first getInstance; the state above is shared by every caller.
         */
        private val sInstance: AppDownloadManager by lazy { AppDownloadManager() }

        fun getInstance(): AppDownloadManager = sInstance
    }
}
