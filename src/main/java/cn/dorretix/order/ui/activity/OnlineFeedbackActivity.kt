/*
 * Shows one order photo and lets the user pin up to five feedback tags on it, each holding text or
 * a voice clip, then either send them as feedback or mark the photo as satisfactory. The photo
 * comes from OrderConstants.editPhoto. Each tag is a view in flImageContainer whose position is
 * stored as a fraction of the displayed image rect, so every zoom or pan repositions it. Finished
 * tags live in feedbackTagViews, while the tag under the input bar is editingTagView. Tags are
 * saved as JSON per photo id in onDestroy and restored once the image has loaded. Voice input is
 * driven by raw touches on the record button, with a one-second ticker that caps recording length.
 */
package cn.dorretix.order.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import cn.dorretix.base.BaseApp
import cn.dorretix.base.media.AudioPlayer
import cn.dorretix.base.media.AudioRecorder
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.base.ui.dialog.BaseAlertDialog
import cn.dorretix.base.utils.DefaultKV
import cn.dorretix.base.utils.GsonInstance
import cn.dorretix.base.utils.InputHeightListener
import cn.dorretix.base.utils.Logger
import cn.dorretix.base.utils.RxBus
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.hideIME
import cn.dorretix.base.utils.isValidJson
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.base.utils.screenWidth
import cn.dorretix.base.utils.showIME
import cn.dorretix.base.utils.toFix
import cn.dorretix.base.utils.viewBinding
import cn.dorretix.order.OrderConstants
import cn.dorretix.order.R
import cn.dorretix.order.api.OrderService
import cn.dorretix.order.api.requestBody.FeedbackBody
import cn.dorretix.order.api.requestBody.UpdatePhotoBody
import cn.dorretix.order.databinding.OrderActivityOnlineFeedbackBinding
import cn.dorretix.order.model.OrderPhotos
import cn.dorretix.order.model.PhotoStatus
import cn.dorretix.order.ui.dialog.IMDialog
import cn.dorretix.order.ui.widget.FeedbackOperateView
import cn.dorretix.order.ui.widget.FeedbackTagView
import cn.dorretix.order.utils.IMUtils
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.common.util.UriUtil
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

class OnlineFeedbackActivity : BaseActivity() {

    internal val binding by viewBinding(OrderActivityOnlineFeedbackBinding::inflate)

    /**
     * Recordings are written to an "audio" folder under the external cache dir. The `!!` makes
     * construction throw if that dir is unavailable.
     */
    private val audioPath = "${BaseApp.sAppContext.externalCacheDir!!.absolutePath}/audio"
    /**
     * The recording ticker stops and uploads once its counter reaches this value (see
     * recordAudio).
     */
    private val audioLimitSeconds = 60

    /**
     * Holds only finished tags: those that are sent, saved and counted against the five-tag cap. A
     * newly placed tag joins it only in finishAddTag.
     */
    private val feedbackTagViews = mutableListOf<FeedbackTagView>()

    /**
     * Assigned in parseIntent. If the activity finishes early it stays uninitialized, which is why
     * onDestroy checks it.
     */
    private lateinit var photo: OrderPhotos.Photo
    private lateinit var audioRecorder: AudioRecorder
    private lateinit var audioPlayer: AudioPlayer
    private lateinit var rxPermissions: RxPermissions
    private lateinit var inputHeightListener: InputHeightListener
    private lateinit var imDialog: IMDialog
    private lateinit var satisfyDialog: BaseAlertDialog

    /**
     * The per-second ticker of the current recording. It is disposed on release, on cancel, or
     * when the limit is reached.
     */
    private var recordingDispose: Disposable? = null
    /**
     * True while the keyboard height reported by inputHeightListener exceeds 10 px. While it is
     * true, taps and long presses on the photo only hide the keyboard.
     */
    private var isIMEShowing = false
    /**
     * False while the compare pager shows a history version or is not yet dismissed, so no tag can
     * be placed on an older photo.
     */
    private var enableAddTag = true

    /**
     * The tag currently bound to the input bar. While it is non-null, addTag and the operate popup
     * are both blocked.
     */
    internal var editingTagView: FeedbackTagView? = null
    /**
     * Set together with feedbackOperateView in showFeedbackOperateView, and cleared together with
     * it in deleteOperateView.
     */
    private var operateTagView: FeedbackTagView? = null
    private var feedbackOperateView: FeedbackOperateView? = null

