/*
 * Shows a collapsing-header screen with two tabs, each backed by a fragment in a ViewPager, and
 * shows the stored user's balance in the header. As the app bar scrolls, the offset listener moves
 * the parallax image. When the bar is fully collapsed it shows the title row, a white scrim and
 * dark status-bar text, and it reverts when the bar opens again. The listener reuses the
 * ImmersionBar kept by initTitle through null-safe calls, so it changes no status-bar font if
 * initTitle has not run. The isblack and iswhite flags remember the applied font so the bar is
 * re-initialised only on a change.
 */
package com.solvanix.wallpaper.mvvm.ui.vip

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.solvanix.teleprompter.ui.mine.BuyVipFragment
import com.solvanix.teleprompter.ui.mine.BuyVipUserListFragment
import com.solvanix.utils.SizeUtils
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivityBuyVipHomeBinding
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.model.AboutUsViewModel
import com.solvanix.wallpaper.mvvm.ui.adapter.ViewPagerFragmentAdapter
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

class ActBuyVIPHome : WBaseActivity<AboutUsViewModel, ActivityBuyVipHomeBinding>() {
    /**
     * Set to true after the collapsed branch applies dark status-bar text; the expanded branch
     * clears it, so each font switch happens once per transition.
     */
    var isblack: Boolean = false
    private var mImmersionBar: ImmersionBar? = null
    private var userInfo: UserInfo? = null
    private val isShowTitle: Boolean = true

    //标题
    private val mTitle: MutableList<String> = ArrayList()

    //页面
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun getContentLayout(): Int {
       return R.layout.activity_buy_vip_home
    }

    override fun isShowBar(): Boolean {
       return false
    }

    public override fun isShowTitle(): Boolean {
        return isShowTitle
    }
    /**
     * Full screen with a transparent navigation bar lets the header image sit under the system
     * bars.
     */
    override fun initTitle(savedInstanceState: Bundle?) {
        // Kept for the status bar font switch when the header collapses or opens.
        mImmersionBar = ImmersionBar.with(this)
            .fullScreen(true)
            .navigationBarColor(R.color.transparent)
            .statusBarDarkFont(true)
        mImmersionBar?.init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initTab()
        initEvent(savedInstanceState)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Reads the stored user; when it returns null the balance text is left as the layout sets
        // it.
        userInfo =  WallpaperMMKVUtils.getUserInfo()
        if(userInfo!=null){
            // The balance is shown followed by a fixed suffix, for example a balance of 120 is
            // shown as 120 and that suffix.
            mBinding.tvTMoney.setText("${userInfo!!.balance} 积分")
        }
    }

    /**
     * Starts true so the first full collapse may switch to dark status-bar text; it is always set
     * opposite to isblack when either changes.
     */
    var iswhite:Boolean = true
    fun initEvent(savedInstanceState: Bundle?) {
        mBinding.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // verticalOffset is 0 when fully open and grows more negative while collapsing, and
            // the parallax image is shifted by that same amount.
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                //进行平移
                mBinding.ivParallax.translationY = (verticalOffset.toFloat()) //iv_parallax为图片
                //计算是否折叠到头了
                if (Math.abs(verticalOffset) == SizeUtils.dp2px(180f) - mBinding.toolbar.height) {
                    // Collapse is found by exact equality: with 180dp at density 3 being 540px and
                    // a 168px toolbar, only an offset of -372 matches. The font switches only from
                    // the light state on a device that supports dark text, so repeated callbacks
                    // at that offset do not re-init the bar.
                    if (iswhite&&ImmersionBar.isSupportStatusBarDarkFont()) {
                        mImmersionBar?.statusBarDarkFont(true)?.init();
                        isblack = true
                        iswhite = false
                    }
                    mBinding.llTitle.visibility = View.VISIBLE
                    mBinding.collapsingToolbar.setContentScrimResource(R.color.white)
                    mBinding.ivBack.setBackgroundResource(R.mipmap.ic_all_back)
                } else {
                    // Reverts to light status-bar text once, on the first offset that is not fully
                    // collapsed after a dark switch.
                    if (isblack) {
                        mImmersionBar?.statusBarDarkFont(false)?.init();
                        isblack = false
                        iswhite = true
                    }
                    mBinding.llTitle.visibility = View.INVISIBLE
                    mBinding.collapsingToolbar.setContentScrimResource(R.color.transparent)
                    mBinding.ivBack.setBackgroundResource(R.mipmap.ic_all_back)
                }

            }
        })

        mBinding.ivBack.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })

    }

    private fun initTab() {
        // Titles and fragments are added in the same order and passed together to the adapter.
        mTitle.add("我要捐赠")
        mTitle.add("我的捐赠")
        fragments.add(BuyVipFragment.getInstance())
        fragments.add(BuyVipUserListFragment.getInstance())
        mBinding.viewTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {

            }
            // Tapping the already selected tab sets the pager to that position again.
            override fun onTabReselect(position: Int) {
                mBinding.viewPager.setCurrentItem(position)
            }
        })
        mBinding.viewPager.adapter =
            ViewPagerFragmentAdapter(supportFragmentManager, fragments, mTitle)
        // The adapter is assigned first because setViewPager reads it to build the tabs.
        mBinding.viewTabLayout.setViewPager(mBinding.viewPager)
    }

}
