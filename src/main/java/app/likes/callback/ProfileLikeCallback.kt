/*
 * Retrofit callback for a single-post lookup made from ProfileFragment, which turns the reply into
 * one of several dialogs. On a reply it reveals the profile view and then branches. A missing
 * payload opens the fragment's private-account dialog, a private owner gets a notice dialog, and a
 * public post is checked against the coin balance held in AppConfig. If the balance is enough, a
 * consent dialog leads on tap to an order dialog whose seek bar picks a like amount, and
 * submission goes to SubmitOrderWithUserIdClick. Empty AppConfig fields are filled from
 * PrefsHelper when needed, and both callback methods wrap their work in a try/catch that only
 * prints the stack trace.
 */
package app.likes.callback

import android.app.Dialog
import app.util.AppUtils
import app.widget.press.PressAnimator
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.ads.AppConfig
import app.ads.PrefsHelper
import app.databinding.DialogConsentBinding
import app.databinding.OrderDialogBinding
import app.databinding.DialogPrivateBinding
import app.model.EdgesItem
import app.model.Node
import app.model.SinglePostDataResponse
import com.bumptech.glide.Glide
import com.ei.likes.R
import com.ei.likes.fragment.ProfileFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every dialog is built against the fragment's requireActivity() and requireContext(), which throw
 * if the fragment is no longer attached when the reply arrives; inside onResponse that exception
 * is only logged.
 */