    /**
     * The record button's global visible rect. It is filled lazily by isInBtnRecord the first time
     * it is empty, and is not refreshed after that.
     */
    private val btnRecordLocation: Rect = Rect()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The directory must exist before recordAudio calls createNewFile inside it.
        val audioDir = File(audioPath)
        if (!audioDir.exists()) audioDir.mkdirs()

        feedbackTagViews.clear()

        // Recorder, player and permissions are created before parseIntent, because the views and
        // listeners set up there use them.
        audioRecorder = AudioRecorder(this)
        audioPlayer = AudioPlayer(this)
        rxPermissions = RxPermissions(this)

        inputHeightListener = InputHeightListener(this)
        // Lifts the input bar by the keyboard height via its bottom margin, so the bar sits just
        // above the keyboard.
        inputHeightListener.onHeightChanged = {
            isIMEShowing = it > 10
            (binding.clInput.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = it
            binding.clInput.requestLayout()
        }

        parseIntent()
    }

    /**
     * The photo arrives through a static field rather than intent extras. Without it the activity
     * finishes before any view or dialog is set up.
     */
    private fun parseIntent() {
        if (OrderConstants.editPhoto == null) {
            finish()
            return
        }

        photo = OrderConstants.editPhoto!!

        initView()
        initDialogs()
    }

    private fun initView() {
        // Sets the tip bar and the visible buttons from the photo status before the rest of the
        // view is wired.
        checkSentStatus()

        binding.btnSatisfy.isSelected = true
        binding.btnSendFeedback.isSelected = true
        // A marquee TextView scrolls only while it is selected. The delay starts the scroll after
        // the screen has settled.
        binding.tvTip.postDelayed({
            binding.tvTip.isSelected = true
        }, 620)
        // A tap on the background only dismisses the keyboard.
        binding.container.setOnClickListener {
            if (isIMEShowing) {
                binding.container.hideIME()
            }
        }

        setupPhoto()
        setupEdit()
        setupMessage()
        setupComparePhotos()
    }

    private fun initDialogs() {
        // New messages raise the unread badge only while the dialog is closed and the session
        // reports a nonzero count.
        imDialog = IMDialog(this).apply {
            getMessages()
            onNewMessage = {
                val session = IMUtils.getCurrentSession()
                val count = session.unreadMessageNum
                if (count != 0L && !isShowing) {
                    this@OnlineFeedbackActivity.binding.tvMsgCount.text = count.toString()
                    this@OnlineFeedbackActivity.binding.tvMsgCount.isVisible = true
                }
            }
        }

        // Confirming calls satisfyPhoto, which updates the status and closes the activity on
        // success.
        satisfyDialog = BaseAlertDialog.Builder(this).apply {
            setTitle(getString(R.string.order_dialog_satisfy_photos_title))
            setContent(getString(R.string.order_dialog_satisfy_photos_content))
            // The lambdas refer to satisfyDialog before create() assigns it. This works because
            // they run only on a click, after the assignment.
            setOnCancelClick {
                satisfyDialog.dismiss()
            }
            setOnConfirmClick {
                satisfyDialog.dismiss()
                satisfyPhoto()
            }
        }.create()
    }

