/*
 * Drives phone-number and third-party sign-in on top of AGConnect Auth and Cloud DB, and reports
 * results through LiveData and the base view model's viewChange events. Each entry point validates
 * input, shows the loading dialog and starts an auth task. After a successful sign-in, the code
 * makes sure the Cloud DB zone is open and looks up the UserInfo row keyed by the auth uid. It
 * then reuses that row or upserts a new one, caches it with WallpaperMMKVUtils and publishes it on
 * loginUser. Sending an SMS code also starts a countdown Job, which is cleared when it finishes
 * and on onDestroy.
 */
package com.solvanix.wallpaper.mvvm.model

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.huawei.agconnect.auth.AGCAuthException
import com.huawei.agconnect.auth.AGConnectAuth
import com.huawei.agconnect.auth.AGConnectAuthCredential
import com.huawei.agconnect.auth.AGConnectUser
import com.huawei.agconnect.auth.PhoneAuthProvider
import com.huawei.agconnect.auth.PhoneUser
import com.huawei.agconnect.auth.SignInResult
import com.huawei.agconnect.auth.VerifyCodeResult
import com.huawei.agconnect.auth.VerifyCodeSettings
import com.huawei.agconnect.cloud.database.CloudDBZoneObjectList
import com.huawei.agconnect.cloud.database.CloudDBZoneQuery
import com.huawei.agconnect.cloud.database.CloudDBZoneSnapshot
import com.huawei.agconnect.cloud.database.exceptions.AGConnectCloudDBException
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.tencent.android.tpush.XGPushConfig
import com.solvanix.mvvm.base.BaseApplication
import com.solvanix.mvvm.base.BaseViewModel
import com.solvanix.utils.AppUtils
import com.solvanix.utils.LogUtils
import com.solvanix.utils.TimeUtils
import com.solvanix.utils.ValidateUtils
import com.solvanix.wallpaper.db.AGConnectCloudDBWrapper
import com.solvanix.wallpaper.mvvm.entity.RegType
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.utils.LoginHelper
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import java.util.Locale
import kotlinx.coroutines.Job

class LoginViewModel(application: Application) : BaseViewModel(application) {

    val isNetworkConnected = MutableLiveData<Boolean>()
    /**
     * Set to true once a verification code request succeeds and to false when it fails, so the
     * screen can react to either outcome.
     */
    var smsCode = MutableLiveData<Boolean>()
    var loginUser = MutableLiveData<UserInfo>()
    /**
     * Receives each countdown tick after a code is sent, then 0 when the countdown finishes.
     */
    var codeTime = MutableLiveData<Int>()
    /**
     * Handle of the running countdown. A non-null value means a countdown is active, and both
     * startTime and onDestroy depend on that.
     */
    private var job: Job? = null

    override fun onCreate() {
        super.onCreate()

    }

    fun getNet() {

    }

