/*
 * Runs the wallpaper search screen: a wrapping panel of suggested keywords, a text box, and a
 * two-column result grid that loads page by page, where tapping a result opens the detail list.
 * initView sets up both lists and the state layout and then wires all listeners, while initData
 * asks the view model for keywords and observes keyword, page and load-status data. Every way of
 * submitting (keyword tap, search icon, keyboard action, error-page retry) first passes
 * checkSearchStr and then runs startSearch. startSearch stores the trimmed text in searchStr, and
 * later page requests reuse it. Submitting hides the keyword panel and shows the results
 * container; clearing the box does the reverse.
 */
package com.solvanix.wallpaper.mvvm.ui.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.statistics.StatisticsManager
import com.solvanix.utils.KeyboardUtils
import com.solvanix.utils.SizeUtils
import com.solvanix.view.GridSpaceItemDecoration
import com.solvanix.view.XEditText
import com.solvanix.view.load.LoadLayout
import com.solvanix.view.load.StateLayoutManager
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivitySerchBinding
import com.solvanix.wallpaper.helper.SearchManager
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.entity.PageObj
import com.solvanix.wallpaper.mvvm.entity.hwdb.SearchInfo
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper
import com.solvanix.wallpaper.mvvm.model.search.SearchViewModel
import com.solvanix.wallpaper.mvvm.ui.WallpaperDetailsListActivity
import com.solvanix.wallpaper.mvvm.ui.adapter.SearchTextAdapter
import com.solvanix.wallpaper.mvvm.ui.adapter.WallpaperAdapter

/**
 * Search page
 *
 */
class SearchHomeActivity : WBaseActivity<SearchViewModel, ActivitySerchBinding>() {
    /**
     * Both adapters are created on first use; wallpaperAdapter also owns the load-more module
     * configured at the end of initEvent.
     */
    private val wallpaperAdapter by lazy { WallpaperAdapter() }
    private val mSearchTextAdapter by lazy { SearchTextAdapter() }
    private var searchStr: String = ""//Search content
    override fun getContentLayout(): Int = R.layout.activity_serch

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setLoadLayout()
        mBinding.llTitle.setPadding(
            0,
            ImmersionBar.getStatusBarHeight(this),
            0,
            0
        )//Pad the title below the status bar
        // Two columns with 12dp gaps both ways, matching the span count given to
        // GridSpaceItemDecoration.
        mBinding.refreshListView.rvList.layoutManager = GridLayoutManager(mContext, 2)
        mBinding.refreshListView.rvList.addItemDecoration(
            GridSpaceItemDecoration(
                2,
                SizeUtils.dp2px(12f), SizeUtils.dp2px(12f)
            )
        )
        // Wrapping flex layout lets keyword items of different lengths flow onto new lines instead
        // of one row per keyword.
        mBinding.rvSearch.layoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
        }
        mBinding.rvSearch.adapter = mSearchTextAdapter
        mBinding.refreshListView.rvList.adapter = wallpaperAdapter
        // Pull-to-refresh is off, so new result sets come only from startSearch and extra pages
        // only from load-more.
        mBinding.refreshListView.rlRefresh.setEnableRefresh(false)
        // Overrides the LOADING default set in setLoadLayout, so the screen opens on content
        // rather than a spinner.
        showState(LoadLayout.CONTENT)
        initEvent()
    }

    override fun initTitle(savedInstanceState: Bundle?) {
        immersionBar = ImmersionBar.with(this)
        // White status bar with dark icons and a transparent navigation bar; the chain is
        // null-safe in case the builder was not assigned.
        immersionBar?.fullScreen(false)?.statusBarDarkFont(true)?.navigationBarColor(R.color.transparent)?.statusBarColor(R.color.white)?.init()
    }

    /**
     * 初始数据
     *
     * @param savedInstanceState
     */
    override fun initData(savedInstanceState: Bundle?) {
        // The no-argument call feeds searchListData, which fills the keyword panel; results come
        // through pageData instead.
        mViewModel.getSearchList() //Search keywords
        mViewModel.searchListData.observe(this, object : Observer<List<SearchInfo>> {
            override fun onChanged(list: List<SearchInfo>) {
                mSearchTextAdapter.setNewInstance(list.toMutableList())
            }

        })

        mViewModel.pageData.observe(this, object : Observer<PageObj<List<Wallpaper>>> {
            override fun onChanged(pageData: PageObj<List<Wallpaper>>) {
                // A refresh page replaces the grid, while a later page is appended. Example: a
                // refresh with an empty list shows the EMPTY layout and clears the grid.
                if (pageData.isRefresh) {
                    showState(if (pageData.data.isNullOrEmpty()) LoadLayout.EMPTY else LoadLayout.CONTENT)
                    pageData.data.let { wallpaperAdapter.setList(it) }
                    // Always called with true here, since this branch runs only when isRefresh is
                    // true.
                    mBinding.refreshListView.rlRefresh.finishRefresh(pageData.isRefresh)
                } else {
                    pageData.data?.let { wallpaperAdapter.addData(it) }
                }
                // loadMoreEnd stops further page requests for this search; loadMoreComplete
                // re-arms the listener for the next scroll.
                if (pageData.noMoreData) {
                    wallpaperAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    wallpaperAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        })
        //StateLayoutManager Listening
        mViewModel.viewChange.loadStatus.observe(this, object : Observer<Int> {
            // Lets the view model switch the state layout directly, for cases pageData does not
            // cover.
            override fun onChanged(state: Int) {
                showState(state)
            }
        })

    }

    private fun initEvent() {
        //Search item
        mSearchTextAdapter.setOnItemClickListener { adapter, view, position ->
            val info = mSearchTextAdapter.data[position]
            // The keyword text goes into the box first, so the blank check and startSearch read it
            // from there and it becomes searchStr.
            mBinding.etSearch.setTextEx(info.text)
            if (checkSearchStr()) return@setOnItemClickListener
            startSearch()
        }
//Search button
        mBinding.ivSearch.setOnClickListener() {
            if (checkSearchStr()) return@setOnClickListener
            startSearch()
        }
//Keyboard search button
        mBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returns true for every action, blank or not, so the editor action is always
                    // consumed here.
                    if (checkSearchStr()) return true
                    startSearch()
                }
                return true
            }
        })

