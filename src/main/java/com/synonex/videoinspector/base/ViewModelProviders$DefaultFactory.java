/*
 * Adds nothing to AndroidViewModelFactory, so it behaves exactly like its parent.
 */
package com.synonex.videoinspector.base;

import androidx.lifecycle.ViewModelProvider;

@Deprecated
public class ViewModelProviders$DefaultFactory extends ViewModelProvider.AndroidViewModelFactory {
}
