// Kind 1 (the else branch) of ReArtLifecycleLambda: the program's own code, but no constructor
// call in the tree selects it (nothing constructs ReArtLifecycleLambda at all) and it uses names
// no file holds (GifReArtActivity.isProcessing(), GifReArtActivity.bindingProperties.currentFragment);
// kept here as written, out of the build (README).

package app.gif3

import androidx.fragment.app.Fragment

private fun ReArtLifecycleLambda.unusedKinds(): Any? = when (kind) {
        else -> activity.isProcessing() || activity.bindingProperties.currentFragment.let { fragment: Fragment? -> fragment != null && fragment.isVisible }
}
