package app.callback;

/**
 * Both callbacks get only one string: the ad network that rewarded, or the message to show.
 * Implementers keep any other state themselves.
 */
public interface SelectionListener {
    void onSelected(String adNetwork);

    void onCleared(String message);
}
