// Stand-in for the ad library's loaded native-ad wrapper. The ad stand-in never loads one.
package admodel;

public class LoadedAd {
}
