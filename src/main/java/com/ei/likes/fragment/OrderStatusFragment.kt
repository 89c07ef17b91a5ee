/*
 * Shows the user's like orders, fetched from the profile endpoint, in a vertical list with
 * pull-to-refresh. onViewCreated sets up the toolbar and RecyclerView, then getStatus turns on the
 * refresh indicator and calls loadOrders, which checks the connection state first. When the state
 * is "true", loadOrders posts a multipart form built from AppConfig values, backfilled from
 * PrefsHelper. It stores the returned coins, referral code and referral flag in AppConfig and in
 * preferences, copies the orders into the shared orders list and hands that list to showOrders.
 * Any other state opens either a retry/exit dialog or the VPN dialog, and their retry buttons run
 * the same three-way check again.
 */
package com.ei.likes.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.OrderAdapter
import app.databinding.FragmentOrderStatusBinding
import app.databinding.VpnDialogBinding
import app.model.OrderItem
import app.model.ProfileResponse
import app.ads.AppConfig
import app.ads.PrefsHelper
import app.callback.ApiClient
import app.widget.press.PressAnimator
import app.util.AppUtils

import com.ei.likes.R
import com.ei.likes.activity.MainActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderStatusFragment : Fragment() {

    /**
     * Assigned in onCreateView and read by every method here, including the network callbacks, so
     * none of them may run before onCreateView.
     */
    lateinit var binding: FragmentOrderStatusBinding
    /**
     * Written by the response callback and read by showOrders. It is cleared before each refill,
     * and showOrders reverses it in place, so its order is the reverse of the response.
     */
    private val orders = ArrayList<OrderItem>()

    companion object {
        private const val DEFAULT_STATE = 0x00000000
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This hard cast ties the fragment to MainActivity; under any other host activity it
        // throws ClassCastException.
        val activity = activity as MainActivity
        val title = resources.getString(R.string.your_order)
        activity.setToolbarTitle(title)
        activity.setMenuVisible(false)
        activity.setBackVisible(false)
        binding.profileRecycler.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.profileRecycler.layoutManager = layoutManager

        // Pulling to refresh reruns getStatus, so a refresh goes through the same connection check
        // as the first load.
        binding.swipeRefresh.setOnRefreshListener(::getStatus)

        getStatus()
    }


    fun loadOrders() {
        val context = requireContext()
        val vpnStatus: String = AppUtils.getConnectionState(context)
        // Only the exact string "true" sends a request. The shimmer stays visible, and the list
        // and empty state stay hidden, until a callback replaces them.
        if (vpnStatus == "true") {
            AppUtils.setViewVisible(binding.shimmerLayout, true)
            AppUtils.setViewVisible(binding.profileRecycler, false)
            AppUtils.setViewVisible(binding.noOrderParent,false)
            // Each AppConfig value is read from preferences only while it is empty. Once it is
            // non-empty, later changes to the stored value are not picked up here.
            if (AppConfig.userId.length == 0) {
                AppConfig.userId = (
                    PrefsHelper.getString(
                        context,
                        "USER_ID",
                        ""
                    )
                )
            }
            if (AppConfig.deviceToken.length == 0) {
                AppConfig.deviceToken = (PrefsHelper.getString(context, "FTOKEN", ""))
            }
            if (AppConfig.userName.length == 0) {
                AppConfig.userName = (
                    PrefsHelper.getString(
                        context,
                        "USERNAME",
                        ""
                    )
                )
            }

            // The form carries the user id, the username, the token and a constant "fromapp" flag
            // of "1".
            val requestBody: MultipartBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user_id", AppConfig.userId)
                .addFormDataPart("username", AppConfig.userName)
                .addFormDataPart("fromapp", "1")
                .addFormDataPart("ftoken", AppConfig.deviceToken)
                .build()
            // The call is asynchronous, so loadOrders returns at once; the refresh indicator is
            // cleared later by whichever callback runs.
            ApiClient.getApiService().getUserProfile(requestBody).enqueue(object :
                Callback<ProfileResponse?> {
                override fun onResponse(call: Call<ProfileResponse?>, response: Response<ProfileResponse?>) {
                    // The first three lines always run. After that, a null body or null field
                    // makes a !! throw, and a detached fragment makes requireContext throw
                    // IllegalStateException. The catch only prints the stack trace, so the shimmer
                    // stays hidden and the list stays visible.
                    try {
                        AppUtils.setViewVisible(binding.shimmerLayout, false)
                        AppUtils.setViewVisible(binding.profileRecycler, true)
                        binding.swipeRefresh.isRefreshing = false
                        if (response.isSuccessful) {
                            val resp = response.body()
                            // success must be true to continue; a null body throws here and falls
                            // into the catch.
                            if (resp?.success!!) {
                                val data = resp.data
                                AppConfig.totalCoins = (
                                    data?.totalCoins!!
                                )
                                AppConfig.referralCode = (
                                    data.referralCode!!
                                )
                                AppConfig.isReferred = (data.isReferred!!)
                                // Mirrors the three AppConfig values into preferences under their
                                // keys, so later launches can read them back.
                                PrefsHelper.putString(
                                    requireContext(),
                                    "TOTALCOIN",
                                    AppConfig.totalCoins
                                )
                                PrefsHelper.putString(
                                    requireContext(),
                                    "REFERCODE",
                                    AppConfig.referralCode
                                )
                                PrefsHelper.putString(
                                    requireContext(),
                                    "ISREFERED",
                                    AppConfig.isReferred
                                )
                                // A null or empty order list shows the empty state. In that branch
                                // the orders list is not cleared, so it keeps the previous load's
                                // items without displaying them.
                                val likeOrder = resp.data!!.likeOrder
                                if (likeOrder == null || likeOrder.isEmpty()) {
                                    AppUtils.setViewVisible(binding.profileRecycler, false)
                                    AppUtils.setViewVisible(binding.noOrderParent, true)
                                } else {
                                    AppUtils.setViewVisible(binding.profileRecycler, true)
                                    AppUtils.setViewVisible(binding.noOrderParent, false)
                                    orders.clear()
                                    // Null entries are not skipped: each one becomes an OrderItem
                                    // with three null fields. For example, a response of [null, X]
                                    // yields two items.
                                    for (order in likeOrder) {
                                        orders.add(
                                            OrderItem(
                                                order?.needed,
                                                order?.received,
                                                order?.imageUrl
                                            )
                                        )
                                    }
                                    // Passes this fragment explicitly, because inside the
                                    // anonymous callback "this" is the Callback object.
                                    showOrders(this@OrderStatusFragment)
                                }
                            } else {
                                // When success is false, the empty state is shown along with the
                                // server's message.
                                AppUtils.setViewVisible(binding.profileRecycler, false)
                                AppUtils.setViewVisible(binding.noOrderParent, true)
                                AppUtils.showToast(requireContext(), resp.message)
                            }
                        } else {
                            // A non-2xx response shows the empty state and a toast with the HTTP
                            // status message.
                            AppUtils.setViewVisible(binding.profileRecycler, false)
                            AppUtils.setViewVisible(binding.noOrderParent, true)
                            AppUtils.showToast(requireContext(), response.message())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Called for a network error or a failed conversion of the body. It shows the
                // empty state and a toast with the throwable's message, which can be null.
                override fun onFailure(call: Call<ProfileResponse?>, t: Throwable) {
                    try {
                        AppUtils.setViewVisible(binding.shimmerLayout, false)
                        AppUtils.setViewVisible(binding.profileRecycler, false)
                        AppUtils.setViewVisible(binding.noOrderParent,true)
                        binding.swipeRefresh.isRefreshing = false
                        AppUtils.showToast(requireContext(), t.message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } else if (AppUtils.getConnectionState(requireContext()) == "false") {
            binding.swipeRefresh.isRefreshing = false
            showInternetErrorDialog()
        } else {
            binding.swipeRefresh.isRefreshing = false
            showVpnDialog()
        }
    }

    /**
     * buttonId selects the behaviour. 0 dismisses the dialog and reruns the three-way connection
     * check, and 1 dismisses it and opens the exit dialog.
     */
    private class OrderStatusButtonListener (
        private val buttonId: Int,
        private val fragment: OrderStatusFragment
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (buttonId) {
                0 -> {
                    val context = fragment.requireContext()
                    val vpnStatus: String = AppUtils.getConnectionState(context)
                    if (vpnStatus == "true") {
                        dialog.dismiss()
                        fragment.getStatus()
                    } else if (AppUtils.getConnectionState(fragment.requireContext()) == "false") {
                        dialog.dismiss()
                        fragment.showInternetErrorDialog()
                    } else {
                        dialog.dismiss()
                        fragment.showVpnDialog()
                    }
                }

                1 -> {
                    dialog.dismiss()
                    AppUtils.showExitDialog(fragment.requireActivity())
                }

                else -> throw NullPointerException()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so only its buttons close it: Retry is wired to listener id
     * 0 and Exit to id 1.
     */
    fun showInternetErrorDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        val title = resources.getString(R.string.internet)
        builder.setTitle(title)
        val message = resources.getString(R.string.no_internet)
        builder.setMessage(message)
        builder.setCancelable(false)

        val positive = resources.getString(R.string.retry)
        builder.setPositiveButton(positive, OrderStatusButtonListener(0, this))

        val negative = resources.getString(R.string.exit)
        builder.setNegativeButton(negative, OrderStatusButtonListener(1, this))

        builder.show()
    }

    /**
     * Builds a full-width dialog with no title and a transparent background from its own layout.
     * It cannot be cancelled, so only the retry button closes it.
     */
    fun showVpnDialog() {
        val binding = VpnDialogBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        // Retry dismisses this dialog before choosing the next step. If the state is still neither
        // "true" nor "false", a new VPN dialog replaces this one instead of this one staying open.
        PressAnimator.attach(binding.vpnRetry).setOnClickListener(View.OnClickListener {
            val context = requireContext()
            val vpnStatus: String = AppUtils.getConnectionState(context)
            if (vpnStatus == "true") {
                dialog.dismiss()
                getStatus()
            } else if (AppUtils.getConnectionState(requireContext()) == "false") {
                dialog.dismiss()
                showInternetErrorDialog()
            } else {
                dialog.dismiss()
                showVpnDialog()
            }
        })
        dialog.show()
    }

    /**
     * Turns the indicator on before loadOrders, because every branch of loadOrders and both
     * callbacks switch it off. Exceptions thrown while the call is being set up, such as
     * requireContext on a detached fragment, are only printed.
     */
    fun getStatus() {
        try {
            if (!binding.swipeRefresh.isRefreshing) binding.swipeRefresh.isRefreshing = true
            loadOrders()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works through the passed fragment's fields rather than this instance's. A non-empty list is
     * reversed in place before display, so a response of [A, B, C] shows as C, B, A. A new
     * OrderAdapter is created on every load and holds the same list instance.
     */
    private fun showOrders(orderStatusFragment: OrderStatusFragment) {
        if (orderStatusFragment.orders.isEmpty()) {
            AppUtils.setViewVisible(orderStatusFragment.binding.profileRecycler, false)
            AppUtils.setViewVisible(orderStatusFragment.binding.noOrderParent, true)
        } else {
            val list = orderStatusFragment.orders
            list.reverse()
            AppUtils.setViewVisible(orderStatusFragment.binding.profileRecycler, true)
            AppUtils.setViewVisible(orderStatusFragment.binding.noOrderParent, false)
            orderStatusFragment.binding.profileRecycler.adapter =
                OrderAdapter(orderStatusFragment.orders, orderStatusFragment.requireContext())
        }
    }

}
