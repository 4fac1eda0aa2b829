package com.solvanix.wallpaper

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.huawei.agconnect.cloud.database.CloudDBZone
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.LogUtils
import com.solvanix.utils.TimeUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.helper.AppVersionManager
import com.solvanix.wallpaper.helper.UserBalanceManager
import com.solvanix.wallpaper.mvvm.entity.hwdb.AppVersion
import com.solvanix.wallpaper.mvvm.entity.hwdb.PunchCard
import com.solvanix.wallpaper.mvvm.entity.hwdb.WMessage
import com.solvanix.wallpaper.utils.NetworkHelper
import com.solvanix.wallpaper.utils.SnowflakeIdWorker
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import java.util.Calendar

/**
 * Home screen state: network, update check, unread messages and the daily punch card of the
 * stored user.
 */
class MainViewModel(application: Application, private val networkHelper: NetworkHelper) :
    BaseViewModel(application) {

    val isNetworkConnected = MutableLiveData<Boolean>()
    val appVersion = MutableLiveData<AppVersion?>()
    val unReadMessage = MutableLiveData<Long>()
    val punchCardStatus = MutableLiveData<Boolean>()

    fun getNet() {
        isNetworkConnected.postValue(networkHelper.isNetworkConnected())
    }

    /**
     * Posts the newest version above the installed one, or null. Unlike the about page, no
     * message is shown when there is none.
     */
    fun fetchAppVersion() {
        AppVersionManager.getAppVersion(getApplication()) {
            appVersion.postValue(it)
        }
    }

    /**
     * Counts the messages sent to the stored user that are not read yet.
     */
    fun fetchUnReadMessage() {
        val userId = WallpaperMMKVUtils.getUserInfo()?.id ?: return
        withCloudDBZone { zone ->
            val query = CloudDBZoneQuery.where(WMessage::class.java)
                .equalTo("toUserId", userId).and().equalTo("isRead", false)
            zone.executeCountQuery(query, "id", CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
                .addOnSuccessListener { unReadMessage.postValue(it ?: 0L) }
                .addOnFailureListener { LogUtils.e(it.toString()) }
        }
    }

    /**
     * ret gets true when the stored user has a punch card since midnight, false when not, and null
     * when that cannot be told (no user, or the query failed).
     */
    fun getPunchCard(ret: (Boolean?) -> Unit) {
        val userId = WallpaperMMKVUtils.getUserInfo()?.id ?: return ret(null)
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        withCloudDBZone { zone ->
            val query = CloudDBZoneQuery.where(PunchCard::class.java)
                .equalTo("userId", userId).and()
                .greaterThan("createdAt", TimeUtils.getDateBySecond(today.timeInMillis - 1))
            query.limit(1)
            zone.executeQuery(query, CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY)
                .addOnSuccessListener { snapshot ->
                    var punched: Boolean? = null
                    try {
                        punched = snapshot.snapshotObjects.hasNext()
                    } catch (e: AGConnectCloudDBException) {
                        LogUtils.e("processQueryResult: ${e.message}")
                    } finally {
                        snapshot.release()
                    }
                    punched?.let { punchCardStatus.postValue(it) }
                    ret(punched)
                }
                .addOnFailureListener {
                    LogUtils.e(it.toString())
                    ret(null)
                }
        }
    }

    /**
     * Stores today's punch card and credits 10 W coins, 20 when doubled after a rewarded ad.
     */
    fun punchCard(isDouble: Boolean = false) {
        val userId = WallpaperMMKVUtils.getUserInfo()?.id ?: return
        val amount = if (isDouble) 20 else 10
        val punchCard = PunchCard().apply {
            id = SnowflakeIdWorker(1, 1).nextId().toString()
            this.userId = userId
            this.amount = amount
            createdAt = TimeUtils.getDateBySecond(System.currentTimeMillis())
            updatedAt = createdAt
        }
        withCloudDBZone { zone ->
            zone.executeUpsert(punchCard)
                .addOnSuccessListener {
                    punchCardStatus.postValue(true)
                    UserBalanceManager.updateUserBalance(amount, "打卡签到") { _, _ -> }
                }
                .addOnFailureListener {
                    LogUtils.e(it.toString())
                    viewChange.messageEvent.postValue("签到打卡失败了😭💔")
                }
        }
    }

    /**
     * Runs block on the open zone, opening it first when needed; nothing runs if it cannot be
     * opened.
     */
    private fun withCloudDBZone(block: (CloudDBZone) -> Unit) {
        AGConnectCloudDBWrapper.cloudDBZone?.let(block) ?: AGConnectCloudDBWrapper.openCloud {
            if (it) AGConnectCloudDBWrapper.cloudDBZone?.let(block)
        }
    }
}
