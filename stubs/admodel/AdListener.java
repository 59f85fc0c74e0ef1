// Stand-in for the ad library's loaded-interstitial holder. The ad stand-in never loads one.
package admodel;

public class AdListener {
}
