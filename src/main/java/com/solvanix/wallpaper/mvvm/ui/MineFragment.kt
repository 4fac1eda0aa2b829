/*
 * Builds the profile screen: it wires the binding's views to login-gated screens, a reward ad, a
 * sign-in request, share and logout dialogs, and keeps the header in step with the user info
 * stored by WallpaperMMKVUtils. showUserName reloads the stored user into the `user` field and
 * redraws the header. It runs from initData, onResume, a successful pull-to-refresh and events
 * 10000 to 10003, and the wallpaper entry reads that field. Sign-in is not done here: getPunchCard
 * posts event 10006, and receiveEvent sets the sign-in label when event 10007 comes back.
 */
package com.solvanix.wallpaper.mvvm.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.solvanix.mvvm.utils.Event
import com.solvanix.mvvm.utils.EventBusUtil
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.utils.MetaDataUtils
import com.solvanix.utils.ResourcesUtils
import com.solvanix.utils.ToastUtils
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.solvanix.wallpaper.LoginActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.FragmentMineBinding
import com.solvanix.wallpaper.helper.UserManager
import com.solvanix.wallpaper.manager.RewardedManager
import com.solvanix.wallpaper.mvvm.base.WBaseFragment
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.model.MineViewModel
import com.solvanix.wallpaper.mvvm.ui.mine.MineMessageActivity
import com.solvanix.wallpaper.mvvm.ui.mine.MineUserInfoActivity
import com.solvanix.wallpaper.mvvm.ui.mine.MineWallpaperHomeActivity
import com.solvanix.wallpaper.mvvm.ui.mine.WallpaperSettingActivity
import com.solvanix.wallpaper.mvvm.ui.vip.ActBuyVIPHome
import com.solvanix.wallpaper.utils.ShareUtils
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.solvanix.wallpaper.utils.WallpaperUtils
import com.solvanix.wallpaper.utils.throttle

class MineFragment : WBaseFragment<MineViewModel, FragmentMineBinding>() {

