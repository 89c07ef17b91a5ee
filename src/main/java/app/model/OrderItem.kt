package app.model

/**
 * One like order on the order status screen, as the server sends it: likes ordered, likes
 * received so far and the post's picture. Any of them may be missing.
 */
data class OrderItem(
    val needed: String?,
    val received: String?,
    val imageUrl: String?
)
