/*
 * Reads and changes the signed-in user's coin balance, which is stored as a UserInfo record in a
 * Huawei AppGallery Connect Cloud DB zone. getUserInfo opens the zone if it is not open yet, then
 * fetches the record from the cloud, caches it locally and broadcasts it. updateUserBalance needs
 * a locally cached user, fetches the record again, applies the signed amount and upserts the
 * result. After a successful upsert it records the change through saveBalanceLog. Results reach
 * callers only through callbacks.
 */
package com.solvanix.wallpaper.helper

import com.huawei.agconnect.auth.AGConnectAuth
import com.huawei.agconnect.auth.AGConnectUser
import com.huawei.agconnect.cloud.database.CloudDBZoneObjectList
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.mvvm.utils.Event
import com.solvanix.mvvm.utils.EventBusUtil
import com.solvanix.utils.LogUtils
import com.solvanix.utils.TimeUtils
import com.solvanix.utils.ToastUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.hwdb.BalanceLog
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.utils.SnowflakeIdWorker
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils

object UserBalanceManager {

    fun getUserInfo(ret: (UserInfo?, success: Boolean) -> Unit) {
        // When no user is signed in, this returns without ever invoking ret.
        val currentUser = AGConnectAuth.getInstance()?.currentUser?: return
        // The zone is opened on first use. A failed open reports (null, false), so callers see a
        // failure rather than an empty result.
        if (AGConnectCloudDBWrapper.cloudDBZone == null) {
            AGConnectCloudDBWrapper.openCloud {
                if (it) {
                    getUserInfoByCloud(currentUser, ret)
                } else {
                    ret.invoke(null, false)
                }
            }
        } else {
            getUserInfoByCloud(currentUser, ret)
        }
    }

    private fun getUserInfoByCloud(currentUser: AGConnectUser, ret: (UserInfo?, success: Boolean) -> Unit) {
        // Matches the record whose id equals the auth uid, and the limit keeps at most one row.
        val query: CloudDBZoneQuery<UserInfo> = CloudDBZoneQuery.where(UserInfo::class.java)
            .equalTo("id", currentUser.uid)
        query.limit(1)
        AGConnectCloudDBWrapper.cloudDBZone!!.run {
            val task = executeQuery(
                query,
                CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
            )
            task.addOnSuccessListener { snapshot ->
                val snapshotObjects: CloudDBZoneObjectList<UserInfo> = snapshot.snapshotObjects
                mutableListOf<UserInfo>().apply {
                    try {
                        while (snapshotObjects.hasNext()) {
                            add(snapshotObjects.next())
                        }
                    } catch (e: AGConnectCloudDBException) {
                        LogUtils.e("processQueryResult: " + e.message)
                    } finally {
                        // The finally block runs even when iteration throws. The snapshot is then
                        // still released, and ret still gets any rows read before the error.
                        snapshot.release()
                        if (this.isEmpty()) {
                            // No matching record is reported as success with null, which keeps it
                            // apart from a failed query that reports false.
                            ret.invoke(null, true)
                        } else {
                            // The first row is cached and broadcast before the caller's callback
                            // runs.
                            WallpaperMMKVUtils.saveUserInfo(this[0])
                            EventBusUtil.sendEvent(Event(10003, this[0]))
                            ret.invoke(this[0], true)
                        }
                    }
                }
            }.addOnFailureListener {
                ret.invoke(null, false)
            }
        }
    }

    /**
     * change balance and save BalanceLog
     */
    fun updateUserBalance(amount: Int, remark: String?, update: (Int, success: Boolean) -> Unit) {
        val currentUser = AGConnectAuth.getInstance()?.currentUser
        val userInfo = WallpaperMMKVUtils.getUserInfo()
        // The cached user only gates the call. The balance used comes from the fresh cloud read
        // below.
        if (currentUser == null || userInfo == null) {
            LogUtils.e("updateUserBalance==failure=  null")
            update.invoke(211, false)
            return
        }
        getUserInfo { ui, success ->
            if (ui != null) {
                // Example: a balance of 50 with amount -80 gives -30, which is rejected with
                // 10001. An amount of +20 gives 70.
                val newBalance = ui.balance.toInt() + amount
                // Only debits are checked, so a credit is applied even when the stored balance is
                // already negative.
                if (amount < 0 && newBalance < 0) {
                    LogUtils.e("updateUserBalance==failure= balance too low $newBalance")
                    update.invoke(10001, false)
                    return@getUserInfo
                }
                // The local cache is updated only inside the success listener, so a failed upsert
                // leaves the cached balance unchanged.
                ui.balance = newBalance
                AGConnectCloudDBWrapper.cloudDBZone!!.run {
                    executeUpsert(ui).addOnSuccessListener {
                        update.invoke(10000, true)
                        WallpaperMMKVUtils.saveUserInfo(ui)
                        if (amount > 0) {
                            ToastUtils.showLongToast(
                                BaseApplication.context,
                                "成功获得" + amount + " 个W币奖励\uD83C\uDF39"
                            )
                        }
                        // The log entry is written only after the balance upsert succeeds, and its
                        // outcome never reaches update.
                        saveBalanceLog(amount, remark, newBalance, ui.id)
                    }.addOnFailureListener {
                        LogUtils.e("updateUserBalance==failure= $newBalance==${it.message}")
                        update.invoke(10002, false)
                    }
                }
            } else {
                LogUtils.e("updateUserBalance==failure= getUserInfo null")
                update.invoke(10002, false)
            }
        }
    }

    fun saveBalanceLog(amount: Int, remark: String?, balance: Int, userId: String) {
        val balanceLog = BalanceLog().apply {
            this.amount = amount
            this.userId = userId
            this.remark = remark
            this.balance = balance
            createdAt = TimeUtils.getDateBySecond(System.currentTimeMillis())
            updatedAt = TimeUtils.getDateBySecond(System.currentTimeMillis())
            // Positive amounts get type 1, and zero or negative amounts get type 2.
            this.balanceType = if (amount > 0) 1.toShort() else 2.toShort()
            this.remark = remark
            this.id = SnowflakeIdWorker(1L, 1L).nextId().toString()
        }
        AGConnectCloudDBWrapper.cloudDBZone!!.run {
            executeUpsert(balanceLog).addOnSuccessListener {

            }.addOnFailureListener {

            }
        }
    }
}
