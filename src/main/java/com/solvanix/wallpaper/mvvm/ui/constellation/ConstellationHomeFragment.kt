/*
 * Shows the user's chosen constellation with its luck items in a two-column grid, and gates the
 * constellation detail screen behind login and a W coin charge. On init, the constellation saved
 * in MMKV is restored, shown and its details requested. Tapping the name card or the exchange icon
 * loads the constellation list, which opens a selection dialog. A pick is saved, shown and used to
 * fetch details, and the `luckEntity` observer fills the adapter. Opening the detail screen
 * deducts 20 coins once per constellation for this fragment instance, recorded in `rewardMap`,
 * unless the ad UI is off.
 */
package com.solvanix.wallpaper.mvvm.ui.constellation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.kongzue.dialog.v3.MessageDialog
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.mvvm.utils.Event
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.ResourcesUtils
import com.solvanix.utils.SizeUtils
import com.solvanix.view.GridSpaceItemDecoration
import com.solvanix.wallpaper.LoginActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentHomeConstellationBinding
import com.solvanix.wallpaper.helper.UserBalanceManager
import com.solvanix.wallpaper.manager.RewardedManager
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.entity.hwdb.Constellation
import com.solvanix.wallpaper.mvvm.model.constellation.ConstellationViewModel
import com.solvanix.wallpaper.mvvm.ui.adapter.ConstellationUlAdapter
import com.solvanix.wallpaper.utils.ConstantUtils
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.solvanix.wallpaper.utils.WallpaperUtils
import com.solvanix.wallpaper.utils.throttle
import com.solvanix.wallpaper.view.SelectConstellationDialog

