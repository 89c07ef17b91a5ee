/*
 * Adapts a plain lambda to SwipeRefreshLayout's listener, running it on every refresh.
 */
package app.likes.callback

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshCallback(private val action: () -> Unit) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        action.invoke()
    }
}
