/*
 * Records a user's request to buy VIP status and saves a remote image to the photo album.
 * saveBuyVipInfo builds a BuyVipInfo record from the cached user info and the entered payment
 * name. It upserts that record into the cloud zone and reports the outcome through saveStatus and
 * the loading-dialog and message events on viewChange. saveImage loads a bitmap with Glide through
 * getWallpaperBitmap and writes it with ImageUtils inside viewModelScope.
 */
package com.solvanix.teleprompter.mvvm.model

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.TimeUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.hwdb.BuyVipInfo
import com.solvanix.wallpaper.utils.SnowflakeIdWorker
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

import kotlinx.coroutines.launch

class BuyVIPViewModel(application: Application) : BaseViewModel(application) {


    /**
     * Set to true after a successful upsert and false after a failure; the fragment observes it to
     * show a toast and to clear the input on success.
     */
    var saveStatus = MutableLiveData<Boolean>()

    fun saveBuyVipInfo(aliPayName: String) {
        val buyVipInfo = BuyVipInfo()

        val userInfo = WallpaperMMKVUtils.getUserInfo()
        buyVipInfo.aliPayName = aliPayName
        // The user fields are nullable, so with no cached user info userId, displayName and
        // userName stay null and the record is still sent.
        buyVipInfo.userId = userInfo?.id
        buyVipInfo.displayName = userInfo?.username
        buyVipInfo.userName = userInfo?.nickName
        buyVipInfo.createdAt = TimeUtils.getDateBySecond(System.currentTimeMillis())
        buyVipInfo.id = SnowflakeIdWorker(1, 1).nextId().toString()
        buyVipInfo.money = 0f
        buyVipInfo.status = 0

        val cloudDBZone = AGConnectCloudDBWrapper.cloudDBZone
        // When the cloud zone is not available, the method returns without a dialog, a message or
        // a saveStatus change, so the caller gets no feedback.
        if (cloudDBZone != null) {
            viewChange.showLoadingDialog.postValue("正在提交")
            // Both listeners dismiss the loading dialog before reporting, so it closes however the
            // upsert ends.
            cloudDBZone.executeUpsert(buyVipInfo)
                .addOnSuccessListener { cloudDBZoneResult ->
                    viewChange.dismissLoadingDialog.call()
                    saveStatus.value = true
                }
                .addOnFailureListener { e ->
                    viewChange.dismissLoadingDialog.call()
                    viewChange.messageEvent.postValue("提交失败了")
                    saveStatus.value = false
                }
        }
    }


    fun saveImage(url: String) {
        getWallpaperBitmap(url, context = getApplication<Application>()) { success, bitmap ->
            if (success) {
                bitmap?.let {
                    viewModelScope.launch {
                        ImageUtils.save2Album(it, Bitmap.CompressFormat.PNG)
                        viewChange.messageEvent.postValue("保存成功")
                    }
                }
            }
        }
    }

    /**
     * Turns Glide's target callbacks into a single (success, bitmap) callback. The request is made
     * with the context passed in, which is the application context here, so it is not bound to a
     * screen's lifecycle.
     */
    private fun getWallpaperBitmap(url: String, context: Context, ret: (Boolean, Bitmap?) -> Unit) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                ret.invoke(true, resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                ret.invoke(false, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })

    }


    companion object {
        const val payUrl = "https://cdn.example/file/iv_alipay.png"
    }
}
