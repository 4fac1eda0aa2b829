/*
 * Hosts the app's bottom-tab shell. A tab bar switches fragments inside one container, and a top
 * bar offers avatar, search banner, publish and message entries, most of them gated by login.
 * Startup runs in two stages from the base class: initView builds the tabs, ad caches and click
 * handlers, and initData wires view-model LiveData to the UI and starts the version, punch-card
 * and strategy flows. Fragments are created lazily and then only hidden and shown, so each keeps
 * its state while other tabs are active. An optional extra tab opens a separate activity instead
 * of a fragment, which shifts later tab positions by one.
 */
package com.solvanix.wallpaper

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.v3.CustomDialog
import com.kongzue.dialog.v3.MessageDialog
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.mvvm.utils.Event
import com.solvanix.mvvm.utils.EventBusUtil
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.ResourcesUtils
import com.solvanix.view.TextSwitchBanner
import com.solvanix.wallpaper.databinding.ActivityMainBinding
import com.solvanix.wallpaper.helper.SearchManager
import com.solvanix.wallpaper.helper.UserManager
import com.solvanix.wallpaper.manager.InsertAdManager
import com.solvanix.wallpaper.manager.RewardedManager
import com.solvanix.wallpaper.mvvm.entity.TabEntity
import com.solvanix.wallpaper.mvvm.entity.hwdb.AppVersion
import com.solvanix.wallpaper.mvvm.ui.AttentionCategoryActivity
import com.solvanix.wallpaper.mvvm.ui.CategoryFragment
import com.solvanix.wallpaper.mvvm.ui.MineFragment
import com.solvanix.wallpaper.mvvm.ui.PublishWallpaperActivity
import com.solvanix.wallpaper.mvvm.ui.WebViewFragment
import com.solvanix.wallpaper.mvvm.ui.constellation.ConstellationHomeFragment
import com.solvanix.wallpaper.mvvm.ui.duanju.DuanjuActivity
import com.solvanix.wallpaper.mvvm.ui.home.NewMainFragment
import com.solvanix.wallpaper.mvvm.ui.mine.MineMessageActivity
import com.solvanix.wallpaper.mvvm.ui.mine.MineWallpaperHomeActivity
import com.solvanix.wallpaper.mvvm.ui.search.SearchHomeActivity
import com.solvanix.wallpaper.utils.AppDownloadManager
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.solvanix.wallpaper.utils.WallpaperUtils
import dagger.hilt.android.AndroidEntryPoint
import me.leolin.shortcutbadger.ShortcutBadger

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * 最后退出时间
     */
    private var lastBackTime: Long = 0

    /**
     * 退出APP时间间隔
     */
    private val click_back_interval: Long = 2 * 1000

    /**
     * 顶部广告条
     */
    private lateinit var mTextSwitcher: TextSwitchBanner

    /**
     * APP DOWNLOAD Manager
     */
    private var appDownloadManager: AppDownloadManager? = null

    /**
     * Read once when the activity is constructed, and a missing config counts as false. It decides
     * in initTab whether a fifth tab is inserted at index 2, and switchFragment uses it to remap
     * positions 2 to 4, so changing it later would put the bar and the fragments out of step.
     */
    private var isShowDuanJu: Boolean = WallpaperMMKVUtils.getSysConfig()?.duanJuConfig ?: false
    /**
     * Page opened by the extra tab; the fixed fallback is used when the config or its URL field is
     * null.
     */
    private var duanJuUrl: String = WallpaperMMKVUtils.getSysConfig()?.duanJuUrl ?: "https://duanju.example/"
    override fun isShowTitle(): Boolean = false

    override fun initTitle(savedInstanceState: Bundle?) {
        immersionBar = ImmersionBar.with(this)
        immersionBar?.fullScreen(false)
            ?.statusBarDarkFont(true)
            ?.navigationBarColor(R.color.transparent)
            ?.statusBarColor(R.color.white)
            ?.init()

        // Pads the root by the status bar height so the top bar is not drawn beneath the status
        // bar.
        mBinding.clRootView.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
    }

    /**
     * Titles, unselected icons and selected icons are parallel lists. initTab reads all three by
     * the same index, so any insert must go into every list at the same position, as the extra-tab
     * case does.
     */
    private val mTitles =
         mutableListOf("精选", "分类", "星座", "我的")

    private val mIconUnSelectIds = mutableListOf(R.mipmap.ic_home_normal,
        R.mipmap.ic_hot_normal,
        R.mipmap.ic_constellation_normal ,
        R.mipmap.ic_mine_normal)
    private val mIconSelectIds = mutableListOf(R.mipmap.ic_home_selected,
        R.mipmap.ic_hot_selected,
        R.mipmap.ic_constellation_selected ,
        R.mipmap.ic_mine_selected)
    private val mTabEntities = ArrayList<CustomTabEntity>()

    /**
     * Starts the network and version requests before attaching observers; LiveData delivers its
     * latest value on observe, so a result that lands first is not lost.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getNet()
        mViewModel.fetchAppVersion()
        mViewModel.isNetworkConnected.observe(this) {

        }
        // Only a non-null version reaches checkVersion, which shows the update dialog.
        mViewModel.appVersion.observe(this) {
            if (it != null) {
                checkVersion(it)
            }
        }
        mViewModel.unReadMessage.observe(this) {
            // The badge shows only for counts above zero, and the same count is pushed to the
            // launcher icon, so zero clears that as well.
            mBinding.vMessageRead.visibility = if (it > 0) View.VISIBLE else View.GONE
            mBinding.vMessageRead.text = it.toString()
            ShortcutBadger.applyCount(this, it.toInt())
        }
        mViewModel.punchCardStatus.observe(this) {
            // Forwards the punch-card result to other screens as event code 10007; receiveEvent
            // below has no branch for that code.
            EventBusUtil.sendEvent(Event(10007, it))
        }
        //检测是否已经打卡、没打卡弹出打卡弹窗
        val isLogin = WallpaperMMKVUtils.isLogin()
        // Logged-out users get no punch-card check at start, and getPunchCard runs without a
        // toast, so an already-punched day stays silent.
        if (isLogin){
            getPunchCard()
        }
        //首次进入显示攻略
        showStrategyDialog(mBaseActivity,true)
        //获取搜索列表
        SearchManager.getSearchList { isSuccess, list ->
            if (isSuccess && list != null) {
                //添加广告条
                val texts = list.map { it.text }
                // mTextSwitcher is lateinit and assigned in initView, so this callback depends on
                // initView having run first; a failed or null result leaves the banner unchanged.
                mTextSwitcher.update(texts)
            }
        }

        val userAttentionCategory = WallpaperMMKVUtils.getUserAttentionCategory()
        // A null or empty saved list opens the category picker over this activity, and this
        // happens on every start while the list stays empty.
        if (userAttentionCategory == null || userAttentionCategory.isEmpty()) {
            startActivity(AttentionCategoryActivity::class.java, null)
        }
    }

    /**
     * Each tab's fragment is created on its first visit and kept for the activity's life; null
     * means the tab has not been shown yet.
     */
    private var mCategoryFragment: CategoryFragment? = null
    private var mHomeFragment: NewMainFragment? = null
    private var mConstellationHomeFragment: ConstellationHomeFragment? = null
    private var mWebViewFragment: WebViewFragment? = null
    private var mMineFragment: MineFragment? = null
    /**
     * 标识
     */
    private var mIndex = 0

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The ad caches loaded here are released in onDestroy.
        InsertAdManager.loadCache(this)
        RewardedManager.loadCache(this)
        // initTab must run before currentTab is set and before switchFragment, because both rely
        // on the finished tab data, including the inserted extra tab.
        initTab()
        mTextSwitcher = TextSwitchBanner(this, mBinding.tvSearch)
        //默认为第一个
        mBinding.tabLayout.currentTab = mIndex
        switchFragment(mIndex)
        mBinding.flAddWallpaper.setOnClickListener {
            // A logged-out tap on publish, message or avatar opens the login screen and stops
            // there.
            if (!WallpaperMMKVUtils.isLogin()) {
                startActivity(Intent(mBaseActivity, LoginActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(mBaseActivity,PublishWallpaperActivity::class.java))
        }
        mTextSwitcher.onItemClickListener = TextSwitchBanner.OnItemClickListener { _, _ ->
            startActivity(Intent(mBaseActivity, SearchHomeActivity::class.java))
        }
        mBinding.flSearch.setOnClickListener {
            startActivity(Intent(mBaseActivity, SearchHomeActivity::class.java))
        }
        mBinding.flMainMessage.setOnClickListener {
            if (!WallpaperMMKVUtils.isLogin()) {
                startActivity(Intent(mBaseActivity, LoginActivity::class.java))
                return@setOnClickListener
            }
            startActivity(Intent(mBaseActivity, MineMessageActivity::class.java))
        }

        mBinding.ivUserAvatar.setOnClickListener {
            if (!WallpaperMMKVUtils.isLogin()) {
                startActivity(LoginActivity::class.java, null)
                return@setOnClickListener
            }
            WallpaperMMKVUtils.getUserInfo()?.let {
                // Opens the user's own wallpaper page only when stored user info exists; otherwise
                // the tap does nothing.
                MineWallpaperHomeActivity.startWallpaperHomeActivity(this, it)
            }
        }
        // The id passed is null when no user info is stored.
        UserManager.updateUserInfo(WallpaperMMKVUtils.getUserInfo()?.id, null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so the avatar and unread count reflect a login or
        // logout done elsewhere.
        showUser()
    }

    private fun showUser() {
        val userInfo = WallpaperMMKVUtils.getUserInfo()
        // Placeholder and error both use the launcher icon, so a missing user or avatar URL leaves
        // that icon shown.
        Glide.with(mContext)
            .load(userInfo?.userAvatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.ic_launcher)
            .error(R.mipmap.ic_launcher)
            .into(mBinding.ivUserAvatar)
        // Without a user the badge is hidden and no unread request is made. With a user, the count
        // arrives through the unReadMessage observer set in initData.
        if (userInfo == null) {
            mBinding.vMessageRead.visibility = View.GONE
        } else {
            mViewModel.fetchUnReadMessage()
        }
    }

    /**
     * 初始化tab
     */
    private fun initTab() {
        // With the extra tab the order becomes 精选, 分类, 短剧, 星座, 我的, so constellation moves to
        // position 3 and mine to 4.
        if (isShowDuanJu) {
            mTitles.add(2, "短剧")
            mIconUnSelectIds.add(2,R.mipmap.ic_duanju)
            mIconSelectIds.add(2,R.mipmap.ic_duanju_selected)
        }
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]))
        }
        mBinding.tabLayout.setTabData(mTabEntities)
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                switchFragment(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    /**
     * 检查版本
     * @param appVersion !AppVersion
     */
    private fun checkVersion(appVersion: AppVersion) {
        // Registers the permission-failure listener before the dialog is shown. If installing is
        // refused on API 23 or above, the user is sent to the unknown-sources setting, and
        // onActivityResult forwards the matching request code back to the manager.
        appDownloadManager = AppDownloadManager.getInstance()
        appDownloadManager?.setOnAppInstallPermissionListener(object :
            AppDownloadManager.OnAppInstallPermissionListener {
            override fun onInstallPermissionFail() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    appDownloadManager?.openAppSourcePermissionSetting(mBaseActivity)
                }
            }
        })
        // Paired with unRegister in onDestroy.
        appDownloadManager?.register(mBaseActivity)
        appDownloadManager?.showUpdateVersionDialog(mBaseActivity, appVersion)
    }

    /**
     * 切换fragment
     * @param position Int
     */
    private fun switchFragment(position: Int) {
        // The extra tab never becomes the selected page. It opens the activity and then re-runs
        // switchFragment with the old mIndex, so the bar and container go back to the previous
        // tab. Example: on 分类 (1), tapping 短剧 (2) launches the activity and calls
        // switchFragment(1), which re-shows the category fragment and resets currentTab to 1.
        if (isShowDuanJu && position == 2 && duanJuUrl.isNotEmpty()){
            DuanjuActivity.startDuanjuActivity(this, duanJuUrl, false)
            switchFragment(mIndex)
            return
        }
        mIndex = position
        // Every switch first hides all created fragments and then shows or adds only the target,
        // so at most one is visible.
        val beginTransaction = supportFragmentManager.beginTransaction()
        hideFragments(beginTransaction)
        // The avatar and search bar are hidden only for the mine tab, the last one: position 4 in
        // the five-tab layout, 3 without the extra tab.
        if (position == mTitles.lastIndex) {
            mBinding.ivUserAvatar.visibility = View.GONE
            mBinding.tvSearch.visibility = View.INVISIBLE
        } else {
            mBinding.ivUserAvatar.visibility = View.VISIBLE
            mBinding.tvSearch.visibility = View.VISIBLE
        }
        when (position) {
            // show returns the same transaction and never null, so the add branch runs only while
            // the fragment is still null, on the first visit; later visits just show it.
            0 -> if (mHomeFragment == null || beginTransaction.show(mHomeFragment!!) == null) {
                mHomeFragment = NewMainFragment.getInstance()
                beginTransaction.add(R.id.fl_container, mHomeFragment!!, "home")
            }
            1 -> if (mCategoryFragment == null || beginTransaction.show(
                    mCategoryFragment!!
                ) == null
            ) {
                mCategoryFragment = CategoryFragment.getInstance()
                beginTransaction.add(R.id.fl_container, mCategoryFragment!!, "discovery")
            }
            2 -> {
                if (isShowDuanJu){
                    DuanjuActivity.startDuanjuActivity(this, duanJuUrl, false)
                }
                else{
                    // Without the extra tab, position 2 is the constellation page.
                    if (mConstellationHomeFragment == null || beginTransaction.show(mConstellationHomeFragment!!)==null) {
                        mConstellationHomeFragment = ConstellationHomeFragment.instance
                        beginTransaction.add(R.id.fl_container, mConstellationHomeFragment!!, "constellation")
                    }
                }
            }
            3 -> {
                // With the extra tab, position 3 is constellation and mine moves to 4; without it,
                // 3 is mine.
                if (isShowDuanJu){
                    if (mConstellationHomeFragment == null || beginTransaction.show(mConstellationHomeFragment!!)==null) {
                        mConstellationHomeFragment = ConstellationHomeFragment.instance
                        beginTransaction.add(R.id.fl_container, mConstellationHomeFragment!!, "constellation")
                    }
                }
                else{
                    if (mMineFragment == null || beginTransaction.show(
                            mMineFragment!!
                        ) == null
                    ) {
                        mMineFragment = MineFragment.getInstance()
                        beginTransaction.add(R.id.fl_container, mMineFragment!!, "mine")
                    }
                }
            }
            // Reached only in the five-tab layout.
            4 -> if (mMineFragment == null || beginTransaction.show(mMineFragment!!) == null) {
                mMineFragment = MineFragment.getInstance()
                beginTransaction.add(R.id.fl_container, mMineFragment!!, "mine")
            }
            else -> {}
        }
        mIndex = position
        // Setting currentTab here keeps the indicator in step when switchFragment is called from
        // code rather than a tap, as in the extra-tab bounce.
        mBinding.tabLayout.currentTab = mIndex
        // Allows the commit even after the activity state has been saved, instead of throwing.
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * 隐藏fragment
     * @param transaction FragmentTransaction
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment!!)
        }
        if (mCategoryFragment != null) {
            transaction.hide(mCategoryFragment!!)
        }
        if (mConstellationHomeFragment != null) {
            transaction.hide(mConstellationHomeFragment!!)
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment!!)
        }
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_main
    }

    override fun isShowBar(): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // return from the install-unknown-apps permission settings
        if (requestCode == AppDownloadManager.REQUEST_CODE_INSTALL_PERMISSION) {
            appDownloadManager?.onRequestedPermission(this)
        }
    }

    override fun <T> receiveEvent(event: Event<T>) {
        super.receiveEvent(event)
        // 10000 checks punch status and toasts if it is already done. 20001 shows the strategy
        // dialog without the first-run check. 10005 hides the unread badge. 10006 checks punch
        // status with its data as the toast flag.
        when (event.code) {
            10000 -> {
                getPunchCard(true)
            }
            20001 -> {
                showStrategyDialog(mBaseActivity)
            }
            10005 -> {
                mBinding.vMessageRead.visibility = View.GONE
            }
            10006 ->{
                // The event data must be a Boolean; any other value, including null, throws
                // ClassCastException on this cast.
                getPunchCard(event.data as Boolean)
            }
        }
    }

    private fun getPunchCard(isShowToast: Boolean = false){
        // Skips the whole check, dialog included, when isShowAdUI() returns false.
        if (WallpaperUtils.isShowAdUI() == false){
            return
        }
        mViewModel.getPunchCard {
            // Only a false result opens the dialog. Any other value counts as already punched and
            // shows a toast at most.
            if (it == false){
                showPunchCardDialog()
            }else{
                if (isShowToast){
                    showToastMessage("已打卡签到")
                }
            }
        }
    }

    private fun showPunchCardDialog(){
        // Ok is the doubled reward through an ad. Cancel, labelled with dialog_ok, punches
        // normally. Other, labelled with dialog_cancel, only closes the dialog. Each listener
        // dismisses it explicitly.
        MessageDialog.show(
            mBaseActivity as AppCompatActivity,
            "打卡签到",
            "每日打卡签到获取10个W币",
            "双倍获取",
            ResourcesUtils.getString(mBaseActivity, R.string.dialog_ok),
            ResourcesUtils.getString(mBaseActivity, R.string.dialog_cancel)
        ).apply {
            // Back and outside taps cannot close the dialog, so the user must pick one of the
            // three buttons.
            setCancelable(false)
            setOnOkButtonClickListener(OnDialogButtonClickListener { dialog, _ ->
                dialog.doDismiss()
                // punchCard(true) runs only when the ad callback reports success; on failure a
                // toast shows and punchCard is not called.
                RewardedManager.loadRewardAd(this@MainActivity,false,10 ) {
                    if (it) {
                        mViewModel.punchCard(true)
                    } else {
                        showToastMessage("签到打卡失败了😭💔")
                    }
                }
                // Logged on every ok tap, whatever the ad outcome.
                StatisticsManager.onEvent(BaseApplication.baseApplication,"punch_card_ad")
                return@OnDialogButtonClickListener true
            })
            setOnCancelButtonClickListener(OnDialogButtonClickListener { dialog, _ ->
                dialog.doDismiss()
                mViewModel.punchCard()
                return@OnDialogButtonClickListener true
            })
            setOnOtherButtonClickListener(OnDialogButtonClickListener { dialog, _ ->
                dialog.doDismiss()
                return@OnDialogButtonClickListener true
            })
            setButtonOrientation(1)
        }
    }
    /**
     * The parameter shadows the field of the same name and is cast to AppCompatActivity, so a null
     * or non-AppCompat activity throws. isCheck is true only from initData, where the dialog is
     * skipped once the flag is stored; event 20001 passes false and always shows it.
     */
    private fun showStrategyDialog(mBaseActivity: Activity?, isCheck: Boolean = false) {
        if (isCheck && WallpaperMMKVUtils.isShowStrategy() == true){
            return
        }
        CustomDialog.build(
            mBaseActivity as AppCompatActivity,
            R.layout.layout_update_dialog,
            object : CustomDialog.OnBindView {
                override fun onBind(dialog: CustomDialog, v: View) {
                    val tvContent = v.findViewById<TextView>(R.id.tv_content)
                    val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                    tvTitle.text = "攻略"
                    val content = "消费：\n" +
                            "1.设置壁纸、分享壁纸扣除10个W币；\n" +
                            "2.设置锁屏扣除15个W币；\n" +
                            "3.下载壁纸、同时设置壁纸和锁屏扣除20个W币；\n" +
                            "4.查看星座运势详情扣除20个W币；\n" +
                            "5.在我的->-壁纸设置->自动壁纸，每张壁纸将消耗5个W币；每日自动更新壁纸将扣除40个W币\n" +
                            "\n" +
                            "赚取：\n" +
                            "1.😊可在我的->赚取W币、打卡获取W币；\n" +
                            "2.😊可以发布高清的壁纸审核通过后获得W币"
                    tvContent.text = content
                    val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                    tvCancel.setOnClickListener { dialog.doDismiss() }
                    tvCancel.visibility = View.VISIBLE
                    val tvOk = v.findViewById<TextView>(R.id.tv_ok)
                    tvOk.text = "确定"
                    tvOk.setOnClickListener {
                        // Only 确定 stores the flag. Closing through cancel leaves it unset, so the
                        // dialog returns on the next start.
                        WallpaperMMKVUtils.setShowStrategy(true)
                        dialog.doDismiss() }

                }
            }).setFullScreen(true).show()
    }
    override fun onBackPressed() {
        // Back never finishes this activity; the task goes to the background, and the fragments
        // and their state stay alive.
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // appDownloadManager is still null here if checkVersion never ran, and the safe call then
        // skips unRegister.
        appDownloadManager?.unRegister(this)
        InsertAdManager.onDestroy()
        RewardedManager.destroy()
    }

}
