/*
 * Handles a tap in the one-color preset list that PresetColor1ClickListener installs. It marks the
 * tapped row as selected in the owner's current adapter and stores that row's colors through
 * ColorStore. It then broadcasts ACTION_UPDATE_LIST_COLOR locally.
 */
package app.wallpaper;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import prefs.ColorStore;

/** Handles color picks from the one-color preset list. */
public final class ColorPickAction1 extends Lambda implements Function2 {
  public final EdgeFragment owner;

  public ColorPickAction1(EdgeFragment owner) {
    super(2);
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object listColor, Object position) {
    // Both arguments arrive untyped through the Kotlin Function2 contract. Anything other than a
    // String array and a Number throws ClassCastException here.
    String[] listColorValue = (String[]) listColor;
    int pos = ((Number) position).intValue();
    EdgeFragment owner = this.owner;
    owner.colorAdapterCustom.setSelectedPosition(pos);

    ColorStore shareUtil = owner.getShareUtil();
    ArrayList<String> list = new ArrayList<>();
    CollectionsKt.addAll(list, listColorValue);
    shareUtil.setListColor(list);

    // The broadcast comes after setListColor, so any receiver that rereads the store gets the new
    // list.
    LocalBroadcastManager.getInstance(owner.requireContext()).sendBroadcast(new Intent("ACTION_UPDATE_LIST_COLOR"));
    return Unit.INSTANCE;
  }
}
