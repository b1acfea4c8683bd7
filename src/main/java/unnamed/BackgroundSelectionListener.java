package unnamed;

/** Receives what the colour picker chose for the background. */
public interface BackgroundSelectionListener {
    /**
     * color is a packed colour int, such as Color.parseColor returns.
     */
    void onColorChanged(int id, int color);

    void onAlphaChanged(int alpha);
}
