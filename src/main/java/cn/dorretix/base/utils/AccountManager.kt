/*
 * Keeps the signed-in session in memory and mirrors it to the DefaultKV store. init() loads the
 * token, stream id, account, umeng token and global config from the store, and every save method
 * sets the volatile field first and writes the store only when the new value differs. Account and
 * global config are stored as Gson JSON, and the strings are stored as they are, with "" meaning
 * unset. saveAccount and logout post "event_account_updated" on RxBus, which onLoginStateChanged
 * filters for.
 */
package cn.dorretix.base.utils

import cn.dorretix.base.model.Account
import cn.dorretix.base.model.GlobalConfig
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import io.reactivex.Flowable

object AccountManager {
    //SP缓存键
    private const val SP_KEY_ACCOUNT = "account"
    private const val SP_KEY_X_STREAM_ID = "sp_key_x_stream_id"
    private const val SP_KEY_TOKEN = "sp_key_token"
    private const val SP_KEY_UMENG_TOKEN = "sp_key_umeng_token"
    private const val SP_KEY_GLOBAL_CONFIG = "sp_key_global_config"

    @Volatile
    var account: Account? = null
        private set
    @Volatile
    var xStreamId: String = ""
        private set
    @Volatile
    var token: String = ""
        private set
    @Volatile
    var umengToken: String = ""
        private set
    /**
     * The setter is public, so assigning this directly changes memory only; saveGlobalConfig also
     * writes it to the store.
     */
    @Volatile
    var globalConfig: GlobalConfig? = null

    /**
     * Run this before reading any field, otherwise the fields keep their defaults ("" or null).
     * The reads are independent, so their order does not matter.
     */
    fun init() {
        readToken()
        readXStreamId()
        readAccount()
        readUmengToken()
        readGlobalConfig()
    }

    private fun readAccount() {
        val accountStr = DefaultKV.get(SP_KEY_ACCOUNT, "")
        // An empty string means nothing is stored, and in that case account keeps its current
        // value.
        if (accountStr.isNotEmpty()) {
            account = GsonInstance.instance().fromJson(accountStr, Account::class.java)
        }
    }

    fun saveAccount(newAccount: Account?) {
        if (account != newAccount) {
            account = newAccount
            DefaultKV.edit { putString(SP_KEY_ACCOUNT, GsonInstance.instance().toJson(newAccount)) }
        }
        // The event and the analytics login run even when the account is unchanged, so subscribers
        // hear every call.
        RxBus.Instance().send("event_account_updated")
        // Analytics login uses the account id as a string, and a null account skips it.
        newAccount?.let { SensorsDataAPI.sharedInstance().login(it.id.toString()) }
    }

    private fun readXStreamId() {
        xStreamId = DefaultKV.get(SP_KEY_X_STREAM_ID, "")
    }

    fun saveXStreamId(newXStreamId: String) {
        if (xStreamId == newXStreamId) {
            return
        }
        xStreamId = newXStreamId
        DefaultKV.edit { putString(SP_KEY_X_STREAM_ID, newXStreamId) }
    }

    fun readToken() {
        token = DefaultKV.get(SP_KEY_TOKEN, "")
    }

    fun saveToken(newToken: String) {
        if (token == newToken) return
        token = newToken
        DefaultKV.edit { putString(SP_KEY_TOKEN, newToken) }
    }

    fun readUmengToken() {
        umengToken = DefaultKV.get(SP_KEY_UMENG_TOKEN, "")
    }

    fun saveUmengToken(newUmengToken: String) {
        if (umengToken == newUmengToken) return
        umengToken = newUmengToken
        DefaultKV.edit { putString(SP_KEY_UMENG_TOKEN, newUmengToken) }
    }

    private fun readGlobalConfig() {
        val globalConfigStr = DefaultKV.get(SP_KEY_GLOBAL_CONFIG, "")
        if (globalConfigStr.isNotEmpty()) {
            globalConfig = GsonInstance.instance().fromJson(globalConfigStr, GlobalConfig::class.java)
        }
    }

    fun saveGlobalConfig(newGlobalConfig: GlobalConfig) {
        if (globalConfig != newGlobalConfig) {
            globalConfig = newGlobalConfig
            DefaultKV.edit { putString(SP_KEY_GLOBAL_CONFIG, GsonInstance.instance().toJson(newGlobalConfig)) }
        }
    }

    /**
     * Emits each time the account is saved or cleared (login, logout, a refreshed profile).
     */
    val onLoginStateChanged: Flowable<String>
        get() = RxBus.Instance().toFlowable(String::class.java).filter { it == "event_account_updated" }

    /**
     * Login state depends only on account, not on token.
     */
    fun isLogin(): Boolean = account != null

    @JvmStatic
    fun logout() {
        // saveAccount(null) already posts the event, so one logout emits it twice on
        // onLoginStateChanged.
        saveXStreamId("")
        saveToken("")
        saveAccount(null)
        RxBus.Instance().send("event_account_updated")
    }
}