class ProfileLikeCallback(private val profileFragment: ProfileFragment) : Callback<SinglePostDataResponse> {
    override fun onResponse(
        call: Call<SinglePostDataResponse>,
        response: Response<SinglePostDataResponse>,
    ) {
        try {
            // The views are switched before any parsing, so the progress bar goes away even when a
            // later step throws and the exception is caught below.
            AppUtils.setViewVisible(profileFragment.binding.profileFragmentParent, true)
            AppUtils.setViewVisible(profileFragment.binding.progressbar, false)
            if (response.isSuccessful) {
                // graphql is null both when the body itself is null and when the body lacks that
                // field, and both cases open the private-account dialog.
                val result = response.body()?.graphql
                if (result == null) {
                    profileFragment.showPrivateAccountDialog()
                } else {
                    val media = result.shortcodeMedia
                    // The !! throws if media, owner or isPrivate is null, and the catch at the end
                    // then logs it, leaving the profile visible with no dialog. Past this line
                    // media is known to be non-null, which is why the Node below reads its fields
                    // directly.
                    val isPrivate = media?.owner?.isPrivate!!
                    if (isPrivate) {
                        val binding = DialogPrivateBinding.inflate(profileFragment.layoutInflater)
                        val dialog = Dialog(profileFragment.requireActivity())
                        // Same setup for all three dialogs: no title, a transparent window
                        // background so the layout's own shape shows, full width with wrapped
                        // height, and not cancelable, so only its buttons close it.
                        dialog.apply {
                            requestWindowFeature(Window.FEATURE_NO_TITLE)
                            setContentView(binding.root)
                            window?.setBackgroundDrawableResource(android.R.color.transparent)
                            window?.setLayout(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT,
                            )
                            setCancelable(false)
                        }
                        // "FULLNAME" is read only while fullName is empty. If nothing is stored,
                        // the fallback keeps the current value.
                        if (AppConfig.fullName == "") {
                            AppConfig.fullName =
                                PrefsHelper.getString(
                                    profileFragment.requireContext(),
                                    "FULLNAME",
                                    AppConfig.fullName,
                                )
                        }
                        "HEY , ${AppConfig.fullName}".also { binding.userName2.text = it }
                        // Type 0 only dismisses, so the private-account notice ends here and no
                        // order is started.
                        PressAnimator.attach(binding.okButton).setOnClickListener(DialogDismissListener(0, dialog))
                        dialog.show()
                    } else {
                        // The Node carries the post fields an order needs; it is wrapped in an
                        // EdgesItem only once the user confirms.
                        val node =
                            Node(
                                shortcode = media.shortcode,
                                displayUrl = media.displayUrl,
                                isVideo = media.isVideo,
                                nodeId = media.mediaId,
                                edgeSidecarToChildren = media.edgeSidecarToChildren,
                            )

                        // Fall back to the stored values while the config is still empty
                        if (AppConfig.spentLikeCoin == "") {
                            // Each key is read only while its field is empty; a filled field is
                            // kept as it is, and once read the value stays in AppConfig for later
                            // calls.
                            AppConfig.spentLikeCoin =
                                PrefsHelper.getString(profileFragment.requireContext(), "GETLIKECOIN", "")
                        }
                        if (AppConfig.totalCoins == "") {
                            AppConfig.totalCoins =
                                PrefsHelper.getString(profileFragment.requireContext(), "TOTALCOIN", "")
                        }
                        // toInt throws NumberFormatException if either value is still not a number
                        // after the fallback, which ends onResponse through the catch. Example: a
                        // per-like value of 5 makes requiredCoins 50.
                        val requiredCoins = AppConfig.spentLikeCoin.toInt() * 10
                        val totalCoins = AppConfig.totalCoins.toInt()

                        // The total must reach ten times the per-like value
                        if (totalCoins >= requiredCoins) {
                            val binding = DialogConsentBinding.inflate(profileFragment.layoutInflater)
                            val dialog = Dialog(profileFragment.requireActivity())
                            dialog.apply {
                                requestWindowFeature(Window.FEATURE_NO_TITLE)
                                setContentView(binding.root)
                                window?.setBackgroundDrawableResource(android.R.color.transparent)
                                window?.setLayout(
                                    WindowManager.LayoutParams.MATCH_PARENT,
                                    WindowManager.LayoutParams.WRAP_CONTENT,
                                )
                                setCancelable(false)
                            }
                            if (AppConfig.fullName == "") {
                                AppConfig.fullName =
                                    PrefsHelper.getString(
                                        profileFragment.requireContext(),
                                        "FULLNAME",
                                        AppConfig.fullName,
                                    )
                            }
                            "HEY , ${AppConfig.fullName}".also { binding.userName.text = it }
                            // Type 1 also only dismisses, so declining consent closes the dialog
                            // and changes nothing else.
                            PressAnimator.attach(binding.cancelButton).setOnClickListener(DialogDismissListener(1, dialog))
                            PressAnimator.attach(binding.okButton).setOnClickListener(
                                object : View.OnClickListener {
                                    // This runs later, on the tap, outside the try/catch of
                                    // onResponse, so an exception thrown here, for example by the
                                    // !! or by toInt, is not caught by it.
                                    override fun onClick(v: View) {
                                        // Consent closes before the checks below, so if maxLikes
                                        // turns out to be 0 the user is left with no dialog at
                                        // all.
                                        dialog.dismiss()
                                        val item = EdgesItem(node)
                                        val ownerId = media.owner?.id!!
                                        // The values are looked up again at tap time instead of
                                        // reusing requiredCoins, so maxLikes reflects whatever
                                        // AppConfig holds at that moment.
                                        if (AppConfig.spentLikeCoin == "") {
                                            AppConfig.spentLikeCoin =
                                                PrefsHelper.getString(
                                                    profileFragment.requireContext(),
                                                    "GETLIKECOIN",
                                                    "",
                                                )
                                        }
                                        if (AppConfig.totalCoins == "") {
                                            AppConfig.totalCoins =
                                                PrefsHelper.getString(
                                                    profileFragment.requireContext(),
                                                    "TOTALCOIN",
                                                    "",
                                                )
                                        }
                                        // Integer division truncates: a total of 63 with a
                                        // per-like value of 5 gives 12. While the earlier
                                        // threshold check still holds, maxLikes is at least 10.
                                        val maxLikes = AppConfig.totalCoins.toInt() / AppConfig.spentLikeCoin.toInt()
                                        // maxLikes is 0 when the total is below one per-like
                                        // value, for example a total of 4 with a value of 5, and
                                        // then no order dialog is shown.
                                        if (maxLikes > 0) {
                                            val orderBinding =
                                                OrderDialogBinding.inflate(profileFragment.layoutInflater)
                                            val orderDialog = Dialog(profileFragment.requireActivity())
                                            orderDialog.apply {
                                                requestWindowFeature(Window.FEATURE_NO_TITLE)
                                                setContentView(orderBinding.root)
                                                window?.setBackgroundDrawableResource(
                                                    android.R.color.transparent,
                                                )
                                                window?.setLayout(
                                                    WindowManager.LayoutParams.MATCH_PARENT,
                                                    WindowManager.LayoutParams.WRAP_CONTENT,
                                                )
                                                setCancelable(false)
                                            }
                                            if (AppConfig.fullName == "") {
                                                AppConfig.fullName =
                                                    PrefsHelper.getString(
                                                        profileFragment.requireContext(),
                                                        "FULLNAME",
                                                        AppConfig.fullName,
                                                    )
                                            }
                                            "HEY , ${AppConfig.fullName}".also {
                                                orderBinding.userName.text =
                                                    it
                                            }
                                            // Shows the post's display image in the order dialog,
                                            // with the icon drawable as the placeholder while
                                            // loading and the loading drawable if the load fails.
                                            Glide.with(profileFragment.requireContext()).load(node.displayUrl)
                                                .placeholder(profileFragment.requireContext().getDrawable(R.drawable.icon))
                                                .error(profileFragment.requireContext().getDrawable(R.drawable.loading))
                                                .into(orderBinding.postImage)

                                            PressAnimator.attach(orderBinding.cancelButton).setOnClickListener(
                                                DialogDismissListener(
                                                    0,
                                                    orderDialog,
                                                ),
                                            )
                                            // Exactly ten affordable likes gives a fixed choice:
                                            // the bar is built as 0..10 and disabled, and
                                            // setProgress below then moves it to 10.
                                            if (maxLikes == 10) {
                                                orderBinding.seekBar.configBuilder.apply {
                                                    max(maxLikes.toFloat())
                                                    min(0f)
                                                    progress(0f)
                                                }.build()
                                                orderBinding.seekBar.isEnabled = false // Disable the seek bar
                                            } else {
                                                // The bar spans 10..maxLikes, so ten is the smallest
                                                // selectable amount. Example: maxLikes 12 gives 10..12.
                                                orderBinding.seekBar.configBuilder.apply {
                                                    max(maxLikes.toFloat())
                                                    min(10f)
                                                    progress(10f)
                                                }.build()
                                            }
                                            orderBinding.seekBar.setOnProgressChangedListener(
                                                LikeCoinsSeekListener(
                                                    orderBinding,
                                                ),
                                            )
                                            // In both branches the bar then starts at its upper
                                            // end, so the order defaults to the most likes the
                                            // balance covers.
                                            orderBinding.seekBar.setProgress(maxLikes.toFloat())
                                            // Receives maxLikes, the same upper limit the bar uses.
                                            PressAnimator.attach(orderBinding.incrementButton).setOnClickListener(
                                                SeekBarIncrementClick(
                                                    orderBinding,
                                                    maxLikes,
                                                ),
                                            )
                                            // The lower bound of 10 matches the min given to the
                                            // wider bar above.
                                            PressAnimator.attach(orderBinding.decrementButton).setOnClickListener(
                                                SeekBarDecrementClick(
                                                    orderBinding,
                                                    10,
                                                ),
                                            )
                                            // The submit handler receives the order dialog
                                            // together with the post item and the ownerId read
                                            // from this response; the order dialog is not
                                            // cancelable, so only its buttons close it.
                                            PressAnimator.attach(orderBinding.okayButton).setOnClickListener(
                                                SubmitOrderWithUserIdClick(
                                                    profileFragment,
                                                    orderBinding,
                                                    item,
                                                    ownerId,
                                                    orderDialog,
                                                ),
                                            )
                                            orderDialog.show()
                                        }
                                    }
                                },
                            )
                            dialog.show()
                        } else {
                            // Example: a per-like value of 5 with a total of 40 fails the check,
                            // and the toast asks for 50.
                            AppUtils.showToast(
                                profileFragment.requireContext(),
                                "You required $requiredCoins stars to get likes",
                            )
                        }
                    }
                }
            } else {
                // An unsuccessful reply with no body is handled like a missing payload and opens
                // the private-account dialog; otherwise the HTTP status message is shown.
                if (response.body() == null) {
                    profileFragment.showPrivateAccountDialog()
                } else AppUtils.showToast(profileFragment.requireContext(), response.message())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Retrofit calls this when no usable reply exists, such as a network error. It restores the
     * same views as onResponse and shows the throwable's message, which may be null.
     */
    override fun onFailure(
        call: Call<SinglePostDataResponse>,
        t: Throwable,
    ) {
        try {
            AppUtils.setViewVisible(profileFragment.binding.profileFragmentParent, true)
            AppUtils.setViewVisible(profileFragment.binding.progressbar, false)
            AppUtils.showToast(profileFragment.requireContext(), t.message, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
