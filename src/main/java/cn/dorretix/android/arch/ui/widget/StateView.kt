/*
 * A ViewAnimator shows one child at a time, choosing between a content child and up to three state
 * children inflated from layout resources. Each state child carries a view tag under
 * R.id.tag_state. showContent picks the first child without that tag, so the tag is what separates
 * content from state views. Each show call looks up its view's current index and fires
 * onStateChange only when that view is actually a child. State views come from XML attributes
 * during construction or from the setters later.
 */
package cn.dorretix.android.arch.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator

import androidx.annotation.LayoutRes
import androidx.core.view.children

import cn.dorretix.android.arch.ui.R

/**
 * 多状态View，包括一个内容、空、错误、加载等状态View
 * - 默认把内容View添加到最后一个子View
 * - 空、加载、错误View需要通过 [setEmptyView]、[setLoadingView]、[setErrorView]设置
 *
 */
open class StateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewAnimator(context, attrs) {

    companion object {
        const val STATE_CONTENT = 0
        const val STATE_EMPTY = 1
        const val STATE_LOADING = 2
        const val STATE_ERROR = 3

        private const val STATE_NONE = -1

        private const val TAG_EMPTY = "tag_empty"
        private const val TAG_ERROR = "tag_error"
        private const val TAG_LOADING = "tag_loading"

        private val KEY_STATE_TAG = R.id.tag_state
    }

    var contentView: View? = null
        private set
    var emptyView: View? = null
        private set
    var errorView: View? = null
        private set
    var loadingView: View? = null
        private set

    var onStateChange: ((Int) -> Unit)? = null

    init {
        // 从xml读取view
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StateView)
        val emptyViewId = ta.getResourceId(R.styleable.StateView_emptyView, 0)
        // getResourceId returns the default of 0 when the attribute is absent, so only attributes
        // that are set inflate a view.
        if (emptyViewId > 0) {
            setEmptyView(emptyViewId)
        }
        val loadingViewId = ta.getResourceId(R.styleable.StateView_loadingView, 0)
        if (loadingViewId > 0) {
            setLoadingView(loadingViewId)
        }
        val errorViewId = ta.getResourceId(R.styleable.StateView_errorView, 0)
        if (errorViewId > 0) {
            setErrorView(errorViewId)
        }
        ta.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 不能大于4个子view，即空，加载，错误和内容View
        check(childCount <= 4) { "state can not has more than 2 content view." }
        // 显示内容View
        showContent()
    }

    /**
     * 显示空View
     */
    fun showEmpty() {
        emptyView?.let { view ->
            val index = indexOfChild(view)
            // indexOfChild gives -1 for a view that was removed. In that case the displayed child
            // stays the same and no callback fires.
            if (index != -1) {
                displayedChild = index
                onStateChange?.invoke(STATE_EMPTY)
            }
        }
    }

    /**
     * 显示加载View
     */
    fun showLoading() {
        loadingView?.let { view ->
            val index = indexOfChild(view)
            if (index != -1) {
                displayedChild = index
                onStateChange?.invoke(STATE_LOADING)
            }
        }
    }

    /**
     * 显示错误View
     */
    fun showError() {
        errorView?.let { view ->
            val index = indexOfChild(view)
            if (index != -1) {
                displayedChild = index
                onStateChange?.invoke(STATE_ERROR)
            }
        }
    }

    /**
     * 显示内容View
     */
    fun showContent() {
        // The first untagged child in child order wins. If every child is tagged, nothing changes
        // and onStateChange is not called.
        children.firstOrNull { view ->
            view.getTag(KEY_STATE_TAG) == null
        }?.let {
            val index = indexOfChild(it)
            if (index != -1) {
                displayedChild = index
                onStateChange?.invoke(STATE_CONTENT)
            }
        }
    }

    /**
     * 设置空View
     */
    fun setEmptyView(@LayoutRes resId: Int) {
        setStateView(resId, TAG_EMPTY)
    }

    /**
     * 设置加载View
     */
    fun setLoadingView(@LayoutRes resId: Int) {
        setStateView(resId, TAG_LOADING)
    }

    /**
     * 设置错误View
     */
    fun setErrorView(@LayoutRes resId: Int) {
        setStateView(resId, TAG_ERROR)
    }

    private fun setStateView(@LayoutRes resId: Int, tag: String) {
        val oldView = when (tag) {
            TAG_EMPTY -> emptyView
            TAG_LOADING -> loadingView
            TAG_ERROR -> errorView
            else -> null
        }
        // The previous view of the same kind is removed first, so calling a setter again replaces
        // the view instead of stacking another child.
        if (oldView != null && children.contains(oldView)) {
            removeView(oldView)
        }
        // Passing this view as the root with attachToRoot false gives the inflated view matching
        // layout params but leaves adding it to addView below.
        val view = LayoutInflater.from(context).inflate(resId, this, false)
        when (tag) {
            TAG_EMPTY -> {
                emptyView = view
                emptyView?.setTag(KEY_STATE_TAG, TAG_ERROR)
            }
            TAG_LOADING -> {
                loadingView = view
                loadingView?.setTag(KEY_STATE_TAG, TAG_LOADING)
            }
            TAG_ERROR -> {
                errorView = view
                errorView?.setTag(KEY_STATE_TAG, TAG_ERROR)
            }
        }
        // addView appends at the end, so a state view set after inflation lands after the content
        // child. showContent still finds content by its missing tag, not by its position.
        addView(view)
    }
}
