package model;

import com.tools.edge.lighting.ledlight.app.GlobalApp;

import java.io.Serializable;

/**
 * The edge config: border radii, stroke width, sweep speed (1..10), the notch geometry (shape 1
 * and 4) and the hole geometry (shape 3), in px. Defaults lie inside the sliders' ranges.
 */
public class EdgeConfig implements Serializable {
    public float radiusTop;
    public float radiusBottom;
    public float width = 10f;
    public int speed = 5;
    public float notchWidthTop;
    public float notchHeight;
    public float notchWidthBottom;
    public float notchRadiusTop;
    public float notchRadiusBottom;
    public float holePositionX;
    public float holePositionY;
    public float holeSize;

    public EdgeConfig() {
        float w = GlobalApp.screenWidth;
        radiusTop = w / 14f;
        radiusBottom = w / 14f;
        notchWidthTop = w / 12f;
        notchHeight = w / 16f;
        notchWidthBottom = w / 24f;
        notchRadiusTop = w / 40f;
        notchRadiusBottom = w / 40f;
        holePositionX = w / 2f;
        holePositionY = w / 12f;
        holeSize = w / 20f;
    }
}
