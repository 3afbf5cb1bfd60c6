/*
 * Image crop and scale modes, each paired with a fixed integer modeId.
 */
package cn.dorretix.android.base.model

/**
 * 七牛云裁剪规则
 */
enum class QiNiuScaleMode(val modeId: Int) {

    EDGE_MOST(0),
    WH_LEAST_CROP(1),
    WH_MOST(2),
    WH_LEAST(3),
    EDGE_LEAST(4),
    EDGE_LEAST_CROP(5)

}
