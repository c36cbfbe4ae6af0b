/*
 * Callback that receives each packed color int the HSV picker computes.
 */
package app.colorpicker;

public interface HsvColorListener {
    void onColorChanged(int color);
}
