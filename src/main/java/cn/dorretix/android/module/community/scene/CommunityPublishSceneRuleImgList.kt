/*
 * Holds a file-private, lazily created, initially empty list of String.
 */
package cn.dorretix.android.module.community.scene

/**
 * 管理规则Img列表。
 */
private val ruleImgList: ArrayList<String> by lazy {
    ArrayList()
}
