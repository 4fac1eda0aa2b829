/*
 * Configures automatic wallpaper changes: one switch turns the feature on or off, and a second
 * switch chooses between the daily recommended wallpaper and rotating a user-picked list at a
 * chosen interval. Pressing save in the title bar closes the feature, or works out a W-coin cost,
 * charges it through the view model and passes the result to AutoWallpaperManager before
 * finishing. The picked list is loaded from WallpaperMMKVUtils in initData and replaced by an
 * event, and the chosen interval lives in the adapter's selectTime. The stored type drives the two
 * UI helpers at start, and the switch listeners drive them afterwards.
 */
package com.solvanix.wallpaper.mvvm.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.mvvm.utils.Event
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.ResourcesUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivityLiveWallpaperSettingBinding
import com.solvanix.wallpaper.helper.AutoWallpaperManager
import com.solvanix.wallpaper.manager.RewardedManager
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.entity.Apply
import com.solvanix.wallpaper.mvvm.entity.LiveWallpaperTime
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.model.mine.WallpaperSettingActivityViewModel
import com.solvanix.wallpaper.mvvm.ui.adapter.AutoWallpaperSettingAdapter
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.solvanix.wallpaper.utils.WallpaperUtils

class WallpaperSettingActivity :
    WBaseActivity<WallpaperSettingActivityViewModel, ActivityLiveWallpaperSettingBinding>() {

    /**
     * Int type codes as returned by WallpaperMMKVUtils.getAutoWallpaperType and taken by the UI
     * helpers; the save path uses the Apply enum instead.
     */
    companion object {
        const val CLOSE_AUTO_WALLPAPER = 0
        const val DAY_WALLPAPER = 1
        const val AUTO_WALLPAPER = 2
    }


    private val wallpaperAdapter by lazy {
        AutoWallpaperSettingAdapter()
    }

    /**
     * Wallpapers to rotate; its size sets the auto-wallpaper cost at 5 W coins each, and it is
     * read when saving.
     */
    private var selectList: List<Wallpaper> = arrayListOf()
    override fun initTitleView(iTitleView: ITitleView) {
        super.initTitleView(iTitleView)
        iTitleView.centerTitle = "设置壁纸"
        iTitleView.rightText = "保存"
        iTitleView.rightView.visibility = View.VISIBLE
        // Save order: switch off means close and finish with no charge; otherwise the mode is
        // taken from the daily switch, the cost is checked, then the charge is made before
        // anything is applied.
        iTitleView.onRightClickListener = View.OnClickListener {
            if (!mBinding.sbSwitchAuto.isChecked) {
                AutoWallpaperManager.closeWallpaper(this)
                ToastUtils.showLongToast(this, "自动壁纸关闭成功😭")
                finish()
                return@OnClickListener
            }
            val mApply =
                if (mBinding.sbSwitchDay.isChecked) {
                    Apply.DAY_WALLPAPER
                } else {
                    // Auto mode with no interval chosen returns silently, with no toast and no
                    // loading shown.
                    if (wallpaperAdapter.selectTime == null) {
                        return@OnClickListener
                    }
                    Apply.AUTO_WALLPAPER
                }
            //是否显示广告UI
            if (WallpaperUtils.isShowAdUI()) {
                //判断金额是否够
                val userInfo = WallpaperMMKVUtils.getUserInfo()
                // Same formula as updateUserBalance; e.g. 8 picked wallpapers cost 8 * 5 = 40, the
                // same as daily. A missing user info or balance counts as 0. The check runs only
                // when the ad UI is shown, but the charge below runs either way.
                val total = if (mApply == Apply.AUTO_WALLPAPER) selectList.size * 5 else 40
                if ((userInfo?.balance ?: 0) < total) {
                    // Saving stops here; after earning coins through the dialog the user has to
                    // press save again.
                    showBalanceDialog(this, userInfo?.balance, mApply)
                    return@OnClickListener
                }
            }
            // Every path after this must dismiss the loading: the balance failure, the Glide
            // failure, no daily wallpaper, setDayWallpaper and setAutoWallpaper all do.
            showLoading("正在保存...")
            //是否是自动壁纸
            if (mApply == Apply.AUTO_WALLPAPER) {
                //更新用户金额
                updateUserBalance(mApply) { ret ->
                    if (ret) {
                        //设置自动壁纸
                        setAutoWallpaper()
                    }
                }
            } else {
                //获取每日壁纸的bitmap
                mViewModel.getTodayRecommendWallpaperList { wallpaper ->
                    if (wallpaper == null) {
                        dismissLoading()
                        ToastUtils.showLongToast(this, "Sorry，获取壁纸失败了😭")
                        return@getTodayRecommendWallpaperList
                    }
                    // The image is loaded before any charge, so a failed load leaves the balance
                    // untouched; the bitmap only confirms that the URL loads.
                    getWallpaperBitmap(this, wallpaper.imageUrl) {
                        //更新用户金额
                        updateUserBalance(mApply) { ret ->
                            if (ret) {
                                setDayWallpaper(wallpaper)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.apply {
            rvList.adapter = wallpaperAdapter
            // The tapped interval becomes selectTime, which is read when saving and again inside
            // setAutoWallpaper.
            wallpaperAdapter.setOnItemClickListener { adapter, view, position ->
                wallpaperAdapter.data[position].also {
                    wallpaperAdapter.selectTime = it
                }
            }
            viewSettingLiveWallpaperImage.setOnClickListener {
                startActivity(Intent(this@WallpaperSettingActivity, SelectAutoWallpaperActivity::class.java))
            }
            //每日壁纸
           sbSwitchDay.setOnCheckedChangeListener { view, isChecked ->
               Log.e("dev========", "====setOnCheckedChangeListener======${view.isEnabled}")
               // Passing false keeps updateWallpaperTypeUI from setting the switch that just
               // fired, so only visibility changes.
               updateWallpaperTypeUI(if (isChecked) DAY_WALLPAPER else AUTO_WALLPAPER, false)
           }
            //自动壁纸
            sbSwitchAuto.setOnCheckedChangeListener { view, isChecked ->
                Log.e("dev========", "====sbSwitchAuto======${view.isEnabled}")
                updateWallpaperAutoStatus(
                   when {
                       isChecked -> {
                           // Turning the feature on restores the last stored mode, and a stored
                           // CLOSE falls back to AUTO; e.g. a stored 1 reopens in daily mode.
                           var type = WallpaperMMKVUtils.getAutoWallpaperType()
                           if (type == CLOSE_AUTO_WALLPAPER) {
                               type = AUTO_WALLPAPER
                           }
                           type
                       }
                       else -> {
                           CLOSE_AUTO_WALLPAPER
                       }
                   },
                   false
               )
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A mutable copy, so later replacement by receiveEvent does not depend on the stored list.
        selectList = WallpaperMMKVUtils.getAutoWallpaperList().toMutableList()
        mBinding.viewSettingLiveWallpaperImage.textValue = "${selectList.size}张"
        val type = WallpaperMMKVUtils.getAutoWallpaperType()
        Log.e("dev=======", "===========initData====$type===========")
        // The default isShowChecked of true sets both switches to match the stored type.
        updateWallpaperAutoStatus(type)
        // Fills the interval list and then restores the saved interval as the selection.
        setData()
    }

    override fun <T> receiveEvent(event: Event<T>) {
        //选择自动壁纸后的回传
        if (event.code == 20000 && event.data != null) {
            // Only the count label is refreshed here; the cost is worked out from this list when
            // saving.
            selectList = event.data as MutableList<Wallpaper>
            mBinding.viewSettingLiveWallpaperImage.textValue = "${selectList.size}张"
        }
    }

    /**
     * Calls ret only when the bitmap is ready. On failure it dismisses the loading and shows a
     * toast instead, so the caller's charge never runs. onLoadCleared is empty because the bitmap
     * is not kept.
     */
    private fun getWallpaperBitmap(context: Context, url: String, ret: (Bitmap) -> Unit) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    ret.invoke(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    dismissLoading()
                    ToastUtils.showLongToast(context, "保存失败,请重新保存😭")
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    private fun updateUserBalance(mApply: Apply, ret: (Boolean) -> Unit) {
        // If the view model reports failure, a toast is shown and the loading is dismissed here.
        // On success the loading stays up, and setDayWallpaper or setAutoWallpaper dismisses it.
        val total = if (mApply == Apply.AUTO_WALLPAPER) selectList.size * 5 else 40
        mViewModel.updateUserBalance(total) {
            if (it) {
                ret.invoke(true)
            } else {
                ret.invoke(false)
                ToastUtils.showLongToast(this, "保存失败,请重新保存😭")
                dismissLoading()
            }
        }
    }

    /**
     * Dismisses the loading, hands the wallpaper to AutoWallpaperManager with the flag true, and
     * closes the screen.
     */
    private fun setDayWallpaper(wallpaper: Wallpaper) {
        dismissLoading()
        Log.e("dev====", "======setDayWallpaper===${android.os.Process.myPid()}")
        AutoWallpaperManager.setDayAutoWallpaper(
            wallpaper,
            this, true
        )
        finish()
    }

    private fun setAutoWallpaper() {
        //延迟后再设置自动壁纸
        mBinding.rvList.postDelayed({
            dismissLoading()
            wallpaperAdapter.selectTime?.also {
                WallpaperMMKVUtils.setWallpaperTime(it)
                AutoWallpaperManager.setAutoWallpaper(this, it, selectList)
            }
            finish()
        }, 400)
    }

    private fun showBalanceDialog(mBaseActivity: Activity, balance: Int?, mApply: Apply) {
        // Only DAY_WALLPAPER and AUTO_WALLPAPER reach this from the screen. The auto message gives
        // the per-item and total cost, e.g. 3 items give 15, and adds the balance string with null
        // shown as 0.
        val message = when (mApply) {
            Apply.HOMESCREEN -> "设置桌面壁纸需要15个W币"
            Apply.LOCKSCREEN -> "设置锁屏壁纸需要10个W币"
            Apply.SHARE -> "分享壁纸需要10个W币"
            Apply.DAY_WALLPAPER -> "每日壁纸需要40个W币"
            Apply.AUTO_WALLPAPER -> "设置自动壁纸每张需要5个W币，${selectList.size}张一共需要${selectList.size * 5}个W币，" + ResourcesUtils.getString(
                mBaseActivity,
                R.string.dialog_balance_message,
                balance ?: 0
            )
            else -> "设置桌面和锁屏壁纸需要20个W币"
        }
        MessageDialog.show(
            mBaseActivity as AppCompatActivity, ResourcesUtils.getString(mBaseActivity, R.string.dialog_title),
            message, ResourcesUtils.getString(mBaseActivity, R.string.dialog_ok),
            ResourcesUtils.getString(mBaseActivity, R.string.dialog_cancel)
        )
            .setButtonOrientation(LinearLayout.HORIZONTAL)
            .setCancelable(false)
            .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                // Dismisses first, then starts a rewarded ad and shows a toast only if earning
                // fails. It records a statistics event tagged with the Apply ordinal, e.g. 4 for
                // AUTO if that is its declaration position.
                override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                    baseDialog!!.doDismiss()
                    RewardedManager.loadRewardAd(this@WallpaperSettingActivity) {
                        if (!it) {
                            ToastUtils.showLongToast(
                                BaseApplication.baseApplication,
                                "赚取W币失败了😭"
                            )
                        }
                    }
                    StatisticsManager.onEvent(
                        BaseApplication.baseApplication,
                        "setting_wallpaper_ad",
                        hashMapOf("applyType" to "${mApply.ordinal}")
                    )
                    return true
                }
            }).setOnCancelButtonClickListener(OnDialogButtonClickListener { baseDialog, v ->
            baseDialog.doDismiss()
            true
        })
    }

    //更新所有的状态
    private fun updateWallpaperAutoStatus(type: Int, isShowChecked: Boolean = true) {
        // CLOSE hides all three sections. Any other code shows the daily row and message and lets
        // updateWallpaperTypeUI decide whether the interval list shows. isShowChecked false leaves
        // the switch state alone.
        when (type) {
            //关闭自动壁纸
            CLOSE_AUTO_WALLPAPER -> {
                mBinding.llSettingDay.visibility = View.GONE
                mBinding.tvSettingDayMessage.visibility = View.GONE
                mBinding.llSettingAutoWallpaper.visibility = View.GONE
                if (isShowChecked) {
                    mBinding.sbSwitchAuto.isChecked = false
                }
            }
            //自动壁纸
            else -> {
                mBinding.llSettingDay.visibility = View.VISIBLE
                mBinding.tvSettingDayMessage.visibility = View.VISIBLE
                if (isShowChecked) {
                    mBinding.sbSwitchAuto.isChecked = true
                }
                updateWallpaperTypeUI(type)
            }
        }
    }

    //更新两者同时存在状态
    private fun updateWallpaperTypeUI(type: Int, isShowChecked: Boolean = true) {
        //自动壁纸
        if (type == AUTO_WALLPAPER) {
            mBinding.llSettingDay.visibility = View.VISIBLE
            mBinding.llSettingAutoWallpaper.visibility = View.VISIBLE
            if (isShowChecked) {
                mBinding.sbSwitchDay.isChecked = false
            }
        } else {
            //每日壁纸
            mBinding.llSettingDay.visibility = View.VISIBLE
            mBinding.llSettingAutoWallpaper.visibility = View.GONE
            if (isShowChecked) {
                mBinding.sbSwitchDay.isChecked = true
            }
        }
    }

    private fun setData() {
        // Ten fixed intervals in milliseconds, from 1 minute (60000) to 24 hours (86400000), in
        // ascending order.
        val list = arrayListOf<LiveWallpaperTime>()
        list.add(LiveWallpaperTime().apply {
            time = 1 * 60 * 1000L
            name = "1分钟"
        })
        list.add(LiveWallpaperTime().apply {
            time = 5 * 60 * 1000L
            name = "5分钟"
        })
        list.add(LiveWallpaperTime().apply {
            time = 10 * 60 * 1000L
            name = "10分钟"
        })
        list.add(LiveWallpaperTime().apply {
            time = 15 * 60 * 1000L
            name = "15分钟"
        })
        list.add(LiveWallpaperTime().apply {
            time = 30 * 60 * 1000L
            name = "30分钟"
        })
        list.add(LiveWallpaperTime().apply {
            time = 60 * 60 * 1000L
            name = "1小时"
        })
        list.add(LiveWallpaperTime().apply {
            time = 3 * 60 * 60 * 1000L
            name = "3小时"
        })
        list.add(LiveWallpaperTime().apply {
            time = 6 * 60 * 60 * 1000L
            name = "6小时"
        })
        list.add(LiveWallpaperTime().apply {
            time = 12 * 60 * 60 * 1000L
            name = "12小时"
        })
        list.add(LiveWallpaperTime().apply {
            time = 24 * 60 * 60 * 1000L
            name = "24小时"
        })
        wallpaperAdapter.setNewInstance(list)
        // Marks the stored interval as selected, so saving without tapping reuses it.
        wallpaperAdapter.selectTime = WallpaperMMKVUtils.getAutoWallpaperTime()
    }

    /**
     * The layout behind ActivityLiveWallpaperSettingBinding used through mBinding.
     */
    override fun getContentLayout(): Int {
        return R.layout.activity_live_wallpaper_setting
    }
}
