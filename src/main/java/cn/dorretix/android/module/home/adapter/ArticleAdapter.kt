/*
 * Shows article covers in a list. A tap opens the article's nodeContent link through the in-app
 * mainto web route, then logs a home module click event with the title and link, and finally
 * passes the clicked view to the Sensors Data auto-track helper.
 */
package cn.dorretix.android.module.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.list.adapter.BriefAdapter
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.home.model.Article
import cn.dorretix.android.module.home.databinding.HomeItemArticleBinding
import cn.dorretix.android.third.statistic.Statist
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ArticleAdapter(private val scene: BaseScene) : BriefAdapter<Article>() {
    override fun bind(
        binding: ViewBinding,
        item: Article,
        position: Int
    ) {
        (binding as HomeItemArticleBinding).apply {
            ivArticle.setImageURI(item.coverImage)
            root.setOnClickListener {
                // The link is URL-encoded so its own ?, & and # characters stay inside the url
                // parameter instead of splitting the outer route's query.
                scene.route("mainto://app/web?url=${item.nodeContent.urlEncode()}")
                trackHomeModuleClick(item.title, item.nodeContent)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = HomeItemArticleBinding::inflate

    /**
     * Sends a fixed module area name and content type, and records the same URL as both
     * content_url and page_url.
     */
    private fun trackHomeModuleClick(title: String, url: String) {
        Statist.onEvent(
            "home_moduleClick", arrayMapOf(
                "module_area_name" to "示例品牌热门资讯",
                "module_title" to title,
                "content_type" to "承接页",
                "content_url" to url,
                "page_url" to url
            )
        )
    }
}
