/*
 * Glue for view binding: viewBind turns an inflate lambda into an ActivityViewBinding, and the
 * context helpers return the binding's root view context.
 */
package cn.dorretix.android.arch.ui.ext

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> AppCompatActivity.viewBind(bind: (LayoutInflater) -> T): ActivityViewBinding<T> =
    object : ActivityViewBinding<T>(this) {
        override fun bind(inflater: LayoutInflater): T {
            return bind.invoke(inflater)
        }
    }

/**
 * 获取上下文
 */
val ViewBinding.context: Context
    get() = root.context

/**
 * The property and both functions would all compile to getContext(ViewBinding), so these JVM names
 * avoid that clash.
 */
@JvmName("getContextOf")
fun getContext(binding: ViewBinding): Context = binding.context

@JvmName("getContextExt")
fun ViewBinding.getContext(): Context = context