class ConstellationHomeFragment :
    WBaseFragment<ConstellationViewModel, FragmentHomeConstellationBinding>() {
    companion object {
        /**
         * The getter builds a fresh fragment on every access, so callers never share an instance.
         */
        val instance: ConstellationHomeFragment
            get() = ConstellationHomeFragment()
    }

    /**
     * Stays null until restored from MMKV or picked in the dialog; while null, `tvToMore` opens
     * the picker instead of the detail screen.
     */
    var constellation: Constellation? = null
    private val mUlAdapter: ConstellationUlAdapter by lazy { ConstellationUlAdapter() }

    // Constellation ids already unlocked with W coins
    var rewardMap: MutableMap<String?, Boolean?> = mutableMapOf()
    override fun getContentLayout(): Int {
        return R.layout.fragment_home_constellation
    }

    override fun initTitle(savedInstanceState: Bundle?) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.keyViewTitle.setOnClickListener { toConstellationHome() }
        // The card and the exchange icon are both throttled to 1000 ms so rapid taps do not fire
        // repeated list loads and stacked dialogs.
        mBinding.clConstellation.setOnClickListener(
            View.OnClickListener {
                getConstellation()
            }.throttle(1000)
        )
        mBinding.ivExchange.setOnClickListener(
            View.OnClickListener {
                getConstellation()
            }.throttle(1000)
        )
        mBinding.rvUl.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.rvUl.addItemDecoration(
            GridSpaceItemDecoration(
                2, SizeUtils.dp2px(8f),
                SizeUtils.dp2px(8f)
            )
        )
        mBinding.rvUl.adapter = mUlAdapter
        mBinding.tvToMore.setOnClickListener(
            View.OnClickListener {
                if (constellation == null) {
                    getConstellation()
                } else {
                    toConstellationHome()
                }
            }.throttle()
        )
        // Placeholder label, replaced by `showSelectConstellation` once a constellation exists.
        mBinding.tvToMore.text = "请选择星座"
    }

    override fun initData(savedInstanceState: Bundle?) {
        constellation = WallpaperMMKVUtils.getConstellation()
        // Every list emission opens the picker; it is skipped when the fragment has no base
        // activity.
        mViewModel.constellation.observe(this) { list ->
            if (mBaseActivity != null) {
                SelectConstellationDialog.show(mBaseActivity!!, list) {
                    constellation = it
                    // The pick is persisted before details are requested, so the next launch
                    // restores it in `initData`.
                    WallpaperMMKVUtils.saveConstellation(it)
                    showSelectConstellation()
                    constellation?.astrokey?.let { astrokey ->
                        mViewModel.getConstellationDetails("0", astrokey)
                    }
                }
            }
        }
        mViewModel.luckEntity.observe(this) { response ->
            mUlAdapter.setNewInstance(response.ul?.toMutableList())
        }
        // Restores the saved selection on start and refreshes its luck list, matching what a
        // dialog pick does.
        showSelectConstellation()
        constellation?.astrokey?.let { mViewModel.getConstellationDetails("0", it) }
    }

    private fun getConstellation() {
        // Without login the user is sent to `LoginActivity` and no list is requested.
        if (WallpaperMMKVUtils.isLogin()) {
            mViewModel.loadConstellation()
        } else {
            startActivity(Intent(mBaseActivity, LoginActivity::class.java))
        }
    }

    private fun toConstellationHome() {
        if (WallpaperMMKVUtils.isLogin()) {
            // Only keys are compared, so any entry for the current id counts as already paid and
            // opens the screen without a charge.
            for ((key, value) in rewardMap) {
                if (constellation != null && key == constellation!!.id) {
                    ConstellationHomeActivity.startConstellationHomeActivity(requireContext(), constellation!!)
                    return
                }
            }
            constellation?.let {
                // With the ad UI off, the screen opens for free and nothing is recorded in
                // `rewardMap`.
                if (!WallpaperUtils.isShowAdUI()) {
                    ConstellationHomeActivity.startConstellationHomeActivity(requireContext(), it)
                    return
                }
                val userinfo = WallpaperMMKVUtils.getUserInfo()
                // A null user or balance counts as 0. A balance of exactly 20 passes: for example,
                // 25 becomes 5 after the deduction.
                if ((userinfo?.balance ?: 0) >= 20) {
                    showLoading("")
                    // The loading view is dismissed in either outcome. Only a successful deduction
                    // marks the id as paid and opens the screen; a failure leaves the user on this
                    // page.
                    UserBalanceManager.updateUserBalance(-20, " 获取星座更多内容") { _, success ->
                        dismissLoading()
                        if (success) {
                            rewardMap[it.id] = true
                            ConstellationHomeActivity.startConstellationHomeActivity(
                                requireContext(), it
                            )
                        }
                    }
                } else {
                    // Too low a balance offers the rewarded ad dialog instead of charging.
                    showBalanceDialog(requireActivity(), userinfo?.balance)
                }
            }
        } else {
            startActivity(Intent(mBaseActivity, LoginActivity::class.java))
        }
    }

    /**
     * Does nothing when no constellation is set, leaving the placeholder label and image as they
     * are.
     */
    fun showSelectConstellation() {
        if (constellation != null) {
            mBinding.tvConstellationName.text = constellation!!.astroname
            Glide.with(requireContext()).load(constellation!!.image)
                .placeholder(ConstantUtils.placeholderBg)
                .error(R.color.colorPrimaryDark)
                .into(mBinding.ivConstellationImage)

            mBinding.tvToMore.text = "详细内容"
        }
    }

    override fun <T : Any?> receiveEvent(event: Event<T>) {
        super.receiveEvent(event)
        when (event.code) {
            10003 -> {
            }
            10002 -> {
            }

            10001 -> {
            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside; only its buttons close it.
     */
    private fun showBalanceDialog(mBaseActivity: Activity, balance: Int?) {
        MessageDialog.show(
            (mBaseActivity as AppCompatActivity),
            "查看更多星座内容需要消耗20个W币",
            ResourcesUtils.getString(mBaseActivity, R.string.dialog_balance_message, balance ?: 0),
            ResourcesUtils.getString(mBaseActivity, R.string.dialog_ok),
            ResourcesUtils.getString(mBaseActivity, R.string.dialog_cancel)
        ).setButtonOrientation(LinearLayout.HORIZONTAL).setCancelable(false)
            .setOnOkButtonClickListener { dialog, v ->
                dialog.doDismiss()
                // OK starts loading a rewarded ad with an empty callback and logs the
                // `more_constellation_ad` event.
                RewardedManager.loadRewardAd(
                    requireActivity()
                ) {}
                StatisticsManager.onEvent(
                    BaseApplication.baseApplication,
                    "more_constellation_ad"
                )
                // Both listeners return true after dismissing the dialog themselves.
                true
            }.setOnCancelButtonClickListener { dialog, v ->
                dialog.doDismiss()
                true
            }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared rewarded ad manager when this fragment is destroyed.
        RewardedManager.destroy()
    }

}
