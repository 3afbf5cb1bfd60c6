/*
 * Feeds a RecyclerView with an optional banner row followed by community cards. When himoData is
 * non-empty, adapter position 0 is a ViewPager2 banner and every card sits one position after its
 * index in _data; each notify call and each bind repeats that shift. replace loads both lists and
 * remembers the first two card ids for their margins, while the other mutators edit _data and
 * notify only the affected adapter range. Binding the banner wires touch and page callbacks and
 * starts a coroutine on the scene's asyncScope that steps through pages; cancelHimoJob stops it.
 * Clicks and likes leave through the callback properties, and like changes return through
 * refreshLikeStatus as a partial-bind payload.
 */
package cn.dorretix.android.module.community.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.getContext
import cn.dorretix.android.arch.ui.list.ViewBindVH
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.base.model.Gender
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.GlideUtils
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.bu.community.model.CommunityHimo
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.databinding.CommunityItemHimoListBinding
import cn.dorretix.android.module.community.databinding.CommunityItemSearchResultBinding
import cn.dorretix.android.module.community.utils.formatCount
import cn.dorretix.android.module.community.utils.setCurrentItem
import cn.dorretix.android.module.community.utils.startPlayAnimation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommunityIndexAdapter(private val scene: BaseScene) : ViewBindingAdapter() {


    companion object{
        /**
         * Banner row type; getItemViewType returns it only for position 0 while himoData is
         * non-empty.
         */
        const val VIEW_TYPE_HIMO = 0
        /**
         * Card row type, used for every other position.
         */
        const val VIEW_TYPE_LIST = 1
    }

    /**
     * Receives the banner page's item, its page index and the ratio reported by HimoImgAdapter.
     */
    var onHimoItemClick:((himo:CommunityHimo,position:Int,ratio:Float) -> Unit)? = null

    /**
     * Receives the clicked card, its _data index (not its adapter position) and the cover's aspect
     * ratio.
     */
    var onCommunityClick:((communityDetail:CommunityDetail,position:Int,ratio:Float) -> Unit)? = null

    /**
     * Receives the card and its adapter position as captured at bind time, which is one higher
     * than the _data index when the banner is shown.
     */
    var onItemLikeClick:((targetDetail: CommunityDetail,position: Int) -> Unit)? = null

    private val _data = arrayListOf<CommunityDetail>()

    /**
     * Ids of the first two cards from the last replace; bind gives those cards extra top margin.
     * They keep their old values when replace gets fewer cards.
     */
    private var normalFirstContentId = 0L

    private var normalSecondContentId = 0L

    private var _himoIndicatorAdapter:HimoIndicatorAdapter? = null

    /**
     * Starts as the same list object as _data, so getItemCount and update read the live contents.
     */
    var data: List<CommunityDetail> = _data

    val himoData: MutableList<CommunityHimo> = arrayListOf()

    /**
     * Page the auto-scroll loop moves to next. onPageSelected also writes it, so a manual swipe
     * changes where the next automatic step goes.
     */
    var currentHimoPoi = 0

    /**
     * Set by the banner's touch listener and read by the auto-scroll coroutine to hold paging
     * while a finger is down.
     */
    private var isPressHimoImg = false

    private var _himoImageViewPager: ViewPager2? = null

    /**
     * Handle of the running auto-scroll loop, kept so a rebind or cancelHimoJob can stop it.
     */
    private var autoHimoJob: Job? = null

    /**
     * Resets paging state before the swap so a rebound banner starts at page 0, then refreshes
     * everything because the banner row may appear or vanish.
     */
    fun replace(himoList: Collection<CommunityHimo>,list: Collection<CommunityDetail>){
        currentHimoPoi = 0
        isPressHimoImg = false
        list.firstOrNull()?.let { normalFirstContentId = it.contentId }
        if (list.size >= 2) normalSecondContentId = list.elementAt(1).contentId
        himoData.clear()
        himoData.addAll(himoList)
        _data.clear()
        _data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing cards; the start index passed to notifyItemRangeInserted is a
     * _data index shifted by the banner row when it is shown.
     */
    fun addAll(list:Collection<CommunityDetail>){
        val preEndIndex = _data.size
        _data.addAll(list)
        // Example: with a banner and 10 cards, adding 5 notifies 5 inserts starting at adapter
        // position 11.
        notifyItemRangeInserted((if (himoData.size > 0) 1 else 0) + preEndIndex,list.size)
    }

    /**
     * Every existing card moves down one index, so the whole list is refreshed. The first-two ids
     * are not updated, so the new card gets the plain margins unless its id matches one of them.
     */
    fun addNewCommunity(newData:CommunityDetail){
        _data.add(0,newData)
        notifyDataSetChanged()
    }

    /**
     * Looks up the card by contentId; if several match, the last one wins. The count is changed in
     * place, so isPlus=false on a count of 0 gives -1, which the bind code hides.
     */
    fun refreshLikeStatus(contentId:Long,isPlus:Boolean){
        var targetDetail :CommunityDetail ?= null
        var pos = -1
        _data.forEachIndexed { index, communityDetail ->
            if (communityDetail.contentId == contentId){
                targetDetail = communityDetail
                pos = index
            }
        }
        if (pos > -1 && targetDetail != null){
            targetDetail?.likeNum = if (isPlus) targetDetail!!.likeNum + 1 else targetDetail!!.likeNum - 1
            targetDetail?.isLike = isPlus
            // Passes isPlus as a payload, so the three-argument onBindViewHolder redraws only the
            // like views and does not reload the images.
            notifyItemChanged((if (himoData.size > 0) 1 else 0) + pos  , isPlus)
        }
    }

    /**
     * Unlike refreshLikeStatus, this puts a copy with the new pageView in the same slot and
     * rebinds the whole row without a payload.
     */
    fun updatePageViewCount(contentId:Long,pageViewCount:Long){
        var targetDetail :CommunityDetail ?= null
        var pos = -1
        _data.forEachIndexed { index, communityDetail ->
            if (communityDetail.contentId == contentId){
                targetDetail = communityDetail
                pos = index
            }
        }
        if (pos > -1 && targetDetail != null){
            val tempDetail = targetDetail!!.copy(pageView = pageViewCount)
            _data.removeAt(pos)
            _data.add(pos,tempDetail)
            notifyItemChanged((if (himoData.size > 0) 1 else 0) + pos)
        }
    }

    /**
     * position is a _data index.
     */
    fun remove(position: Int){
        _data.removeAt(position)
        if(_data.isEmpty()){
            notifyDataSetChanged()
        }else {
            notifyItemRemoved((if (himoData.size > 0) 1 else 0) + position)
            // Rebinds the rows that moved up so the indices captured in their click lambdas stay
            // correct. Example: 5 cards with a banner, remove index 1, then 3 rows from adapter
            // position 2 are rebound.
            notifyItemRangeChanged((if (himoData.size > 0) 1 else 0) + position, data.size - position)
        }
    }

    /**
     * Swaps in the new object at the index of the first card with the same contentId and does
     * nothing when none matches.
     */
    fun update(detail: CommunityDetail){
        val originDetail = _data.firstOrNull { comm -> comm.contentId == detail.contentId }
        if(originDetail != null){
            val position = data.indexOf(originDetail)
            _data[position] = detail
            notifyItemChanged((if (himoData.size > 0) 1 else 0) + position)
        }
    }


    /**
     * Example with 3 pages starting at 0: it shows page 0 and sets 1, then shows page 1 and sets
     * 2, then shows page 2 and wraps back to 0. Each step moves with a 700 ms animation, and the
     * loop waits 1500 ms after each step.
     */
    private fun autoHimoJob(){
        autoHimoJob = scene.asyncScope.launch {
            // hold the auto scroll while the banner is being touched
            while(isPressHimoImg){

            }
            delay(1500)
            while(true){
                _himoImageViewPager?.setCurrentItem(currentHimoPoi,700)
                if (currentHimoPoi >= himoData.size - 1){
                    currentHimoPoi = 0
                }else{
                    currentHimoPoi++
                }
                while(isPressHimoImg){

                }
                delay(1500)
            }
        }
        autoHimoJob?.start()
    }


    /**
     * Called from bind before a new loop starts, so only one loop drives the pager.
     */
    fun cancelHimoJob(){
        autoHimoJob?.cancel()
    }

    /**
     * Child 0 of a ViewPager2 is its internal RecyclerView, which receives the raw touches.
     */
    private fun handlerTouch(additionViewPager:ViewPager2){
        val chidRecyclerView =  additionViewPager.getChildAt(0)
        chidRecyclerView.setOnTouchListener { v, event ->
            when(event.action){
                MotionEvent.ACTION_DOWN ->{
                    isPressHimoImg = true
                }
                MotionEvent.ACTION_MOVE ->{
                    // Keeps the outer list from taking a horizontal drag away from the banner.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->{
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    isPressHimoImg = false
                }
            }
            // Returning false lets the pager still handle the touch and swipe.
            false
        }
    }

    private fun handlerCallback(additionViewPager:ViewPager2){
        additionViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentHimoPoi = position
                // With one page or none there is no indicator to move.
                if(himoData.size <= 1){
                    return
                }
                _himoIndicatorAdapter?.select(currentHimoPoi)
            }
        })
    }

    /**
     * Chooses by view type. The banner branch rebuilds the pager and the indicator; the card
     * branch turns the adapter position into a _data index.
     */
    override fun bind(binding: ViewBinding, position: Int) {
        if(getItemViewType(position) == VIEW_TYPE_HIMO){
            binding as CommunityItemHimoListBinding
            val himoImgAdapter = HimoImgAdapter()
            binding.viewPager.adapter = himoImgAdapter
            himoImgAdapter.replace(himoData)
            himoImgAdapter.onHimoItemClick = { himo, pos, ratio ->
                onHimoItemClick?.invoke(himo,pos,ratio)
            }
            // The old loop is stopped before the pager reference is replaced, and the reference is
            // set before the new loop starts, so the loop always scrolls the pager currently on
            // screen.
            cancelHimoJob()
            handlerTouch(binding.viewPager)
            handlerCallback(binding.viewPager)
            _himoImageViewPager = binding.viewPager

            autoHimoJob()
            // An indicator appears only for two or more pages. With one page the old
            // _himoIndicatorAdapter is left in place, but onPageSelected returns before using it.
            if (himoData.size > 1){
                val indicatorAdapter = HimoIndicatorAdapter()
                binding.indicatorRecycler.layoutManager = LinearLayoutManager(getContext(binding),LinearLayoutManager.HORIZONTAL,false)
                binding.indicatorRecycler.adapter = indicatorAdapter
                indicatorAdapter.replace(himoData.size)
                _himoIndicatorAdapter = indicatorAdapter
                binding.indicatorRecycler.visibility = View.VISIBLE
            }else{
                binding.indicatorRecycler.visibility = View.GONE
            }

        }else if(getItemViewType(position) == VIEW_TYPE_LIST){
            binding as CommunityItemSearchResultBinding
            // Drops the banner row from the position, so _data index 0 is adapter position 1 when
            // banners exist.
            val pos = if (himoData.size > 0 ) position - 1 else position
            val item: CommunityDetail = _data[pos]
            // Only the cards that were first and second at the last replace, and that are still at
            // index 0 or 1, get the top-margin treatment.
            if((pos == 0 || pos == 1) && (normalFirstContentId == item.contentId || normalSecondContentId == item.contentId)){
                val linearLayoutManager = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // With a banner only index 0 gets the 10dp top margin; without one, both index 0
                // and index 1 get it.
                if (himoData.size > 0){
                    if (pos == 0){
                        linearLayoutManager.topMargin = getContext(binding).dp2px(10f)
                    }
                }else{
                    if( pos == 0 || pos == 1){
                        linearLayoutManager.topMargin = getContext(binding).dp2px(10f)
                    }
                }
                linearLayoutManager.bottomMargin = getContext(binding).dp2px(15f)
                linearLayoutManager.marginEnd = getContext(binding).dp2px(7.5f)
                linearLayoutManager.marginStart = getContext(binding).dp2px(7.5f)
                binding.root.layoutParams = linearLayoutManager
            }else{
                val linearLayoutManager = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                linearLayoutManager.bottomMargin = getContext(binding).dp2px(15f)
                linearLayoutManager.marginEnd = getContext(binding).dp2px(7.5f)
                linearLayoutManager.marginStart = getContext(binding).dp2px(7.5f)
                binding.root.layoutParams = linearLayoutManager
            }
            binding.sdvCover.setImageURI(item.host+item.coverImg)
            // Limits the cover height to 239dp under the constraint layout.
            binding.sdvCover.layoutParams = binding.sdvCover.layoutParams.apply {
                this as ConstraintLayout.LayoutParams
                this.matchConstraintMaxHeight = getContext(binding).dp2px(239F)
            }
            binding.tvSelect.visibility = if (item.isStar) View.VISIBLE else View.GONE
            binding.tvNickName.text = item.userInfo.userName
            binding.tvViewAmount.text = item.pageView.formatCount()
            binding.tvLikeAmount.text = item.likeNum.formatCount()
            binding.tvLikeAmount.setTextColor(if(item.isLike) ContextCompat.getColor(getContext(binding),R.color.base_red_400) else ContextCompat.getColor(getContext(binding),R.color.base_black_400))
            binding.tvLikeAmount.visibility = if (item.likeNum > 0) View.VISIBLE else View.GONE
            binding.ivStar.setImageResource(if(item.isLike) R.drawable.community_ic_like_red else R.drawable.community_ic_like_gray)
            binding.tvTitle.text = when{
                item.commentTitle.isNotEmpty() -> item.commentTitle
                // Example: a 25-character comment shows its first 20 characters plus "...";
                // exactly 20 characters is also cut and gets "..."; 19 characters shows unchanged.
                item.comment.isNotEmpty() -> if (item.comment.length >= 20) item.comment.subSequence(0,20).toString() + "..." else item.comment
                else ->  ""
            }
            // Each level sets its label and badge and yields a default avatar by sex; unknown
            // levels use the v1 resources.
            val userHead = when(item.userInfo.userLevel){
                "v1" ->{
                    binding.tvUserLevel.setText(R.string.community_member_level_v1)
                    binding.ivUserLevel.setBackgroundResource(R.drawable.community_bg_label_level_1)
                    if(TextUtils.equals(Gender.MALE.name,item.userInfo.sex)){
                        R.drawable.community_ic_head_level_1_boy_default
                    }else{
                        R.drawable.community_ic_head_level_1_girl_default
                    }

                }
                "v2" ->{
                    binding.tvUserLevel.setText(R.string.community_member_level_v2)
                    binding.ivUserLevel.setBackgroundResource(R.drawable.community_bg_label_level_2)
                    if(TextUtils.equals(Gender.MALE.name,item.userInfo.sex)){
                        R.drawable.community_ic_head_level_2_boy_default
                    }else{
                        R.drawable.community_ic_head_level_2_girl_default
                    }

                }
                "v3" ->{
                    binding.tvUserLevel.setText(R.string.community_member_level_v3)
                    binding.ivUserLevel.setBackgroundResource(R.drawable.community_bg_label_level_3)
                    if(TextUtils.equals(Gender.MALE.name,item.userInfo.sex)){
                        R.drawable.community_ic_head_level_3_boy_default
                    }else{
                        R.drawable.community_ic_head_level_3_girl_default
                    }

                }
                "v4" ->{
                    binding.tvUserLevel.setText(R.string.community_member_level_v4)
                    binding.ivUserLevel.setBackgroundResource(R.drawable.community_bg_label_level_4)
                    if(TextUtils.equals(Gender.MALE.name,item.userInfo.sex)){
                        R.drawable.community_ic_head_level_4_boy_default
                    }else{
                        R.drawable.community_ic_head_level_4_girl_default
                    }
                }
                else ->{
                    binding.tvUserLevel.setText(R.string.community_member_level_v1)
                    binding.ivUserLevel.setBackgroundResource(R.drawable.community_bg_label_level_1)
                    if(TextUtils.equals(Gender.MALE.name,item.userInfo.sex)){
                        R.drawable.community_ic_head_level_1_boy_default
                    }else{
                        R.drawable.community_ic_head_level_1_girl_default
                    }
                }
            }
            // The level avatar is the placeholder and error image for a remote head image, or is
            // shown directly when there is no URL.
            if (item.userInfo.headSculpture.isNotEmpty()){
                GlideUtils.loadCircleImage(getContext(binding),item.userInfo.headSculpture,binding.sdvUserHeader,userHead,userHead)
            }else{
                binding.sdvUserHeader.setActualImageResource(userHead)
            }



            binding.root.debounceClick {
                onCommunityClick?.invoke(item,pos,binding.sdvCover.aspectRatio)
            }
            binding.llStarArea.debounceClick{
                // A logged-out user is routed to login and no like callback fires.
                if (!UserCask.isLogin){
                    scene.route("mainto://app/login?to_main=false")
                    return@debounceClick
                }
                // The animation plays only when liking, not when unliking, and is not restarted
                // while it is already running.
                if (!item.isLike){
                    if (!binding.likeLottieView.isAnimating){
                        binding.likeLottieView.startPlayAnimation()
                    }
                }
                onItemLikeClick?.invoke(item,position)
            }
        }
    }

    /**
     * Any view type other than the two constants throws.
     */
    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding = when (viewType) {
        VIEW_TYPE_HIMO -> CommunityItemHimoListBinding::inflate
        VIEW_TYPE_LIST ->CommunityItemSearchResultBinding::inflate
        else -> throw IllegalAccessException("No more View types.")
    }

    /**
     * One extra row for the banner whenever there is banner data.
     */
    override fun getItemCount(): Int = data.size + (if (himoData.size > 0) 1 else 0)

    override fun getItemViewType(position: Int): Int {
        return if(himoData.isNotEmpty() && position == 0)
            VIEW_TYPE_HIMO
        else
            VIEW_TYPE_LIST
    }

    /**
     * With no payload this falls back to the full two-argument bind. With a payload, a card
     * refreshes only its like count, colour and icon, reading the item already changed by
     * refreshLikeStatus. Banner rows always get a full bind.
     */
    override fun onBindViewHolder(holder: ViewBindVH, position: Int, payloads: MutableList<Any>) {
        val binding = holder.binding
        if(binding is CommunityItemSearchResultBinding){
            val pos = if (himoData.size > 0 ) position - 1 else position
            val item: CommunityDetail = _data[pos]
            if (payloads.isEmpty()){
                onBindViewHolder(holder, position)
            }else{
                val vb = holder.binding as CommunityItemSearchResultBinding
                // A count at or below zero hides the label, the same rule as in the full bind.
                vb.tvLikeAmount.visibility = if (item.likeNum <= 0) View.GONE else View.VISIBLE
                vb.tvLikeAmount.text = item.likeNum.formatCount()
                vb.tvLikeAmount.setTextColor(if(item.isLike) ContextCompat.getColor(getContext(vb),R.color.base_red_400) else ContextCompat.getColor(getContext(vb),R.color.base_black_400))
                vb.ivStar.setImageResource(if(item.isLike) R.drawable.community_ic_like_red else R.drawable.community_ic_like_gray)
            }
        }else if(binding is CommunityItemHimoListBinding){
            onBindViewHolder(holder, position)
        }
    }


}
