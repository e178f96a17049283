/*
 * Pairs an aspect-ratio item with a mutable selected flag and gives it value semantics. Two states
 * are equal when ObjectUtil.equal accepts their items and their flags match, and the hash combines
 * both.
 */
package app.aspectratio;

import app.aspect.AspectRatioItem;

import app.util2.ObjectUtil;

public final class AspectRatioItemViewState {
    public final AspectRatioItem aspectRatioItem;
    /**
     * Mutable, yet part of equals and hashCode, so changing it alters the hash of an instance
     * already stored in a hash-based collection.
     */
    public boolean isSelected;

    public AspectRatioItemViewState(AspectRatioItem aspectRatioItem) {
        this.aspectRatioItem = aspectRatioItem;
        this.isSelected = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AspectRatioItemViewState)) {
            return false;
        }
        AspectRatioItemViewState aspectRatioItemViewState = (AspectRatioItemViewState) other;
        return ObjectUtil.equal(this.aspectRatioItem, aspectRatioItemViewState.aspectRatioItem) && this.isSelected == aspectRatioItemViewState.isSelected;
    }

    @Override
    public final int hashCode() {
        // Item hash times 31 plus Boolean.hashCode of the flag (1231 for true, 1237 for false);
        // for example, item hash 10 while selected gives 310 + 1231 = 1541. A null item throws
        // here.
        return Boolean.hashCode(this.isSelected) + (this.aspectRatioItem.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AspectRatioItemViewState(aspectRatioItem=" + this.aspectRatioItem + ", isSelected=" + this.isSelected + ")";
    }
}
