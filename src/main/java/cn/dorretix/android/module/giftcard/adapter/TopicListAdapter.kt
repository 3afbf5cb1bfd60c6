/*
 * Flattens a collection of gift card series into one scrolling list of series title rows, topic
 * title rows, rows of up to two covers, and a single footer row. replace walks the series and
 * fills position-keyed maps with each row's view type and content, then refreshes the list.
 * getItemViewType, createBind and bind read those maps, so replace must run before the rows show
 * real data. Cover taps are passed to onItemClick with the cover's topic and cover ids.
 */
package cn.dorretix.android.module.giftcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.bu.giftcard.model.GiftCardCoverV1
import cn.dorretix.android.bu.giftcard.model.GiftCardSeriesV1
import cn.dorretix.android.module.giftcard.databinding.GiftCardItemCoverListBinding
import cn.dorretix.android.module.giftcard.databinding.GiftCardItemCoverNotMoreBinding
import cn.dorretix.android.module.giftcard.databinding.GiftCardItemSeriesTitleBinding
import cn.dorretix.android.module.giftcard.databinding.GiftCardItemTopicTitleBinding

class TopicListAdapter : ViewBindingAdapter() {

    companion object {
        const val VIEW_TYPE_SERIES_TITLE = 0x0
        const val VIEW_TYPE_TOPIC_TITLE = 0x1
        const val VIEW_TYPE_COVER_LIST = 0x2
        const val VIEW_TYPE_NOT_MORE = 0x3
    }

    /**
     * Receives the topic id and cover id of a tapped cover; while null, taps do nothing.
     */
    var onItemClick: ((topicId: Long, coverId: Long) -> Unit)? = null

    /**
     * Index of the footer row after replace, so the row count is one more than this value.
     */
    private var sum = 0

    /**
     * Maps each row position to its view type; every row that replace adds has an entry here.
     */
    private val typePosition = ArrayMap<Int, Int>()

    private val seriesTitlePosition = ArrayMap<Int, String>()

    private val topicTitlePosition = ArrayMap<Int, String>()

    /**
     * Holds one or two covers per cover row, taken in order from the topic's cover list.
     */
    private val coverPairPosition = ArrayMap<Int, List<GiftCardCoverV1>>()

    /**
     * Per topic id, maps each cover id to its 0-based index across all of that topic's covers; a
     * later topic or cover with the same id overwrites the earlier entry.
     */
    private val coverPositionMap = mutableMapOf<Long, Map<Long, Int>>()

    /**
     * Before any replace, sum is 0, so a single row is reported.
     */
    override fun getItemCount(): Int = sum + 1

    override fun getItemViewType(position: Int): Int {
        // Positions with no entry, such as row 0 before any replace, fall back to the base
        // adapter's type.
        return typePosition[position] ?: super.getItemViewType(position)
    }

    override fun bind(binding: ViewBinding, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_SERIES_TITLE -> bindSeriesTitle(
                binding as GiftCardItemSeriesTitleBinding,
                position
            )
            VIEW_TYPE_TOPIC_TITLE -> bindTopicTitle(
                binding as GiftCardItemTopicTitleBinding,
                position
            )
            VIEW_TYPE_COVER_LIST -> bindCoverPair(binding as GiftCardItemCoverListBinding, position)
            // The footer layout has no data, so the cast is the only step.
            VIEW_TYPE_NOT_MORE -> binding as GiftCardItemCoverNotMoreBinding
        }
    }

    /**
     * Any view type other than the four constants throws here.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        return when (viewType) {
            VIEW_TYPE_SERIES_TITLE -> GiftCardItemSeriesTitleBinding::inflate
            VIEW_TYPE_TOPIC_TITLE -> GiftCardItemTopicTitleBinding::inflate
            VIEW_TYPE_COVER_LIST -> GiftCardItemCoverListBinding::inflate
            VIEW_TYPE_NOT_MORE -> GiftCardItemCoverNotMoreBinding::inflate
            else -> throw IllegalAccessException("No more View types.")
        }
    }

    private fun bindSeriesTitle(
        binding: GiftCardItemSeriesTitleBinding,
        position: Int,
    ): GiftCardItemSeriesTitleBinding {
        binding.tvSeriesTitle.text = seriesTitlePosition[position]
        return binding
    }

    private fun bindTopicTitle(
        binding: GiftCardItemTopicTitleBinding,
        position: Int,
    ): GiftCardItemTopicTitleBinding {
        binding.tvTopicTitle.text = topicTitlePosition[position]
        return binding
    }

    private fun bindCoverPair(
        binding: GiftCardItemCoverListBinding,
        position: Int,
    ): GiftCardItemCoverListBinding {
        coverPairPosition[position]?.let { covers ->
            covers.getOrNull(0)?.let {
                binding.svGiftCardCoverLeft.setImageURI(it.giftCardCoverImgPath)
                // The click handler is set again on each bind, so a recycled row reports the cover
                // it now shows.
                binding.svGiftCardCoverLeft.debounceClick {
                    onItemClick?.invoke(it.giftCardTopicId, it.giftCardCoverId)
                }
            }
            // A row with a single cover hides the right view but keeps its space, so the left
            // cover keeps the same width.
            if (covers.getOrNull(1) == null) {
                binding.svGiftCardCoverRight.visibility = View.INVISIBLE
            } else {
                covers.getOrNull(1)?.let {
                    binding.svGiftCardCoverRight.setImageURI(it.giftCardCoverImgPath)
                    binding.svGiftCardCoverRight.debounceClick {
                        onItemClick?.invoke(it.giftCardTopicId, it.giftCardCoverId)
                    }
                }
                // Restored explicitly because a recycled row may have been hidden by an earlier
                // one-cover bind.
                binding.svGiftCardCoverRight.visibility = View.VISIBLE
            }
        }
        return binding
    }

    /**
     * Example: one titled series with one titled topic of three covers gives 0 series title, 1
     * topic title, 2 covers [a, b], 3 cover [c], 4 footer.
     */
    fun replace(list: Collection<GiftCardSeriesV1>) {
        // Starts at -1 so the first pre-increment yields position 0.
        var pos = -1
        sum = 0
        typePosition.clear()
        seriesTitlePosition.clear()
        topicTitlePosition.clear()
        coverPairPosition.clear()
        coverPositionMap.clear()
        list.forEach { series ->
            if (series.giftCardTitle.isNotEmpty()) {
                pos++
                typePosition[pos] = VIEW_TYPE_SERIES_TITLE
                seriesTitlePosition[pos] = series.giftCardTitle
            }
            series.giftCardTopics.forEach { topic ->
                val positionMap = mutableMapOf<Long, Int>()
                if (topic.giftCardTopicTitle.isNotEmpty()) {
                    pos++
                    typePosition[pos] = VIEW_TYPE_TOPIC_TITLE
                    topicTitlePosition[pos] = topic.giftCardTopicTitle
                }
                var index = -1
                // Splitting into pairs makes a topic with five covers take three rows, with the
                // last row holding one cover.
                topic.giftCardCovers.chunked(2).forEach { chunk ->
                    pos++
                    typePosition[pos] = VIEW_TYPE_COVER_LIST
                    coverPairPosition[pos] = chunk
                    chunk.forEach { cover ->
                        positionMap[cover.giftCardCoverId] = ++index
                        coverPositionMap[topic.giftCardTopicId] = positionMap
                    }
                }
            }
        }
        // trailing footer row
        typePosition[++pos] = VIEW_TYPE_NOT_MORE
        // In the example above pos is 4 here, so getItemCount returns 5.
        sum = pos
        notifyDataSetChanged()
    }
}
