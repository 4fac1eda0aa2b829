package com.solvanix.wallpaper.mvvm.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.kongzue.dialog.v3.MessageDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.solvanix.mvvm.utils.Event
import com.solvanix.utils.ResourcesUtils
import com.solvanix.utils.SizeUtils
import com.solvanix.view.GridSpaceItemDecoration
import com.solvanix.view.dialog.LoadingDialog
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivityPublishWallpaperBinding
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.entity.PublishImageEntity
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category
import com.solvanix.wallpaper.mvvm.entity.hwdb.EventCategory
import com.solvanix.wallpaper.mvvm.model.PublishWallpaperViewModel
import com.solvanix.wallpaper.mvvm.ui.adapter.PublishImageAdapter
import com.solvanix.wallpaper.mvvm.ui.mine.SelectCategoryHomeActivity
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.solvanix.wallpaper.utils.image.GlideImageEngine

/**
 * 发布壁纸
 */
class PublishWallpaperActivity  : WBaseActivity<PublishWallpaperViewModel, ActivityPublishWallpaperBinding>() {

    override fun getContentLayout(): Int {
        return R.layout.activity_publish_wallpaper
    }

    private var nameStr : String? = null
    private var copyrightType = 1
    private var category : Category? = null
    private var fCategory : Category? = null
    private val mPublishImageAdapter by lazy {
        PublishImageAdapter()
    }

    override fun initTitleView(iTitleView: ITitleView) {
        super.initTitleView(iTitleView)
        iTitleView.setCenterTitle("发布壁纸")
        iTitleView.rightView.visibility = View.VISIBLE
        iTitleView.setRightText("发布")
        iTitleView.setRightTextColor(ResourcesUtils.getColor(mContext,R.color.black))
        // verify must pass first because it sets imageTotal and nameStr and makes sure category is
        // non-null for the category!! in startSaveWallpaper.
        iTitleView.rightView.setOnClickListener {
            if(verify()){
                startSaveWallpaper()
            }
        }
    }

