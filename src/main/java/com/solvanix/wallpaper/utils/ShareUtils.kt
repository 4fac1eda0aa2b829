/*
 * Provides the app's sharing paths: a system chooser for an image file or for plain text, and QQ
 * or QZone sharing through the JShare SDK. showShareDialog builds a four-item dialog and routes
 * the tapped item by its label. It passes the share type through, where 2 shares an image and 3
 * shares a page about the app. Only the JShare path reports an outcome, as toasts from its
 * listener.
 */
package com.solvanix.wallpaper.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.qqmodel.QZone
import com.kongzue.dialog.v3.ShareDialog
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.ResourcesUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.R
import java.io.File

class ShareUtils {
    companion object {
        /**
         * Returns false only when the file does not exist. True means the chooser was prepared,
         * even if no activity resolved and nothing was shown.
         */
        fun sharePic(context: Context, picFilePath: String?): Boolean {
            val f = File(picFilePath)
            if (!f.exists()) {
                return false
            }
            val shareIntent = Intent(Intent.ACTION_SEND)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val uri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.FileProvider",
                    f
                )
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f))
            }
            shareIntent.type = "image/jpeg"
            val chooserIntent = Intent.createChooser(shareIntent, "分享")
            // The chooser starts only when some activity resolves the plain send intent, so
            // nothing is launched if no app accepts image/jpeg.
            shareIntent.resolveActivity(context.packageManager)?.run {
                context.startActivity(chooserIntent)
            }
            return true
        }

        /**
         * Always starts the chooser with the given text, with no resolve check like the one in
         * sharePic.
         */
        fun shareApp(extraText: String, context: Context) {
            //创建分享的Intent
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain" //纯文本

            // 	分享文本的标题,String类型
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享")

            //要分享的文本,String类型
            shareIntent.putExtra(Intent.EXTRA_TEXT, extraText)

            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            //弹出分享选择框
            context.startActivity(Intent.createChooser(shareIntent, "分享"))
        }

        /**
         * For type 3 the payload is a link to the app's download page with a fixed icon. For type
         * 2 it is the given imageUrl, sent as type 3 so it appears as a web link. QZone gets the
         * longer text with store links and the download page, while other platforms get the short
         * text and a link to the image itself. Any other type is passed with only shareType set.
         * The result arrives later on the listener.
         */
        fun shareAppQQ(
            extraText: String, shareType: Int, imagePath: String?, imageUrl: String?,
            name: String,
            context: Context
        ) {
            val shareParams = ShareParams()
            shareParams.shareType = shareType
            // 3: 网页分享
            if (shareType == 3) {
                shareParams.text = extraText
                shareParams.url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.solvanix.wallpaper"
                shareParams.imageUrl = "https://cdn.example/android-chrome-512x512.png"
                shareParams.title = ResourcesUtils.getString(context, R.string.app_name)
            }
            // 2: 图片分享，按网页方式发出
            if (shareType == 2) {
                shareParams.imageUrl = imageUrl
                shareParams.title = ResourcesUtils.getString(context, R.string.app_name)
                if (name == QZone.Name) {
                    shareParams.text =
                        "高清壁纸每一张都为您“帧”选，发现一个高清无水印的壁纸软件乖咔壁纸，现在分享给您;\n华为应用市场：https://appstore.huawei.com/app/C105904133\n应用宝：https://sj.qq.com/appdetail/com.solvanix.wallpaper"
                    shareParams.url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.solvanix.wallpaper"
                } else {
                    shareParams.text =
                        "高清壁纸每一张都为您“帧”选，发现一个高清无水印的壁纸软件乖咔壁纸，现在分享给您"
                    shareParams.url = imageUrl
                }
                // This reassignment comes after the type-3 block, so an image share does not also
                // pick up the type-3 payload; keep the two ifs in this order.
                shareParams.shareType = 3
            }
            JShareInterface.share(name, shareParams, object : PlatActionListener {
                override fun onComplete(
                    platform: Platform?,
                    action: Int,
                    data: HashMap<String, Any>?
                ) {
                    ToastUtils.showShortToast(context, "分享成功")
                }

                override fun onError(
                    platform: Platform?,
                    action: Int,
                    errorCode: Int,
                    error: Throwable?
                ) {
                    Log.e("ShareUtils", "${platform?.name}==$action===$errorCode==${error?.message}")
                    // Error code 40009 gets a message that names the platform to install. Every
                    // other code shows a generic failure after the log line above.
                    val errorTxt = if (errorCode == 40009) {
                        "软件未安装，请先安装${platform?.name}"
                    } else {
                        "分享失败了"
                    }
                    ToastUtils.showShortToast(context, errorTxt)
                }

                override fun onCancel(platform: Platform?, action: Int) {
                }
            })
        }

        /**
         * shareFilePath is used only by the "more" item for type 2, and imageUrl only by the QQ
         * paths. shareText is used only for a QQ or QZone share of type 3.
         */
        fun showShareDialog(
            me: AppCompatActivity,
            shareType: Int,
            shareText: String,
            shareFilePath: String?,
            imageUrl: String?
        ) {
            val items = ArrayList<ShareDialog.Item>()
            items.add(
                ShareDialog.Item(
                    me,
                    R.mipmap.img_qq_material,
                    "QQ"
                )
            )
            items.add(
                ShareDialog.Item(
                    me,
                    R.mipmap.ic_qq_zone,
                    "QQ空间"
                )
            )
            items.add(
                ShareDialog.Item(
                    me,
                    R.mipmap.img_wechat_material,
                    "微信"
                )
            )
            items.add(
                ShareDialog.Item(
                    me,
                    R.mipmap.ic_share_more,
                    "更多"
                )
            )
            ShareDialog.show(me, items, object : ShareDialog.OnItemClickListener {
                override fun onClick(dialog: ShareDialog, index: Int, data: ShareDialog.Item): Boolean {
                    // The event is logged on every tap, before any share is attempted, so it
                    // counts attempts rather than successes.
                    StatisticsManager.onEvent(
                        BaseApplication.baseApplication,
                        "share_app"
                    )
                    // Routing compares the item's display text, so renaming a label above changes
                    // its target. Every item other than QQ and QZone, including WeChat, goes to
                    // the system chooser.
                    if (data.text == "QQ") {
                        shareAppQQ(shareText, shareType, shareFilePath, imageUrl, QQ.Name, me)
                    } else if (data.text == "QQ空间") {
                        shareAppQQ(shareText, shareType, shareFilePath, imageUrl, QZone.Name, me)
                    } else {
                        if (shareType == 2) {
                            sharePic(me, shareFilePath)
                        } else {
                            shareApp(
                                "高清壁纸每一张都为您“帧”选，发现一个高清无水印的壁纸软件乖咔壁纸，现在分享给您;\n华为应用市场：https://appstore.huawei.com/app/C105904133\n应用宝：https://sj.qq.com/appdetail/com.solvanix.wallpaper",
                                me
                            )
                        }

                    }
                    return false
                }

            })
        }
    }
}
