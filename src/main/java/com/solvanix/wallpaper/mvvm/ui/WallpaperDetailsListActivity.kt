/*
 * Shows a swipeable pager of wallpaper detail pages, with a scrolling comment overlay and actions
 * to set, share or download the wallpaper. Callers pick a start helper that either stores a list
 * of wallpapers in companion fields or passes one wallpaper id. initData then turns that input
 * into WallpaperDetailInfo rows for the pager adapter. Each page change records the current
 * position, which the send button, comment observers and configuration handler all read, and asks
 * the view model for collection, wallpaper, user and comment data. The view model's LiveData
 * results are written back into the adapter rows, followed by notifyItemChanged.
 */
package com.solvanix.wallpaper.mvvm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.interfaces.OnMenuItemClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.BottomMenu
import com.kongzue.dialog.v3.MessageDialog
import com.orient.tea.barragephoto.ui.BarrageView
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.KeyboardUtils
import com.solvanix.utils.LogUtils
import com.solvanix.utils.ResourcesUtils
import com.solvanix.utils.SoftKeyBoardListener
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.LoginActivity
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivityWallpaperDetailListBinding
import com.solvanix.wallpaper.helper.GKWallpaperManager
import com.solvanix.wallpaper.manager.InsertAdManager
import com.solvanix.wallpaper.manager.RewardedManager
import com.solvanix.wallpaper.mvvm.base.IWallpaperItemActions
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.entity.Apply
import com.solvanix.wallpaper.mvvm.entity.DanmuEntity
import com.solvanix.wallpaper.mvvm.entity.WallpaperDetailInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Collection
import com.solvanix.wallpaper.mvvm.entity.hwdb.WComment
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.entity.net.NetWallpaper
import com.solvanix.wallpaper.mvvm.model.WallpaperDetailsListViewModel
import com.solvanix.wallpaper.mvvm.ui.adapter.WallpaperDanmuAdapter
import com.solvanix.wallpaper.mvvm.ui.adapter.WallpaperDetailsListAdapter
import com.solvanix.wallpaper.mvvm.ui.mine.MineWallpaperHomeActivity
import com.solvanix.wallpaper.mvvm.ui.mine.WallpaperSettingActivity
import com.solvanix.wallpaper.utils.ConstantUtils
import com.solvanix.wallpaper.utils.ShareUtils
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.solvanix.wallpaper.utils.WallpaperUtils
import com.solvanix.wallpaper.utils.throttle

