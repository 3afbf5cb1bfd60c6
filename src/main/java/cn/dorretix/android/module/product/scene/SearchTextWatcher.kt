/*
 * Shows the search box's clear button once its text becomes non-empty; the other two TextWatcher
 * callbacks do nothing.
 */
package cn.dorretix.android.module.product.scene

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.dorretix.android.module.product.databinding.ProductSceneSearchBinding

/**
 * 搜索框文本监听
 */
internal class SearchTextWatcher(private val binding: ProductSceneSearchBinding) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Null or empty text leaves the button's visibility unchanged rather than hiding it.
        val isEmpty = s.isNullOrEmpty()
        if (!isEmpty) {
            binding.ivClearSearch.visibility = View.VISIBLE
        }
    }
}
