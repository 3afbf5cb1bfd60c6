package cn.dorretix.android.bu.product.model.ext

import cn.dorretix.android.bu.product.model.Product

/**
 * 获取初始人数, 若默认值合理则显示默认值
 */
val Product.showDefaultNum: Int
    get() = if (miniPeopleNum <= defaultPeopleNum && defaultPeopleNum <= maxPeopleNum) defaultPeopleNum else miniPeopleNum
