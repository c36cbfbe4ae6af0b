/*
 * Callback that receives each packed color int the RGB picker computes.
 */
package app.colorpicker;

public interface RgbColorListener {
    void onColorChanged(int color);
}