    /**
     * imageTotal is set in verify and uploadProgress counts sends. uploadMessage holds the step
     * text that the progress percentage is appended to.
     */
    private var imageTotal : Int = 0
    private var uploadProgress = 0
    private var uploadMessage = "正在上传"

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding?.apply {
            viewAddCategory.setOnClickListener{
                startActivity(SelectCategoryHomeActivity::class.java, null)
            }
            rvImage.layoutManager = GridLayoutManager(mContext,4)
            rvImage.addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    SizeUtils.dp2px(12f),
                    SizeUtils.dp2px(12f)
                )
            )
            rbCopyright.check(R.id.rb_one)
            // rb_one maps to 1, rb_three to 2, and any other checked button to 3.
            rbCopyright.setOnCheckedChangeListener { _, checkedId ->
                copyrightType = when(checkedId){
                    R.id.rb_one -> {
                        1
                    }
                    R.id.rb_three -> {
                        2
                    }
                    else -> {
                        3
                    }
                }
            }
            rvImage.adapter = mPublishImageAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Seeds the list with only the add slot before the observers and click listeners are
        // attached.
        initData()
        mViewModel.progressCallback.observe(this, Observer {
            // Appends the percentage to the current step text, e.g. "正在上传2/3" with 45 becomes
            // "正在上传2/3(45%)".
            val message = "$uploadMessage($it%)"
            LoadingDialog.updateLoadingDialogMessage(this,message,false)
        })
        // Each result names the LocalMedia that was just saved. A match is removed and the next
        // item is sent, so uploads run strictly one after another.
        mViewModel.retData.observe(this, Observer {
            if(null != it){
                val index = mPublishImageAdapter.data.indexOfFirst { item ->
                    item.mLocalMedia == it
                }
                val size = mPublishImageAdapter.data.size
                // A result that matches no list entry ends the whole publish flow.
                if(index < 0 || size <= index){
                    dismissLoading()
                    finish()
                }else{
                    //执行删除本条并继续的操作
                    mPublishImageAdapter.removeAt(index)
                    // updateData restores the add slot if the removal left the list without one,
                    // so the loop still ends on it.
                    updateData()
                    startSaveWallpaper()
                }
            }
        })

        // Both add views act only on the placeholder entry. Delete removes the entry and re-adds
        // the add slot if needed.
        mPublishImageAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mPublishImageAdapter.data[position]
            when(view.id){
                R.id.iv_add_image -> {
                    if (item.type == 1){
                        showPermissionsMessage()
                    }
                }
                R.id.iv_add_image_action -> {
                    if (item.type == 1){
                        showPermissionsMessage()
                    }
                }
                R.id.iv_add_image_delete -> {
                    mPublishImageAdapter.removeAt(position)
                    updateData()
                }
            }
        }
    }

    /**
     * 发布壁纸
     */
    private fun startSaveWallpaper() {
        // The list is consumed from the front. When the add slot comes first, every selected image
        // has been sent.
        val item = mPublishImageAdapter.data[0]
        if(item.type == 1){
            //条件满足自动结束
            dismissLoading()
            showToastMessage("发布成功请等待审核")
            finish()
            return
        }
        // For example, with imageTotal 3 the second call shows 正在上传2/3.
        uploadProgress+=1
       uploadMessage = "正在上传${uploadProgress}/${imageTotal}"
        LoadingDialog.updateLoadingDialogMessage(this,uploadMessage,false)
        mViewModel.startSaveWallpaper(fCategory,category!!,item.mLocalMedia,copyrightType,item.wallpaperType,nameStr)
    }

    /**
     * 获取存储权限
     * 判断权限是全部给予 true ， 部分 false, 拒绝 上一次被永久拒绝
     * permission 这里申请 两种  READ_EXTERNAL_STORAGE  and  WRITE_EXTERNAL_STORAGE    用于读写。
     */
    private fun getPermissions() {
        // The gallery opens only when all requested storage permissions are granted. A partial
        // grant just shows a toast, and a permanent denial sends the user to the app's permission
        // settings page.
        XXPermissions.with(this)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .permission(Permission.READ_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    if(all){
                        selectImage()
                    }else{
                        showToastMessage("获取部分权限成功，但部分权限未正常授予")
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    if (never) {
                        showToastMessage("被永久拒绝授权，请手动授予存储权限")
                        // 如果是被拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(mBaseActivity, permissions)
                    } else {
                        showToastMessage("获取授予存储权限失败")
                    }
                }
            })
    }

    /**
     * 开始显示申请框
     * 判断是否已经已经获取存储权限
     */
    private fun showPermissionsMessage(){
        // Only WRITE_EXTERNAL_STORAGE is checked here. When it is missing, an explanation dialog
        // appears first and its OK button starts the request.
        if(!XXPermissions.isGranted(this,Permission.WRITE_EXTERNAL_STORAGE)){
            MessageDialog.show(this, "权限申请", "用于读取相册信息，更好的发布您的壁纸，需要获取读取外置存储和写外置存储权限")
                .setOkButton("我知道了")
                .setOnOkButtonClickListener { dialog, _ ->
                    dialog.doDismiss()
                    getPermissions()
                    true
                }.show()
        }else{
            getPermissions()
        }
    }

    private fun selectImage() {
        val pictureSelector = PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .isGif(false)
            .maxSelectNum(PublishImageAdapter.max_image_size)
            .isAndroidQTransform(true)
            .isPageStrategy(true, 50)
            .isMaxSelectEnabledMask(true)
            .isAutomaticTitleRecyclerTop(true)
            .isCamera(false)

        // For every user id except this one, the selector also filters by minimum and maximum file
        // size.
        if("879621173694968576" != WallpaperMMKVUtils.getUserInfo()?.id){
            pictureSelector.filterMaxFileSize(8 * 1024)
            pictureSelector.filterMinFileSize(150)
        }

        pictureSelector.imageEngine(GlideImageEngine.instance)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>?) {
                    if (null != result && result.size  > 0) {
                        // The same id also skips the resolution check. Other users keep only
                        // images at least 1080 wide and 1920 high; for example, 5 picked with 3
                        // passing shows the hint with 已过滤2张.
                        val isAdmin = WallpaperMMKVUtils.getUserInfo()?.id == "879621173694968576"
                        val localMedia = if (isAdmin){
                            result
                        }else{
                            result.filter {
                                it!!.width >= 1080 && it.height >= 1920
                            }
                        }
                        mBinding?.apply {
                            tvImageWh.text = if (result.size > localMedia.size){
                                "请选择宽大于1080并且高度大于1920的图片(已过滤${result.size - localMedia.size}张)"
                            }else{
                                ""
                            }
                        }
                        // showImage replaces the whole list, so any earlier selection is dropped.
                        showImage(localMedia)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 发布验证
     */
    private fun verify():Boolean{
        // Checks images, then category, then tag, and stops at the first one missing. imageTotal
        // is recorded before the category check, so it is set even when a later check fails.
        val selected = mPublishImageAdapter.data.filter {
            it.type == 0
        }.toMutableList()
        if(selected.size == 0){
            showToastMessage("请选择图片")
            return false
        }
        imageTotal = selected.size
        if(null == category){
            showToastMessage("请选择分类")
            return false
        }
        // Any non-empty text passes, including text made only of spaces.
        nameStr = mBinding.etName.text.toString()
        if(nameStr!!.isEmpty()){
            showToastMessage("请输入标签")
            return false
        }
      return true
    }

    private fun showImage(file: List<LocalMedia?>){
        val files = mutableListOf<PublishImageEntity>()
        file.forEach {
            val length = it!!.fileName.length
            // Renames the LocalMedia in place to the current time in milliseconds, an underscore,
            // and the name's last 16 characters when the name has 18 or more characters. For
            // example, a 20-character name keeps characters 4 to 19. Shorter names are kept whole.
            it.fileName = System.currentTimeMillis().toString() + "_" + if(length >= 18) it.fileName.substring(length - 16,length) else it.fileName
            // The second argument is 0 when the image is taller than it is wide and 1 otherwise.
            // The third argument, 0, marks a real image.
            files.add(
                PublishImageEntity(
                    it,
                    if(it.height > it.width) 0 else 1,
                    0
                )
            )
        }
        // The add slot is appended only while the count is below max_image_size.
        if(files.size < PublishImageAdapter.max_image_size){//最大可选数量4
            files.add(
                PublishImageEntity(
                    LocalMedia(),
                    0,
                    1
            ))
        }
        mPublishImageAdapter.setNewInstance(files)
    }

    /**
     * 初始化数据
     * 默认添加一个添加的数据
     */
    private fun initData(){
        val temp = ArrayList<PublishImageEntity>()
        temp.add(PublishImageEntity(LocalMedia(),0,1))
        mPublishImageAdapter.setNewInstance(temp)
    }

    private fun updateData(){
        val data = mPublishImageAdapter.data
        val index = data.indexOfFirst {
            it.type == 1
        }
        // Appends the add slot at the end only if none exists, then resets the adapter to the same
        // list so it redraws.
        if(index == -1){
            data.add(data.size,
                PublishImageEntity(
                    LocalMedia(),
                    0,
                    1
                ))
            mPublishImageAdapter.setNewInstance(data)
        }
    }

    override fun <T : Any?> receiveEvent(event: Event<T>) {
        super.receiveEvent(event)
        // Events with this code carry an EventCategory. The label reads parent name, a hyphen,
        // then child name, and is set only when the child category and its name are non-null.
        if(event.code == 10004){
            val data = event.data as EventCategory
            category = data.cCategory
            fCategory = data.fCategory
            if(null != category && null != category!!.name){
                mBinding.viewAddCategory.setTextValue("${fCategory?.name}-${category!!.name}")
            }
        }
    }

}
