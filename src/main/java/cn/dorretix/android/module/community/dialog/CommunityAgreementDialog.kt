/*
 * Shows the community agreement as a bottom sheet over a tinted full-screen mask inside a
 * BaseScene. onCreateView builds the mask and places the inflated sheet at three fifths of the
 * screen height. onViewCreated then fills the agreement text and wires the buttons, which relies
 * on binding already being set by onCreateView. Tapping the agreement name opens the url argument
 * through route, and only the agree button sends event_auth_community_agreement with true before
 * popping the scene.
 */
package cn.dorretix.android.module.community.dialog

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.databinding.CommunityDialogAgreementBinding

class CommunityAgreementDialog : BaseScene() {
    private lateinit var binding: CommunityDialogAgreementBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val context = requireSceneContext()

        val root = FrameLayout(context)
        // The root fills the scene and acts as the mask, so a tap anywhere outside the sheet pops
        // the scene.
        root.setBackgroundColor(ContextCompat.getColor(container.context, R.color.base_mask))

        val display = container.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val screenSize = Point()
        display.defaultDisplay.getSize(screenSize)

        // The multiplication happens before the integer division, so a 2000 px tall screen gives a
        // 1200 px sheet.
        val height = screenSize.y * 3 / 5
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
        layoutParams.gravity = Gravity.BOTTOM

        binding = CommunityDialogAgreementBinding.inflate(layoutInflater)
        // Consume clicks on the content so they don't reach the dismissing mask
        binding.root.setOnClickListener { }

        root.addView(binding.root, layoutParams)

        root.setOnClickListener {
            pop()
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
    }

    private fun initData() {
        // Falls back to an empty string when there are no arguments or no url key, so the link
        // still routes, just with an empty encoded url.
        val agreementUrl = arguments?.getString("url", "").orEmpty()

        val base = getString(R.string.community_check_agreement)
        val himo = getString(R.string.community_himo_agreement)

        // The agreement name is appended after the leading text, so all three spans run from
        // base.length to the end. For example, a 10-character base and a 6-character name style
        // indices 10 to 16.
        val fullStr = base + himo
        val spanStr = SpannableString(fullStr)

        val forColorSpan = ForegroundColorSpan(ContextCompat.getColor(requireSceneContext(), R.color.base_theme_green))
        val spanStyle = StyleSpan(Typeface.BOLD)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                route("mainto://app/web?url=${agreementUrl.urlEncode()}")
            }

            override fun updateDrawState(ds: TextPaint) {
                // Removes the default link underline, while the green color comes from the
                // separate ForegroundColorSpan.
                ds.isUnderlineText = false
            }
        }

        spanStr.setSpan(forColorSpan, base.length, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(spanStyle, base.length, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(clickSpan, base.length, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the ClickableSpan would get no taps, and a highlight color of
        // 0 keeps the tapped span from being tinted.
        binding.tvCheckAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvCheckAgreement.highlightColor = 0

        binding.tvCheckAgreement.text = spanStr
    }

    private fun initEvent() {
        binding.ivClose.setOnClickListener {
            pop()
        }
        binding.btnReject.setOnClickListener {
            pop()
        }
        binding.btnAgree.setOnClickListener {
            // Only the agree path sends the event, while closing or rejecting pops without
            // notifying anyone.
            BUS.send("event_auth_community_agreement", true)
            pop()
        }
    }

}
