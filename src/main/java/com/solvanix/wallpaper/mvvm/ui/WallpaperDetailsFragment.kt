/*
 * Shows one wallpaper full screen with its metadata, the uploader's avatar and a collection
 * toggle, and lets the user apply, share or download it. The wallpaper arrives as a JSON string in
 * the arguments built by getInstance. initView parses it into the view model's mWallpaper, and
 * initData then asks the view model for fresh wallpaper, user and collection data, whose LiveData
 * observers redraw the views. When WallpaperUtils.isShowAdUI() is true, each paid action first
 * checks the stored user's W-coin balance; if it is too low, a dialog offers a rewarded ad instead
 * of running the action. Tapping either image toggles an action panel with slide animations,
 * swapping it with the clock overlay.
 */
package com.solvanix.wallpaper.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.interfaces.OnMenuItemClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.BottomMenu
import com.kongzue.dialog.v3.MessageDialog
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.mvvm.utils.Event
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.FileUtils
import com.solvanix.utils.ResourcesUtils
import com.solvanix.utils.SizeUtils
import com.solvanix.utils.TimeUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.LoginActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentWallpaperDetailsBinding
import com.solvanix.wallpaper.manager.RewardedManager
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.entity.Apply
import com.solvanix.wallpaper.mvvm.entity.hwdb.Collection
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.model.WallpaperDetailsViewModel
import com.solvanix.wallpaper.mvvm.ui.mine.MineWallpaperHomeActivity
import com.solvanix.wallpaper.mvvm.ui.mine.WallpaperSettingActivity
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.solvanix.wallpaper.utils.WallpaperUtils
import com.solvanix.wallpaper.utils.image.GlideRoundTransform
import com.solvanix.wallpaper.utils.throttle
import java.text.DecimalFormat
import java.util.Date

