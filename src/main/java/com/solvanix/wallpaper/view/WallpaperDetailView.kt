/*
 * Shows one wallpaper full screen with its thumbnail, metadata, uploader avatar and collection
 * state, and turns taps into calls on an IWallpaperItemActions listener. showData is the entry
 * point: it stores the WallpaperDetailInfo that the click handlers and the async Glide and Cloud
 * DB callbacks read later. Wider-than-tall images are laid out at device height inside a scroll
 * view and scrolled to their centre, while other images fill the screen width. Tapping either
 * image toggles the action panel with slide animations and swaps it with the clock. Clicks do
 * nothing until both setWallpaperItemActions and showData have been called.
 */
package com.solvanix.wallpaper.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.huawei.agconnect.cloud.database.CloudDBZoneObjectList
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.CloudDBZoneSnapshot
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.solvanix.utils.FileUtils
import com.solvanix.utils.LogUtils
import com.solvanix.utils.ResourcesUtils
import com.solvanix.utils.ScreenUtils
import com.solvanix.utils.SizeUtils
import com.solvanix.utils.TimeUtils
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ViewWallpaperDetailsBinding
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.helper.CollectionManager
import com.solvanix.wallpaper.mvvm.base.IWallpaperItemActions
import com.solvanix.wallpaper.mvvm.entity.WallpaperDetailInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.utils.throttle
import com.solvanix.wallpaper.utils.image.GlideRoundTransform

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Date

class WallpaperDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
  FrameLayout(context, attrs, defStyle) {
  /**
   * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child; it is
   * declared before the init block, so it already exists when initView runs.
   */
  val mBinding: ViewWallpaperDetailsBinding =
    DataBindingUtil.inflate(
      context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
      R.layout.view_wallpaper_details,
      this,
      true
    )
  /**
   * Every click handler uses a safe call, so taps are ignored while this is null.
   */
  private var mWallpaperItemActions: IWallpaperItemActions? = null
  /**
   * Holds the info from the previous showData call, which showData compares against before
   * replacing it; async callbacks write into whatever object is stored here when they fire.
   */
  private var mWallpaperDetailInfo: WallpaperDetailInfo? = null
  /**
   * Both animations are built on first use and then reused.
   */
  private var mEnterAnim: Animation? = null
  private var mExitAnim: Animation? = null
  /**
   * Only the collection click passes this adapter position on.
   */
  private var position: Int = 0

  init {
    initView()
    initEvent()
  }

  /**
   * The clock and date are set once, at construction; nothing shown here refreshes them.
   */
  private fun initView() {
    val date = Date()
    if (context is Activity &&
      ImmersionBar.hasNavigationBar(context as Activity)
    ) { //底部栏布局
      // Bottom padding keeps the action bar above the navigation bar, and is applied only when the
      // context is an Activity that has one.
      mBinding.llSettingAction.setPadding(
        0,
        0,
        0,
        ImmersionBar.getNavigationBarHeight(context as Activity)
      )
    }
    mBinding.tvTime.text = TimeUtils.getTime("HH:mm", date)
    mBinding.tvDate.text =
      "${TimeUtils.getCurrentMonth() + 1}月${TimeUtils.getCurrentDate()}日 ${TimeUtils.getWeekString()}"
  }

  /**
   * The setting, danmaku and image listeners are wrapped with throttle; the avatar and collection
   * listeners are not.
   */
  private fun initEvent() {
    mBinding.tvSettingAction.setOnClickListener(View.OnClickListener {
      mWallpaperDetailInfo?.let { mWallpaperItemActions?.settingWallpaperAction(it) }
    }.throttle())
    mBinding.tvSettingDanmanku.setOnClickListener(View.OnClickListener {
      mWallpaperDetailInfo?.let {
        mWallpaperItemActions?.sendDanmuku(
          it
        )
      }
    }.throttle())
    mBinding.ivUserAvatar.setOnClickListener {
      mWallpaperDetailInfo?.let {
        mWallpaperItemActions?.userAction(it)
      }
    }
    mBinding.tvCollection.setOnClickListener {
      mWallpaperDetailInfo?.let {
        mWallpaperItemActions?.collectionAction(
          position,
          it
        )
      }
    }
    mBinding.ivImage.setOnClickListener(View.OnClickListener { showAction() }.throttle())
    mBinding.ivImageSmall.setOnClickListener(View.OnClickListener { showAction() }.throttle())
  }

  fun setWallpaperItemActions(iWallpaperItemActions: IWallpaperItemActions) {
    mWallpaperItemActions = iWallpaperItemActions
  }

  fun showData(wallpaperDetailInfo: WallpaperDetailInfo, position: Int, payloads: Boolean = false) {
    this.position = position
    //当前数据
    if (wallpaperDetailInfo.wallpaper?.id != mWallpaperDetailInfo?.wallpaper?.id || payloads) {
      showImage(wallpaperDetailInfo)
    }
    // With a null userInfo the avatar from the previous binding is left in place.
    wallpaperDetailInfo.userInfo?.let { showUser(it) }
    this.mWallpaperDetailInfo = wallpaperDetailInfo
    // 视图
    showWallpaper(wallpaperDetailInfo)
    // 设置收藏状态
    showCollection(wallpaperDetailInfo)
  }

  private fun showUser(userInfo: UserInfo?) {
    // When the avatar is empty, nothing is loaded and the previous image stays.
    if (userInfo != null && !userInfo.avatar.isNullOrEmpty()) {
      Glide.with(context)
        .load(userInfo.userAvatar)
        .placeholder(R.color.white)
        .error(R.mipmap.ic_avatar_default)
        .into(mBinding.ivUserAvatar)
    }
  }

  //显示图片
  private fun showImage(wallpaperDetailInfo: WallpaperDetailInfo) {
    Glide.with(context).load(wallpaperDetailInfo.wallpaper?.thumbnailUrl)
      .transform(GlideRoundTransform(SizeUtils.dp2px(1f)))
      .placeholder(R.color.black)
      .error(R.color.black)
      .into(mBinding.ivImageSmall)
    // Stored dimensions are used directly; otherwise the full bitmap is fetched first only to
    // learn its size.
    var imageWidth = wallpaperDetailInfo.wallpaper?.width ?: 0
    var imageHeight = wallpaperDetailInfo.wallpaper?.height ?: 0
    if (imageWidth != 0 && imageHeight != 0) {
      updateImageLayoutParams(wallpaperDetailInfo.wallpaper?.imageUrl, imageWidth, imageHeight)
    } else {
      Glide.with(context)
        .asBitmap().load(wallpaperDetailInfo.wallpaper?.imageUrl)
        .into(object : CustomTarget<Bitmap?>() {
          override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap?>?
          ) {
            // This arrives after showData has already set the fallback resolution text, so it
            // overwrites it with the real bitmap size.
            mBinding.tvImageWh.text = "分辨率：" + resource.width + "  * " + resource.height
            updateImageLayoutParams(wallpaperDetailInfo.wallpaper?.imageUrl, resource.width, resource.height)
          }

          // The bitmap is not kept, so there is nothing to release here.
          override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
  }

  /**
   * Example: device height 2400 and a 3000x2000 image give a width of 2400/2000*3000 = 3600 and a
   * height of 2400; on a 1080-wide screen the centre offset is 3600/2 - 1080/2 = 1260. Callers
   * pass only non-zero dimensions, since imageHeight is a divisor.
   */
  private fun updateImageLayoutParams(
    imageUrl: String?,
    imageWidth: Int,
    imageHeight: Int
  ) {
    LogUtils.e(
      ScreenUtils.getDeviceRealHeight(context).toString() + "+===" + (ScreenUtils.getDeviceRealHeight(
        context
      ) / imageHeight.toFloat() *
        imageWidth).toInt() + "===" + imageUrl
    )
    // A square image takes the else branch.
    if (imageWidth > imageHeight) {
      val deviceRealHeight: Int = ScreenUtils.getDeviceRealHeight(context)
      val layoutParams = mBinding.ivImage.layoutParams
      layoutParams.width = (deviceRealHeight / imageHeight.toFloat() * imageWidth).toInt()
      layoutParams.height = deviceRealHeight
      mBinding.ivImage.layoutParams = layoutParams

      // setResource below is empty, so super.onResourceReady does not set the image; the drawable
      // is set explicitly on the next lines.
      Glide.with(context).load(imageUrl).into(object : ImageViewTarget<Drawable?>(mBinding.ivImage) {
        override fun onResourceReady(
          resource: Drawable,
          transition: Transition<in Drawable?>?
        ) {
          super.onResourceReady(resource, transition)
          mBinding.ivImage.setImageDrawable(resource)
          val centre = (deviceRealHeight / imageHeight.toFloat() *imageWidth) / 2f - ScreenUtils.getScreenWidth(
            context
          )  / 2f
          // Posted so the scroll runs after the layout pass has applied the new width; scrolling
          // earlier would be clamped to the old width.
          mBinding.svScrollview.post {
            mBinding.svScrollview.scrollTo(
              centre.toInt(),
              0
            )
          }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
          super.onLoadFailed(errorDrawable)
        }

        override fun setResource(resource: Drawable?) {
          // 这里可以忽略，因为上面已经设置了
        }
      })
    } else {
      // Portrait and square images get screen width and full parent height, cropped to fill.
      val layoutParams = mBinding.ivImage.layoutParams
      layoutParams.width = ScreenUtils.getScreenWidth(context)
      layoutParams.height = LayoutParams.MATCH_PARENT
      mBinding.ivImage.layoutParams = layoutParams

      Glide.with(context).load(imageUrl)
        .centerCrop()
        .transform(GlideRoundTransform(SizeUtils.dp2px(1f)))
        .into(mBinding.ivImage)
    }
  }


  /**
   * A null collection, or one not marked collected, shows the unchecked icon.
   */
  private fun showCollection(wallpaperDetailInfo: WallpaperDetailInfo) {
    //收藏
    val drawable: Drawable?
    if (wallpaperDetailInfo.collection?.isCollection == true) {
      drawable = ResourcesUtils.getDrawable(
        context, R.mipmap.icon_collection_checked
      )
    } else {
      drawable = ResourcesUtils.getDrawable(
        context,
        R.mipmap.icon_collection_uncheck
      )
    }
    mBinding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
  }

  //显示图片数据
  private fun showWallpaper(wallpaperDetailInfo: WallpaperDetailInfo) {
    if (wallpaperDetailInfo.wallpaper?.copyrightType != -1) {
      mBinding.ivUserAvatar.visibility = View.VISIBLE
      mBinding.tvCollection.visibility = View.VISIBLE
      mBinding.tvSettingDanmanku.visibility = View.VISIBLE//弹幕
    } else {
      mBinding.ivUserAvatar.visibility = View.INVISIBLE
      mBinding.tvCollection.visibility = View.INVISIBLE
      mBinding.tvSettingDanmanku.visibility = View.GONE
    }
    mBinding.tvCollection.text = (wallpaperDetailInfo.wallpaper?.collectionNum ?: 0).toString()
    // Missing or non-positive dimensions fall back to 1080 by 1920.
    val width: Int?
    if ((wallpaperDetailInfo.wallpaper?.width ?: 0) > 0) {
      width = wallpaperDetailInfo.wallpaper!!.width
    } else {
      width = 1080
    }
    val height: Int
    if ((wallpaperDetailInfo.wallpaper?.height ?: 0) > 0) {
      height = wallpaperDetailInfo.wallpaper?.height ?: 1920
    } else {
      height = 1920
    }
    val size: Number?
    if ((wallpaperDetailInfo.wallpaper?.size ?: 0L) > 0) {
      size = wallpaperDetailInfo.wallpaper!!.size
    } else {
      // Without a size, the value is derived from height. With the default height this is 1920 *
      // 1024 = 1966080, which is passed to FileUtils.formatSize.
      size = height * 1024
    }
    mBinding.tvImageWh.text = "分辨率：" + width + "  * " + height
    mBinding.tvImageSize.text =
      "大小：" + size?.let { FileUtils.formatSize(it.toLong()) } + " "
    val number = wallpaperDetailInfo.wallpaper?.wallpaperUserNum ?: 0
    val numberText: Any?
    if (number > 1000) {
      numberText = DecimalFormat("0.0").format(number / 1000f) + "K"
    } else {
      numberText = number
    }
    // A count of zero or below hides the label.
    mBinding.tvImageNum.visibility = if (number > 0) View.VISIBLE else View.GONE
    mBinding.tvImageNum.text = "${numberText}人正在使用"
    mBinding.tvImageCopyright.text =
      when (wallpaperDetailInfo.wallpaper?.copyrightType ?: 0) {
        -1 -> "版权：来源网络"
        0 -> "版权：版权未知"
        1 -> "版权：转载资源"
        else -> "版权：原创作品"
      }
    // Falls back from introduction to name, then to a placeholder.
    mBinding.tvImageIntroduction.text =
      "简介：${(wallpaperDetailInfo.wallpaper?.introduction ?: wallpaperDetailInfo.wallpaper?.name ?: "暂无简介")} "
  }

  private fun showAction() {
    // The listener receives true when the panel is currently visible, meaning it is about to hide.
    mWallpaperItemActions?.showViewClick(if (mBinding.clAction.visibility == View.VISIBLE) true else false)
    // The panel appears at once before sliding in, but is hidden only in the exit animation's end
    // callback, so the clock returns after the slide.
    if (mBinding.clAction.visibility == View.VISIBLE) {
      exitAnimation()
    } else {
      mBinding.clAction.visibility = View.VISIBLE
      mBinding.llTime.visibility = View.GONE
      enterAnimation()
    }
  }

  private fun enterAnimation() {
    if (mEnterAnim == null) {
      // Slides up from one own height below into place over 200 ms.
      mEnterAnim = TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f
      )
      mEnterAnim!!.duration = 200
    }
    mBinding.clAction.startAnimation(mEnterAnim)
  }

  private fun exitAnimation() {
    if (mExitAnim == null) {
      mExitAnim = TranslateAnimation(
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
        TranslateAnimation.RELATIVE_TO_SELF, 1.0f
      )
      mExitAnim!!.duration  = 200
      // The listener is attached only when the animation is first created, so it is never added
      // twice.
      mExitAnim!!.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
          mBinding.clAction.visibility = View.GONE
          mBinding.llTime.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
      })
    }
    mBinding.clAction.startAnimation(mExitAnim)
  }

  /**
   * Returns at once for a null bean. On success the collection is stored on the current info and
   * the icon is refreshed; failures change nothing.
   */
  private fun getCollection(bean: Wallpaper?) {
    CollectionManager.getCollection(bean ?: return) { isSuccess, collection ->
      if (isSuccess) {
        mWallpaperDetailInfo?.collection = collection
        mWallpaperDetailInfo?.let { showCollection(it) }
      }
    }
  }

  /**
   * Fetches at most one UserInfo by id from the cloud only, skipping the local cache. cloudDBZone
   * must already be open, or the !! throws.
   */
  fun getUserInfo(userId: String?) {
    if (userId.isNullOrEmpty()) return
    val cloudDBZoneQuery = CloudDBZoneQuery.where(
      UserInfo::class.java
    ).equalTo("id", userId)
    cloudDBZoneQuery.limit(1)
    val task = AGConnectCloudDBWrapper.cloudDBZone!!.executeQuery(
      cloudDBZoneQuery,
      CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
    )
    task
      .addOnSuccessListener(object : OnSuccessListener<CloudDBZoneSnapshot<UserInfo>> {
        override fun onSuccess(snapshot: CloudDBZoneSnapshot<UserInfo>?) {
          val userInfoCursor: CloudDBZoneObjectList<UserInfo> = snapshot!!.getSnapshotObjects()
          val userInfos: MutableList<UserInfo> = ArrayList<UserInfo>()
          try {
            while (userInfoCursor.hasNext()) {
              val info = userInfoCursor.next()
              userInfos.add(info)
            }
          } catch (e: AGConnectCloudDBException) {
            LogUtils.e("processQueryResult: " + e.message)
          } finally {
            // Released in finally, so it happens even when iteration throws; rows read before the
            // exception are still applied.
            snapshot.release()
            if (userInfos.isNotEmpty()) {
              // Only the first row is used; with an empty result the avatar is left unchanged.
              mWallpaperDetailInfo?.userInfo = userInfos[0]

              showUser(mWallpaperDetailInfo?.userInfo)
            }
          }
        }
      }).addOnFailureListener(object : OnFailureListener {
        override fun onFailure(e: Exception) {
          // Failures are only logged, and the current avatar stays.
          LogUtils.e("addOnFailureListener: " + e.message)
        }
      })
  }
}
