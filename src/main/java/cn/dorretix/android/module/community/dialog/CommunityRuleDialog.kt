/*
 * Bottom dialog that lists rule images in a vertical RecyclerView and sizes itself to seven tenths
 * of the screen height. The binding is inflated at construction. show(data) loads the strings into
 * the lazily created adapter before calling show(), so the list is already filled when onCreate
 * attaches that adapter on the first show.
 */
package cn.dorretix.android.module.community.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import cn.dorretix.android.module.community.adapter.CommunityRuleImgAdapter
import cn.dorretix.android.module.community.databinding.CommunityDialogRuleBinding

class CommunityRuleDialog(context: Context) : Dialog(context) {

    val binding: CommunityDialogRuleBinding = CommunityDialogRuleBinding.inflate(layoutInflater, null, false)

    private val imgAdapter: CommunityRuleImgAdapter by lazy {
        CommunityRuleImgAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        window?.apply {
            val display = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val screenSize = Point()
            display.defaultDisplay.getSize(screenSize)
            // The division happens before the multiplication, so the remainder is dropped first: a
            // 2005 px screen gives 200 * 7 = 1400 px.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenSize.y / 10 * 7)
            attributes?.gravity = Gravity.BOTTOM
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = imgAdapter
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        binding.ivClose.setOnClickListener {
            dismiss()
        }

    }

    fun show(data: Collection<String>) {
        imgAdapter.replace(data)
        show()
    }
}
