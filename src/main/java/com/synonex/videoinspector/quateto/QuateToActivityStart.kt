package com.synonex.videoinspector.quateto

import android.app.Activity
import picker.PickerBuilder
import picker.PickerLauncher
import selector.SelectorSpec

/**
 * Opens the pictures-to-GIF screen from another page (the home tile calls
 * `QuateToActivity.start(activity, 2)`): QuateToActivity only works on picked pictures, so this
 * opens the image picker, whose pick type 333 hands the selection to QuateToActivity as its
 * "pick_medias" list (read by BaseResPickActivity on create). The picker refuses fewer than
 * [minCount] pictures; anything below 1 counts as 1. Same picker setup as
 * app.quateto.pick.QuateToLauncher.pickPictures, which adds pictures from inside the screen.
 */
fun QuateToActivity.Companion.start(activity: Activity, minCount: Int) {
    val launcher = PickerLauncher(PickerBuilder(activity))
    // 1 is the image media type.
    launcher.setMode(1)
    // The pick settings are SelectorSpec's static fields, set after the launcher has reset them.
    SelectorSpec.pickType = 333
    SelectorSpec.resultActivity = QuateToActivity::class.java
    SelectorSpec.minSelect = maxOf(1, minCount)
    launcher.setMaxCount(200)
    launcher.start()
}
