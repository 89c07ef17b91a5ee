package app.callback;

/**
 * Both callbacks get only the code string. Implementers keep any other state themselves.
 */
public interface SelectionListener {
    void onSelected(String countryCode);

    void onCleared(String countryCode);
}
