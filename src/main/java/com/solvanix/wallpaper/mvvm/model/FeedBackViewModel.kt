package com.solvanix.wallpaper.mvvm.model

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.huawei.agconnect.auth.AGConnectAuth
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.TimeUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.hwdb.FeedBack
import com.solvanix.wallpaper.utils.SnowflakeIdWorker
import java.util.Date

class FeedBackViewModel(application: Application) : BaseViewModel(application) {
    var sendEnd: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Builds a feedback record and upserts it to the cloud zone. The user id is null when no one
     * is signed in.
     */
    fun feedBack(content: String) {
        val feedBack = FeedBack()
        feedBack.setObjectId(SnowflakeIdWorker(1, 1).nextId().toString())
        feedBack.setFeedbackContent(content)
        feedBack.setUserId(AGConnectAuth.getInstance().currentUser?.uid)
        feedBack.setUpdatedAt(TimeUtils.getTime(Date()))
        feedBack.setCreatedAt(TimeUtils.getDateBySecond(System.currentTimeMillis()))
        // The dialog is shown before the upsert; the success and the failure listener, or the
        // missing zone, dismiss it.
        viewChange.showLoadingDialog.call()
        AGConnectCloudDBWrapper.cloudDBZone?.executeUpsert(feedBack)?.addOnSuccessListener { _ ->
            viewChange.dismissLoadingDialog.call()
            viewChange.messageEvent.postValue("感谢您意见和建议")
            // Only a successful upsert posts sendEnd.
            sendEnd.postValue(true)
        }?.addOnFailureListener {
            viewChange.messageEvent.postValue("数据提交失败了！")
            viewChange.dismissLoadingDialog.call()
        } ?: run {
            // No zone is open yet: the submit fails the same way, and the zone starts opening
            // for the next try.
            AGConnectCloudDBWrapper.openCloud { }
            viewChange.messageEvent.postValue("数据提交失败了！")
            viewChange.dismissLoadingDialog.call()
        }
    }
}
