/*
 * Holds a FentaDorAnimator page so it can stand wherever a PageOwner is expected.
 */
package app.fentador;

public final class PageRef implements PageOwner {
    public final FentaDorAnimator page;

    public PageRef(FentaDorAnimator page) {
        this.page = page;
    }
}
