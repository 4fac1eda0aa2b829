/*
 * Shows the signed-in user's profile and lets the user edit the avatar, nickname and introduction.
 * showUser reads the stored profile from WallpaperMMKVUtils into the `user` field and binds it to
 * the views. Tapping the avatar first requests storage and camera permissions, then offers camera
 * or gallery in a bottom menu, and the chosen image is passed to the view model's updateUserImage.
 * Tapping the nickname or introduction row opens an input dialog whose text goes to the view
 * model. When an event with code 10003 arrives, the profile is read from storage again and
 * redrawn.
 */
package com.solvanix.wallpaper.mvvm.ui.mine

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener
import com.kongzue.dialog.interfaces.OnMenuItemClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.util.InputInfo
import com.kongzue.dialog.v3.BottomMenu
import com.kongzue.dialog.v3.InputDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.solvanix.mvvm.utils.Event
import com.solvanix.view.title.ITitleView
import com.solvanix.wallpaper.R
import com.solvanix.wallpaper.databinding.ActivityUserInfoBinding
import com.solvanix.wallpaper.mvvm.base.WBaseActivity
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.mvvm.model.mine.MineUserInfoViewModel
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.solvanix.wallpaper.utils.image.GlideImageEngine
import java.io.File

class MineUserInfoActivity : WBaseActivity<MineUserInfoViewModel, ActivityUserInfoBinding>() {

    override fun getContentLayout(): Int {
        return R.layout.activity_user_info
    }

    /**
     * Filled by showUser. While it is null, tapping the nickname or introduction row does nothing.
     */
    private var user: UserInfo? = null

