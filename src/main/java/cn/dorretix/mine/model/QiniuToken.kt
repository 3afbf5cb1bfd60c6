/*
 * Holds a token string together with the host it goes with.
 */
package cn.dorretix.mine.model

class QiniuToken(val token : String, val host : String)