class WallpaperDetailsListActivity :
    WBaseActivity<WallpaperDetailsListViewModel, ActivityWallpaperDetailListBinding>(),
    IWallpaperItemActions {

    /**
     * Returned by isShowTitle. It is never changed here, so it stays false.
     */
    private var showTitle = false

    override fun isShowTitle(): Boolean {
        return showTitle
    }

    /**
     * Makes the screen full-screen with transparent status and navigation bars. initView pads the
     * title bar by the status bar height for this reason.
     */
    override fun initTitle(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .fullScreen(true)
            .navigationBarColor(R.color.transparent)
            .statusBarColor(R.color.transparent)
            .init()
    }

    /**
     * Adapter for the scrolling comment overlay. initDanmu creates it, the comment observers
     * append to it, and onDestroy releases it.
     */
    private var mAdapter: WallpaperDanmuAdapter? = null

    /**
     * Local wallpapers for the pager. When no wallpaperId is given, this is the same list object
     * as the companion field.
     */
    private var wallpaperList: List<Wallpaper>? = null
    private var netWallpaperList: List<NetWallpaper>? = null
    private var wallpaperId: String? = null

    var mWallpaperDetailsListAdapter: WallpaperDetailsListAdapter? = null
    /**
     * Chooses the data source from the "net" extra. A value of 1 reads the network list, and any
     * other value uses a wallpaperId or the local list. The "index" extra picks the first page
     * shown, defaulting to 0.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val net = intent.getIntExtra("net", 0)
        val position = intent.getIntExtra("index", 0)
        // Network items are converted into Wallpaper objects so the same adapter can show both
        // kinds of data.
        if (net == 1) {
            // The instance field shadows the companion list of the same name, so the qualified
            // name is needed to read the list set by startNetWallpaperDetailsActivity.
            netWallpaperList = WallpaperDetailsListActivity.netWallpaperList
            if (netWallpaperList != null) {
                val wallpaperDetailInfoList = arrayListOf<WallpaperDetailInfo>()
                for (netWallpaper in netWallpaperList!!) {
                    // An empty description falls back to the tag text, so the page can still show
                    // an introduction.
                    if (netWallpaper.desc.isNullOrEmpty()) {
                        if (!netWallpaper.tag.isNullOrEmpty()) {
                            netWallpaper.desc = netWallpaper.tag.toString()
                        }
                    }
                    val wallpaper = Wallpaper()
                    wallpaper.id = netWallpaper.id
                    wallpaper.introduction = netWallpaper.desc
                    wallpaper.thumbnailStr = netWallpaper.thumb
                    wallpaper.imageStr = netWallpaper.preview
                    wallpaper.copyrightType = -1
                    // A missing favourite count becomes 0 instead of null.
                    wallpaper.collectionNum = netWallpaper.favs ?: 0
                    val wallpaperDetailInfo = WallpaperDetailInfo()
                    wallpaperDetailInfo.wallpaper = wallpaper
                    wallpaperDetailInfoList.add(wallpaperDetailInfo)
                }
                mWallpaperDetailsListAdapter?.setNewInstance(wallpaperDetailInfoList)
                // Jumps straight to the tapped item without a smooth scroll. For example, index 3
                // opens on the fourth page.
                mBinding.vpList.setCurrentItem(position, false)
            }
        } else {
            // A deep link carries the id as a query parameter, and a normal launch carries it as
            // an extra.
            val uri: Uri? = intent?.data
            if (uri == null) {
                wallpaperId = intent.getStringExtra("wallpaperId")
            } else {
                // A link without the parameter gives "", which counts as empty below, so the
                // companion list is used instead.
                wallpaperId = uri.getQueryParameter("wallpaperId") ?: ""
            }
            if (wallpaperId.isNullOrEmpty()) {
                wallpaperList = WallpaperDetailsListActivity.wallpaperList
            }
            if (wallpaperList == null) {
                if (wallpaperId.isNullOrEmpty()) {
                    finish()
                }
            }

            // A list source is shown as is. Otherwise the single wallpaper for wallpaperId is
            // fetched through GKWallpaperManager.
            if (wallpaperList != null) {
                val wallpaperDetailInfoList = arrayListOf<WallpaperDetailInfo>()
                for (wallpaper in wallpaperList!!) {
                    val wallpaperDetailInfo = WallpaperDetailInfo()
                    wallpaperDetailInfo.wallpaper = wallpaper
                    wallpaperDetailInfoList.add(wallpaperDetailInfo)
                }
                mWallpaperDetailsListAdapter?.setNewInstance(wallpaperDetailInfoList)
                mBinding.vpList.setCurrentItem(position, false)
            } else {
                wallpaperId?.let {
                    // On success the pager holds exactly one page. On failure a toast is shown and
                    // the screen closes.
                    GKWallpaperManager.getWallpaper(it) { succ, wallpaper ->
                        if (succ && wallpaper != null) {
                            val wallpaperDetailInfoList =
                                arrayListOf<WallpaperDetailInfo>()
                            val wallpaperDetailInfo = WallpaperDetailInfo()
                            wallpaperDetailInfo.wallpaper = wallpaper
                            wallpaperDetailInfoList.add(wallpaperDetailInfo)
                            mWallpaperDetailsListAdapter?.setNewInstance(wallpaperDetailInfoList)
                        } else {
                            ToastUtils.showShortToast(this, "Sorry，获取壁纸失败了😭")
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Index of the page ViewPager2 last reported as selected. The send button and the collection
     * and comment observers target this page.
     */
    var mPosition = 0
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Pushes the title bar below the status bar, because initTitle lets content draw under it.
        mBinding.llTitle.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        mWallpaperDetailsListAdapter = WallpaperDetailsListAdapter(this)

        // A ViewPager2's first child is its internal RecyclerView. Removing its item animator lets
        // the frequent notifyItemChanged calls redraw a page without the default change animation.
        val recyclerView = mBinding.vpList.getChildAt(0)
        if (recyclerView is RecyclerView) {
            recyclerView.itemAnimator = null
        }
        mBinding.vpList.adapter = mWallpaperDetailsListAdapter

        initDanmu()
        initEvent()
    }

    /**
     * Configures the comment overlay view and attaches its adapter. Its items come from the
     * comment observers.
     */
    private fun initDanmu() {
        val option = BarrageView.Options()
            .setGravity(1)
            .setInterval(50)
            .setSpeed(300, 30)
            .setModel(2)
            .setRepeat(1)
            .setClick(true)
        mBinding.viewDanmanku.setOptions(option)
        mAdapter = WallpaperDanmuAdapter(this@WallpaperDetailsListActivity)
        mBinding.viewDanmanku.setAdapter(mAdapter)
    }

    private fun initEvent() {
        SoftKeyBoardListener.setListener(
            this@WallpaperDetailsListActivity,
            object :
                SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                // Sizes the placeholder under the input box to the keyboard height, plus the
                // navigation bar height when one exists, so the input row sits above the keyboard.
                override fun onKeyBoardShow(height: Int) {
                    val layoutParams = mBinding.flKeyboard.layoutParams
                    layoutParams.height =
                        if (ImmersionBar.hasNavigationBar(this@WallpaperDetailsListActivity)) height + ImmersionBar.getNavigationBarHeight(
                            this@WallpaperDetailsListActivity
                        ) else height
                    mBinding.flKeyboard.layoutParams = layoutParams
                }

                // Hiding the keyboard also hides the comment input row that sendDanmuku made
                // visible.
                override fun onKeyBoardHide() {
                    mBinding.llDanmuRoot.visibility = View.GONE
                }
            })

        mBinding.vTitle.leftView.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                this@WallpaperDetailsListActivity.activityFinish()
            }
        })

        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Send is enabled only while the trimmed text is non-empty, so whitespace-only
                // input cannot be sent.
                mBinding.tvSend.isEnabled = s.toString().trim().length > 0
            }
        })
        mBinding.tvSend.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The comment is attached to the page at mPosition, with the input text trimmed
                // first.
                mWallpaperDetailsListAdapter?.data?.get(mPosition)?.let {
                    mViewModel.sendComment(
                        it,
                        mBinding.etContent.text.toString().trim(),
                        1
                    ) {}
                }
            }
        }.throttle())
        // A successful send clears the input, closes the keyboard and adds the new comment to the
        // overlay at once.
        mViewModel.sendCommentData.observe(this, object : Observer<WComment> {
            override fun onChanged(t: WComment?) {
                mBinding.etContent.setText("")
                KeyboardUtils.closeSoftInput(this@WallpaperDetailsListActivity)
                mAdapter?.let {
                    val comment = DanmuEntity()
                    comment.wallpaperId = t?.wId
                    comment.id = t?.id
                    comment.content = t?.content
                    comment.userAvatar = t?.userAvatar
                    comment.userId = t?.userId
                    comment.userName = t?.userName
                    it.add(comment)
                }
            }
        })
        mViewModel.wallpaperData.observe(this, object : Observer<Wallpaper?> {
            override fun onChanged(t: Wallpaper?) {
                // The stored row replaces its page's copy, so the counts the view model raised show.
                val position = mWallpaperDetailsListAdapter?.data?.indexOfFirst { it.wallpaper?.id == t?.id } ?: -1
                if (t != null && position >= 0) {
                    mWallpaperDetailsListAdapter?.data?.get(position)?.wallpaper = t
                    mWallpaperDetailsListAdapter?.notifyItemChanged(position)
                }
            }
        })
        // The collection result is applied to the page at mPosition, not to a page matched by id.
        mViewModel.collectionData.observe(this, object : Observer<Collection?> {
            override fun onChanged(t: Collection?) {
                t?.let {
                    mWallpaperDetailsListAdapter?.data?.get(mPosition)?.collection = it
                    mWallpaperDetailsListAdapter?.notifyItemChanged(mPosition)
                }
            }
        })
        // The pair's first value is the wallpaper id the comments belong to.
        mViewModel.commentData.observe(this, object :
            Observer<Pair<String, ArrayList<WComment>?>> {
            override fun onChanged(t: Pair<String, ArrayList<WComment>?>?) {
                val wallpaperDetailInfo = mWallpaperDetailsListAdapter?.data?.get(mPosition)

                val wallpaper = wallpaperDetailInfo?.wallpaper

                // Replies for a page the user has already swiped away are dropped. For example,
                // comments for id "a" arriving while page "b" is current add nothing.
                if (t?.first == wallpaper?.id) {
                    val commentList = arrayListOf<DanmuEntity>()
                    t?.second?.let { wCommentList ->
                        for (wComment in wCommentList) {
                            val comment = DanmuEntity()
                            comment.id = wComment.id
                            comment.content = wComment.content
                            comment.userAvatar = wComment.userAvatar
                            comment.userId = wComment.userId
                            comment.userName = wComment.userName
                            commentList.add(comment)
                        }
                        mAdapter?.addList(commentList)
                    }
                }
            }
        })

        mBinding.vpList.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Runs on each page change and lazily loads that page's extra data.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Stored first, because the observers and the send button read mPosition.
                mPosition = position
                val size = mWallpaperDetailsListAdapter?.data?.size ?: 0
                // Guards against a position outside the data. For example, with 3 rows, only
                // positions 0 to 2 pass.
                if (size > 0 && size - 1 >= position) {
                    val wallpaperDetailInfo = mWallpaperDetailsListAdapter?.data?.get(position)
                    // The collection state is requested only once per page, because the result is
                    // cached on the row.
                    if (wallpaperDetailInfo?.collection == null) {
                        mViewModel.getCollection(wallpaperDetailInfo?.wallpaper) {
                            mWallpaperDetailsListAdapter?.data?.get(position)?.collection = it
                            mWallpaperDetailsListAdapter?.notifyItemChanged(position)
                        }
                    }
                    // Only rows with a non-empty userId are refreshed from the view model. The
                    // owner's user info is fetched only if the row does not yet have it.
                    if (!wallpaperDetailInfo?.wallpaper?.userId.isNullOrEmpty() || wallpaperDetailInfo?.wallpaper?.userId == "0") {
                        mViewModel.getWallpaper(wallpaperDetailInfo?.wallpaper?.id) { w ->
                            if (wallpaperDetailInfo?.userInfo == null) {
                                w.userId?.let {
                                    // The refreshed wallpaper and the user are written together,
                                    // so the page is redrawn once with both.
                                    mViewModel.getUserInfo(it) { user ->
                                        mWallpaperDetailsListAdapter?.data?.get(position)?.wallpaper =
                                            w
                                        mWallpaperDetailsListAdapter?.data?.get(position)?.userInfo =
                                            user
                                        mWallpaperDetailsListAdapter?.notifyItemChanged(position)
                                    }
                                }
                            } else {
                                mWallpaperDetailsListAdapter?.data?.get(position)?.wallpaper =
                                    w
                                mWallpaperDetailsListAdapter?.notifyItemChanged(position)
                            }
                        }

                    }
                    // Comments load for every page except converted network items, which are
                    // marked -1.
                    if (wallpaperDetailInfo?.wallpaper?.copyrightType != -1) {
                        mViewModel.getComment(wallpaperDetailInfo?.wallpaper?.id)
                    }
                }
                // Calls InsertAdManager.loadAd on every page change while the ad UI is enabled.
                if (WallpaperUtils.isShowAdUI()) {
                    InsertAdManager.loadAd(this@WallpaperDetailsListActivity) {}
                }
            }
        })
    }

    /**
     * When isShow is true, the comment overlay and the title bar are hidden, and the reverse when
     * it is false. The keyboard is closed in both cases.
     */
    override fun showViewClick(isShow: Boolean) {
        mBinding.viewDanmanku.visibility = if (isShow) View.GONE else View.VISIBLE
        mBinding.llTitle.visibility = if (!isShow) View.VISIBLE else View.GONE
        KeyboardUtils.closeSoftInput(this)
    }

    /**
     * Users who are not logged in are sent to the login screen. Logged-in users get the action
     * menu.
     */
    override fun settingWallpaperAction(wallpaperDetailInfo: WallpaperDetailInfo) {
        if (!WallpaperMMKVUtils.isLogin()) {
            startActivity(
                Intent(
                    this@WallpaperDetailsListActivity,
                    LoginActivity::class.java
                )
            )
        } else {
            val menu =
                BottomMenu.show(
                    mBaseActivity as AppCompatActivity,
                    arrayOf(
                        getString(R.string.dialog_desktop_wallpaper),
                        getString(R.string.dialog_lock_screen_wallpaper),
                        getString(R.string.dialog_all_wallpaper),
                        getString(R.string.dialog_share_title),
                        getString(R.string.dialog_down_wallpaper),
                        getString(R.string.dialog_wallpaper_setting)
                    ),
                    object : OnMenuItemClickListener {
                        override fun onClick(text: String?, index: Int) {
                            // The indexes follow the order of the string array above. Index 5
                            // opens the settings screen.
                            when (index) {
                                0 -> {
                                    setDesktopWallpaper(wallpaperDetailInfo)
                                }
                                1 -> {
                                    setLockScreenWallpaper(wallpaperDetailInfo)
                                }
                                2 -> {
                                    setAllWallpaper(wallpaperDetailInfo)
                                }
                                3 -> {
                                    shareWallpaper(wallpaperDetailInfo)
                                }
                                4 -> {
                                    downloadWallpaper(wallpaperDetailInfo)
                                }
                                5 -> {
                                    startActivity(
                                        Intent(
                                            this@WallpaperDetailsListActivity,
                                            WallpaperSettingActivity::class.java
                                        )
                                    )
                                }
                            }
                        }
                    })
            menu.title = getString(R.string.app_name)
        }
    }

    /**
     * Returns false and opens login when the user is not logged in. Otherwise it asks the view
     * model to update the collection and returns true.
     */
    override fun collectionAction(
        position: Int,
        wallpaperDetailInfo: WallpaperDetailInfo
    ): Boolean {
        if (!WallpaperMMKVUtils.isLogin()) {
            startActivity(
                Intent(
                    this@WallpaperDetailsListActivity,
                    LoginActivity::class.java
                )
            )
            return false
        } else {
            mViewModel.updateUserCollection(wallpaperDetailInfo)
            return true
        }
    }

    /**
     * Opens the owner's home screen only when the row already has user info, which onPageSelected
     * loads.
     */
    override fun userAction(wallpaperDetailInfo: WallpaperDetailInfo) {
        wallpaperDetailInfo.userInfo?.let {
            MineWallpaperHomeActivity.startWallpaperHomeActivity(this@WallpaperDetailsListActivity, it)
        }
    }

    /**
     * Shows the input row. If the box is empty it is prefilled with text from
     * ConstantUtils.getWComment, and the keyboard is then opened on it.
     */
    override fun sendDanmuku(wallpaperDetailInfo: WallpaperDetailInfo) {
        mBinding.llDanmuRoot.visibility = View.VISIBLE
        if (mBinding.etContent.text.toString().trim().isEmpty()) {
            mBinding.etContent.setText(ConstantUtils.getWComment())
        }
        KeyboardUtils.showKeyboard(mBinding.etContent)
    }

    override fun close() {
        finish()
    }

    /**
     * While the ad UI is on, sharing needs a balance of at least 10. A missing user or balance
     * counts as 0, so the balance dialog appears and sharing stops.
     */
    private fun shareWallpaper(wallpaperDetailInfo: WallpaperDetailInfo) {
        if (WallpaperUtils.isShowAdUI()) {
            val userInfo = WallpaperMMKVUtils.getUserInfo()
            val balance = userInfo?.balance ?: 0
            if (balance < 10) {
                showBalanceDialog(
                    this@WallpaperDetailsListActivity,
                    userInfo?.balance,
                    Apply.SHARE
                )
                return
            }
        }
        // The share dialog opens from the view model's callback with the value it passes in, and
        // the wallpaper's imageUrl is attached.
        mViewModel.shareWallpaper(this@WallpaperDetailsListActivity, wallpaperDetailInfo.wallpaper) {
            val wallpaper = wallpaperDetailInfo.wallpaper
            ShareUtils.showShareDialog(
                this@WallpaperDetailsListActivity,
                2,
                "高清壁纸每一张都为您“帧”选，发现一个高清无水印的壁纸软件乖咔壁纸，现在分享给您",
                it,
                wallpaper?.imageUrl
            )
        }
        // Sharing also posts a comment from ConstantUtils.getShareComment on the wallpaper.
        mViewModel.sendComment(
            wallpaperDetailInfo,
            ConstantUtils.getShareComment()
        ) {}
    }

    /**
     * While the ad UI is on, downloading needs a balance of at least 20. For example, a balance of
     * 19 shows the dialog and nothing is downloaded.
     */
    private fun downloadWallpaper(wallpaperDetailInfo: WallpaperDetailInfo) {
        if (WallpaperUtils.isShowAdUI()) {
            val userInfo = WallpaperMMKVUtils.getUserInfo()
            val balance = userInfo?.balance ?: 0
            if (balance < 20) {
                showBalanceDialog(
                    this@WallpaperDetailsListActivity,
                    userInfo?.balance,
                    Apply.DOWNLOAD
                )
                return
            }
        }
        mViewModel.downloadWallpaper(
            this@WallpaperDetailsListActivity,
            wallpaperDetailInfo.wallpaper
        )
        // After the download is requested, a fixed comment is posted on the wallpaper.
        mViewModel.sendComment(wallpaperDetailInfo, "已下载，谢谢") {}
    }

    /**
     * Setting the home screen needs a balance of at least 15 while the ad UI is on. Without the ad
     * UI there is no balance check.
     */
    private fun setDesktopWallpaper(wallpaperDetailInfo: WallpaperDetailInfo) {
        if (WallpaperUtils.isShowAdUI()) {
            val userInfo = WallpaperMMKVUtils.getUserInfo()
            val balance = userInfo?.balance ?: 0
            if (balance < 15) {
                showBalanceDialog(
                    this@WallpaperDetailsListActivity,
                    userInfo?.balance,
                    Apply.HOMESCREEN
                )
                return
            }
        }
        mViewModel.setAppWallpaper(
            this@WallpaperDetailsListActivity,
            wallpaperDetailInfo.wallpaper,
            Apply.HOMESCREEN
        )
        mViewModel.sendComment(wallpaperDetailInfo, ConstantUtils.getWComment()) {}
    }

    /**
     * Setting the lock screen needs a balance of at least 10 while the ad UI is on.
     */
    private fun setLockScreenWallpaper(wallpaperDetailInfo: WallpaperDetailInfo) {
        if (WallpaperUtils.isShowAdUI()) {
            val userInfo = WallpaperMMKVUtils.getUserInfo()
            val balance = userInfo?.balance ?: 0
            if (balance < 10) {
                showBalanceDialog(
                    this@WallpaperDetailsListActivity,
                    userInfo?.balance,
                    Apply.LOCKSCREEN
                )
                return
            }
        }
        mViewModel.setAppWallpaper(
            this@WallpaperDetailsListActivity,
            wallpaperDetailInfo.wallpaper,
            Apply.LOCKSCREEN
        )
        mViewModel.sendComment(wallpaperDetailInfo, ConstantUtils.getWComment()) {}
    }

    /**
     * Setting both screens needs a balance of at least 20 while the ad UI is on, the same as
     * downloading.
     */
    private fun setAllWallpaper(wallpaperDetailInfo: WallpaperDetailInfo) {
        if (WallpaperUtils.isShowAdUI()) {
            val userInfo = WallpaperMMKVUtils.getUserInfo()
            val balance = userInfo?.balance ?: 0
            if (balance < 20) {
                showBalanceDialog(
                    this@WallpaperDetailsListActivity,
                    userInfo?.balance,
                    Apply.HOMESCREEN_LOCKSCREEN
                )
                return
            }
        }
        mViewModel.setAppWallpaper(
            this@WallpaperDetailsListActivity,
            wallpaperDetailInfo.wallpaper,
            Apply.HOMESCREEN_LOCKSCREEN
        )
        mViewModel.sendComment(wallpaperDetailInfo, ConstantUtils.getWComment()) {}
    }

    /**
     * Explains the cost of the chosen action and offers a rewarded ad to earn coins. The balance
     * shown defaults to 0 when it is null.
     */
    private fun showBalanceDialog(mBaseActivity: Activity, balance: Int?, apply: Apply) {
        // The else branch covers HOMESCREEN_LOCKSCREEN and any other Apply value.
        val title = when (apply) {
            Apply.DOWNLOAD -> {
                "下载壁纸需要20个W币"
            }
            Apply.HOMESCREEN -> {
                "设置桌面壁纸需要15个W币"
            }
            Apply.LOCKSCREEN -> {
                "设置锁屏壁纸需要10个W币"
            }
            Apply.SHARE -> {
                "分享壁纸需要10个W币"
            }
            else -> {
                "设置桌面和锁屏壁纸需要20个W币"
            }
        }
        val dialog = MessageDialog.show(
            mBaseActivity as AppCompatActivity,
            title,
            ResourcesUtils.getString(
                mBaseActivity,
                R.string.dialog_balance_message,
                balance ?: 0
            ),
            ResourcesUtils.getString(mBaseActivity, R.string.dialog_ok),
            ResourcesUtils.getString(mBaseActivity, R.string.dialog_cancel)
        )
        dialog.buttonOrientation = LinearLayout.HORIZONTAL
        // The dialog cannot be dismissed by touching outside it, so the user must press one of its
        // buttons.
        dialog.isCancelable = false
        dialog.setOnOkButtonClickListener(object : OnDialogButtonClickListener {
            override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
                // The dialog is dismissed before the ad loads. A failed reward only shows a toast,
                // and the action is not retried.
                baseDialog.doDismiss()
                // Watch a rewarded ad to earn coins
                RewardedManager.loadRewardAd(this@WallpaperDetailsListActivity) {
                    if (!it) {
                        ToastUtils.showLongToast(
                            BaseApplication.baseApplication,
                            "赚取W币失败了😭"
                        )
                    }
                }
                // Logs the choice, sending the Apply ordinal as a string.
                StatisticsManager.onEvent(
                    BaseApplication.baseApplication,
                    "setting_screen_ad",
                    hashMapOf("applyType" to apply.ordinal.toString())
                )
                return true
            }
        }).setOnCancelButtonClickListener(object : OnDialogButtonClickListener {
            override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
                baseDialog.doDismiss()
                return true
            }
        })
    }

    /**
     * Rebinds up to five pages on each side of the current one after a configuration change. For
     * example, mPosition 2 gives start 0, and mPosition 28 in 30 items gives start 23 and count 7.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.e("================$mPosition===")

        // Refresh the pages around the current position
        val start = when ((mPosition - 5) <= 0) {
            true -> 0
            false -> mPosition - 5
        }

        // The range end is exclusive, so the count is end - start. Example: mPosition
        // 10 with 30 items gives start 5 and count 10, covering items 5 to 14. Near the end, end
        // becomes the list size.
        val end = when ((mPosition + 5) >= (mWallpaperDetailsListAdapter?.data?.size
                ?: -1)
        ) {
            true -> mWallpaperDetailsListAdapter?.data?.size ?: -1
            false -> mPosition + 5
        }
        mWallpaperDetailsListAdapter?.notifyItemRangeChanged(
            start,
            end - start,
            true
        )
    }

    /**
     * Releases the comment overlay adapter and empties both shared lists, so every launch has to
     * refill them through the start helpers.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAdapter?.destroy()
        WallpaperDetailsListActivity.wallpaperList.clear()
        WallpaperDetailsListActivity.netWallpaperList.clear()
    }

    /**
     * The lists are kept in companion fields instead of the intent, so a start helper must set
     * them before launching the screen.
     */
    companion object {
        var wallpaperList: MutableList<Wallpaper> = arrayListOf()
        var netWallpaperList: MutableList<NetWallpaper> = arrayListOf()

        /**
         * Copies the array into the shared list and opens on page index, with net set to 0.
         */
        fun startWallpaperDetailsActivity(
            context: Context,
            wallpaper: Array<Wallpaper>,
            index: Int
        ) {
            wallpaperList = wallpaper.toMutableList()
            val intent = Intent(context, WallpaperDetailsListActivity::class.java)
            intent.putExtra("index", index)
            intent.putExtra("net", 0)
            context.startActivity(intent)
        }

        /**
         * Passes only an id. initData then finds the companion list in use and sets it as the
         * source. If that list is empty, the pager stays empty and the id is not fetched.
         */
        fun startWallpaperDetailsActivity(
            context: Context,
            wallpaperId: String
        ) {
            val intent = Intent(context, WallpaperDetailsListActivity::class.java)
            intent.putExtra("wallpaperId", wallpaperId)
            intent.putExtra("net", 0)
            context.startActivity(intent)
        }

        /**
         * Copies the network array into its shared list and sets net to 1, so initData converts
         * the items into Wallpaper rows.
         */
        fun startNetWallpaperDetailsActivity(
            context: Context,
            wallpaper: Array<NetWallpaper>,
            index: Int
        ) {
            netWallpaperList = wallpaper.toMutableList()
            val intent = Intent(context, WallpaperDetailsListActivity::class.java)
            intent.putExtra("index", index)
            intent.putExtra("net", 1)
            context.startActivity(intent)
        }
    }

    override fun getContentLayout(): Int {
        return R.layout.activity_wallpaper_detail_list
    }
}