    override fun initTitleView(iTitleView: ITitleView) {
        super.initTitleView(iTitleView)
        iTitleView.setCenterTitle("个人信息")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The phone and username rows hide their arrows and get no click listener, so they are
        // display-only.
        mBinding.viewMinePhone.ivArrow.visibility = View.GONE
        mBinding.viewMineUserName.ivArrow.visibility = View.GONE
        //设置全局主题为MIUI主题
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI
        mBinding.ivUserHead.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                getPermissions()
            }
        })
        mBinding.viewMineNickName.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                user?.let {
                    // The dialog is prefilled with the phone number when the nickname is null or
                    // empty, while showUser displays the username in that case.
                    val name = if (!it.nickName.isNullOrEmpty()) it.nickName else it.mobilePhoneNumber
                    showNickname(name)
                }
            }
        })

        mBinding.viewMineIntroduce.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                user?.let {
                    val intro = if (!it.introduce.isNullOrEmpty()) it.introduce else ""
                    showIntroduce(intro)
                }
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        showUser()
    }

    private fun showUser(){
        //用户信息
        user = WallpaperMMKVUtils.getUserInfo()
        user?.let {
            mBinding.viewMinePhone.setTextValue(it.mobilePhoneNumber)
            mBinding.viewMineNickName.setTextValue(if (it.nickName.isNullOrEmpty()) it.username else it.nickName)
            // The avatar is cropped to a circle and falls back to the launcher icon if it fails to
            // load.
            Glide.with(mContext).load(it.userAvatar).error(R.mipmap.ic_launcher).circleCrop().into(mBinding.ivUserHead)
            mBinding.viewMineIntroduce.setTextValue(it.introduce)
            mBinding.viewMineUserName.setTextValue(it.username)
        }
    }

    private fun getPermissions() {
        XXPermissions.with(this)
            // 申请外部存储权限
            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
            // 申请读取存储权限
            .permission("android.permission.READ_EXTERNAL_STORAGE")
            // 申请相机权限
            .permission("android.permission.CAMERA")
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // `all` is true only when every requested permission was granted. A partial
                    // grant shows a toast and never opens the image menu.
                    if (all) {
                        // 执行申请成功的逻辑操作
                        showSelectImageDialog()
                    } else {
                        showToastMessage("获取部分权限成功，但部分权限未正常授予")
                    }
                }

                override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                    // Permanent denial sends the user to the system settings page for the denied
                    // permissions, because the request dialog can no longer appear.
                    if (doNotAskAgain) {
                        showToastMessage("被永久拒绝授权，请手动授予存储权限")
                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                        XXPermissions.startPermissionActivity(mBaseActivity, permissions)
                    } else {
                        showToastMessage("获取授予存储权限失败")
                    }
                }
            })
    }

    //显示选择相机相册底部导航
    private fun showSelectImageDialog(){
        //设置全局主题为MIUI主题
        DialogSettings.style = DialogSettings.STYLE.STYLE_MIUI //底部菜单
        // Index 0 is the camera entry. Any other index opens the gallery.
        BottomMenu.show(mBaseActivity as AppCompatActivity, "设置头像", arrayOf("相机", "相册"), OnMenuItemClickListener { text, index ->
            if(index == 0) takePhoto() else selectImage()
        })
    }

    //显示修改昵称弹窗
    private fun showNickname(nickname:String?){
        // The dialog is prefilled with the current name and limited to 22 characters. The typed
        // text, even if empty, goes to the view model unchanged. This screen changes only when
        // event 10003 triggers showUser.
        InputDialog.show(this,"请输入昵称",null,"确定","取消").setInputText(nickname?:"").setInputInfo(InputInfo().setMAX_LENGTH(22))
            .setOnOkButtonClickListener(object : OnInputDialogButtonClickListener {
                override fun onClick(baseDialog: BaseDialog, v: View, inputStr: String): Boolean {
                    mViewModel.updateUserNickName(inputStr)
                    return false
                }

            })
    }

    //显示修改签名弹窗
    private fun showIntroduce(introduce:String?){
        // Same flow as the nickname dialog, but limited to 60 characters and sent to
        // updateIntroduce.
        InputDialog.show(this,"请输入签名",null,"确定","取消").setInputText(introduce?:"").setInputInfo(InputInfo().setMAX_LENGTH(60))
            .setOnOkButtonClickListener(object : OnInputDialogButtonClickListener {
                override fun onClick(baseDialog: BaseDialog, v: View, inputStr: String): Boolean {
                    mViewModel.updateIntroduce(inputStr)
                    return false
                }
            })
    }

    //选择图片
    private fun selectImage(){
        PictureSelector.create(mBaseActivity)
            .openGallery(PictureMimeType.ofImage())
            .isCompress(true) //是否压缩
            .isEnableCrop(true) //是否裁剪
            .isGif(false) //是否显示gif
            .maxSelectNum(1) // 最大图片选择数量
            .withAspectRatio(1, 1)
            .minimumCompressSize(100) // 小于100kb的图片不压缩
            .imageEngine(GlideImageEngine.getInstance())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    // maxSelectNum(1) limits the result to one item, so only the first entry is
                    // used.
                    if(!result.isNullOrEmpty()){
                        mViewModel.updateUserImage(result[0])
                        // The cropped file at cutPath is shown at once as a preview, before the
                        // view model has processed the upload. Gray colors cover loading and
                        // failure.
                        Glide.with(mBaseActivity).load(File(result[0].cutPath)).circleCrop()
                            .placeholder(R.color.gray).error(R.color.gray_cc).into(mBinding.ivUserHead)
                    }
                }
                override fun onCancel() {

                }
            })
    }
    //拍照
    private fun takePhoto(){
        PictureSelector.create(mBaseActivity)
            .openCamera(PictureMimeType.ofImage())
            .isCompress(true) //是否压缩
            .isEnableCrop(true) //是否裁剪
            .withAspectRatio(1, 1)
            .minimumCompressSize(100) // 小于100kb的图片不压缩
            .imageEngine(GlideImageEngine.getInstance())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>?) {
                    // Unlike the gallery path, the avatar view is not updated here. It changes
                    // only when showUser runs again.
                    if(!result.isNullOrEmpty()) mViewModel.updateUserImage(result[0])
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * The base class handles the event first. Code 10003 then reloads the profile, and other codes
     * are ignored here.
     */
    override fun <T> receiveEvent(event: Event<T>) {
        super.receiveEvent(event)
        when(event.code){
            // 用户信息已更新，重新显示
            10003 -> showUser()
        }
    }


}