    /**
     * 发送验证码
     * */
    fun requestSMSCode(phone: String?) {
        // Validation failures post their own message, so returning here means the loading dialog
        // is never shown.
        if (!phoneVerify(phone)) return

        this.viewChange.showLoadingDialog?.call()

        // The request always uses the fixed +86 country code, so phone is expected without a
        // country prefix.
        val settings = VerifyCodeSettings.newBuilder()
            .action(1001)
            .sendInterval(30)
            .locale(Locale.CHINA)
            .build()
        val task = AGConnectAuth.getInstance()?.requestVerifyCode(
            "+86",
            phone, settings
        )
        task?.addOnSuccessListener(object : OnSuccessListener<VerifyCodeResult?> {
            override fun onSuccess(data: VerifyCodeResult?) {
                viewChange.dismissLoadingDialog?.call()
                // The countdown starts only after the server accepts the request, so a failed send
                // does not start one.
                startTime()
                smsCode.postValue(true)
                viewChange.messageEvent?.postValue("发送验证码成功")
            }
        })?.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                viewChange.dismissLoadingDialog?.call()
                smsCode.postValue(false)
                LoginHelper.showLoginErrorToast(e, getApplication<Application>())
            }
        })
    }

    /**
     * 手机号密码登录
     * */
    fun signOrLoginByMobilePhone(phone: String?, pwd: String?) {
        if (!loginVerify(phone, pwd)) return

        this.viewChange.showLoadingDialog?.call()

        // These !! cannot throw, because loginVerify has already rejected a null or blank phone
        // and password.
        val credential: AGConnectAuthCredential =
            PhoneAuthProvider.credentialWithPassword("+86", phone!!, pwd!!)
        AGConnectAuth.getInstance()?.signIn(credential)?.addOnSuccessListener(
            object : OnSuccessListener<SignInResult?> {
                override fun onSuccess(signInResult: SignInResult?) {
                    // The zone is opened lazily. selectUserInfoByUserId dereferences cloudDBZone
                    // with !!, so the query must not run until openCloud reports true.
                    if (AGConnectCloudDBWrapper.cloudDBZone == null) {
                        AGConnectCloudDBWrapper.openCloud {
                            if (it) {
                                loginUser(signInResult!!)
                            } else {
                                viewChange.dismissLoadingDialog?.call()
                                viewChange.messageEvent?.value = "登录失败,点击重试"
                            }
                        }
                    } else {
                        loginUser(signInResult!!)
                    }

                }
            })?.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                viewChange.dismissLoadingDialog?.call()
                LoginHelper.showLoginErrorToast(e, getApplication<Application>())
            }
        })
    }

    /**
     * 用户信息存储
     * */
    private fun loginUser(signInResult: SignInResult) {
        selectUserInfoByUserId(signInResult.user) { userInfo: UserInfo?, success: Boolean ->
            if (userInfo != null) {
                viewChange.dismissLoadingDialog?.call()
                // The row is cached locally before it is published, so later reads of the cache
                // see the same profile the observers receive.
                WallpaperMMKVUtils.saveUserInfo(userInfo)
                loginUser.value = userInfo
            } else if (success) {
                // Only "no row for this uid" creates a fresh record; a failed query must not
                // overwrite the stored one.
                saveUserInfo(signInResult.user, RegType.PHONE)
            } else {
                viewChange.messageEvent?.value = "登录失败,点击重试"
            }
        }
    }

    /**
     * 用户信息存储
     * */
    private fun saveUserInfo(user: AGConnectUser, regType: RegType = RegType.PHONE, phoneNum: String? = null) {
        val userinfo = UserInfo()
        var mNickName = user.displayName
        if (mNickName.isNullOrEmpty()) {
            user.phone?.let {
                // 昵称为空时用脱敏后的手机号
                if (it.isNotEmpty() && it.length > 8) {
                    // Characters from length-8 up to length-4 are hidden. For the 11-character
                    // phone 13812345678, prefix is 138 and suffix is 5678, giving 138****5678. A
                    // phone of 8 characters or fewer leaves the nickname as the null or empty
                    // display name.
                    val start = 0
                    val end = it.length - 8
                    val prefix = it.substring(start, end)
                    val nickStart = it.length - 4
                    val nickEnd = it.length
                    val suffix = it.substring(nickStart, nickEnd)
                    mNickName = "$prefix****$suffix"
                }
            }
        }
        userinfo.id = user.uid
        userinfo.avatar = user.photoUrl
        userinfo.email = user.email
        // username keeps the raw display name and falls back to the unmasked phone only when that
        // name is null. An empty display name stays empty here, even though nickName was masked
        // above.
        userinfo.username = user.displayName ?: user.phone
        userinfo.nickName = mNickName
        // For phone registration, the number typed at sign-up wins when signUp passes one in.
        // Other regTypes and the password sign-in use the auth user's phone.
        userinfo.mobilePhoneNumber = if (regType == RegType.PHONE) {
            if(phoneNum.isNullOrEmpty()){
                user.phone
            }else{
                phoneNum
            }
        } else {
            user.phone
        }

        // A freshly built record starts with this balance. createdAt and updatedAt read the clock
        // separately, so they normally match to the second.
        userinfo.balance = 100
        userinfo.regType = regType.type
        // The push token and the app version are both read from the application context when the
        // record is created.
        userinfo.regId = XGPushConfig.getToken(BaseApplication.context)
        userinfo.appVersioon = AppUtils.getAppVersionName(BaseApplication.context)
        userinfo.createdAt = TimeUtils.getDateBySecond(System.currentTimeMillis())
        userinfo.updatedAt = TimeUtils.getDateBySecond(System.currentTimeMillis())
        // On a successful upsert, the same object is cached and published. On failure, the user is
        // signed out, so a failed write does not leave an auth session without a stored record.
        AGConnectCloudDBWrapper.cloudDBZone?.executeUpsert(userinfo)
            ?.addOnSuccessListener(object : OnSuccessListener<Int?> {
                override fun onSuccess(cloudDBZoneResult: Int?) {
                    Log.e("jay===","======================saveUserInfo===========${userinfo}===============")
                    WallpaperMMKVUtils.saveUserInfo(userinfo)
                    loginUser.value = userinfo
                }
            })
            ?.addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    AGConnectAuth.getInstance().signOut()
                    LogUtils.e(e.toString())
                    viewChange.messageEvent?.value = "登录失败"
                    viewChange.dismissLoadingDialog?.call()
                }
            })
    }

    /**
     * 用账号密码注册
     * */
    fun signUp(phoneNum: String?, code: String?, pwd: String?, pwdTwo: String) {
        // Checks run in the order phone, code, then the password pair, and each posts only the
        // first failing message.
        if (!phoneVerify(phoneNum, code)) return

        if (!loginPwdVerify(pwd, pwdTwo)) return

        val user = PhoneUser.Builder().setCountryCode("+86")
            .setPhoneNumber(phoneNum)
            .setVerifyCode(code)
            .setPassword(pwd)
            .build()
        this.viewChange.showLoadingDialog?.call()
        // On success, the new user goes through loginHuaWei together with the typed phone number,
        // so the stored number matches what was entered rather than the auth user's format.
        AGConnectAuth.getInstance().createUser(user)
            .addOnSuccessListener(object : OnSuccessListener<SignInResult?> {
                override fun onSuccess(result: SignInResult?) {
                    val user = result!!.user
                    loginHuaWei(user,RegType.PHONE,phoneNum)
                }
            })
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    viewChange.dismissLoadingDialog?.call()
                    LoginHelper.showLoginErrorToast(e, getApplication<Application>())
                }
            })
    }

    /**
     * 用账号密码登录
     * */
    fun loginByAccount(userName: String, pwd: String) {
        // The account is the phone number registered by signUp, so it signs in the same way.
        signOrLoginByMobilePhone(userName, pwd)
    }

    /**
     * 华为AGC登录
     * */
    fun huaweiAGConnectAuth(activity: Activity) {
        // A successful result is recorded with RegType.HUAWEI through the same database step as
        // the other paths.
        AGConnectAuth.getInstance()
            .signIn(activity, 1)
            .addOnSuccessListener(object : OnSuccessListener<SignInResult?> {
                override fun onSuccess(signInResult: SignInResult?) {
                    val user = signInResult!!.user
                    loginHuaWei(user,RegType.HUAWEI)
                }
            })
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    val user = AGConnectAuth.getInstance()?.currentUser
                    // An AGCAuthException while a user is still current is treated as signed in.
                    // That current user continues to the database step instead of an error toast
                    // being shown.
                    if (e is AGCAuthException && user != null) {
                        loginHuaWei(user,RegType.HUAWEI)
                    } else {
                        viewChange.dismissLoadingDialog?.call()
                        LoginHelper.showLoginErrorToast(e, getApplication<Application>())
                    }
                }
            })
    }

    /**
     * QQ登录
     * */
    fun qqAGConnectAuth(activity: Activity) {
        // Follows the same flow as huaweiAGConnectAuth, including the AGCAuthException fallback,
        // but the record is tagged RegType.QQ.
        AGConnectAuth.getInstance()
            .signIn(activity, 6)
            .addOnSuccessListener(object : OnSuccessListener<SignInResult?> {
                override fun onSuccess(signInResult: SignInResult?) {
                    val user = signInResult!!.user
                    loginHuaWei(user,RegType.QQ)
                }
            })
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    val user = AGConnectAuth.getInstance()?.currentUser
                    if (e is AGCAuthException && user != null) {
                        loginHuaWei(user,RegType.QQ)
                    } else {
                        viewChange.dismissLoadingDialog?.call()
                        LoginHelper.showLoginErrorToast(e, getApplication<Application>())
                    }
                }
            })
    }

    /**
     * 登录数据库
     * */
    fun loginHuaWei(user: AGConnectUser, regType: RegType, phoneNum: String? = null) {
        // Every social or sign-up path opens the zone first; when opening reports false, the
        // loading dialog is closed and the failure shown, as for the phone sign-in.
        AGConnectCloudDBWrapper.openCloud {
            if (it) {
                // An existing record is reused as stored; only a missing record is built from the
                // auth user with the given regType, and a failed query creates none.
                selectUserInfoByUserId(user) { userInfo: UserInfo?, success: Boolean ->
                    if (userInfo != null) {
                        // A found row closes the dialog and is cached before being published,
                        // matching the phone sign-in branch.
                        viewChange.dismissLoadingDialog?.call()
                        WallpaperMMKVUtils.saveUserInfo(userInfo)
                        loginUser.value = userInfo
                    } else if (success) {
                        saveUserInfo(user, regType,phoneNum)
                    } else {
                        viewChange.messageEvent?.value = "登录失败,点击重试"
                    }
                }
            } else {
                viewChange.dismissLoadingDialog?.call()
                viewChange.messageEvent?.value = "登录失败,点击重试"
            }
        }
    }

    /**
     * 验证手机号是否合法
     * */
    private fun phoneVerify(phoneNum: String?): Boolean {
        // isNullOrBlank also smart-casts phoneNum to non-null for ValidateUtils.isPhone. Using
        // postValue lets these checks be called off the main thread.
        if (phoneNum.isNullOrBlank()) {
            viewChange.messageEvent?.postValue("请输入手机号码")
            return false
        } else if (!ValidateUtils.isPhone(phoneNum)) {
            viewChange.messageEvent?.postValue("请输入正确的手机号码")
            return false
        }
        return true
    }

    /**
     * 登录账号密码验证
     * */
    private fun loginVerify(phoneNum: String?, pwd: String?): Boolean {
        if (!phoneVerify(phoneNum)) return false
        if (pwd.isNullOrBlank()) {
            viewChange.messageEvent?.postValue("请输入密码")
            return false
        }
        return true
    }

    /**
     * 手机号和验证码验证
     * */
    private fun phoneVerify(phoneNum: String?, code: String?): Boolean {
        // Reuses the single-argument check, so the phone messages are identical for sign-in and
        // sign-up.
        if (!phoneVerify(phoneNum)) return false
        if (code.isNullOrBlank()) {
            viewChange.messageEvent?.postValue("请输入验证码")
            return false
        }
        return true
    }

    /**
     * Rules apply in order and only the first failure is reported. For example, password "abc"
     * with confirmation "abd" produces the length message, not the mismatch message. Length is
     * measured on pwd alone, and equality compares the exact strings.
     */
    private fun loginPwdVerify(pwd: String?, pwdTwo: String?): Boolean {
        return if (pwd.isNullOrBlank()) {
            viewChange.messageEvent?.postValue("请输入密码")
            false
        } else if (pwdTwo.isNullOrBlank()) {
            viewChange.messageEvent?.postValue("请输入确认密码")
            false
        } else if (pwd.length < 8) {
            viewChange.messageEvent?.postValue("请输入8-12位带有字母的密码")
            false
        } else if (pwd != pwdTwo) {
            viewChange.messageEvent?.postValue("密码不一致")
            false
        } else {
            true
        }
    }

    /**
     * 查询用户
     * */
    private fun selectUserInfoByUserId(user: AGConnectUser, ret: (UserInfo?, Boolean) -> Unit) {
        var listRet: MutableList<UserInfo> = mutableListOf()
        val cloudDBZoneQuery = CloudDBZoneQuery.where(
            UserInfo::class.java
        )
        // Matching on id with limit(1) returns at most one row. POLICY_QUERY_FROM_CLOUD_ONLY reads
        // the cloud copy and skips any local cache.
        cloudDBZoneQuery.equalTo("id", user.uid)
        cloudDBZoneQuery.limit(1)
        val cloudDBZoneTask = AGConnectCloudDBWrapper.cloudDBZone!!.executeQuery(
            cloudDBZoneQuery,
            CloudDBZoneQuery.CloudDBZoneQueryPolicy.POLICY_QUERY_FROM_CLOUD_ONLY
        )
        // Only the success path iterates the snapshot, and snapshot.release in finally frees it
        // whether or not iteration throws.
        cloudDBZoneTask.addOnSuccessListener(object :
            OnSuccessListener<CloudDBZoneSnapshot<UserInfo?>> {
            override fun onSuccess(snapshot: CloudDBZoneSnapshot<UserInfo?>) {
                val snapshotObjects: CloudDBZoneObjectList<UserInfo?> = snapshot.snapshotObjects
                // listRet is replaced with an empty list before reading, so firstOrNull yields
                // null for an empty snapshot.
                listRet = ArrayList()
                var read = true
                try {
                    while (snapshotObjects.hasNext()) {
                        val userInfo: UserInfo? = snapshotObjects.next()
                        listRet.add(userInfo!!)
                    }
                } catch (e: AGConnectCloudDBException) {
                    LogUtils.e("processQueryResult: " + e.message)
                    // The dialog is closed here because the callers' failure branch posts a
                    // message without closing it.
                    viewChange.dismissLoadingDialog?.call()
                    read = false
                } finally {
                    snapshot.release()
                    // Runs from finally, so ret is invoked exactly once per successful query, with
                    // the first row or null when the snapshot was empty or iteration threw; an
                    // iteration error is reported as a failure.
                    ret(listRet.firstOrNull(), read)
                }
            }
        }).addOnFailureListener(
            object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    //处理异常
                    LogUtils.e("Error adding document  " + e.message)
                    // The dialog is closed before ret runs, because the callers' failure branch
                    // only posts a message.
                    viewChange.dismissLoadingDialog?.call()
                    // Callers create a record only for a successful query, so a failed one never
                    // overwrites the stored record.
                    ret(null, false)
                }

            }
        )
    }

    /**
     * 获取60s倒计时
     * */
    private fun startTime() {
        // A second call while a countdown is still running cancels it and returns without starting
        // a new one; only a call made with no active job starts the 60-step countdown. The job is
        // cleared when the countdown ends, so a later request starts a new one.
        if (job != null) {
            job?.cancel()
            job = null
            return
        }

        // Each tick value goes to codeTime. The end callback clears job first and then posts 0, so
        // observers see the countdown as finished.
        job = countDownCoroutines(60, {
            codeTime.postValue(it)
            LogUtils.e("====TIME=====" + it)
        }, {
            LogUtils.e("====TIME=END====")
            job = null
            codeTime.postValue(0)
        })
    }

    /**
     * Cancelling here stops the countdown from posting to codeTime after the ViewModel is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        job?.let {
            it.cancel()
            job = null
        }
    }

}
