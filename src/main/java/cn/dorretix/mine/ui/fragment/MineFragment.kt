/*
 * Shows the user's account page: name, avatar, counters, membership tier and menu entries that
 * open profile, album, password, web pages and member screens. The view is built once in
 * onViewCreated, and updateView redraws it from AccountManager whenever an account-updated string
 * arrives on RxBus. Each onResume checks the cached account for a pending membership notice, then
 * refreshes the account from the server. Changing the avatar is a chain of three steps: a gallery
 * pick, a square UCrop crop into the cache directory, and an upload with a server-issued token. A
 * successful upload ends with an account update that stores the new avatar URL.
 */
package cn.dorretix.mine.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.net.toFile
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import cn.dorretix.base.BaseApp
import cn.dorretix.base.BaseConsts
import cn.dorretix.base.model.Account
import cn.dorretix.base.ui.BaseFragment
import cn.dorretix.base.ui.widget.ShadowDrawable
import cn.dorretix.base.utils.AccountManager
import cn.dorretix.base.utils.QiniuUploader
import cn.dorretix.base.utils.RxBus
import cn.dorretix.base.utils.dp2px
import cn.dorretix.base.utils.drawStart
import cn.dorretix.base.utils.navActivity
import cn.dorretix.base.utils.navUrlScheme
import cn.dorretix.base.utils.refColor
import cn.dorretix.base.utils.refDrawable
import cn.dorretix.base.utils.refString
import cn.dorretix.base.utils.viewBinding
import cn.dorretix.mine.MineConstants
import cn.dorretix.mine.R
import cn.dorretix.mine.api.UserService
import cn.dorretix.mine.api.requestBody.UserInfoBody
import cn.dorretix.mine.databinding.MineFragmentMineBinding
import cn.dorretix.mine.ui.activity.AlbumActivity
import cn.dorretix.mine.ui.activity.MemberActivity
import cn.dorretix.mine.ui.activity.MineWebActivity
import cn.dorretix.mine.ui.activity.ProfileActivity
import cn.dorretix.mine.ui.activity.ResetPwdActivity
import cn.dorretix.mine.ui.dialog.MembershipUpgradeDialog
import com.yalantis.ucrop.UCrop
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.time.Instant

class MineFragment : BaseFragment() {

    /**
     * The binding is created from the fragment's root view, so it is only usable between
     * onViewCreated and view destruction.
     */
    private val binding: MineFragmentMineBinding by viewBinding {
        MineFragmentMineBinding.bind(it)
    }

    /**
     * Set once the upgrade dialog has been shown, so later resumes of this fragment instance never
     * show it again.
     */
    private var isMembershipUpgradeDialogShowed = false

