/*
 * Robolectric tests of push registration at start-up, analytics events and outgoing push messages.
 * The first two tests mark the agreement as shown and then open SplashActivity. They wait for the
 * push token to reach both the cached user and the UserInfo row in the zone, or for the splash to
 * start the next screen before they count HiAnalytics log lines. The last test stores an author
 * with a token, sends a message through PushMessageManager to StubServer, and checks the Retrofit
 * log.
 */
package com.solvanix.wallpaper.mine

import com.solvanix.statistics.StatisticsManager
import com.solvanix.stubserver.StubServer
import com.solvanix.wallpaper.SplashActivity
import com.solvanix.wallpaper.idleUntil
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo
import com.solvanix.wallpaper.push.PushMessageManager
import com.solvanix.wallpaper.signUp
import com.solvanix.wallpaper.upsert
import com.solvanix.wallpaper.utils.WallpaperMMKVUtils
import com.tencent.android.tpush.XGPushConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PushTest {

    @After
    fun tearDown() = closeOpened()

    @Test
    fun startRegistersThePushTokenOnTheSignedInUser() {
        WallpaperMMKVUtils.setShowAgreement(true)
        val user = signUp()
        assertTrue(user.regId.isNullOrEmpty())
        open(SplashActivity::class.java)
        // The wait ends only when a non-empty token also sits in the cached user's regId. After
        // that, the single zone row must carry the same token.
        idleUntil { XGPushConfig.getToken(app).isNotEmpty() && WallpaperMMKVUtils.getUserInfo()?.regId == XGPushConfig.getToken(app) }
        assertEquals(XGPushConfig.getToken(app), rowsOf<UserInfo>().single().regId)
    }

    @Test
    fun statisticsReachEachBackEndOnceAfterPreInitAndInit() {
        WallpaperMMKVUtils.setShowAgreement(true)
        val splash = open(SplashActivity::class.java)
        idleUntil { shadowOf(splash).nextStartedActivity != null }
        StatisticsManager.onEvent(app, "share_app")
        // Exactly one log line for the event proves that init after pre-init does not send it
        // twice.
        assertEquals(1, ShadowLog.getLogsForTag("HiAnalytics").count { it.msg.startsWith("event share_app") })
    }

    @Test
    fun aPushMessageReachesTheAuthorWithoutItsBodyInTheLog() {
        StubServer.start()
        upsert(UserInfo().apply { id = "author"; nickName = "画师"; regId = "token-of-author" })
        PushMessageManager.pushMessage("author", "收藏", "收藏了您的壁纸", "solvanix://wallpaper/message")
        idleUntil { StubServer.pushedMessages().any { "token-of-author" in it } }
        // The request reached the server, yet no Retrofit log line may contain the author's token
        // or the message body.
        assertTrue(ShadowLog.getLogsForTag("Retrofit").none { "token-of-author" in it.msg || "收藏了您的壁纸" in it.msg })
    }
}
