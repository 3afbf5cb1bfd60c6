/*
 * Inherits all WeChat callback handling from UMeng's WXCallbackActivity unchanged.
 */
package cn.dorretix.maintoapp.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity()