    private var membershipUpgradeDialog: MembershipUpgradeDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.mine_fragment_mine, container, false)

    /**
     * initView runs before initEvents, so the first draw from updateView happens before the
     * account-updated subscription exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        darkStatusBarText(true, 0)

        initView()
        initEvents()
    }

    /**
     * The membership check runs first, on the cached account, before requestUserInfo may replace
     * that account with fresh server data.
     */
    override fun onResume() {
        super.onResume()
        checkMembershipUpgraded()
        requestUserInfo()
    }

    override fun onPause() {
        super.onPause()
        binding.flMember.clearAnimation()
    }

    private fun initView() = binding.apply {

        // title
        tvTitle.updateLayoutParams<FrameLayout.LayoutParams> {
            topMargin = BaseConsts.statusHeight
        }

        // Holds a running total of scroll deltas, because the listener is given positions rather
        // than a stored offset. If verticalThreshold is 40 px (20dp at density 2) and the user
        // scrolls from 30 to 41, the total becomes 41 and the title appears. Scrolling back to 39
        // hides it again.
        var scrollY = 0
        scroll.updateLayoutParams<FrameLayout.LayoutParams> {
            // Places the scroll content below the status bar plus a 44dp band, where the overlaid
            // title sits.
            topMargin = BaseConsts.statusHeight + dp2px(BaseApp.sAppContext, 44)
        }
        val verticalThreshold = dp2px(BaseApp.sAppContext, 20)
        // show the title once the content has scrolled past the threshold
        scroll.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY1: Int, _: Int, oldScrollY: Int ->
            scrollY += scrollY1 - oldScrollY
            tvTitle.isVisible = scrollY > verticalThreshold
        }

        // background & shadow
        flMember.background = ShadowDrawable(
            0,
            refColor(R.color.base_shadow_grey),
            dp2px(BaseApp.sAppContext, 6).toFloat(),
            0f,
            dp2px(BaseApp.sAppContext, 4).toFloat(),
            dp2px(BaseApp.sAppContext, 12).toFloat()
        )

        // Most entries wrap navigation in checkLogin, which sends logged-out users to the
        // auth-code scheme instead.
        tvName.setOnClickListener {
            checkLogin {
                navActivity(ProfileActivity::class.java)
            }
        }
        tvSlogan.setOnClickListener {
            checkLogin {
                navActivity(ProfileActivity::class.java)
            }
        }
        ivAvatar.setOnClickListener {
            // The avatar tap has no login check, and the pick result is handled in
            // onActivityResult.
            pickImage()
        }
        btnLogout.setOnClickListener {
            logout()
        }
        llCoupon.setOnClickListener {
            checkLogin {
                navActivity(
                    MineWebActivity::class.java,
                    bundleOf("extra_url" to MineConstants.MY_COUPON_URL)
                )
            }
        }
        llMemorialNum.setOnClickListener {
            checkLogin {
                navActivity(
                    MineWebActivity::class.java,
                    bundleOf("extra_url" to MineConstants.MY_MEMORY_POINTS_URL)
                )
            }
        }
        llGiftCard.setOnClickListener {
            checkLogin {
                navActivity(
                    MineWebActivity::class.java,
                    bundleOf("extra_url" to MineConstants.MY_GIT_CARD_URL)
                )
            }
        }
        tvItemProfile.setOnClickListener {
            checkLogin {
                navActivity(ProfileActivity::class.java)
            }
        }
        tvItemAlbum.setOnClickListener {
            checkLogin {
                navActivity(AlbumActivity::class.java)
            }
        }
        tvItemResetPwd.setOnClickListener {
            checkLogin {
                // Reading account with !! relies on checkLogin having confirmed a login. The
                // branch opens the reset screen only when a password already exists, and otherwise
                // opens the set-password scheme.
                if (AccountManager.account!!.hasPassword) {
                    navActivity(ResetPwdActivity::class.java)
                } else {
                    navUrlScheme("mainto://app/setPwd")
                }
            }
        }
        tvItemResetInvoices.setOnClickListener {
            checkLogin {
                navActivity(
                    MineWebActivity::class.java,
                    bundleOf("extra_url" to MineConstants.INVOICES_URL)
                )
            }
        }
        // The agreement, feedback and service pages open without a login check.
        tvItemResetBookingAgreement.setOnClickListener {
            navActivity(
                MineWebActivity::class.java,
                bundleOf("extra_url" to MineConstants.PROTOCOL_URL)
            )
        }
        tvItemFeedback.setOnClickListener {
            navActivity(
                MineWebActivity::class.java,
                bundleOf("extra_url" to MineConstants.FEEDBACK_URL)
            )
        }
        tvItemStandardServices.setOnClickListener {
            navActivity(
                MineWebActivity::class.java,
                bundleOf("extra_url" to MineConstants.SERVICES_URL)
            )
        }
        tvMemberCenter.setOnClickListener {
            checkLogin {
                navActivity(MemberActivity::class.java)
            }
        }
        tvItemCrop.setOnClickListener {
            checkLogin {
                // This opens the same album screen as tvItemAlbum, with extra_crop set to true.
                navActivity(AlbumActivity::class.java, bundleOf("extra_crop" to true))
            }
        }

        // The dialog is created here so that checkMembershipUpgraded, which runs in onResume after
        // onViewCreated, finds it non-null.
        updateView()
        membershipUpgradeDialog = MembershipUpgradeDialog(requireContext())
    }

    /**
     * Both streams listen to every String posted on RxBus and keep only their own event name.
     */
    private fun initEvents() {
        compose {
            RxBus.Instance().toFlowable(String::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it == "event_account_updated" }
                .doOnNext {
                    // Redraws on the main thread for each event_account_updated.
                    updateView()
                }
                .subscribe()
        }
        compose {
            RxBus.Instance().toFlowable(String::class.java)
                .filter {
                    // Filtering happens before the switch to the main thread, so only matching
                    // events are delivered there.
                    it == "event_tab_mine_selected"
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Reapplies the status bar text setting when this tab is selected.
                    darkStatusBarText(true, 0)
                }
                .subscribe()
        }
    }

    /**
     * Without an xStreamId there is no session to query, so the request is skipped.
     */
    private fun requestUserInfo() {
        if (AccountManager.xStreamId.isEmpty()) {
            return
        }
        compose {
            UserService.INSTANCE.getUserInfo()
                .filter {
                    // Failed responses, or responses with no account payload, are dropped, so the
                    // cached account is kept unchanged.
                    it.success && it.msg != null
                }
                .map {
                    it.msg!!
                }
                .doOnNext {
                    AccountManager.saveAccount(it)
                }
                .subscribe()
        }
    }

    /**
     * The request runs through rxProgress with a success message. The saved account is the
     * server's returned msg, and when msg is null it falls back to the account that was sent.
     */
    fun updateUserInfo(account: Account) {
        compose {
            rxProgress(
                UserService.INSTANCE.updateUserInfo(UserInfoBody.fromAccount(account)),
                "修改成功",
                true
            )
                .doOnNext {
                    AccountManager.saveAccount(it.msg ?: account)
                }
                .subscribe()
        }
    }

    /**
     * doOnTerminate clears the local session whether the server call completes or errors, so
     * logout always happens locally.
     */
    private fun logout() {
        compose {
            UserService.INSTANCE.logout()
                .doOnTerminate {
                    AccountManager.logout()
                }
                .subscribe()
        }
    }

    /**
     * The memberUpgrade flag takes precedence over isAlert, and at most one of the two is handled
     * per call.
     */
    private fun checkMembershipUpgraded() {
        if (isMembershipUpgradeDialogShowed) {
            return
        }
        val account = AccountManager.account
        if (account != null) {
            if (account.memberUpgrade) {
                // The flag is cleared in the saved account before the dialog shows, so a later
                // refresh does not trigger the dialog again unless the server sets the flag once
                // more.
                AccountManager.saveAccount(account.copy(memberUpgrade = false))
                membershipUpgradeDialog?.show()
                isMembershipUpgradeDialogShowed = true
                compose {
                    // The server call's result is ignored; only the local flags change state.
                    UserService.INSTANCE.upgradeMemberSystem().subscribe()
                }
            } else if (account.isAlert) {
                AccountManager.saveAccount(account.copy(isAlert = false))
                compose {
                    UserService.INSTANCE.alertCheck().subscribe()
                }
            }
        }
    }

    /**
     * The logged-out branch resets every field to placeholders and zero counts. The logged-in
     * branch fills them from AccountManager.account.
     */
    fun updateView() = binding.apply {
        if (!AccountManager.isLogin()) {
            tvName.text = refString(R.string.mine_name_placeholder)
            ivAvatar.setImageURI("")
            tvCouponNum.text = 0.toString()
            tvMemorialNum.text = 0.toString()
            tvGifCardNum.text = 0.toString()
            tvMemberLabel.drawStart(null)
            tvMemberLabel.text = refString(R.string.mine_member_unlogin)
            tvMemberCenter.text = refString(R.string.mine_login_now)
            tvMemberLabel.setTextColor(refColor(root.context, R.color.base_text_white))
            ivBgMember.setActualImageResource(R.drawable.mine_ic_mine_member_cover_default)
            tvHasGift.isGone = true
            btnLogout.isGone = true
        } else {
            // The !! relies on isLogin() being true only when an account is stored.
            val account = AccountManager.account!!
            tvName.text = account.name
            ivAvatar.setImageURI(account.avatar)
            tvCouponNum.text = account.couponsCount.toString()
            tvMemorialNum.text = account.userIntegral.toString()
            tvGifCardNum.text = getString(
                R.string.mine_format_git_card_money,
                account.giftCardMoney
            )
            // The gift marker shows only while the milestone status is WAITING.
            tvHasGift.isVisible = account.milestoneStatus == Account.ExchangeStatus.WAITING
            tvMemberCenter.text = refString(R.string.mine_mine_go_member_center)
            // Levels V1 to V3 use white label text, while V4 uses golden text. Any other level
            // leaves the label, its icon and the background as the previous call set them.
            when (account.userLevel) {
                Account.MemberLevel.V1 -> {
                    ivBgMember.setActualImageResource(R.drawable.mine_ic_mine_member_cover_v1)
                    tvMemberLabel.text = refString(R.string.mine_member_v1)
                    tvMemberLabel.setTextColor(
                        refColor(
                            root.context,
                            R.color.base_text_white
                        )
                    )
                    tvMemberLabel.drawStart(refDrawable(R.drawable.mine_ic_member_label_v1))
                }
                Account.MemberLevel.V2 -> {
                    ivBgMember.setActualImageResource(R.drawable.mine_ic_mine_member_cover_v2)
                    tvMemberLabel.text = refString(R.string.mine_member_v2)
                    tvMemberLabel.setTextColor(
                        refColor(
                            root.context,
                            R.color.base_text_white
                        )
                    )
                    tvMemberLabel.drawStart(refDrawable(R.drawable.mine_ic_member_label_v2))
                }
                Account.MemberLevel.V3 -> {
                    ivBgMember.setActualImageResource(R.drawable.mine_ic_mine_member_cover_v3)
                    tvMemberLabel.text = refString(R.string.mine_member_v3)
                    tvMemberLabel.setTextColor(
                        refColor(
                            root.context,
                            R.color.base_text_white
                        )
                    )
                    tvMemberLabel.drawStart(refDrawable(R.drawable.mine_ic_member_label_v3))
                }
                Account.MemberLevel.V4 -> {
                    ivBgMember.setActualImageResource(R.drawable.mine_ic_mine_member_cover_v4)
                    tvMemberLabel.text = refString(R.string.mine_member_v4)
                    tvMemberLabel.setTextColor(
                        refColor(
                            root.context,
                            R.color.base_golden_tertiary
                        )
                    )
                    tvMemberLabel.drawStart(refDrawable(R.drawable.mine_ic_member_label_v4))
                }
                else -> {}
            }
            btnLogout.isVisible = true
        }
    }

    /**
     * Opens the system gallery. The chosen image returns with REQUEST_CODE_PICK_IMAGE.
     */
    private fun pickImage() {
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ),
            REQUEST_CODE_PICK_IMAGE
        )
    }

    private fun uploadAvatar(avatarFile: File) {

        // A local var is used because the upload callback is a separate lambda that needs the host
        // taken from the token response.
        var avatarHost = ""

        compose {
            // The loading dialog opens when compose runs its block. It is dismissed when the token
            // stream terminates, whether or not a token arrived.
            tipDialog.showLoading("")
            UserService.INSTANCE.getQiniuAvatarToken()
                .filter {
                    // A response without msg yields no token, so nothing is uploaded and only the
                    // dismissal runs.
                    it.msg != null
                }
                .map {
                    it.msg!!
                }
                .doOnNext {
                    avatarHost = it.host
                    // The key combines the account id and the current epoch milliseconds. For id
                    // 42 it has the form avatar/42_<millis>_android.jpg.
                    val key =
                        "avatar/${AccountManager.account?.id}_${Instant.now()
                            .toEpochMilli()}_android.jpg"

                    // The callback's own key parameter shadows the outer one. The stored URL is
                    // built from the key the uploader reports, joined to avatarHost with a slash.
                    QiniuUploader.upload(avatarFile, key, it.token) { key, info ->
                        if (info.isOK) {
                            AccountManager.account?.let {
                                // Only a successful upload leads to updateUserInfo, which saves
                                // the new avatar URL through the server.
                                updateUserInfo(it.copy(avatar = "$avatarHost/$key"))
                            }
                        }
                    }
                }
                .doOnTerminate {
                    tipDialog.dismiss()
                }
                .subscribe()
        }
    }

    /**
     * The block runs only when logged in. Otherwise the auth-code URL scheme is opened, and the
     * block is not run later.
     */
    fun checkLogin(block: () -> Unit) {
        if (AccountManager.isLogin()) {
            block.invoke()
        } else {
            navUrlScheme("mainto://app/authCode")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from the picker and from UCrop are both ignored here.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {

            REQUEST_CODE_PICK_IMAGE -> {
                data ?: return
                // The picked image's content Uri is passed to UCrop as the crop source.
                val path: Uri = data.data as Uri
                // The crop output goes to a cache-directory file named, like the upload key, from
                // the account id and the current milliseconds.
                val dstUri = Uri.fromFile(
                    File(
                        context!!.cacheDir,
                        "${AccountManager.account?.id}_${Instant.now()
                            .toEpochMilli()}_android.jpg"
                    )
                )
                // Crops to a 1:1 ratio with a result of at most 300 by 300 pixels, saved as JPEG.
                // The bottom controls are hidden and the toolbar has an empty title.
                UCrop.of(
                    path,
                    dstUri
                )
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(300, 300)
                    .withOptions(
                        UCrop.Options()
                            .apply {
                                setCompressionFormat(Bitmap.CompressFormat.JPEG)
                                setHideBottomControls(true)
                                setMaxScaleMultiplier(2f)
                                setStatusBarColor(refColor(R.color.base_white))
                                setActiveControlsWidgetColor(
                                    refColor(
                                        R.color.base_blue_primary
                                    )
                                )
                                setToolbarWidgetColor(refColor(R.color.base_text_primary))
                                setToolbarTitle("")
                            }
                    )
                    .start(context!!, this)
            }

            UCrop.REQUEST_CROP -> {
                data ?: return
                if (resultCode != UCrop.RESULT_ERROR) {
                    // The output Uri is a file Uri, so toFile yields the cropped JPEG that
                    // uploadAvatar sends.
                    UCrop.getOutput(data)?.toFile()?.let { avatarFile -> uploadAvatar(avatarFile) }
                }
            }
        }
    }

    private companion object {
        /**
         * This value must differ from UCrop.REQUEST_CROP so that the two branches of
         * onActivityResult stay distinct.
         */
        const val REQUEST_CODE_PICK_IMAGE = 1001
    }
}
