/*
 * Turns a failed login or registration exception into one short toast for the user. An
 * AGCAuthException is matched on its numeric code, and each listed code maps to a fixed message.
 * Any unlisted code falls back to a generic login/registration failure text. Every other exception
 * type is shown as a network error. The helper keeps no state, so any failure callback that has a
 * Context can call it.
 */
package com.solvanix.wallpaper.utils

import android.content.Context
import com.huawei.agconnect.auth.AGCAuthException
import com.solvanix.utils.ToastUtils

class LoginHelper {
    companion object {
        /**
         * Each call shows exactly one toast, whichever branch is taken, and the caller's context
         * must still be able to show toasts.
         */
        fun showLoginErrorToast(it: Exception, context: Context) {
            if (it is AGCAuthException) {
                when (it.code) {
                    5 -> ToastUtils.showShortToast(
                        context,
                        "帐号已登录"
                    )

                    203817730 -> ToastUtils.showShortToast(context, "获取用户信息失败")
                    // Codes 7 and 203817224 share the same message, so removing either branch only
                    // sends that code to the generic fallback below.
                    7 -> ToastUtils.showShortToast(
                        context,
                        "电话验证码为空"
                    )

                    203817224 -> ToastUtils.showShortToast(
                        context,
                        "电话验证码为空"
                    )

                    203818032 -> ToastUtils.showShortToast(
                        context,
                        "登录失败账号或密码错误"
                    )

                    203818053 -> ToastUtils.showShortToast(
                        context,
                        "验证码发送次数超过限制"
                    )

                    203818129 -> ToastUtils.showShortToast(
                        context,
                        "验证码错误"
                    )

                    203817811 -> ToastUtils.showShortToast(
                        context,
                        "密码验证码次数超过限制"
                    )

                    203818049 -> ToastUtils.showShortToast(
                        context,
                        "验证码为空"
                    )

                    203818064 -> ToastUtils.showShortToast(
                        context,
                        "用户名密码一致"
                    )

                    203818065 -> ToastUtils.showShortToast(
                        context,
                        "密码强度太低"
                    )

                    203818066 -> ToastUtils.showShortToast(
                        context,
                        "更新密码失败"
                    )

                    203818082 -> ToastUtils.showShortToast(
                        context,
                        "帐号已经被注册"
                    )

                    203818130 -> ToastUtils.showShortToast(
                        context,
                        "用户已经被注册"
                    )

                    203818134 -> ToastUtils.showShortToast(
                        context,
                        "验证码格式错误"
                    )

                    203818261 -> ToastUtils.showShortToast(
                        context,
                        "配置密码/验证码最大尝试次数/冻结时常错误"
                    )

                    203818135 -> ToastUtils.showShortToast(
                        context,
                        "验证码和密码都为空"
                    )

                    else -> ToastUtils.showShortToast(context, "登录注册失败")

                }
            } else {
                // Every exception that is not an AGCAuthException lands here, whether or not it
                // came from connectivity, and shows the network error text.
                ToastUtils.showShortToast(context, "网络错误")
            }
        }

    }
}