    private fun setupPhoto() {
        binding.ivPhoto.run {
            // Zoom is limited to between 1x and 2x of the fitted image.
            minimumScale = 1f
            maximumScale = 2f
        }
        // Tags are restored only after the bitmap arrives, so displayRect already reflects the
        // real image when locateTag runs.
        loadImage(photo) { restoreTags() }
        binding.tvStatus.text = photo.displayStatus()
        // The label is blue when the photo has at most one history entry and yellow otherwise. For
        // example, two histories give yellow.
        if (photo.status != null) {
            binding.tvStatus.setBackgroundResource(
                if (photo.histories.orEmpty().size <= 1) {
                    R.drawable.order_bg_online_feedback_photo_label_blue
                } else {
                    R.drawable.order_bg_online_feedback_photo_label_yellow
                }
            )
        }
        // A tap first closes the compare view if it is open; otherwise it only hides the keyboard.
        binding.ivPhoto.setOnViewTapListener { _, _, _ ->
            if (binding.compare.isVisible) {
                binding.compare.isVisible = false
            } else {
                if (isIMEShowing) {
                    binding.ivPhoto.hideIME()
                }
            }
        }
        // The checks run in order. Sent or processing photos are read-only, the cap counts
        // finished tags (five already means no more), and an open keyboard is only closed. The x
        // and y values are stored as fractions of the displayed rect.
        binding.ivPhoto.setOnLongTapListener { _, x, y ->
            if (photo.status == PhotoStatus.SENT || photo.status == PhotoStatus.PROCESSING) {
                return@setOnLongTapListener
            }
            if (feedbackTagViews.size >= 5) {
                val msg = getString(R.string.order_toast_feedback_limit)
                Toaster.toast(msg)
                return@setOnLongTapListener
            }
            if (isIMEShowing) {
                binding.ivPhoto.hideIME()
                return@setOnLongTapListener
            }
            addTag(x, y, binding.ivPhoto.displayRect)
        }
        // On every zoom or pan, the status label, every finished tag, the edited tag and the popup
        // all follow the image. The edited tag is handled separately because a new tag is not in
        // feedbackTagViews yet.
        binding.ivPhoto.setOnMatrixChangeListener {
            locateStatus(it)
            feedbackTagViews.forEach { tagView ->
                locateTag(tagView, it)
            }
            editingTagView?.let { tagView ->
                locateTag(tagView, it)
            }
            locateOperateView()
        }
        binding.btnSatisfy.setOnClickListener { satisfyDialog.show() }
        binding.btnSatisfy2.setOnClickListener { satisfyDialog.show() }
        binding.btnSendFeedback.setOnClickListener { sendFeedback() }
    }