    companion object {
        /**
         * Returns a new fragment on each call, with no arguments set.
         */
        fun getInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Only showUserName assigns this, so it is null until that has run, and it stays null while no
     * user is stored.
     */
    private var user: UserInfo? = null
    /**
     * Read once when the fragment is built; if the stored system config or its field is null, the
     * fixed default is used.
     */
    private var duanJuUrl: String = WallpaperMMKVUtils.getSysConfig()?.duanJuUrl ?: "https://video.example/"

    override fun initView(savedInstanceState: Bundle?) {
        // These are the starting labels; showUserName and receiveEvent later overwrite the sign-in
        // label with "+10" or the signed-in text.
        mBinding.viewMineReward.setTextValue("+15");
        mBinding.viewMinePunchCard.setTextValue("+10");
        // Only pull-down refresh is enabled; load-more is off.
        mBinding.rlRefresh.setEnableLoadMore(false).setEnableRefresh(true)
            .setEnableOverScrollDrag(true)
        mBinding.rlRefresh.setOnRefreshListener{
            // The spinner stops inside the callback with the sync result, so a failed sync ends
            // the refresh as failed and leaves the header as it was.
            UserManager.syncUserInfo { _, isSuccess ->
                if (isSuccess){
                    showUserName()
                }
                mBinding.rlRefresh.finishRefresh(isSuccess)
            }
        }
        mBinding.viewMineHelpFeedback.setOnClickListener {
            // Nothing happens while mBaseActivity is null; otherwise a logged-out user is sent to
            // login instead.
            mBaseActivity?.run {
                if (WallpaperMMKVUtils.isLogin()) {
                    startActivity(Intent(this, FeedBackActivity::class.java))
                }else{
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
        }
        mBinding.clUserInfo.setOnClickListener {
            mBaseActivity?.run {
                if (WallpaperMMKVUtils.isLogin()) {
                    startActivity(Intent(this, MineUserInfoActivity::class.java))
                }else{
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
        }
        mBinding.viewMineWallpaper.setOnClickListener {
            mBaseActivity?.run {
                if (WallpaperMMKVUtils.isLogin()) {
                    // Even when logged in, nothing opens if `user` has not yet been loaded by
                    // showUserName.
                    this@MineFragment.user?.let {
                        MineWallpaperHomeActivity.startWallpaperHomeActivity(this, it)
                    }
                }else{
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
        }
        mBinding.viewMineStrategy.setOnClickListener {
            // Only posts event 20001 with true; whoever receives it decides the effect.
            EventBusUtil.sendEvent(Event(20001, true))
        }
        mBinding.viewMineShare.setOnClickListener {
            activity?.let {
                ShareUtils.showShareDialog(
                    it as AppCompatActivity,
                    3,
                    "高清壁纸每一张都为您“帧”选，发现一个高清无水印的壁纸软件乖咔壁纸，现在分享给您",
                    null,
                    null
                )
            }
        }
        mBinding.viewMineMessage.setOnClickListener {
            mBaseActivity?.run {
                if (WallpaperMMKVUtils.isLogin()) {
                    startActivity(Intent(this, MineMessageActivity::class.java))
                }else{
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }

        }
        // If the user is logged out, this opens login and returns early. Only a failed reward
        // shows a toast; a granted reward gives no feedback here. The listener is passed through
        // throttle(1000) before it is set.
        mBinding.viewMineReward.setOnClickListener(View.OnClickListener {
            if (!WallpaperMMKVUtils.isLogin()){
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@OnClickListener
            }
            RewardedManager.loadRewardAd(requireActivity()) { isRewarded ->
                if (!isRewarded) {
                    ToastUtils.showLongToast(BaseApplication.baseApplication, "赚取W币失败了😭")
                }
            }
        }.throttle(1000))
        // Passes true so the posted sign-in request asks for a toast; initData posts the same
        // request with the default false.
        mBinding.viewMinePunchCard.setOnClickListener(View.OnClickListener {
            if (!WallpaperMMKVUtils.isLogin()){
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@OnClickListener
            }
            getPunchCard(true)
        }.throttle(1000))
        mBinding.viewMineAdPush.setOnClickListener {
            // Flips the stored flag, then redraws the label from storage so the view matches what
            // was saved.
            val isAdPush: Boolean = WallpaperMMKVUtils.isAdPush()
            WallpaperMMKVUtils.setAdPush(!isAdPush)
            showAdPush()
        }
        mBinding.viewLiveWallpaper.setOnClickListener(View.OnClickListener {
            if (!WallpaperMMKVUtils.isLogin()){
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            } else mViewModel.getWallpaperList { isLiveWallpaper ->
                if (isLiveWallpaper) {
                    startActivity(
                        Intent(requireContext(), WallpaperSettingActivity::class.java)
                    )
                } else {
                    mBaseActivity?.run {
                        MessageDialog.show(
                            this as AppCompatActivity,
                            ResourcesUtils.getString(this, R.string.dialog_title),
                            ResourcesUtils.getString(this, R.string.dialog_live_wallpaper),
                            ResourcesUtils.getString(this, R.string.dialog_ok),
                            ResourcesUtils.getString(this, R.string.dialog_cancel),
                        ).setOnOkButtonClickListener { baseDialog, _ ->
                            baseDialog.doDismiss()
                            true
                        }.setOnCancelButtonClickListener { baseDialog, _ ->
                            baseDialog.doDismiss()
                            true
                        }
                    }
                }
            }
        }.throttle())
        // Logout needs confirmation. The dialog cannot be dismissed by back or an outside tap, so
        // only its buttons close it.
        mBinding.tvLoginOut.setOnClickListener {
            mBaseActivity?.run {
                MessageDialog.show(
                    this as AppCompatActivity,
                    ResourcesUtils.getString(this, R.string.dialog_title),
                    ResourcesUtils.getString(this, R.string.dialog_login_out_message),
                    ResourcesUtils.getString(this, R.string.dialog_ok),
                    ResourcesUtils.getString(this, R.string.dialog_cancel),
                ).apply {
                    setButtonOrientation(LinearLayout.HORIZONTAL)
                    setCancelable(false)
                    // The OK listener is set inside apply, and the cancel listener is chained on
                    // the dialog that apply returns.
                    setOnOkButtonClickListener { baseDialog, _ ->
                        baseDialog.doDismiss()
                        // The dialog is dismissed first, then the stored user is cleared, login is
                        // opened, and the host activity is finished, so back does not return to
                        // this screen.
                        UserManager.signOut()
                        this@MineFragment.startActivity(Intent(mBaseActivity,LoginActivity::class.java))
                        mBaseActivity?.finish()
                        true
                    }
                }.setOnCancelButtonClickListener { baseDialog: BaseDialog, v: View? ->
                    baseDialog.doDismiss()
                    true
                }
            }
        }
        mBinding.viewMineVip.setOnClickListener {
            // The VIP screen uses the same login gate as the reward and sign-in entries.
            if (!WallpaperMMKVUtils.isLogin()){
                startActivity(Intent(requireContext(), LoginActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(mBaseActivity,ActBuyVIPHome::class.java))
        }
        mBinding.viewMineAboutUs.setOnClickListener {
            startActivity(Intent(mBaseActivity, AboutUsActivity::class.java))
        }

    }

    override fun initTitle(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        showUserName()
        // A sign-in request with no toast is posted only when the user is logged in and the ad UI
        // is shown.
        if (WallpaperMMKVUtils.isLogin() && WallpaperUtils.isShowAdUI()){
            getPunchCard()
        }
        //如果是华为渠道 则开发广告推送开关
        showAdPush()
    }

    private fun showAdPush() {
        mContext?.run {
            // The ad-push entry is visible only when the UMENG_CHANNEL metadata equals "huawei";
            // any other value, including null, hides it. If mContext is null, visibility is left
            // as it was, but the label below is still updated.
            val channel = MetaDataUtils.getMetaDataInApplication("UMENG_CHANNEL", this)
            if ("huawei" == channel){
                mBinding.viewMineAdPush.visibility = View.VISIBLE
            }else{
                mBinding.viewMineAdPush.visibility = View.GONE
            }

        }
        // The label always comes from the stored flag, so it is correct after each toggle.
        val adPush = if (WallpaperMMKVUtils.isAdPush()) "开" else "关"
        mBinding.viewMineAdPush.setTextValue(adPush)
    }

    override fun <T> receiveEvent(event: Event<T>) {
        super.receiveEvent(event)
        // Any of the codes 10000 to 10003 reloads the header from storage.
        if (event.code == 10003 || event.code == 10002 || event.code == 10001 || event.code == 10000){
            showUserName()
        }
        if (event.code == 10007){
            // This compares the payload with true, so a null or non-Boolean payload counts as not
            // signed in and resets the label to "+10".
            val isSignedIn = event.data == true
            if (isSignedIn){
                mBinding.viewMinePunchCard.setTextValue("已签到")
            }else{
                mBinding.viewMinePunchCard.setTextValue("+10")
            }
        }
    }

    private fun getPunchCard(isShowToast :Boolean = false) {
        // The toast flag travels in event 10006; the sign-in state comes back as event 10007 and
        // is handled in receiveEvent.
        EventBusUtil.sendEvent(Event(10006,isShowToast))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so login changes or config changes made on other screens show when
        // the user returns.
        showUserName()
        showAdUI()
    }

    private fun showAdUI() {
        // The whole reward row is hidden when isShowAdUI returns false.
        if (WallpaperUtils.isShowAdUI()){
           mBinding.llMineReward.visibility = View.VISIBLE
        }else{
            mBinding.llMineReward.visibility = View.GONE
        }
    }

    private fun showDuanju() {
        // A missing config or a null field counts as false and hides the VIP entry.
        if (WallpaperMMKVUtils.getSysConfig()?.duanJuConfig ?: false){
            mBinding.viewMineVip.visibility = View.VISIBLE
        }else{
            mBinding.viewMineVip.visibility = View.GONE
        }
    }


    fun showUserName() {
        user = WallpaperMMKVUtils.getUserInfo()
        // With no stored user, the name is cleared and the avatar, balance, logout button and
        // arrow are hidden. The balance text and sign-in label are also reset, so a later login
        // starts from defaults.
        if (user == null) {
            mBinding.tvUserName.text = ""
            mBinding.ivUserHead.visibility = View.GONE
            mBinding.tvBalance.visibility = View.GONE
            mBinding.tvBalance.text = "0 W币"
            mBinding.tvLoginOut.visibility = View.GONE
            mBinding.ivUserInfoArrow.visibility = View.GONE
            mBinding.viewMinePunchCard.setTextValue("+10")
        } else {
            mBinding.tvLoginOut.visibility = View.VISIBLE
            mBinding.ivUserHead.visibility = View.VISIBLE
            mBinding.ivUserInfoArrow.visibility = View.VISIBLE
            // The nickname is shown first; a null or empty nickname falls back to the username.
            mBinding.tvUserName.text = if (user?.nickName.isNullOrEmpty()) user?.username else user?.nickName
            // The avatar is cropped to a circle, and the launcher icon shows while it loads and if
            // loading fails.
            Glide.with(requireContext()).load(user?.userAvatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)
                .into(mBinding.ivUserHead)
            mBinding.tvBalance.visibility = View.VISIBLE
            // A null balance is shown as "0 W币".
            mBinding.tvBalance.text = "${user?.run { balance } ?: 0} W币"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called every time the fragment is destroyed, whether or not a reward ad was loaded.
        RewardedManager.destroy()
    }

    override fun getContentLayout(): Int {
        return R.layout.fragment_mine
    }
}