//Delete button
        mBinding.etSearch.setOnClearListener(object : XEditText.OnClearListener {
            override fun onClear() {
                // Clearing stores the box's current trimmed text as searchStr, empties the grid
                // and brings back the keyword panel in place of the results.
                searchStr = mBinding.etSearch.text.toString().trim()
                wallpaperAdapter.setNewInstance(mutableListOf())
                mBinding.llSearch.visibility = View.VISIBLE
                mBinding.clRoot.visibility = View.GONE
            }
        })
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit checks the box, and clearing it by hand empties the grid. searchStr keeps
            // the last submitted text.
            override fun afterTextChanged(s: Editable?) {
                // Result of the check is ignored here; only its side effect of emptying the grid
                // on blank text matters.
                checkSearchStr()
            }

        })
//Return button
        mBinding.ivBack.setOnClickListener { finish() }
//Scroll to load paging
        wallpaperAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Page requests use searchStr, the text of the last submitted search, so edits
                // not yet submitted do not mix into its results.
                mViewModel.getSearchList(false, searchStr)//Search
            }

        })
        mBinding.refreshListView.rvList.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.closeSoftInput(this@SearchHomeActivity)//Keyboard off
                }
                // Returning false leaves the touch to the RecyclerView, so scrolling and item
                // clicks still work after the keyboard closes.
                return false
            }
        })
        //Picture item
        wallpaperAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                mContext?.let {
                    // Passes the whole loaded result list plus the tapped index, so the detail
                    // screen can page through every result loaded so far.
                    WallpaperDetailsListActivity.startWallpaperDetailsActivity(it, wallpaperAdapter.data.toTypedArray(), position)
                }
            }
        })

        wallpaperAdapter.loadMoreModule.isAutoLoadMore = true//Load the next page automatically on scroll
        // Sets how many items before the end of the list the next page is requested, so loading
        // starts before the user reaches the bottom.
        wallpaperAdapter.loadMoreModule.preLoadNumber = 4//Turn a page in advance
        wallpaperAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true//Whether to open the page turning when the first page of the screen is not full list.size<pageSize
    }

    /**
     * Order matters: searchStr is captured before anything else, so the history entry, the request
     * and the statistics event all use the same trimmed text.
     */
    private fun startSearch() {
        searchStr = mBinding.etSearch.text.toString().trim()
        KeyboardUtils.closeSoftInput(this)//Keyboard off
        // Emptying the grid before the request keeps old results from showing under the LOADING
        // layout while the new first page arrives.
        wallpaperAdapter.setNewInstance(mutableListOf())
        mBinding.llSearch.visibility = View.GONE
        mBinding.clRoot.visibility = View.VISIBLE
        showState(LoadLayout.LOADING)
        // Records the term through SearchManager with an empty callback, so nothing waits on it.
        SearchManager.addSearch(searchStr) {
        }
        mViewModel.getSearchList(true, searchStr)//Search
        val map = HashMap<String, String>()
        map["searchText"] = searchStr
        // Logs a "search_event" with the submitted text under "searchText", using the application
        // context.
        StatisticsManager.onEvent(BaseApplication.baseApplication, "search_event", map)
    }

    /**
     * Builds the loading, empty and error layouts and adds their root view into clRoot, the
     * container startSearch shows and onClear hides.
     */
    override fun setLoadLayout() {
        val builder =
            StateLayoutManager.Builder(mContext)
        builder.contentLayoutId(R.layout.fragment_home)
        builder.loadingLayoutId(R.layout.view_loading)
        builder.emptyLayoutId(R.layout.view_load_empty)
        builder.errorLayoutId(R.layout.view_load_error)
        builder.emptyImageId(R.id.iv_image)
        builder.emptyMessageTextId(R.id.tv_msg)
        builder.errorRefreshId(R.id.tv_refresh)
        builder.defViewState(LoadLayout.LOADING)
        builder.onLoadLayoutRefreshListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The retry button in the error layout re-runs the search with the box's current
                // text, or just empties the grid if the box is blank.
                if (checkSearchStr()) return
                startSearch()
            }

        })
        stateLayoutManager = builder.build()
        mBinding.clRoot.addView(stateLayoutManager?.stateRootView)
    }


    /**
     * Returns true when the trimmed text is blank, meaning the caller must not search; then it
     * also empties the grid. searchStr changes only when a search starts.
     */
    private fun checkSearchStr(): Boolean {
        // Trims first, so text of only spaces counts as blank: "  " blocks the search, " sky "
        // passes.
        if (mBinding.etSearch.text.toString().trim().isEmpty()) {
            wallpaperAdapter.setNewInstance(mutableListOf())
            return true
        }
        return false
    }

    /**
     * Switch load layout state
     *
     * @param state
     */
    private fun showState(state: Int) {
        // Delegates to the base activity's state switching, which works on stateLayoutManager
        // created in setLoadLayout.
        setLoadLayoutState(state)
    }

}