    private fun setupEdit() {
        // Presses on the record button are handled by dispatchTouchEvent and onTouchEvent through
        // its screen rect, not by a click listener.
        binding.btnRecord.isClickable = false
        // Allows wrapping up to four lines while keeping the send action on the keyboard.
        binding.etFeedback.setHorizontallyScrolling(false)
        binding.etFeedback.maxLines = 4
        // Send with blank text shows a toast and returns false. Otherwise the tag is finished, the
        // field is cleared and the input bar is replaced by the buttons.
        binding.etFeedback.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (binding.etFeedback.text.isNullOrBlank()) {
                    val msg = getString(R.string.order_toast_input_feedback_first)
                    Toaster.toast(msg)
                    return@setOnEditorActionListener false
                }
                finishAddTag()
                binding.etFeedback.setText("")
                binding.etFeedback.setSelection(0)
                hideIME()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Cancel discards a new tag outright. An existing tag is removed only if it has neither
        // text nor an uploaded audio URL; otherwise it keeps its earlier state. A recording in
        // progress is stopped with its ticker and its on-screen state.
        binding.btnInputCancel.setOnClickListener {
            editingTagView?.let {
                if (audioRecorder.isRecording) {
                    recordingDispose?.dispose()
                    stopRecordAudio()
                }
                if (!it.isNew) {
                    if (it.content.isEmpty() && it.audioUrlPath.isNullOrEmpty()) {
                        binding.flImageContainer.removeView(it)
                        feedbackTagViews.remove(it)
                    }
                } else {
                    binding.flImageContainer.removeView(it)
                    feedbackTagViews.remove(it)
                }

                editingTagView = null
                binding.etFeedback.setText("")
                binding.etFeedback.setSelection(0)
            }
            hideIME()
        }
        // Flips the edited tag between text and voice. Switching to voice hides the keyboard, and
        // switching to text shows it again.
        binding.ibInputStyle.setOnClickListener {
            editingTagView?.let {
                when (it.tagType) {
                    FeedbackTagView.TAG_TYPE_TEXT -> {
                        it.tagType = FeedbackTagView.TAG_TYPE_AUDIO
                        showAudioInput()
                        binding.etFeedback.hideIME()
                    }
                    FeedbackTagView.TAG_TYPE_AUDIO -> {
                        it.tagType = FeedbackTagView.TAG_TYPE_TEXT
                        showTextInput()
                        binding.etFeedback.showIME()
                    }
                }
            }
        }
        binding.etFeedback.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Builds a counter such as "37/100". The red span covers everything before the
                // last four characters, which is the count itself: for "37/100" (length 6) that is
                // 0..2, "37".
                val content = SpannableString("${s?.length ?: 0}/100")
                content.setSpan(
                    ForegroundColorSpan(refColor(R.color.base_red_primary)),
                    0,
                    content.length - 4,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.tvCount.text = content
                // The edited tag's content follows every keystroke, including the clearing done
                // after a tag is finished.
                editingTagView?.content = "$s"
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    private fun setupMessage() {
        // Opening the IM dialog resets and hides the unread badge.
        binding.ibMessage.setOnClickListener {
            imDialog.show()
            binding.tvMsgCount.text = "0"
            binding.tvMsgCount.isInvisible = true
        }

        // The message entry is shown only when a c2c user id is set.
        if (IMUtils.c2cUserId.isEmpty()) {
            binding.flMessage.isVisible = false
        } else {
            binding.flMessage.isVisible = true
        }

        // The initial badge comes from the session's unread count. A count of zero leaves the
        // badge as laid out.
        val session = IMUtils.getCurrentSession()
        val count = session.unreadMessageNum
        if (count == 0L) return

        binding.tvMsgCount.text = count.toString()
        binding.tvMsgCount.isVisible = true
    }

    /**
     * Pins the status label to the top-left corner of the displayed image, and shows it again
     * unless the compare view is up.
     */
    private fun locateStatus(displayRect: RectF) {
        if (!binding.tvStatus.isVisible && !binding.compare.isVisible) {
            binding.tvStatus.isVisible = true
        }
        binding.tvStatus.updateLayoutParams<FrameLayout.LayoutParams> {
            leftMargin = displayRect.left.toInt()
            topMargin = displayRect.top.toInt()
        }
    }

    private fun setupComparePhotos() {
        // Both entry points open the compare view and hide the status label while it covers the
        // photo.
        binding.ibCompare.setOnClickListener {
            binding.compare.isVisible = true
            binding.tvStatus.isInvisible = true
            blurPhotosCompareBackground()
        }
        binding.btnShowCompare.setOnClickListener {
            binding.compare.isVisible = true
            binding.tvStatus.isInvisible = true
            blurPhotosCompareBackground()
        }
        // Closing the compare view reloads the current photo without restoring tags again, and
        // re-enables tag placement.
        binding.compare.dismiss = {
            binding.compare.isVisible = false
            binding.tvStatus.isVisible = true
            enableAddTag = true
            loadImage(photo)
        }
        binding.cvBtns.cardElevation = 0f
        // The list holds the current photo, then the second-to-last history entry, then the first
        // history entry. For example, three histories give [photo, h[1], h[0]] and two give
        // [photo, h[0]]. One or none leaves only the photo, so the compare buttons stay hidden.
        mutableListOf<OrderPhotos.Photo>().apply {
            add(photo)
            val histories = photo.histories
            if (histories != null) {
                val size = histories.size
                if (size > 1) {
                    add(histories[size - 2])
                }
                if (size > 2) {
                    add(histories[0])
                }
            }
            // Here `size` is the compare list's size, not the history count.
            if (size > 1) {
                binding.compare.setPhotos(this)
                binding.ibCompare.isVisible = true
                binding.btnShowCompare.isVisible = true
            }
            // Page 0 is the current photo: there the tags show and placing is allowed. Any other
            // page hides the tags and blocks new ones.
            binding.compare.onPageSelected = { position ->
                loadImage(this[position])
                if (position == 0) {
                    feedbackTagViews.forEach { tagView ->
                        tagView.isVisible = true
                    }
                    enableAddTag = true
                } else {
                    feedbackTagViews.forEach { tagView ->
                        tagView.isVisible = false
                    }
                    enableAddTag = false
                }
            }
        }
    }

    /**
     * Returns early while placing is disabled or another tag is being edited, and stops any
     * playing clip. If a popup is open, the long press only closes it. Otherwise it creates an
     * unlisted tag, binds it to the input bar and opens the keyboard in text mode.
     */
    private fun addTag(px: Float, py: Float, displayRect: RectF) {
        if (!enableAddTag) return
        if (editingTagView != null) return

        if (audioPlayer.isPlaying) {
            audioPlayer.stopPlay()
        }

        if (operateTagView != null) {
            deleteOperateView()
        } else {
            if (binding.compare.isVisible) {
                binding.compare.isVisible = false
            }
            if (binding.btnShowCompare.isVisible) {
                binding.compare.isVisible = false
            }
            FeedbackTagView(this).apply {
                xPercent = px
                yPercent = py
                binding.flImageContainer.addView(
                    this,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                // measure(0, 0) uses unspecified specs, so the tag gets its wrap size before
                // layout. locateTag needs it to centre and flip the tag.
                measure(0, 0)
                locateTag(this, displayRect)
                editingTagView = this
                this@OnlineFeedbackActivity.showIME()
                showTextInput()
            }
        }
    }

    /**
     * The tag's anchor is the image view's offset plus the display rect's offset plus the fraction
     * times the rect size. For example, left 0, width 1000 and xPercent 0.3 give tagLeft 300 and x
     * = ivPhoto.left + 300 − 8dp.
     */
    private fun locateTag(tagView: FeedbackTagView, displayRect: RectF) {
        val tagLeft = displayRect.left + displayRect.width() * tagView.xPercent
        val tagTop = displayRect.top + displayRect.height() * tagView.yPercent

        var x = binding.ivPhoto.left + tagLeft - dp2px(8f)
        // A tag that would run past the screen's right edge switches to its left-pointing
        // background, is remeasured, and is shifted left by its own width.
        if (x + tagView.measuredWidth > screenWidth()) {
            tagView.setLeftBackground()
            tagView.measure(0, 0)
            x -= tagView.measuredWidth
        }
        // Centres the tag vertically on the anchor point.
        val y = binding.ivPhoto.top + tagTop - tagView.measuredHeight / 2f
        tagView.updateLayoutParams<FrameLayout.LayoutParams> {
            marginStart = x.toInt()
            topMargin = y.toInt()
        }
    }

    /**
     * Ignored while a tag is being edited. Any open popup is replaced first. Delete removes the
     * tag for good. Text tags offer edit, which rebinds the tag to the input bar, and voice tags
     * offer play of the local file.
     */
    internal fun showFeedbackOperateView(tagView: FeedbackTagView) {
        if (editingTagView != null) return
        deleteOperateView()
        operateTagView = tagView
        feedbackOperateView = FeedbackOperateView(this).apply {
            setFeedbackType(tagView.tagType)
            onDeleteClick = {
                feedbackTagViews.remove(tagView)
                binding.flImageContainer.removeView(tagView)
                deleteOperateView()
            }
            when (tagView.tagType) {
                FeedbackTagView.TAG_TYPE_TEXT -> {
                    onEditClick = {
                        editingTagView = tagView
                        binding.etFeedback.setText(tagView.content)
                        binding.etFeedback.setSelection(tagView.content.length)
                        showTextInput()
                        this@OnlineFeedbackActivity.showIME()
                        deleteOperateView()
                    }
                }
                FeedbackTagView.TAG_TYPE_AUDIO -> {
                    onPlayClick = {
                        playAudio(tagView.audioLocalPath)
                        deleteOperateView()
                    }
                }
            }
            binding.flImageContainer.addView(this, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ))
        }
        locateOperateView()
    }

    /**
     * Places the popup 14dp right of the tag's left edge and 38dp above its top. Without a tag it
     * falls back to 0 for both.
     */
    private fun locateOperateView() {
        feedbackOperateView?.updateLayoutParams<FrameLayout.LayoutParams> {
            marginStart = dp2px(14f) + (operateTagView?.left ?: 0)
            topMargin = (operateTagView?.top ?: 0) - dp2px(38f)
        }
    }

    /**
     * Does nothing when no popup is open.
     */
    private fun deleteOperateView() {
        feedbackOperateView?.let {
            binding.flImageContainer.removeView(it)
            feedbackOperateView = null
            operateTagView = null
        }
    }

    private fun recordAudio() {
        // The file name combines the photo id and the current time in milliseconds, so each
        // recording gets its own file.
        File("$audioPath/${photo.id}_feedback_${Date().time}.mp3").let {
            if (!it.exists()) {
                it.createNewFile()
            }

            var recordDuration = 0
            // The ticker runs on the main thread and mirrors the elapsed seconds onto the
            // indicator and the edited tag. The recorder starts only after the ticker is
            // subscribed.
            Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    binding.recordState.setRecordDuration(recordDuration)
                    editingTagView?.audioDuration = recordDuration
                    // The first tick fires after 1 s with the counter at 0, so tick n sees n−1.
                    // The check first passes at the 61st tick, when the counter is 60. There the
                    // path is stored, recording stops, the file is uploaded and the ticker ends.
                    if (recordDuration++ >= audioLimitSeconds) {
                        editingTagView!!.audioLocalPath = audioRecorder.filePath
                        stopRecordAudio()
                        uploadAudio(editingTagView!!.audioLocalPath)
                        recordingDispose?.dispose()
                        recordingDispose = null
                    }
                }
                .subscribe().let { disposable ->
                    recordingDispose = disposable
                    compose(disposable!!)
                }
            audioRecorder.startRecorder(it.path)
        }
    }

    private fun stopRecordAudio() {
        // Also hides the indicator and resets its duration, so the next recording starts from
        // zero.
        audioRecorder.stopRecorder()
        binding.recordState.isVisible = false
        binding.recordState.setRecordDuration(0)
    }

    private fun playAudio(filePath: String) {
        // A missing local file is skipped without any message.
        if (!File(filePath).exists()) return

        audioPlayer.startPlay(filePath)
    }

    /**
     * The tag being edited is assumed non-null here. A finished tag becomes permanent, and tapping
     * it later opens its operate popup. An edited tag that is listed already is not listed again.
     */
    internal fun finishAddTag() {
        // Re-finishing an existing tag sets a new listener, which replaces the earlier one.
        editingTagView?.setOnClickListener {
            (it as FeedbackTagView).isNew = false
            showFeedbackOperateView(it)
        }
        if (editingTagView !in feedbackTagViews) feedbackTagViews.add(editingTagView!!)
        editingTagView = null
        binding.etFeedback.setText("")
        binding.etFeedback.setSelection(0)
    }

    private fun blurPhotosCompareBackground() {
        // Runs on the compare view's queue, after the visibility change made by the caller.
        binding.compare.post {
            val drawable = refDrawable(R.drawable.order_bg_photos_compare)
            drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.compare.background = drawable
        }
    }

    private fun checkSentStatus() {
        // Sent or processing photos show only the second satisfy button and a yellow tip without
        // marquee. Every other status shows the main buttons and a scrolling tip.
        when (photo.status) {
            PhotoStatus.SENT, PhotoStatus.PROCESSING -> {
                binding.btnSatisfy2.isVisible = true
                binding.llBtns.isVisible = false
                binding.tvTip.setText(R.string.order_tip_online_feedback_sent)
                binding.tvTip.setBackgroundColor(refColor(R.color.base_yellow_primary))
                binding.tvTip.setTextColor(refColor(R.color.base_text_white))
                binding.tvTip.ellipsize = null
            }
            else -> {
                binding.btnSatisfy2.isVisible = false
                binding.llBtns.isVisible = true
                binding.tvTip.setText(R.string.order_tip_online_feedback)
                binding.tvTip.setBackgroundColor(Color.parseColor("#E1F2F5"))
                binding.tvTip.setTextColor(refColor(R.color.base_blue_secondary))
                binding.tvTip.ellipsize = TextUtils.TruncateAt.MARQUEE
                binding.tvTip.isSelected = true
            }
        }
    }

    /**
     * Shows the input bar in place of the button card, then opens the keyboard on the feedback
     * field.
     */
    private fun showIME() {
        showTagButtons()
        binding.etFeedback.showIME()
    }

    private fun hideIME() {
        hideTagButtons()
        binding.etFeedback.hideIME()
    }

    /**
     * Hides the input bar and record button and brings back the button card. The compare button is
     * shown again only when there are more than two histories.
     */
    internal fun hideTagButtons() {
        binding.cvBtns.isVisible = true
        binding.clInput.isVisible = false
        binding.btnRecord.isVisible = false
        if ((photo.histories?.size ?: 0) > 2) binding.btnShowCompare.isVisible = true
    }

    private fun showTagButtons() {
        binding.cvBtns.isVisible = false
        binding.clInput.isVisible = true
        if ((photo.histories?.size ?: 0) > 2) binding.btnShowCompare.isVisible = false
    }

    /**
     * Text mode shows the field, its counter and the voice icon.
     */
    private fun showTextInput() {
        binding.ibInputStyle.setImageResource(R.drawable.order_ic_input_audio)
        binding.btnRecord.isVisible = false
        binding.etFeedback.isVisible = true
        binding.etFeedback.isEnabled = true
        binding.tvCount.isVisible = true
    }

    /**
     * Voice mode keeps the field's space but makes it invisible and disabled, and shows the record
     * button in its place.
     */
    private fun showAudioInput() {
        binding.ibInputStyle.setImageResource(R.drawable.order_ic_input_text)
        binding.etFeedback.isInvisible = true
        binding.etFeedback.isEnabled = false
        binding.tvCount.isInvisible = true
        binding.btnRecord.isVisible = true
    }

    private fun uploadAudio(filePath: String) {
        // The request is registered with compose, like the other subscriptions here.
        compose(UploadAudioRequest(this, filePath))
    }

    /**
     * A copy of the decoded bitmap is set on the photo view on the UI thread, as the pipeline
     * releases its own once the callback returns. The callback runs after each new result, even
     * when the bitmap is null.
     */
    private fun loadImage(photo: OrderPhotos.Photo, onGetPhoto: (() -> Unit)? = null) {
        Fresco.getImagePipeline()
            .fetchDecodedImage(
                ImageRequestBuilder.newBuilderWithSource(UriUtil.parseUriOrNull(photo.display())).build(),
                this
            )
            .subscribe(object : BaseBitmapDataSubscriber() {
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    bitmap?.run { binding.ivPhoto.setImageBitmap(copy(config, false)) }
                    onGetPhoto?.invoke()
                }

                // On failure only the data source is closed. The callback is not run, so no tags
                // are restored for that load.
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    dataSource.close()
                }
            }, UiThreadImmediateExecutorService.getInstance())
    }

    private fun satisfyPhoto() {
        // Photos marked skipTrim go straight to TYPESETED; all others become CONFIRMED.
        val status = if (photo.skipTrim) PhotoStatus.TYPESETED else PhotoStatus.CONFIRMED
        rxProgress(OrderService.INSTANCE.updatePhoto(UpdatePhotoBody(photo.id, status)))
            .filter { it.msg == true }
            .doOnNext {
                RxBus.Instance().send("event_refresh_order_photos")
                finish()
            }
            .subscribe().let { compose(it) }
    }

    private fun sendFeedback() {
        // At least one finished tag is needed. A tag still being edited does not count.
        if (feedbackTagViews.size == 0) {
            val msg = getString(R.string.order_toast_add_tag_first)
            Toaster.toast(msg)
            return
        }

        rxProgress(OrderService.INSTANCE.sendFeedback(createFeedbackBody()))
            .doOnNext {
                photo.status = PhotoStatus.SENT
                checkSentStatus()
                feedbackTagViews.forEach { binding.flImageContainer.removeView(it) }
                feedbackTagViews.clear()
                saveTags(null)
                Toaster.toast(R.string.order_toast_send_feedback_success)
                RxBus.Instance().send("event_refresh_order_photos")
            }
            .subscribe().let { compose(it) }
    }

    private fun createFeedbackBody(): FeedbackBody {
        val voices = mutableListOf<FeedbackBody.Voice>()
        val words = mutableListOf<FeedbackBody.Word>()
        feedbackTagViews.forEach {
            // Fractions become percentages passed through toFix(2). For example, 0.3 becomes 30.0.
            // Word and Voice take top before left.
            val left = (it.xPercent * 100).toFix(2)
            val top = (it.yPercent * 100).toFix(2)
            if (it.tagType == FeedbackTagView.TAG_TYPE_TEXT) {
                words.add(FeedbackBody.Word(top, left, it.content))
            } else {
                voices.add(
                    FeedbackBody.Voice(
                        top,
                        left,
                        it.audioUrlPath,
                        it.audioDuration,
                        it.audioLocalPath
                    )
                )
            }
        }
        return FeedbackBody(photo.id, voices, words)
    }

    /**
     * The draft is read from the key built from the prefix and the photo id. Nothing is restored
     * if it is not valid JSON or if the photo is sent or processing. Percentages are divided by
     * 100 back into fractions. Restored tags join feedbackTagViews, count toward the cap, and get
     * the same click handler as finished tags.
     */
    private fun restoreTags() {
        "$SP_KEY_TAGS_PREFFIX${photo.id}".run {
            val tagJson = DefaultKV.get(this, "")
            if (tagJson.isValidJson()) {
                if (photo.status != PhotoStatus.SENT && photo.status != PhotoStatus.PROCESSING) {
                    val body = GsonInstance.instance().fromJson(tagJson, FeedbackBody::class.java)
                    body.voice.forEach {
                        FeedbackTagView(this@OnlineFeedbackActivity).apply {
                            tagType = FeedbackTagView.TAG_TYPE_AUDIO
                            audioLocalPath = it.localPath
                            audioUrlPath = it.voicePath
                            audioDuration = it.duration
                            xPercent = it.left / 100f
                            yPercent = it.top / 100f

                            this@OnlineFeedbackActivity.findViewById<FrameLayout>(R.id.flImageContainer).addView(this)
                            feedbackTagViews.add(this)
                            locateTag(this@apply, binding.ivPhoto.displayRect)
                            setOnClickListener {
                                isNew = false
                                showFeedbackOperateView(this)
                            }
                        }
                    }
                    body.word.forEach {
                        FeedbackTagView(this@OnlineFeedbackActivity).apply {
                            tagType = FeedbackTagView.TAG_TYPE_TEXT
                            content = it.context
                            xPercent = it.left / 100f
                            yPercent = it.top / 100f

                            this@OnlineFeedbackActivity.findViewById<FrameLayout>(R.id.flImageContainer).addView(this)
                            feedbackTagViews.add(this)
                            locateTag(this@apply, binding.ivPhoto.displayRect)
                            // set click lister.
                            setOnClickListener {
                                isNew = false
                                showFeedbackOperateView(this)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Serializes the body under the same per-photo key that restoreTags reads. With a null body it
     * stores Gson's form of null.
     */
    private fun saveTags(body: FeedbackBody?) {
        DefaultKV.edit {
            "$SP_KEY_TAGS_PREFFIX${photo.id}".run {
                val json = GsonInstance.instance().toJson(body)
                putString(this, json)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reopens the keyboard on return if the feedback field is showing.
        if (binding.etFeedback.isVisible) {
            binding.etFeedback.showIME()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // photo is never set when the activity finishes early in parseIntent
        if (::photo.isInitialized) {
            // Saving on every destroy keeps unsent tags as a draft for the next visit to this
            // photo.
            saveTags(createFeedbackBody())
        }
    }

    /**
     * Compares raw screen coordinates with the button's cached global rect.
     */
    private fun isInBtnRecord(x: Int, y: Int): Boolean {
        if (btnRecordLocation.isEmpty) {
            binding.btnRecord.getGlobalVisibleRect(btnRecordLocation)
        }
        return btnRecordLocation.contains(x, y)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touches inside the visible record button go straight to onTouchEvent and skip the view
        // hierarchy. That is how the unclickable button still drives recording.
        if (binding.btnRecord.isVisible && isInBtnRecord(ev.rawX.toInt(), ev.rawY.toInt())) {
            return onTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        var consume = false

        when (event.action) {
            // Recording starts only while a tag is being edited and the permission is already
            // granted. Otherwise only the permission is requested, and the user must press again.
            MotionEvent.ACTION_DOWN -> {
                if (isInBtnRecord(x, y) && editingTagView != null) {
                    if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                        recordAudio()
                        binding.btnRecord.isSelected = true
                        binding.recordState.isVisible = true
                    } else {
                        rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe().let { compose(it) }
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // During recording, dragging outside the button switches the indicator to its
                // cancel state, and moving back restores it.
                Logger.d("ACTION_MOVE: x -> $x ; y -> $y")
                if (audioRecorder.isRecording) {
                    if (isInBtnRecord(x, y)) {
                        binding.recordState.showRecording()
                    } else {
                        binding.recordState.showCancelRecord()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (audioRecorder.isRecording) {
                    binding.btnRecord.isSelected = false
                    // Releasing inside keeps the clip. It is uploaded only if the recorder reports
                    // more than one second; for example, durationSecond 1 clears the tag's content
                    // instead.
                    if (isInBtnRecord(x, y)) {
                        recordingDispose?.dispose()
                        val recordingFilePath = audioRecorder.filePath
                        stopRecordAudio()
                        editingTagView?.audioLocalPath = recordingFilePath
                        if (audioRecorder.durationSecond > 1) {
                            uploadAudio(recordingFilePath)
                        } else {
                            editingTagView?.content = ""
                        }
                    } else {
                        // Releasing outside cancels the clip. The tag's content is reset to the
                        // field's text, and its local path is left unchanged.
                        recordingDispose?.dispose()
                        editingTagView?.run {
                            content = binding.etFeedback.text?.toString().orEmpty()
                        }
                        stopRecordAudio()
                    }
                    consume = true
                } else {
                    binding.btnRecord.isSelected = false
                }
            }
        }
        // The event counts as consumed only when a recording ended with this release.
        if (consume) return true
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * Joined with the photo id to form the per-photo draft key.
         */
        private const val SP_KEY_TAGS_PREFFIX = "sp_key_tags_preffix"
    }
}