class WallpaperDetailsFragment :
    WBaseFragment<WallpaperDetailsViewModel, FragmentWallpaperDetailsBinding>() {

    /**
     * Both animations are built on first use by enterAnimation and exitAnimation and reused on
     * later toggles, so the exit listener is attached only once.
     */
    private var mEnterAnim: Animation? = null
    private var mExitAnim: Animation? = null
    /**
     * Uploader profile, filled by the userInfo observer. While it is null, avatar taps do nothing
     * and the wallpaperData observer requests it again.
     */
    private var userInfo: UserInfo? = null

    override fun initTitle(savedInstanceState: Bundle?) {
        // The layout draws behind transparent status and navigation bars, which is why initView
        // pads the title row and lifts the settings button by the bar heights.
        ImmersionBar.with(this)
            .fullScreen(true)
            .navigationBarColor(R.color.transparent)
            .statusBarColor(R.color.transparent)
            .init()
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_wallpaper_details
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // getInstance stores the JSON with putSerializable; a String is Serializable, so getString
        // reads the same object back. With no argument or an empty string, mWallpaper keeps
        // whatever the view model already holds.
        val jsonString = arguments?.getString("wallpaper")
        if (!jsonString.isNullOrEmpty()) {
            mViewModel.mWallpaper = JSON.parseObject(jsonString, Wallpaper::class.java)
        }
        if (mViewModel.mWallpaper?.copyrightType == -1) {
            mBinding.ivUserAvatar.visibility = View.INVISIBLE
            mBinding.tvCollection.visibility = View.INVISIBLE
        }
        val date = Date()
        mBinding.tvTime.text = TimeUtils.getTime("HH:mm", date)
        // The date line is assembled from TimeUtils month plus one, day and weekday. This clock
        // overlay is what llTime shows while the action panel is hidden.
        mBinding.tvDate.text = "${TimeUtils.getCurrentMonth() + 1}月${TimeUtils.getCurrentDate()}日 ${TimeUtils.getWeekString()}"


        mBinding.vTitle.leftView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                activityFinish()
            }
        })

        // Pushes the title row below the status bar, because the fullscreen setup in initTitle
        // lets content sit underneath it.
        mBinding.llTitle.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        // Only when a navigation bar is present are the margins replaced: 80dp at each side, and a
        // bottom margin of the bar height plus 18dp. Otherwise the layout's own margins stay.
        if (ImmersionBar.hasNavigationBar(requireActivity())) {
            val layoutParams = (mBinding.tvSettingAction.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.setMargins(
                SizeUtils.dp2px(80f),
                0,
                SizeUtils.dp2px(80f),
                ImmersionBar.getNavigationBarHeight(requireActivity()) + SizeUtils.dp2px(18f)
            )
        }

        mBinding.tvCollection.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Without a login the user is sent to LoginActivity and no collection request is
                // made.
                if (!WallpaperMMKVUtils.isLogin()) {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                    return
                }
                mViewModel.updateUserCollection()
            }
        })

        mBinding.ivUserAvatar.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                userInfo?.apply {
                    MineWallpaperHomeActivity.startWallpaperHomeActivity(requireContext(), this)
                }
            }
        })

        mBinding.tvSettingAction.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Every menu entry, including the settings screen, needs a login, which is checked
                // before the menu opens.
                if (!WallpaperMMKVUtils.isLogin()) {
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                    return
                }
                // Labels are passed as desktop, lock screen, both, share, download, settings, and
                // the index switch below relies on that order. Adding or reordering labels means
                // updating both.
                BottomMenu.show(mBaseActivity as AppCompatActivity, arrayOf(getString(R.string.dialog_desktop_wallpaper), getString(R.string.dialog_lock_screen_wallpaper), getString(R.string.dialog_all_wallpaper), getString(R.string.dialog_share_title), getString(R.string.dialog_down_wallpaper), getString(R.string.dialog_wallpaper_setting)),
                    object : OnMenuItemClickListener{
                        override fun onClick(text: String?, index: Int){
                            when(index) {
                                0 -> { setDesktopWallpaper() }
                                1 -> { setLockScreenWallpaper() }
                                2 -> { setAllWallpaper() }
                                3 -> { shareWallpaper() }
                                4 -> { downloadWallpaper() }
                                5 -> { startActivity(Intent(requireContext(), WallpaperSettingActivity::class.java)) }
                            }
                        }
                    }).setTitle(getString(R.string.app_name))
            }
        }.throttle())

        mBinding.ivImage.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showAction()
            }
        }.throttle())

        mBinding.ivImageSmall.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showAction()
            }
        }.throttle())
    }

    /**
     * The toggle is keyed on clAction visibility. Showing sets visibility first and then slides
     * the panel in. Hiding leaves the panel VISIBLE until the exit animation ends, so a tap during
     * those 200ms runs exitAnimation again.
     */
    private fun showAction() {
        if (mBinding.clAction.visibility == View.VISIBLE) {
            exitAnimation()
        } else {
            mBinding.clAction.visibility = View.VISIBLE
            mBinding.llTitle.visibility = View.VISIBLE
            mBinding.llTime.visibility = View.GONE
            enterAnimation()
        }
    }


    /**
     * The five action methods share one pattern: the balance check runs only when the ad UI is
     * enabled, and a missing user counts as balance 0. Sharing needs 10, so a balance of 9 opens
     * the dialog and 10 goes on to the view model.
     */
    fun shareWallpaper() {
        if (WallpaperUtils.isShowAdUI()) {
            val userInfo = WallpaperMMKVUtils.getUserInfo()
            val balance = userInfo?.balance ?: 0
            if (balance < 10) {
                showBalanceDialog(requireActivity(), userInfo?.balance, Apply.SHARE)
                return
            }
        }
        mViewModel.shareWallpaper(requireActivity())
    }

    /**
     * Download needs 20 coins. For example, 19 opens the dialog.
     */
    fun downloadWallpaper() {
        if (WallpaperUtils.isShowAdUI()) {
            val userInfo = WallpaperMMKVUtils.getUserInfo()
            val balance = userInfo?.balance ?: 0
            if (balance < 20) {
                showBalanceDialog(requireActivity(), userInfo?.balance, Apply.DOWNLOAD)
                return
            }
        }
        mViewModel.downloadWallpaper(requireActivity())
    }

    /**
     * Home screen needs 15 coins. For example, 14 opens the dialog and 15 applies the wallpaper.
     */
    fun setDesktopWallpaper() {
        if (WallpaperUtils.isShowAdUI()) {
            val userInfo = WallpaperMMKVUtils.getUserInfo()
            val balance = userInfo?.balance ?: 0
            if (balance < 15) {
                showBalanceDialog(requireActivity(), userInfo?.balance, Apply.HOMESCREEN)
                return
            }
        }
        mViewModel.setAppWallpaper(requireContext(), Apply.HOMESCREEN)
    }

    /**
     * Lock screen needs 10 coins, the same as sharing.
     */
    fun setLockScreenWallpaper() {
        if (WallpaperUtils.isShowAdUI()) {
            val userInfo = WallpaperMMKVUtils.getUserInfo()
            val balance = userInfo?.balance ?: 0
            if (balance < 10) {
                showBalanceDialog(requireActivity(), userInfo?.balance, Apply.LOCKSCREEN)
                return
            }
        }
        mViewModel.setAppWallpaper(requireContext(), Apply.LOCKSCREEN)
    }

    /**
     * Both screens need 20 coins. These costs must match the titles written in showBalanceDialog.
     */
    fun setAllWallpaper() {
        if (WallpaperUtils.isShowAdUI()) {
            val userInfo = WallpaperMMKVUtils.getUserInfo()
            val balance = userInfo?.balance ?: 0
            if (balance < 20) {
                showBalanceDialog(requireActivity(), userInfo?.balance, Apply.HOMESCREEN_LOCKSCREEN)
                return
            }
        }
        mViewModel.setAppWallpaper(requireContext(), Apply.HOMESCREEN_LOCKSCREEN)
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (mViewModel.mWallpaper?.copyrightType != -1) {
            mViewModel.getWallpaper(mViewModel.mWallpaper?.id)
            mViewModel.getUserInfo(mViewModel.mWallpaper?.userId)
            mViewModel.getUserCollection(mViewModel.mWallpaper)
        }

        mViewModel.wallpaperData.observe(this, object : Observer<Wallpaper>{
            override fun onChanged(value: Wallpaper?) {
                // The user request uses the userId of the wallpaper held now, before the next line
                // replaces it with the fresh value.
                if (userInfo == null) {
                    mViewModel.getUserInfo(mViewModel.mWallpaper?.userId)
                }
                // Re-running showWallpaper also resets the resolution label to the metadata size.
                // If this arrives after the bitmap callback, it overwrites the pixel size read
                // there.
                mViewModel.mWallpaper = value
                showWallpaper()
            }
        })

        mViewModel.userInfo.observe(this, object : Observer<UserInfo>{
            override fun onChanged(value: UserInfo?) {
                this@WallpaperDetailsFragment.userInfo = value
                showUser()
            }
        })

        mViewModel.collectionData.observe(this, object : Observer<Collection>{
            override fun onChanged(value: Collection?) {
                value?.apply {
                    // A null isCollection counts as not collected. A null Collection leaves the
                    // icon unchanged.
                    val drawable = if (value.isCollection == true) {
                        ResourcesUtils.getDrawable(requireContext(), R.mipmap.icon_collection_checked)
                    } else {
                        ResourcesUtils.getDrawable(requireContext(), R.mipmap.icon_collection_uncheck)
                    }
                    mBinding.tvCollection.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                }
            }
        })

        // The thumbnail fills the small preview first, with black as placeholder and error fill,
        // while the full image loads separately.
        Glide.with(requireContext())
            .load(mViewModel.mWallpaper?.thumbnailUrl)
            .transform(GlideRoundTransform(SizeUtils.dp2px(1f)))
            .placeholder(R.color.black)
            .error(R.color.black)
            .into(mBinding.ivImageSmall)

        // The full image is first decoded as a Bitmap only to read its real pixel size for the
        // resolution label. It is then requested a second time through Glide into ivImage with the
        // rounded transform.
        Glide.with(requireContext())
            .asBitmap()
            .load(mViewModel.mWallpaper?.imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    mBinding.tvImageWh.text = "分辨率：${resource.width}  * ${resource.height}"
                    Glide.with(requireContext())
                        .load(mViewModel.mWallpaper?.imageUrl)
                        .transform(GlideRoundTransform(SizeUtils.dp2px(1f)))
                        .into(mBinding.ivImage)
                }

                // Nothing to release here, since the bitmap is not kept once its size has been
                // read.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })

        // Fills the metadata from the parsed arguments right away, before any observer or the
        // bitmap callback runs, so values appear even when the requests are skipped.
        showWallpaper()
    }

    private fun showUser() {
        // Does nothing until the userInfo observer has delivered a user. Load failures show the
        // default avatar.
        userInfo?.apply {
            Glide.with(requireContext())
                .load(this.userAvatar)
                .placeholder(R.color.white)
                .error(R.mipmap.ic_avatar_default)
                .into(mBinding.ivUserAvatar)
        }
    }

    private fun showWallpaper() {
        mBinding.tvCollection.text = "${mViewModel.mWallpaper?.collectionNum ?: 0}"
        // Missing or non-positive dimensions fall back to 1080 by 1920.
        val width = if (mViewModel.mWallpaper?.width ?: 0 > 0) mViewModel.mWallpaper?.width else 1080
        val height = if ((mViewModel.mWallpaper?.height ?: 0) > 0) mViewModel.mWallpaper?.height ?: 1920 else 1920
        // Without a positive size, height * 1024 is used as an estimate. For example, the fallback
        // height 1920 gives 1,966,080, which FileUtils.formatSize then formats.
        val size = if ((mViewModel.mWallpaper?.size ?: 0L) > 0L) mViewModel.mWallpaper?.size else (height * 1024)
        mBinding.tvImageWh.text = "分辨率：${width}  * ${height}"
        mBinding.tvImageSize.text =
            "大小：${if (size != null) FileUtils.formatSize(size.toLong()) else ""} "
        val num = mViewModel.mWallpaper?.wallpaperUserNum ?: 0
        // Counts above 1000 are shown in thousands with one decimal, so 1500 becomes 1.5K, while
        // exactly 1000 stays 1000. A count of 0 hides the label.
        val numText = if (num > 1000) {
            "${DecimalFormat("0.0").format(num / 1000.0f)}K"
        } else {
            num
        }
        mBinding.tvImageNum.visibility = if (num > 0) View.VISIBLE else View.GONE
        mBinding.tvImageNum.text = "${numText}人正在使用"
        mBinding.tvImageCopyright.text = "版权：${
            when (mViewModel.mWallpaper?.copyrightType ?: 0) {
                -1 -> {
                    "来源网络"
                }

                0 -> {
                    "版权未知"
                }

                1 -> {
                    "转载资源"
                }

                else -> {
                    "原创作品"
                }
            }
        }"
        // The introduction falls back to the wallpaper name, then to a fixed placeholder text.
        mBinding.tvImageIntroduction.text = "简介：${mViewModel.mWallpaper?.introduction ?: (mViewModel.mWallpaper?.name ?: "暂无简介")} "
    }


    /**
     * The parameter mBaseActivity shadows the fragment field of the same name, and the callers
     * pass requireActivity(). The title states the cost of each Apply. HOMESCREEN_LOCKSCREEN and
     * any other value fall into the else branch.
     */
    private fun showBalanceDialog(mBaseActivity: Activity, balance: Int?, mApply: Apply) {
        val title = when (mApply) {
            Apply.HOMESCREEN -> {
                "设置桌面壁纸需要15个W币"
            }

            Apply.LOCKSCREEN -> {
                "设置锁屏壁纸需要10个W币"
            }

            Apply.SHARE -> {
                "分享壁纸需要10个W币"
            }

            Apply.DOWNLOAD -> {
                "下载壁纸需要20个W币"
            }

            else -> {
                "设置桌面和锁屏壁纸需要20个W币"
            }
        }
        // The message shows the current balance, with null shown as 0.
        val msg = ResourcesUtils.getString(
            mBaseActivity,
            R.string.dialog_balance_message,
            balance ?: 0
        )
        // setCancelable(false) means only the two buttons close the dialog.
        MessageDialog.show(mBaseActivity as AppCompatActivity,
            title, msg, ResourcesUtils.getString(mBaseActivity, R.string.dialog_ok), ResourcesUtils.getString(mBaseActivity, R.string.dialog_cancel)
        ).setButtonOrientation(LinearLayout.HORIZONTAL).setCancelable(false)
            .setOnOkButtonClickListener(object : OnDialogButtonClickListener{
                override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                    // The dialog is dismissed before the ad loads. The callback reacts only to a
                    // failed reward, with a toast, and the blocked action is not retried here.
                    baseDialog?.doDismiss()
                    //展示激励视频广告
                    RewardedManager.loadRewardAd(requireActivity(),
                        callback = { isRewarded ->
                            if (!isRewarded) {
                                ToastUtils.showLongToast(BaseApplication.baseApplication, "赚取W币失败了\uD83D\uDE2D")
                            }
                        })
                    // Analytics record which action was blocked by its Apply ordinal, so
                    // reordering the Apply enum changes the logged values.
                    val collectMap: HashMap<String, String> = hashMapOf(
                        "applyType" to mApply.ordinal.toString(),
                    )
                    StatisticsManager.onEvent(BaseApplication.baseApplication, "setting_screen_ad", collectMap)
                    return true
                }
            }).setOnCancelButtonClickListener(object : OnDialogButtonClickListener{
                override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                    baseDialog?.doDismiss()
                    return true
                }
            })
    }


    private fun enterAnimation() {
        if (mEnterAnim == null) {
            // The panel starts one own-height below its place (Y delta 1 relative to self) and
            // slides up to 0 over 200ms.
            mEnterAnim = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                1f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f
            ).apply {
                duration = 200L
            }
        }
        mBinding.clAction.startAnimation(mEnterAnim)
    }

    private fun exitAnimation() {
        if (mExitAnim == null) {
            // This is the reverse slide. The listener hides the panel and title and brings back
            // the clock only when the animation ends, so the panel stays visible while it moves.
            mExitAnim = TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                1f
            ).apply {
                duration = 200L
            }
            mExitAnim?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    mBinding.clAction.visibility = View.GONE
                    mBinding.llTitle.visibility = View.GONE
                    mBinding.llTime.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        mBinding.clAction.startAnimation(mExitAnim)
    }

    override fun <T> receiveEvent(event: Event<T>) {
        super.receiveEvent(event)
        // Collection state changed elsewhere; reload it
        if (event.code == 10000) {
            mViewModel.getUserCollection(mViewModel.mWallpaper)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called when the fragment is destroyed, matching the RewardedManager.loadRewardAd call
        // made from the balance dialog.
        RewardedManager.destroy()
    }

    companion object {
        /**
         * The wallpaper is serialized with fastjson and parsed back in initView, so only fields
         * that survive that JSON round trip reach the view model.
         */
        fun getInstance(wallpaper: Wallpaper): WallpaperDetailsFragment {
            val bundle = Bundle()
            bundle.putSerializable("wallpaper", JSON.toJSONString(wallpaper))
            val wallpaperDetailsFragment = WallpaperDetailsFragment()
            wallpaperDetailsFragment.arguments = bundle
            return wallpaperDetailsFragment
        }
    }
}
